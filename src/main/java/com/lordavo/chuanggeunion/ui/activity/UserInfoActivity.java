/*
 * Shows one car owner's profile and vehicle record and lets the user switch a device's repair mode
 * by text message. initViews reads the device id from the intent, restores the switch from a
 * per-device preferences file, requests the profile and registers two receivers for SMS results.
 * onSuccess fills the views and keeps the SIM number, car info id and mileage for later actions.
 * Toggling the switch opens a confirmation prompt; confirming goes through the permission
 * dispatcher to startSendSms, and mSendActionRec either saves the new state with a timestamp or
 * flips the switch back. A saved "on" state older than thirty minutes is treated as off the next
 * time the page opens.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.UserInfoRsp;
import com.lordavo.chuanggeunion.utils.DateUtil;
import com.lordavo.chuanggeunion.utils.LogUtil;

import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 车主信息页
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_user_info, toolbarTitle = R.string.user_info)
@RuntimePermissions
public class UserInfoActivity extends BaseActivity {

    private static final String TAG = UserInfoActivity.class.getSimpleName();

    /**
     * Intent actions for the sent and delivered PendingIntents of the SMS; the receivers
     * registered in initViews filter on exactly these strings, so both sides must stay equal.
     */
    private static final String SEND_SMS_ACTION = "3";
    private static final String BACK_SMS_ACTION = "4";
    /**
     * Message bodies sent verbatim to the SIM number: the open text when the switch ends up
     * checked, the close text otherwise.
     */
    private static final String SMS_OPEN_REPAIR = "#100#1#30##";
    private static final String SMS_CLOSE_REPAIR = "#100#0##";
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, the thirty minutes after which a stored "on" state expires in
     * initViews.
     */
    private static final long DEFAULT_DURATION_TIME = 30 * 60 * 1000;
    /**
     * Keys in the per-device preferences file: START_TIME holds the millisecond time of the last
     * confirmed send and SWITCH_STATE the switch state it confirmed; REPAIR_MODE is the file-name
     * prefix, followed by the device id.
     */
    private static final String START_TIME = "start_time";
    public static final String SWITCH_STATE = "switch_state";
    public static final String REPAIR_MODE = "repair_mode_";

    @BindView(R.id.username)
    TextView mUserName;
    @BindView(R.id.contact)
    TextView mContact;
    @BindView(R.id.birthday)
    TextView mBirthday;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.body_id)
    TextView mBodyId;
    @BindView(R.id.device_id)
    TextView mDeviceId;
    @BindView(R.id.car_brand)
    TextView mCarBrand;
    @BindView(R.id.car_id)
    TextView mCarId;
    @BindView(R.id.car_output)
    TextView mCarOutput;
    @BindView(R.id.register_date)
    TextView mRegisterDate;
    @BindView(R.id.motor_id)
    TextView mMotorId;
    @BindView(R.id.install_by)
    TextView mInstallBy;
    @BindView(R.id.drive_mileage)
    TextView mCurMileage;
    @BindView(R.id.error_code)
    TextView mErrorCode;
    @BindView(R.id.repair_mode)
    Switch mRepairMode;
    @BindView(R.id.add_view)
    LinearLayout mAddView;

    /**
     * Device id from the intent; onSuccess later replaces it with the id in the response, and the
     * location button sends whichever value is current at click time.
     */
    private String deviceId;
    //sim卡号
    private String mSimNumber;
    //车辆信息id
    private String mCarInfoId;
    //当前里程
    private String mMileage;

    @Override
    public void initViews() {
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setBackgroundResource(R.drawable.list_item_bt_bg);
        mRightBtn.setText(getString(R.string.location));

        // mAddView is made visible only when the caller sets show_extra; otherwise it keeps the
        // visibility the layout gives it.
        if(getIntent().getBooleanExtra("show_extra",false)){
            mAddView.setVisibility(View.VISIBLE);
        }
        deviceId = getIntent().getStringExtra("device_id");
        // One preferences file per device, e.g. device "A1" uses "repair_mode_A1"; a null id
        // concatenates to "repair_mode_null".
        mSharePre = getSharedPreferences(REPAIR_MODE + deviceId, Context.MODE_PRIVATE);

        // Expiry check: with the switch saved on and startTime 31 minutes ago, curTime - startTime
        // = 1,860,000 > 1,800,000, so the saved state is cleared and the switch starts off. At
        // exactly 30 minutes it stays on, since the test is strictly greater.
        long curTime = System.currentTimeMillis();
        long startTime = mSharePre.getLong(START_TIME, 0);
        boolean isChecked = mSharePre.getBoolean(SWITCH_STATE, false);
        if (isChecked) {//开启了维修模式
            if (curTime - startTime > DEFAULT_DURATION_TIME) {
                SharedPreferences.Editor editor = mSharePre.edit();
                editor.putBoolean(SWITCH_STATE, false);
                editor.apply();
                isChecked = false;
            }
        }
        // setChecked is programmatic and does not fire the click handler, so restoring the state
        // opens no prompt.
        mRepairMode.setChecked(isChecked);

        // With no device id no request is made, so mSimNumber stays null and startSendSms refuses
        // with the empty-SIM toast.
        if (!TextUtils.isEmpty(deviceId)) {
            mApiManager.getUserInfo(deviceId, "", null, this);
        }

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("device_id", deviceId);
                startActivity(CarLocationActivity.class, bundle);
            }
        });

        // Registered here and unregistered in onDestroy; unregisterReceiver throws
        // IllegalArgumentException for a receiver never registered, so the two calls must stay
        // paired.
        registerReceiver(mSendActionRec, new IntentFilter(SEND_SMS_ACTION));
        registerReceiver(mBackActionRec, new IntentFilter(BACK_SMS_ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mSendActionRec);
        unregisterReceiver(mBackActionRec);
        super.onDestroy();
    }

    /**
     * By the time this click handler runs the Switch has already toggled itself, so isChecked() is
     * the requested new state: checked asks to confirm opening, unchecked to confirm closing. The
     * answer arrives in onPromptsConfirm or onPromptsCancel.
     */
    @OnClick(R.id.repair_mode)
    public void onRepairMode() {
        LogUtil.i(TAG, "isCheck = " + mRepairMode.isChecked());
        showPromptsDialog(mRepairMode.isChecked() ? getString(R.string.sure_open_mode)
                : getString(R.string.sure_close_mode));
    }

    /**
     * Until onSuccess has run, mCarInfoId and mMileage are null and these extras carry null.
     */
    @OnClick(R.id.add_maintain)
    public void onClickAddMaintain(){
        Bundle bundle = new Bundle();
        bundle.putString("car_info_id",mCarInfoId);
        bundle.putString("mileage",mMileage);
        startActivity(AddMaintainActivity.class,bundle);
    }

    /**
     * Same car info id as onClickAddMaintain, without the mileage.
     */
    @OnClick(R.id.add_repair)
    public void onClickAddRepair(){
        Bundle bundle = new Bundle();
        bundle.putString("car_info_id",mCarInfoId);
        startActivity(AddMendActivity.class,bundle);
    }

    @OnClick(R.id.search_maintain)
    public void onClickSearchMaintain(){
        Bundle bundle = new Bundle();
        bundle.putString("car_info_id",mCarInfoId);
        startActivity(QueryRecordActivity.class,bundle);
    }

    @Override
    public void onPromptsConfirm() {
        // Goes through the dispatcher rather than calling startSendSms directly so SEND_SMS is
        // checked first; the flow ends in the send or in the rationale, denied or never-ask
        // handler.
        UserInfoActivityPermissionsDispatcher.startSendSmsWithPermissionCheck(this);
    }

    /**
     * Reverts the toggle the click already applied, so the switch shows the last confirmed state
     * again. The denial handlers and a failed send use the same pattern.
     */
    @Override
    public void onPromptsCancel() {
        mRepairMode.setChecked(!mRepairMode.isChecked());
    }

    @Override
    public void onSuccess(Map map, Object object) {
        super.onSuccess(map, object);
        // The response must be a UserInfoRsp; any other type throws ClassCastException here.
        UserInfoRsp userInfo = (UserInfoRsp) object;

        // Replaces the intent's id for later location clicks; the preferences file opened in
        // initViews stays keyed by the intent's id.
        deviceId = userInfo.getDevice_id();

        mDeviceId.setText(userInfo.getDevice_id());
        mUserName.setText(userInfo.getFull_name());
        mContact.setText(userInfo.getPhone());
        mBirthday.setText(userInfo.getBirthdate());
        mGender.setText(userInfo.getGender());

        mCarBrand.setText(userInfo.getBrand_series());
        mBodyId.setText(userInfo.getCar_body_num());
        mMotorId.setText(userInfo.getMotor_num());
        mCarId.setText(userInfo.getLicense());
        mCarOutput.setText(userInfo.getCar_output());
        mRegisterDate.setText(DateUtil.convertTime(userInfo.getLicense_at(), "yyyy-MM-dd"));
        mInstallBy.setText(userInfo.getSetup_by());
        mCurMileage.setText(String.format(getString(R.string.cur_mileage), String.valueOf(userInfo.getCur_mileage())));
        mErrorCode.setText(userInfo.getError_code());

        // The SIM number becomes the SMS recipient in startSendSms; the car info id and mileage go
        // into the extras of the maintenance and repair buttons.
        mSimNumber = userInfo.getSim_num();
        mCarInfoId = String.valueOf(userInfo.getCar_info_id());
        mMileage = String.valueOf(userInfo.getCur_mileage());
    }

    /**
     * 发送短信
     */
    @NeedsPermission(Manifest.permission.SEND_SMS)
    void startSendSms() {
        if (TextUtils.isEmpty(mSimNumber)) {
            showShortToastMsg(getString(R.string.sim_num_is_empty));
            // Nothing is sent, so the switch flips back like the other refusals.
            mRepairMode.setChecked(!mRepairMode.isChecked());
            return;
        }

        // The switch already shows the requested state, so checked sends the open text and
        // unchecked the close text.
        SmsManager smsManager = SmsManager.getDefault();
        String content;
        if (mRepairMode.isChecked()) {
            content = SMS_OPEN_REPAIR;
        } else {
            content = SMS_CLOSE_REPAIR;
        }
        // Sending is asynchronous: the send result arrives through the SEND_SMS_ACTION broadcast
        // in mSendActionRec and the delivery report through BACK_SMS_ACTION in mBackActionRec. The
        // switch state is saved only after a successful send.
        smsManager.sendTextMessage(mSimNumber, null, content,
                PendingIntent.getBroadcast(this, 0, new Intent(SEND_SMS_ACTION), 0),
                PendingIntent.getBroadcast(this, 0, new Intent(BACK_SMS_ACTION), 0));
    }

    @OnShowRationale(Manifest.permission.SEND_SMS)
    void showRationaleForSendSms(PermissionRequest request) {
        // The dialog receives the PermissionRequest; its proceed asks the system for SEND_SMS
        // again and its cancel ends in showDeniedForSendSms.
        showRationaleDialog(R.string.permission_warn, request);
    }

    @OnPermissionDenied(Manifest.permission.SEND_SMS)
    void showDeniedForSendSms() {
        showShortToastMsg(getString(R.string.send_sms_denied));
        mRepairMode.setChecked(!mRepairMode.isChecked());
    }

    /**
     * Reached when the system will no longer show the permission prompt; the dialog names the SMS
     * permission and the switch is reverted since no message goes out.
     */
    @OnNeverAskAgain(Manifest.permission.SEND_SMS)
    void showNeverAskForSendSms() {
        showNeverAskDialog(getString(R.string.send_sms));
        mRepairMode.setChecked(!mRepairMode.isChecked());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a grant continues into startSendSms and a refusal into the denied
        // or never-ask handler.
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private BroadcastReceiver mSendActionRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getResultCode is the code SmsManager set on the sent intent; only RESULT_OK (-1)
            // confirms the message left the phone, and only then are the switch state and current
            // time stored, restarting the thirty-minute window.
            if (RESULT_OK == getResultCode()) {
                LogUtil.d(TAG, "发送成功");
                showShortToastMsg(getString(R.string.send_sms_success));
                SharedPreferences.Editor editor = mSharePre.edit();
                editor.putBoolean(SWITCH_STATE, mRepairMode.isChecked());
                editor.putLong(START_TIME, System.currentTimeMillis());
                editor.apply();
            } else {
                LogUtil.w(TAG, "发送失败");
                showShortToastMsg(getString(R.string.send_sms_failed));
                // Any other code reverts the switch to its pre-click state and writes nothing, so
                // the stored state still reflects the last confirmed send.
                mRepairMode.setChecked(!mRepairMode.isChecked());
            }
        }
    };

    private BroadcastReceiver mBackActionRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Delivery reports are only logged; they change neither the switch nor the stored
            // state.
            LogUtil.d(TAG, "对方接收到短信");
        }
    };
}
