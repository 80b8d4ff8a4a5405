/*
 * Computes the MD5 digest of a string's bytes in a named charset, and rethrows any checked failure
 * as an IllegalArgumentException.
 */
package com.lordavo.chuanggeunion.utils.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要
 */
public class MD5 {

    /**
     * 按charsetName编码text后计算MD5，返回16字节的摘要。
     */
    public static byte[] encrypt(String text, String charsetName) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(charsetName));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown charset name or a missing MD5 provider lands here, so callers only see an
            // unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
