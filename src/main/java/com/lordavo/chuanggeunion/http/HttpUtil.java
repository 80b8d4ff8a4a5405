/*
 * Sends blocking HTTP requests through HttpURLConnection and parses each response body as a
 * JSONObject. GET and form POST both turn a string map into a URL-encoded string with encodeUrl.
 * Multipart POST writes each PostEntity as a file or text part between fixed boundary lines,
 * borrowing a ByteBuffer from ByteBufferPool for text parts. Each method copies the response into
 * an in-memory ByteArrayOutputStream via StreamUtil and closes its streams in a finally block,
 * letting IOException and JSONException reach the caller.
 */
package com.lordavo.chuanggeunion.http;

import com.lordavo.chuanggeunion.io.ByteArrayOutputStream;
import com.lordavo.chuanggeunion.io.ByteBufferPool;
import com.lordavo.chuanggeunion.io.StreamUtil;
import com.lordavo.chuanggeunion.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /**
     * GET方式请求网络
     */
    public static JSONObject urlGet(String url, Map<String, String> params)
            throws IOException, JSONException {
        JSONObject jsonObj = null;
        // With a null or empty map, encodeUrl returns an empty string, so the URL still ends in a
        // bare ?; for example, /user becomes /user?.
        String fullUrl = url + "?" + encodeUrl(params);
        LogUtil.i(TAG, "HTTP请求URL为:" + fullUrl);
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        InputStream is = null;
        HttpURLConnection conn;
        String response;
        int rc;
        try {
            URL request = new URL(fullUrl);
            conn = (HttpURLConnection) request.openConnection();
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // Only connecting is bounded, at 10000 ms; no read timeout is set here.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            rc = conn.getResponseCode();
            if (rc == 200) {
                is = conn.getInputStream();
                StreamUtil.streamCopy(is, bas);
                response = bas.toString();
                LogUtil.i(TAG, "HTTP响应内容为:" + response);
                jsonObj = new JSONObject(response);
            } else {
                // Any status other than 200 is only logged, and the method then returns null
                // instead of throwing, so callers must null-check the result.
                LogUtil.e(TAG, "rc = " + rc);
                is = null;
            }
        } finally {
            StreamUtil.close(bas);
            StreamUtil.close(is);
        }
        return jsonObj;
    }

    /**
     * POST方式请求，参数是 application/x-www-form-urlencoded
     */
    public static JSONObject urlPost(String url, Map<String, String> params) throws JSONException,
            IOException {
        JSONObject jsonObj = null;
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn;
        String response;
        int rc;
        try {
            URL request = new URL(url);
            conn = (HttpURLConnection) request.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // encodeUrl output is already percent-encoded ASCII, so its UTF-8 byte count equals
            // its character count and is used directly as Content-Length.
            byte[] data = encodeUrl(params).getBytes("UTF-8");
            conn.setRequestProperty("Content-Length", Integer.toString(data.length));
            // All request properties have to be set before getOutputStream, because opening the
            // body stream connects and commits the headers.
            os = conn.getOutputStream();
            os.write(data);
            os.flush();
            rc = conn.getResponseCode();
            // A non-200 status is only logged. getInputStream then throws IOException for 4xx and
            // 5xx statuses, so those reach the caller as exceptions, while other codes are parsed
            // as JSON.
            if (rc != 200) {
                LogUtil.e(TAG, "rc = " + rc);
            }
            is = conn.getInputStream();
            StreamUtil.streamCopy(is, bas);
            response = bas.toString();
            jsonObj = new JSONObject(response);
        } finally {
            StreamUtil.close(bas);
            StreamUtil.close(is);
            StreamUtil.close(os);
        }
        return jsonObj;
    }

    /**
     * POST方式请求，参数是 multipart/form-data
     */
    public static JSONObject multipartPost(String url, List<PostEntity> files)
            throws IOException, JSONException {
        JSONObject jsonObj = null;
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        InputStream is = null;
        OutputStream os = null;
        HttpURLConnection conn;
        String response;
        int rc;
        ByteBuffer head = null;
        try {
            URL request = new URL(url);
            conn = (HttpURLConnection) request.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            // This boundary must match the literal written before each part, and the one written
            // with a trailing -- after the last part.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary="
                    + "YrVCInGlLK6trntXaL9C58");
            os = conn.getOutputStream();
            // With a null list nothing is written, not even the closing boundary, so the request
            // body is empty.
            if (files != null) {
                int fNum = 0;
                for (PostEntity temp : files) {
                    os.write("--YrVCInGlLK6trntXaL9C58\r\n".getBytes());
                    if (temp.isFile()) {
                        File file = temp.getFile();
                        // Only file parts advance fNum, so file fields are named pic0, pic1 and so
                        // on in list order. For example, the sequence file, text, file gives pic0
                        // and pic1.
                        String h1 = "Content-Disposition: form-data; name=\"pic" + (fNum++)
                                + "\"; filename=\"" + file.getName() + "\"\r\n"
                                + "Content-Type: " + temp.getContentType() + "\r\n"
                                + "Content-Transfer-Encoding: binary\r\n\r\n";
                        os.write(h1.getBytes());
                        StreamUtil.streamCopy(new FileInputStream(file), os);
                        os.write("\r\n".getBytes());
                    } else {
                        // The headers and value of a text part are gathered in a pooled buffer and
                        // written in one call, sending only the bytes up to position().
                        head = ByteBufferPool.allocate();
                        head.put("Content-Disposition: form-data; name=\"".getBytes());
                        if (temp.getName() != null) {
                            head.put(temp.getName().getBytes());
                        }
                        head.put("\"\r\n".getBytes());
                        head.put("Content-Type: text/plain; charset=".getBytes());
                        head.put(temp.getCharset().name().getBytes());
                        head.put("\r\n".getBytes());
                        head.put("Content-Transfer-Encoding: 8bit".getBytes());
                        head.put("\r\n\r\n".getBytes());
                        String value = temp.getValue();
                        if (value != null) {
                            // The value is encoded with the part's own charset, matching the
                            // charset named in its Content-Type. The header text uses the platform
                            // default of getBytes().
                            head.put(value.getBytes(temp.getCharset().name()));
                        }
                        head.put("\r\n".getBytes());
                        os.write(head.array(), 0, head.position());
                        ByteBufferPool.recycle(head);
                        // Clearing head after recycling stops the finally block from recycling the
                        // same buffer a second time.
                        head = null;
                    }
                }
                os.write("--YrVCInGlLK6trntXaL9C58--\r\n".getBytes());
            }
            os.flush();
            rc = conn.getResponseCode();
            if (rc != 200) {
                LogUtil.e(TAG, "rc = " + rc);
            }
            is = conn.getInputStream();
            StreamUtil.streamCopy(is, bas);
            response = bas.toString();
            jsonObj = new JSONObject(response);
        } finally {
            StreamUtil.close(bas);
            StreamUtil.close(is);
            StreamUtil.close(os);
            // Recycles a buffer that is still held only because an exception interrupted a text
            // part.
            ByteBufferPool.recycle(head);
        }

        return jsonObj;
    }

    /**
     * Map转化为字符串
     */
    public static String encodeUrl(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        // Pairs follow the map's key iteration order and are joined with &. For example, a=x y
        // then b=1 gives a=x+y&b=1, because URLEncoder uses form encoding, where a space becomes
        // +.
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!first) {
                sb.append("&");
            }
            // The catch is empty because every Java platform must support UTF-8. A null key or
            // value makes URLEncoder throw NullPointerException, which is not caught here.
            try {
                sb.append(URLEncoder.encode(key, "UTF-8")).append("=")
                        .append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
            if (first)
                first = false;
        }
        return sb.toString();
    }
}
