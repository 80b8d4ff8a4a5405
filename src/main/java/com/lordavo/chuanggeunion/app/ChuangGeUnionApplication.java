/*
 * Starts the Baidu map SDK and Umeng analytics in Application.onCreate, which runs once per
 * process before any activity is created.
 */
package com.lordavo.chuanggeunion.app;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;

public class ChuangGeUnionApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);
    }
}
