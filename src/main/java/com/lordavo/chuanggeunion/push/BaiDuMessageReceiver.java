/*
 * Handles callbacks from the push service library. When binding succeeds, onBind gathers device
 * and app details and sends them with the push user id through the shared API manager. It passes
 * this receiver as the listener, so onSuccess and onFail report the outcome of that upload. The
 * custom JSON of a clicked notification carries a numeric type that picks an alarm title, and the
 * app opens either the splash screen or the alarm user screen, depending on whether the API
 * manager holds a token. The other callbacks only write log lines.
 */
package com.lordavo.chuanggeunion.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.api.IApiListener;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.ui.activity.AlarmUsersActivity;
import com.lordavo.chuanggeunion.ui.activity.SplashActivity;
import com.lordavo.chuanggeunion.utils.LogUtil;
import com.lordavo.chuanggeunion.utils.MobileInfoUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的接收器
 */
public class BaiDuMessageReceiver extends PushMessageReceiver implements IApiListener {

    /**
     * Log tag shared by the LogUtil and android Log calls throughout this receiver.
     */
    private static final String TAG = "BaiDuMessageReceiver";

    /**
     * 碰撞提醒
     */
    private static final int TYPE_IMPACT = 80;
    /**
     * 翻车提醒
     */
    private static final int TYPE_ROLLOVER = 81;
    /**
     * SOS提醒
     */
    private static final int TYPE_SOS = 82;
    /**
     * 故障提醒
     */
    private static final int TYPE_FAULT = 83;


    /**
     * 绑定请求的结果通过onBind返回，绑定成功后将user id等设备信息上传到服务器。
     *
     * @param context   BroadcastReceiver的执行Context
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appid     应用id。errorCode非0时为null
     * @param userId    应用user id。errorCode非0时为null
     * @param channelId 应用channel id。errorCode非0时为null
     * @param requestId 向服务端发起的请求id。在追查问题时有用；
     */
    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appid + " userId=" + userId + " channelId=" + channelId
                + " requestId=" + requestId;
        // Every bind result is logged, failed ones included, so a non-zero errorCode can be traced
        // together with its requestId.
        LogUtil.i(TAG, responseString);

