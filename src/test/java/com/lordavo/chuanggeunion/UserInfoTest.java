/*
 * Tests the owner-and-car screen: its fields, the button to the map, the repair-mode switch, and
 * the extra buttons to the maintenance and repair screens. Turning the switch on keeps its on
 * state only after four steps succeed: a confirmation, the SEND_SMS permission, a SIM number for
 * the device, and a successful send result. Failure at any step turns it back off. The kept state
 * is stored per device in repair_mode_<device id> preferences as switch_state and start_time, and
 * it holds for 30 minutes. Time zone and clock are set before each test so that these times and
 * the shown dates agree.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lordavo.chuanggeunion.ui.activity.AddMaintainActivity;
import com.lordavo.chuanggeunion.ui.activity.AddMendActivity;
import com.lordavo.chuanggeunion.ui.activity.CarLocationActivity;
import com.lordavo.chuanggeunion.ui.activity.QueryRecordActivity;
import com.lordavo.chuanggeunion.ui.activity.UserInfoActivity;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

public class UserInfoTest extends AppTestBase {
    private static final String SMS = Manifest.permission.SEND_SMS;
    /**
     * One minute in milliseconds, used both for the 30-minute window and as the tolerance on the
     * stored start time.
     */
    private static final long MINUTE = 60_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is captured when the test object is built, so it can be restored after the
     * Before method replaces it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void chinaTimeAndOneClock() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai")); // the shop's phones
        // The app reads the real clock under Robolectric, not its shadow clock; both are set alike.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    /**
     * show_extra decides whether the extra buttons are visible. The method waits until the device
     * id view has text, so callers see the loaded screen.
     */
    private static UserInfoActivity open(String deviceId, boolean showExtra) {
        Bundle extras = new Bundle();
        extras.putString("device_id", deviceId);
        extras.putBoolean("show_extra", showExtra);
        UserInfoActivity activity = start(UserInfoActivity.class, extras);
        TextView device = activity.findViewById(R.id.device_id);
        waitUntil(() -> device.getText().length() > 0);
        return activity;
    }

    private static Switch repairSwitch(Activity activity) {
        return activity.findViewById(R.id.repair_mode);
    }

    /** Clicks the repair switch and answers the confirm dialog; returns the dialog's text. */
    private static List<String> clickSwitchAndAnswer(Activity activity, boolean confirm) {
        // Clearing the last SMS first means a later null from lastSms proves that this click sent
        // nothing.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        repairSwitch(activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = texts(dialog.getWindow().getDecorView());
        // Answers the dialog, then idles so the handling posted to the main looper has run before
        // the caller checks anything.
        dialog.findViewById(confirm ? R.id.confirm_btn : R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** ButterKnife's clicks stay disabled until the main looper runs again, so idle after each. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(activity);
    }

    private static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    private void smsResult(int code) {
        // The send result arrives as an ordered broadcast with action "3" and the given initial
        // result code; idling lets its receiver run.
        app.sendOrderedBroadcast(new Intent("3"), null, null, null, code, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences prefs(String deviceId) {
        // Each device has its own preferences file, so kept states never mix between devices.
        return app.getSharedPreferences("repair_mode_" + deviceId, Context.MODE_PRIVATE);
    }

    @Test
    public void showsOwnerAndCarAndRightButtonOpensMap() {
        login();
        UserInfoActivity activity = open("861001", false);
        assertEquals(Arrays.asList("返回", "车主信息", "位置", "张伟", "13800138001", "男", "1985-04-12", "861001",
                "大众 朗逸", "粤B12345", "LSVAB41Z8K2000101", "EA211A0101", "1.6L", "2019-03-15", "李师傅",
                "52000 公里", "P0301,P0420", "维修模式"), texts(activity.getWindow().getDecorView()));
        activity.findViewById(R.id.right_btn).performClick();
        Intent next = nextStarted(activity);
        assertEquals(CarLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("861001", next.getStringExtra("device_id"));
    }

    @Test
    public void repairModeSmsSentKeepsStateFor30Minutes() {
        shadowOf(app).grantPermissions(SMS);
        login();
        UserInfoActivity activity = open("861001", false);
        assertFalse(repairSwitch(activity).isChecked());
        assertEquals(Arrays.asList("确定开启维修模式？（30分钟后自动关闭）", "取消", "确定"),
                clickSwitchAndAnswer(activity, true));
        // The message goes to the SIM number on record for device 861001.
        assertEquals("1064812345001", lastSms().getDestinationAddress());
        assertEquals("#100#1#30##", lastSms().getText());

        // Only a RESULT_OK result stores the on state and its start time, and the start time must
        // be within one minute of now.
        smsResult(Activity.RESULT_OK);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("861001").getBoolean("switch_state", false));
        assertEquals(System.currentTimeMillis(), prefs("861001").getLong("start_time", 0), MINUTE);
        // A fresh screen for the same device reads the kept state back and starts switched on.
        assertTrue(repairSwitch(open("861001", false)).isChecked());
    }

    @Test
    public void failedSmsOrCancelFlipsSwitchBack() {
        shadowOf(app).grantPermissions(SMS);
        login();
        UserInfoActivity activity = open("861001", false);
        clickSwitchAndAnswer(activity, true);
        smsResult(Activity.RESULT_CANCELED);
        assertEquals("短信发送失败", ShadowToast.getTextOfLatestToast());
        assertFalse(repairSwitch(activity).isChecked());
        // A failed send writes nothing, not even false.
        assertFalse(prefs("861001").contains("switch_state"));

        // Cancelling the dialog also leaves the switch off.
        clickSwitchAndAnswer(activity, false);
        assertFalse(repairSwitch(activity).isChecked());
    }

    @Test
    public void emptySimIsRefused() {
        shadowOf(app).grantPermissions(SMS);
        login();
        // Device 861004 has no SIM number, so the screen refuses with a toast and no SMS is sent.
        UserInfoActivity activity = open("861004", false);
        clickSwitchAndAnswer(activity, true);
        assertEquals("设备SIM卡号为空，无法发送短信", ShadowToast.getTextOfLatestToast());
        assertNull(lastSms());
        assertFalse(repairSwitch(activity).isChecked());
    }

    @Test
    public void keptStateExpiresAfter30Minutes() {
        long now = System.currentTimeMillis();
        // A start time 29 minutes old is still inside the 30-minute window. One 31 minutes old is
        // past it, and opening that device also writes switch_state false.
        prefs("861002").edit().putBoolean("switch_state", true).putLong("start_time", now - 29 * MINUTE).commit();
        prefs("861003").edit().putBoolean("switch_state", true).putLong("start_time", now - 31 * MINUTE).commit();
        assertTrue(repairSwitch(open("861002", false)).isChecked());
        assertTrue(prefs("861002").getBoolean("switch_state", false));
        assertFalse(repairSwitch(open("861003", false)).isChecked());
        assertFalse(prefs("861003").getBoolean("switch_state", true));
    }

    @Test
    public void smsPermissionDeniedOrNeverAskFlipsSwitchBack() {
        login();
        UserInfoActivity activity = open("861001", false);
        clickSwitchAndAnswer(activity, true);
        // Without the permission, confirming requests SEND_SMS, and the switch stays on while that
        // request is pending.
        assertEquals(SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(repairSwitch(activity).isChecked());

        // When a rationale should be shown, a denial is a plain refusal with a toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(SMS, true);
        permissionResult(activity);
        assertEquals("发送短信权限被拒绝", ShadowToast.getTextOfLatestToast());
        assertFalse(repairSwitch(activity).isChecked());

        clickSwitchAndAnswer(activity, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(SMS, false); // never ask again
        permissionResult(activity);
        // When no rationale is allowed, a dialog points to the settings instead. Its negative
        // button gives a toast and keeps the switch off.
        AlertDialog neverAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(neverAsk.getWindow().getDecorView()).contains("发送短信权限已被禁止，请到设置中开启"));
        assertFalse(repairSwitch(activity).isChecked());
        neverAsk.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("权限被拒绝，无法使用该功能", ShadowToast.getTextOfLatestToast());
        assertFalse(repairSwitch(activity).isChecked()); // still off: no SMS was sent
    }

    private static void permissionResult(UserInfoActivity activity) {
        // Feeds a denial straight into the activity's result callback with request code 2, then
        // idles so its handling runs.
        activity.onRequestPermissionsResult(2, new String[]{SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extraPartOpensMaintenanceAndRepairScreens() {
        login();
        UserInfoActivity plain = open("861001", false);
        // With show_extra false add_view is gone; with true it is visible.
        assertEquals(View.GONE, plain.findViewById(R.id.add_view).getVisibility());
        UserInfoActivity activity = open("861001", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_view).getVisibility());

        // Every button passes car id 101 for this device's car. The maintenance screen also gets
        // the mileage 52000, the number the screen shows as 52000 km.
        Intent next = click(activity, R.id.add_maintain);
        assertEquals(AddMaintainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("car_info_id"));
        assertEquals("52000", next.getStringExtra("mileage"));
        next = click(activity, R.id.add_repair);
        assertEquals(AddMendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("car_info_id"));
        next = click(activity, R.id.search_maintain);
        assertEquals(QueryRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("car_info_id"));
    }
}
