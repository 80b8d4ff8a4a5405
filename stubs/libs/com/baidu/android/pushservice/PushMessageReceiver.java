// Stand-in for the Baidu push service's PushMessageReceiver: turns the service's broadcasts into
// callbacks.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String method = intent.getStringExtra(PushConstants.EXTRA_METHOD);
        if (method == null) {
            return;
        }
        int errorCode = intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, 0);
        String requestId = intent.getStringExtra(PushConstants.EXTRA_REQUEST_ID);
        String customContent = intent.getStringExtra(PushConstants.EXTRA_CUSTOM_CONTENT);
        String title = intent.getStringExtra(PushConstants.EXTRA_TITLE);
        String description = intent.getStringExtra(PushConstants.EXTRA_DESCRIPTION);
        switch (method) {
            case PushConstants.METHOD_BIND:
                onBind(context, errorCode, intent.getStringExtra(PushConstants.EXTRA_APP_ID),
                        intent.getStringExtra(PushConstants.EXTRA_USER_ID),
                        intent.getStringExtra(PushConstants.EXTRA_CHANNEL_ID), requestId);
                break;
            case PushConstants.METHOD_MESSAGE:
                onMessage(context, intent.getStringExtra(PushConstants.EXTRA_MESSAGE), customContent);
                break;
            case PushConstants.METHOD_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, title, description, customContent);
                break;
            case PushConstants.METHOD_NOTIFICATION_CLICKED:
                onNotificationClicked(context, title, description, customContent);
                break;
            case PushConstants.METHOD_SET_TAGS:
                onSetTags(context, errorCode,
                        intent.getStringArrayListExtra(PushConstants.EXTRA_SUCCESS_TAGS),
                        intent.getStringArrayListExtra(PushConstants.EXTRA_FAIL_TAGS), requestId);
                break;
            case PushConstants.METHOD_DEL_TAGS:
                onDelTags(context, errorCode,
                        intent.getStringArrayListExtra(PushConstants.EXTRA_SUCCESS_TAGS),
                        intent.getStringArrayListExtra(PushConstants.EXTRA_FAIL_TAGS), requestId);
                break;
            case PushConstants.METHOD_LIST_TAGS:
                onListTags(context, errorCode,
                        intent.getStringArrayListExtra(PushConstants.EXTRA_TAGS), requestId);
                break;
            case PushConstants.METHOD_UNBIND:
                onUnbind(context, errorCode, requestId);
                break;
            default:
                break;
        }
    }

    public abstract void onBind(Context context, int errorCode, String appid, String userId,
            String channelId, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
            String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags,
            List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags,
            List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);
}
