/*
 * Base screen for the app's activities. onCreate reads the required ActivityFragmentInject
 * annotation to pick the layout and toolbar title, binds views, wires an optional toolbar whose
 * left button closes the screen, and loads the saved account name and password. The first onResume
 * then calls the initViews hook once. The class lazily creates and reuses a loading dialog and a
 * prompt dialog, and closes both in onDestroy. It also hides the loading dialog when an API call
 * returns, and offers dialogs for permission rationale and for sending the user to the app's
 * settings.
 */
package com.lordavo.chuanggeunion.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.api.IApiListener;
import com.lordavo.chuanggeunion.api.IApiManager;
import com.lordavo.widget.CommonLoadingDialog;
import com.lordavo.widget.PromptsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import permissions.dispatcher.PermissionRequest;

public abstract class BaseActivity extends AppCompatActivity implements IApiListener, PromptsDialog.onPromptsDialogListener {

    /**
     * Keys in the login preferences file, protected so subclasses can use the same keys that
     * getLoginInfo reads back.
     */
    protected static final String USER_NAME = "user_name";
    protected static final String USER_PWD = "user_pwd";
    /**
     * Name of the private SharedPreferences file that holds the login values.
     */
    private static final String LOGIN_STATE = "login_state";
    /**
     * One manager is shared by every subclass instance and set when the class loads; BeanFactory
     * returns the same cached object on each call.
     */
    protected static IApiManager mApiManager;
    protected String mAccountNum;
    protected String mAccountPwd;
    protected LinearLayout mToolbar;
    protected TextView mBarTitle;
    protected TextView mLeftBtn;
    protected TextView mRightBtn;
    protected PromptsDialog mPromptsDialog;
    private Unbinder mUnBinder;
    /**
     * Layout and string resource ids copied from the subclass's annotation in onCreate.
     */
    protected int mContentViewId;
    protected int mToolbarTitle;
    protected CommonLoadingDialog mLoadingDialog;
    /**
     * Per instance, so initViews runs on the first onResume of each activity object, including one
     * recreated after a configuration change.
     */
    private boolean isFirstInit = true;
    protected SharedPreferences mSharePre;

    static {
        // Runs when the class is first initialized; if this throws, class initialization fails and
        // no subclass can be loaded.
        mApiManager = (IApiManager) BeanFactory.getBean("apiManager");
    }

    public static IApiManager getApiManager() {
        return mApiManager;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass must carry the annotation; without it onCreate stops with a
        // RuntimeException before any layout is set.
        if (!getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            throw new RuntimeException("Class must add annotation of ActivityFragmentInject.class");
        }
        ActivityFragmentInject annotation = getClass().getAnnotation(ActivityFragmentInject.class);
        mContentViewId = annotation.contentViewId();
        mToolbarTitle = annotation.toolbarTitle();
        // The layout must be set before ButterKnife.bind and findViewById, because both look up
        // views inside it.
        setContentView(mContentViewId);
        mUnBinder = ButterKnife.bind(this);
        initToolBar();
        // Login values are read here in onCreate, so they are ready before initViews runs on the
        // first onResume.
        getLoginInfo();
    }

