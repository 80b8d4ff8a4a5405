/*
 * Plain JUnit tests, without the app running, for the helper classes. They cover HTTP posts
 * against a local JDK HttpServer, stream copying and closing, the object pool, JSON fallbacks, and
 * date and number formatting. The HTTP test records each request's method, content type and body
 * in one list, so the exact form-encoded and multipart bodies are compared as text. Tests that
 * change the default time zone or locale restore them in finally.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordavo.chuanggeunion.api.JsonParser;
import com.lordavo.chuanggeunion.http.HttpUtil;
import com.lordavo.chuanggeunion.http.PostEntity;
import com.lordavo.chuanggeunion.io.ObjectPool;
import com.lordavo.chuanggeunion.io.StreamUtil;
import com.lordavo.chuanggeunion.utils.DateUtil;
import com.lordavo.chuanggeunion.utils.MathUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;

/** The HTTP helpers, and the stream, pool, JSON, date and number rules the app rests on. */
public class UtilTest {

    @Test
    public void formAndMultipartPostsSendTheirBodiesAndReadTheAnswer() throws Exception {
        List<String> got = new ArrayList<>(); // content type, then body, per request
        // Port 0 lets the system choose a free loopback port, which is read back when building the
        // URL.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Records method with Content-Type, then the body, and always answers with status 1 and a
        // message that each post must return parsed.
        http.createContext("/", ex -> {
            got.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type"));
            got.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"status\":1,\"msg\":\"收到\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        http.start();
        File pic = File.createTempFile("car", ".jpg");
        try {
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/upload";
            Map<String, String> form = new LinkedHashMap<>();
            form.put("a", "1");
            form.put("b", "x y");
            assertEquals("收到", HttpUtil.urlPost(url, form).getString("msg"));
            // LinkedHashMap keeps a before b, and the space is form-encoded as +.
            assertEquals(Arrays.asList("POST application/x-www-form-urlencoded", "a=1&b=x+y"), got);
            // Both null and an empty map encode to an empty string.
            assertEquals("", HttpUtil.encodeUrl(null));
            assertEquals("", HttpUtil.encodeUrl(Collections.emptyMap()));

            got.clear();
            Files.write(pic.toPath(), new byte[] {'J', 'P', 'G'});
            // File parts are named pic0 and pic1 by their order among file parts only: the text
            // part between them takes no number. Each part follows a boundary line, and the last
            // boundary ends with --.
            List<PostEntity> parts = Arrays.asList(new PostEntity(pic, "image/jpeg"),
                    new PostEntity("remark", "左前门", StandardCharsets.UTF_8), new PostEntity(pic, "image/jpeg"));
            assertEquals("收到", HttpUtil.multipartPost(url, parts).getString("msg"));
            // Every file part ends with this same header block and the three bytes written above.
            String file = "Content-Type: image/jpeg\r\nContent-Transfer-Encoding: binary\r\n\r\nJPG\r\n";
            assertEquals(Arrays.asList("POST multipart/form-data; boundary=YrVCInGlLK6trntXaL9C58",
                    "--YrVCInGlLK6trntXaL9C58\r\n"
                            + "Content-Disposition: form-data; name=\"pic0\"; filename=\"" + pic.getName() + "\"\r\n" + file
                            + "--YrVCInGlLK6trntXaL9C58\r\n"
                            + "Content-Disposition: form-data; name=\"remark\"\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\nContent-Transfer-Encoding: 8bit\r\n\r\n左前门\r\n"
                            + "--YrVCInGlLK6trntXaL9C58\r\n"
                            + "Content-Disposition: form-data; name=\"pic1\"; filename=\"" + pic.getName() + "\"\r\n" + file
                            + "--YrVCInGlLK6trntXaL9C58--\r\n"), got);
        } finally {
            http.stop(0);
            pic.delete();
        }
    }

    @Test
    public void streamCopySkipsCountsAndCopiesToTheEnd() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Skipping 2 and copying 5 takes bytes 2 to 6, which gives "23456".
        assertEquals(5, StreamUtil.streamCopy(new ByteArrayInputStream("0123456789".getBytes()), out, 2, 5));
        assertEquals("23456", out.toString());
        out.reset(); // a 3-byte buffer takes 3 reads for 7 bytes
        assertEquals(7, StreamUtil.streamCopy(new ByteArrayInputStream("0123456789".getBytes()), out, 7, new byte[3]));
        assertEquals("0123456", out.toString());
        // A count of 0 copies nothing and returns 0.
        assertEquals(0, StreamUtil.streamCopy(new ByteArrayInputStream("0123456789".getBytes()), out, 0));
        byte[] big = new byte[10000]; // more than the 4096-byte buffer
        Arrays.fill(big, (byte) 7);
        out.reset();
        assertEquals(10000, StreamUtil.streamCopy(new ByteArrayInputStream(big), out));
        assertArrayEquals(big, out.toByteArray());
    }

    @Test
    public void closingTwoStreamsClosesBoth() {
        List<String> closed = new ArrayList<>();
        // Each call passes a plain stream first and a recording one second. close returns true,
        // and the recorded order shows the second was closed each time.
        assertTrue(StreamUtil.close(new ByteArrayInputStream(new byte[0]), new ByteArrayInputStream(new byte[0]) {
            @Override
            public void close() {
                closed.add("in");
            }
        }));
        assertTrue(StreamUtil.close(new ByteArrayOutputStream(), new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed.add("out");
            }
        }));
        assertTrue(StreamUtil.close(new StringReader(""), new StringReader("") {
            @Override
            public void close() {
                closed.add("reader");
            }
        }));
        assertTrue(StreamUtil.close(new StringWriter(), new StringWriter() {
            @Override
            public void close() {
                closed.add("writer");
            }
        }));
        assertEquals(Arrays.asList("in", "out", "reader", "writer"), closed);
    }

    @Test
    public void objectPoolGivesLastPutFirstAndDropsWhenFull() {
        ObjectPool<String> pool = new ObjectPool<>(2);
        pool.put("a");
        pool.put("b");
        pool.put("c"); // full: dropped
        // Gets come last in, first out: b, then a, then null once the pool is empty.
        assertEquals("b", pool.get());
        assertEquals("a", pool.get());
        assertNull(pool.get());
    }

    @Test
    public void jsonParserFallsBackToDefaults() throws Exception {
        // n holds a number written as a string, s a non-numeric string, and i a plain number.
        JSONObject json = new JSONObject("{\"n\":\"12\",\"s\":\"abc\",\"i\":5}");
        assertNull(JsonParser.getString(json, "missing"));
        assertNull(JsonParser.getString(null, "s"));
        // Without a default, a wrong type or a missing key yields 0, 0.0, false or null rather
        // than throwing.
        assertEquals(0, JsonParser.getInt(json, "s"));
        assertEquals(0, JsonParser.getLong(json, "missing"));
        assertEquals(0.0, JsonParser.getDouble(json, "s"), 0);
        // The number 5 under i is not read as a boolean.
        assertFalse(JsonParser.getBoolean(json, "i"));
        assertNull(JsonParser.getJSONObject(json, "i"));
        assertNull(JsonParser.getJSONArray(json, "s"));
        assertEquals(12, JsonParser.getInt(json, "n", -1)); // a number as a string
        assertEquals(-1, JsonParser.getInt(json, "s", -1));
        assertEquals(-1, JsonParser.getInt(json, "missing", -1));
        assertEquals(-1, JsonParser.getInt(null, "n", -1));
    }

    @Test
    public void datesAndNumbersFormatAsTheScreensShowThem() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        Locale.setDefault(Locale.CHINA);
        try {
            // convertTime takes epoch seconds, not milliseconds.
            long uploadAt = LocalDateTime.of(2024, 5, 10, 8, 30, 15).atZone(ZoneId.of("Asia/Shanghai")).toEpochSecond();
            assertEquals("2024-05-10 08:30", DateUtil.convertTime(uploadAt, "yyyy-MM-dd HH:mm")); // alarm list
            assertEquals("2024-05-10", DateUtil.convertTime(uploadAt, "yyyy-MM-dd")); // owner screen
            // The string overload parses the seconds and always prints them in full, seconds
            // included.
            assertEquals("2024-05-10 08:30:15", DateUtil.convertTime(String.valueOf(uploadAt)));
            assertEquals("42.50", MathUtil.valueFormat(42.5f)); // map: speed
            // 0.125 is exact in binary (one eighth), so this really tests half-up rounding and not
            // float error.
            assertEquals("0.13", MathUtil.valueFormat(0.125f)); // half up
            assertEquals(5f, MathUtil.getIntegerMax(Arrays.asList(2, 5, 1)), 0); // report: axis maximum
            // With only negative values the maximum is -1, so the result is not floored at 0.
            assertEquals(-1f, MathUtil.getIntegerMax(Arrays.asList(-3, -1)), 0);
            Set<Integer> seen = new HashSet<>();
            // With 200 draws from 0 to 2 inclusive, the chance that a given value never appears is
            // (2/3)^200, which is negligible.
            for (int i = 0; i < 200; i++) seen.add(MathUtil.getRangeRandom(0, 2));
            assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), seen); // both ends come up
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
