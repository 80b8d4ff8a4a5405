/*
 * Static helpers that read the phone's device id, model, Android release, screen size and app
 * version name as strings; login sends all of them except the device id.
 */
package com.lordavo.chuanggeunion.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 手机信息
 */
public class MobileInfoUtil {

    /**
     * 设备标识(ANDROID_ID)，取不到时为空字符串（请求参数表不收null）
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 手机型号
     */
    public static String getMobileModel() {
        return Build.MODEL;
    }

    /**
     * Android系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 屏幕分辨率，宽x高
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Gives width then height in pixels, for example 1080x1920, taken from the display metrics
        // of the given context's resources.
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * 应用版本名，取不到时为空字符串
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail, but the checked exception must
            // still be handled, and it falls back to an empty string.
            return "";
        }
    }
}
