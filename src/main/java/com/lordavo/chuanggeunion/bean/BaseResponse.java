package com.lordavo.chuanggeunion.bean;

/**
 * The status and msg that every answer of the server carries; status 1 means success.
 */
public class BaseResponse {

    private int status;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
