/*
 * Turns a byte array into lowercase hex text, two characters per byte, high nibble first.
 */
package com.lordavo.chuanggeunion.utils.crypto;

/**
 * 十六进制编码
 */
public class Hex {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 每个字节转为两个小写十六进制字符。
     */
    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign bits a negative byte's shift adds; 0xAB gives 'a', then 'b'.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
