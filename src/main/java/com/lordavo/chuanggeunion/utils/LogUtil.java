/*
 * Forwards tagged messages to android.util.Log at six levels, each gated by one static switch
 * shared by all callers.
 */
package com.lordavo.chuanggeunion.utils;

import android.util.Log;

/**
 * Log日志
 */
public class LogUtil {
	/**
	 * Starts false, so each logging method drops its message until setLogStatus(true) is called.
	 */
	private static boolean isShow = false;

	public static void setLogStatus(boolean isShow) {
		LogUtil.isShow = isShow;
	}

	public static void d(String TAG, String msg) {
		if (isShow) {
			Log.d(TAG, msg);
		}
	}

	public static void e(String TAG, String msg) {
		if (isShow) {
			Log.e(TAG, msg);
		}
	}

	public static void v(String TAG, String msg) {
		if (isShow) {
			Log.v(TAG, msg);
		}
	}

	public static void i(String TAG, String msg) {
		if (isShow) {
			Log.i(TAG, msg);
		}
	}

	public static void w(String TAG, String msg) {
		if (isShow) {
			Log.w(TAG, msg);
		}
	}

	public static void wtf(String TAG, String msg) {
		if (isShow) {
			Log.wtf(TAG, msg);
		}
	}
}
