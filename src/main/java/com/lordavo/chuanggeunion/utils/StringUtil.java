/*
 * Null-tolerant string helpers: emptiness tests, equality and hash codes that accept null, and
 * conversion to bytes with an optional charset.
 */
package com.lordavo.chuanggeunion.utils;

/**
 * @描述: 字符串工具类
 */
public class StringUtil {


    public static final String EMPTY_STRING = "";

    public static final String NULL = "null";

    public static final char[] NULL_CHARS = NULL.toCharArray();

    public static final String[] EMPTY_STRING_ARRAY = new String[0];


    public static final boolean isValid(String str) {
        return str != null && str.length() > 0;
    }

    public static final boolean isInvalid(String str) {
        return str == null || str.length() == 0;
    }


    /**
     * Two nulls are equal; null against any non-null string is not.
     */
    public static final boolean equals(String str, String another) {
        if (str == null)
            return another == null;
        return str.equals(another);
    }


    public static final boolean equalsIgnoreCase(String str, String another) {
        if (str == null)
            return another == null;
        return str.equalsIgnoreCase(another);
    }


    public static final int hashCode(String str) {
        // null hashes to 0, the same as the empty string.
        if (str == null)
            return 0;
        return str.hashCode();
    }

    public static final int hashCodeIgnoreCase(String str) {
        if (str == null)
            return 0;
        int hash = 0;
        // Uses the same 31-multiplier scheme as String.hashCode but on lowercased chars, so "AB"
        // and "ab" both hash to 31*97+98 = 3105.
        for (int i = 0, len = str.length(); i < len; i++) {
            hash = 31 * hash + Character.toLowerCase(str.charAt(i));
        }
        return hash;
    }


    public static final byte[] toBytes(String str) {
        // A null charset makes the two-argument overload use the platform default encoding.
        return toBytes(str, null);
    }


    public static final byte[] toBytes(String str, String charSet) {
        // Null input gives null, while an empty string gives a new empty array.
        if (str == null) {
            return null;
        } else {
            byte[] bytes;
            if (str.length() == 0) {
                bytes = new byte[0];
            } else {
                if (charSet == null) {
                    bytes = str.getBytes();
                } else {
                    try {
                        bytes = str.getBytes(charSet);
                    } catch (Exception e) {
                        bytes = str.getBytes();
                    }
                }
            }
            return bytes;
        }
    }
}
