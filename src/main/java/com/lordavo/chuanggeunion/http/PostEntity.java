/*
 * Describes one part of a multipart/form-data body: either a file with its content type, or a
 * named text field with its charset. The constructor that ran decides the kind, and isFile reports
 * it.
 */
package com.lordavo.chuanggeunion.http;

import java.io.File;
import java.nio.charset.Charset;

/**
 * multipart/form-data请求的一个部分：文件，或者文本字段。
 */
public class PostEntity {

    private File file;
    private String contentType;
    private String name;
    private String value;
    private Charset charset;

    /**
     * 文件部分
     */
    public PostEntity(File file, String contentType) {
        this.file = file;
        this.contentType = contentType;
    }

    /**
     * 文本部分
     */
    public PostEntity(String name, String value, Charset charset) {
        this.name = name;
        this.value = value;
        this.charset = charset;
    }

    /**
     * The kind is decided by file alone, so a file part built with a null file reads as a text
     * part.
     */
    public boolean isFile() {
        return file != null;
    }

    public File getFile() {
        return file;
    }

    public String getContentType() {
        return contentType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Charset getCharset() {
        return charset;
    }
}
