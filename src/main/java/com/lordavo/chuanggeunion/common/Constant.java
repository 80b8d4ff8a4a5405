/*
 * Defines two string key constants shared across the app.
 */
package com.lordavo.chuanggeunion.common;

public class Constant {

    public static final String HTTP_KEY = "http_key";

    public static final String IS_FIRST_OPEN_APP = "is_first_open";
}
