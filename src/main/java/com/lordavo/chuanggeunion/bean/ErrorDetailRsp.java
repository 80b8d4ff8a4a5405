/*
 * Carries one device's fault list as the server sends it, on top of the inherited status and msg;
 * each entry pairs a fault code with its description text.
 */
package com.lordavo.chuanggeunion.bean;

import java.util.List;

/**
 * The fault codes of one device, each with its description.
 */
public class ErrorDetailRsp extends BaseResponse {

    private List<ErrListBean> errList;

    public List<ErrListBean> getErrList() {
        return errList;
    }

    public static class ErrListBean {

        private String err_code;
        private String err_info;

        public String getErr_code() {
            return err_code;
        }

        public String getErr_info() {
            return err_info;
        }
    }
}
