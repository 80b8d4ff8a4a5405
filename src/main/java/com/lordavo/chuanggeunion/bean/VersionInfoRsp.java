package com.lordavo.chuanggeunion.bean;

/**
 * The newest app version the server holds.
 */
public class VersionInfoRsp extends BaseResponse {

    private String version;

    public String getVersion() {
        return version;
    }
}