        // 绑定成功，上传push token
        if (errorCode == 0) {
            LogUtil.i(TAG, "绑定成功");
            // Device details are gathered only when errorCode is 0, because appid, userId and
            // channelId are null on failure.
            String deviceId = MobileInfoUtil.getDeviceId(context);
            String mobileModel = MobileInfoUtil.getMobileModel();
            String osVersion = MobileInfoUtil.getOsVersion();
            String screenResolution = MobileInfoUtil.getScreenResolution(context);
            String appVersion = MobileInfoUtil.getAppVersion(context);
            // This receiver is the listener, so the result of the upload arrives in onSuccess or
            // onFail below.
            BaseActivity.getApiManager().bindPushToken(userId, deviceId, mobileModel, osVersion, screenResolution, appVersion, null, this);
        }
    }

    /**
     * 接收透传消息的函数。
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message, String customContentString) {
        String messageString = "透传消息 onMessage=\"" + message + "\" customContentString=" + customContentString;
        // Pass-through messages are only logged, and no screen is opened for them.
        LogUtil.d(TAG, messageString);
    }

    /**
     * 接收通知到达的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        String notifyString = "通知到达 onNotificationArrived  title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        // Arrival is only logged; any action waits for the user to click the notification.
        Log.d(TAG, notifyString);
    }

    /**
     * 接收通知点击的函数。
     *
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        String notifyString = "通知点击 onNotificationClicked title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        // The click is logged before parsing, so the raw custom content is visible even when the
        // JSON below fails to parse.
        Log.d(TAG, notifyString);

        // 自定义内容中的type表示提醒类型
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson;
            try {
                // An empty customContentString is skipped above; malformed JSON throws
                // JSONException, which is caught below, so the click then opens nothing.
                customJson = new JSONObject(customContentString);

                // isNull is true both for a missing key and for an explicit JSON null, and in
                // either case no activity starts.
                if (!customJson.isNull("type")) {
                    // getInt throws JSONException when the value cannot be read as an int, which
                    // also ends the click handling without launching anything.
                    int type = customJson.getInt("type");
                    Intent intent = new Intent();

                    // The bundle always carries the title extra; is_push is added only on the
                    // splash path, and the bundle is attached once the target screen is chosen.
                    Bundle bundle = new Bundle();
                    String alarmTitle = "";
                    // Type codes 80 to 83 map to the impact, rollover, SOS and fault titles. Any
                    // other number leaves alarmTitle empty but still launches a screen. For
                    // example, {"type":82} puts the sos_alarm string into the title extra.
                    switch (type) {
                        case TYPE_IMPACT:
                            alarmTitle = context.getString(R.string.impact_alarm);
                            break;
                        case TYPE_ROLLOVER:
                            alarmTitle = context.getString(R.string.roll_alarm);
                            break;
                        case TYPE_SOS:
                            alarmTitle = context.getString(R.string.sos_alarm);
                            break;
                        case TYPE_FAULT:
                            alarmTitle = context.getString(R.string.fault_alarm);
                            break;
                    }
                    bundle.putString("title", alarmTitle);

                    // 配置intent参数
                    if (TextUtils.isEmpty(BaseActivity.getApiManager().getToken())) {
                        bundle.putBoolean("is_push", true);
                        intent.setClass(context, SplashActivity.class);
                    } else {
                        intent.setClass(context, AlarmUsersActivity.class);
                    }
                    intent.putExtras(bundle);
                    // The context here belongs to the receiver and is not an Activity, so starting
                    // an activity from it needs FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // 启动intent
                    context.startActivity(intent);
                }
            } catch (JSONException e) {
                // JSON errors are printed and swallowed, so a bad payload does not propagate out
                // of the click callback.
                e.printStackTrace();
            }

        }
    }

    /**
     * setTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
     * @param successTags   设置成功的tag
     * @param failTags      设置失败的tag
     * @param requestId     分配给对云推送的请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode + " successTags="
                + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        // This callback only logs. Per the documented contract, an errorCode of 0 can still leave
        // some tags in failTags.
        Log.d(TAG, responseString);
    }

    /**
     * delTags() 的回调函数。
     *
     * @param context       上下文
     * @param errorCode     错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
     * @param successTags   成功删除的tag
     * @param failTags      删除失败的tag
     * @param requestId     分配给对云推送的请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " successTags="
                + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
    }

    /**
     * listTags() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示列举tag成功；非0表示失败。
     * @param tags      当前应用设置的所有tag。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
        // Unlike the other tag callbacks, this log line leaves out requestId.
        Log.d(TAG, responseString);
    }

    /**
     * PushManager.stopWork() 的回调函数。
     *
     * @param context   上下文
     * @param errorCode 错误码。0表示从云推送解绑定成功；非0表示失败。
     * @param requestId 分配给对云推送的请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);

        // A successful unbind only logs here; no server call is made from this callback.
        if (errorCode == 0) {
            // 解绑定成功
            Log.d(TAG, "解绑成功");
        }
    }

    /**
     * token上传成功
     *
     * @param params 参数
     * @param data   返回数据
     */
    @Override
    public void onSuccess(Map params, Object data) {
        // Reached after the bindPushToken request from onBind succeeds; it only logs.
        LogUtil.i(TAG, "push token上传成功。。。");
    }

    /**
     * token上传失败
     *
     * @param params 参数
     * @param e      异常
     */
    @Override
    public void onFail(Map params, ApiException e) {
        // Only the failure is logged; the token is not resent from here.
        LogUtil.w(TAG, "push token上传失败。。。");
    }
}
