package com.lordavo.chuanggeunion.bean;

/**
 * The session token that every later call sends.
 */
public class LoginRsp extends BaseResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
