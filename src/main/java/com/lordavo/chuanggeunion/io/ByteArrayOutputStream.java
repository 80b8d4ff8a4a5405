/*
 * An in-memory byte stream whose toString decodes only the written bytes, which are the first
 * count bytes of buf, as UTF-8.
 */
package com.lordavo.chuanggeunion.io;

import java.nio.charset.StandardCharsets;

/**
 * 内存字节输出流，toString()按UTF-8解码（服务器的响应为UTF-8）。
 */
public class ByteArrayOutputStream extends java.io.ByteArrayOutputStream implements ByteData {

    @Override
    public synchronized String toString() {
        return new String(buf, 0, count, StandardCharsets.UTF_8);
    }
}
