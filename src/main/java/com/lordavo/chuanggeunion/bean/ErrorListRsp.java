package com.lordavo.chuanggeunion.bean;

import java.util.List;

/**
 * The users whose cars have an open alarm; the SOS, rollover and impact lists share this form.
 */
public class ErrorListRsp extends BaseResponse {

    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public static class UserListBean {

        private String device_id;
        private String full_name;
        private String phone;
        /**
         * Seconds since the epoch.
         */
        private long upload_at;
        /**
         * Fault codes joined by commas, empty when the alarm has none.
         */
        private String err_codes;

        public String getDevice_id() {
            return device_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getPhone() {
            return phone;
        }

        public long getUpload_at() {
            return upload_at;
        }

        public String getErr_codes() {
            return err_codes;
        }
    }
}
