// Stand-in for the Baidu push service's PushConstants: the action, methods and extra keys of its
// broadcasts.
package com.baidu.android.pushservice;

public class PushConstants {
    public static final int LOGIN_TYPE_API_KEY = 0;

    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";

    public static final String EXTRA_METHOD = "method";
    public static final String METHOD_BIND = "method_bind";
    public static final String METHOD_MESSAGE = "method_message";
    public static final String METHOD_NOTIFICATION_ARRIVED = "method_notification_arrived";
    public static final String METHOD_NOTIFICATION_CLICKED = "method_notification_clicked";
    public static final String METHOD_SET_TAGS = "method_set_tags";
    public static final String METHOD_DEL_TAGS = "method_del_tags";
    public static final String METHOD_LIST_TAGS = "method_list_tags";
    public static final String METHOD_UNBIND = "method_unbind";

    public static final String EXTRA_ERROR_CODE = "error_code";
    public static final String EXTRA_APP_ID = "app_id";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_REQUEST_ID = "request_id";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";
    public static final String EXTRA_SUCCESS_TAGS = "success_tags";
    public static final String EXTRA_FAIL_TAGS = "fail_tags";
    public static final String EXTRA_TAGS = "tags";
}