    /**
     * The toolbar is optional: with no R.id.toolbar in the layout, the bar fields stay null. When
     * it is present, it must contain title and left_btn views, since setText and
     * setOnClickListener are called on them, and mToolbarTitle must name a valid string resource.
     */
    private void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mBarTitle = mToolbar.findViewById(R.id.title);
            mBarTitle.setText(getString(mToolbarTitle));
            mLeftBtn = mToolbar.findViewById(R.id.left_btn);
            mRightBtn = mToolbar.findViewById(R.id.right_btn);
            mLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Missing keys come back as empty strings, so mAccountNum and mAccountPwd are never null after
     * onCreate.
     */
    private void getLoginInfo() {
        mSharePre = getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        mAccountNum = mSharePre.getString(USER_NAME, "");
        mAccountPwd = mSharePre.getString(USER_PWD, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes initViews run once, after views are bound, and not again each time the
        // screen returns from the background.
        if (isFirstInit) {
            isFirstInit = false;
            initViews();
        }
        // MobclickAgent.onResume here and MobclickAgent.onPause in onPause are called as a pair,
        // so Umeng can track when this activity is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so none is left showing on a destroyed
        // activity; unbind then releases ButterKnife's view references.
        hideLoadingDialog();
        hidePromptsDialog();
        if (mUnBinder != null) mUnBinder.unbind();
        super.onDestroy();
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(String content) {
        // The dialog is created on first use and reused afterward; each call replaces its text
        // before showing it.
        if (mLoadingDialog == null) mLoadingDialog = new CommonLoadingDialog(this);
        mLoadingDialog.setContent(content);
        mLoadingDialog.showDialog();
    }

    /**
     * 隐藏加载对话框
     */
    public void hideLoadingDialog() {
        // Does nothing if the loading dialog was never created.
        if (mLoadingDialog != null) mLoadingDialog.hideDialog();
    }

    public void showShortToastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示确认对话框
     */
    public void showPromptsDialog(String content) {
        // The activity itself is the listener, so subclasses react to the buttons by overriding
        // onPromptsConfirm and onPromptsCancel.
        if (mPromptsDialog == null) mPromptsDialog = new PromptsDialog(this, this);
        mPromptsDialog.setContent(content);
        mPromptsDialog.showDialog();
    }

    /**
     * 隐藏确认对话框
     */
    public void hidePromptsDialog() {
        if (mPromptsDialog != null) mPromptsDialog.hideDialog();
    }

    /**
     * 确认对话框确认回调方法
     */
    @Override
    public void onPromptsConfirm() {

    }

    /**
     * 确认对话框取消回调方法
     */
    @Override
    public void onPromptsCancel() {

    }

    /**
     * Starts a screen with no extras by passing a null bundle to the overload below.
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    protected void startActivity(Class<?> clazz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // A null bundle sends the Intent without extras.
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Closes the loading dialog when a call succeeds; a subclass that overrides this must call
     * super.onSuccess for the dialog to close.
     */
    @Override
    public void onSuccess(Map<String, String> args, Object data) {
        hideLoadingDialog();
    }

    @Override
    public void onFail(Map<String, String> args, ApiException rce) {
        hideLoadingDialog();
        // Prefers the server's error text: with getErrMsg() null or empty, the exception's own
        // getMessage() is shown instead.
        showShortToastMsg(TextUtils.isEmpty(rce.getErrMsg())?rce.getMessage():rce.getErrMsg());
    }

    /**
     * Hook that runs once, on the first onResume after views are bound; empty by default.
     */
    public void initViews() {
    }

    //权限请求 回调动态申请权限失败后重新弹出权限说明对话框
    protected void showRationaleDialog(int messageResId, final PermissionRequest request) {
        // The dialog cannot be cancelled, so the user must pick a button: OK calls
        // request.proceed() to continue the permission request, and Cancel calls request.cancel().
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.default_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.default_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setTitle(R.string.attention)
                .setMessage(messageResId)
                .show();
    }

    //权限请求 引导去设置界面
    protected void showNeverAskDialog(String permissionMsg) {
        // Fills permissionMsg into default_warn_text with String.format. Confirm leads to this
        // app's system settings page; cancel shows a toast and then calls the neverAskCancel hook.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.default_ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        getAppDetailSettingIntent();
                    }
                })
                .setNegativeButton(R.string.default_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        showShortToastMsg(getString(R.string.can_not_login_by_permission_denied));
                        neverAskCancel();
                    }
                })
                .setCancelable(false)
                .setTitle(R.string.default_title)
                .setMessage(String.format(getString(R.string.default_warn_text), permissionMsg))
                .show();
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent with a package: URI for this app's
     * package name, so the system opens this app's own details screen; FLAG_ACTIVITY_NEW_TASK
     * starts it in a separate task.
     */
    protected void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    /**
     * Hook for subclasses, called after the user declines to open settings in showNeverAskDialog;
     * empty by default.
     */
    public void neverAskCancel() {
    }

}
