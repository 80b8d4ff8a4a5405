/*
 * Fills the login form with the saved account and requires both trimmed fields to be non-empty. It
 * keeps the values in the fields shared with BaseActivity and asks the API manager to log in,
 * sending the phone's model, OS version, screen size and app version. After a successful login it
 * saves the pair and starts push work. It then opens the alarm list for a push launch, or the main
 * screen otherwise, and closes.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.utils.MobileInfoUtil;

import java.util.Map;

/**
 * 登录页
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_login,
        toolbarTitle = R.string.login
)
public class LoginActivity extends BaseActivity {
    /**
     * 客户端类型，1为Android
     */
    private static final String CLIENT_TYPE = "1";

    @BindView(R.id.account)
    EditText mAccount;
    @BindView(R.id.password)
    EditText mPassword;

    @Override
    public void initViews() {
        // The account saved by the last login is shown again.
        mAccount.setText(mAccountNum);
        mPassword.setText(mAccountPwd);
    }

    @OnClick(R.id.login)
    public void onClickLogin() {
        String account = mAccount.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        // Both values are trimmed first, so a box holding only spaces counts as empty.
        if (TextUtils.isEmpty(account)) {
            showShortToastMsg(getString(R.string.account_is_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showShortToastMsg(getString(R.string.password_is_empty));
            return;
        }
        // These are set before the request because onSuccess saves these fields, not the text
        // boxes.
        mAccountNum = account;
        mAccountPwd = password;
        showLoadingDialog(getString(R.string.logging_in));
        // This activity is passed as the callback, so the answer comes back to onSuccess below.
        mApiManager.login(account, password, MobileInfoUtil.getMobileModel(), MobileInfoUtil.getOsVersion(),
                MobileInfoUtil.getScreenResolution(this), MobileInfoUtil.getAppVersion(this), CLIENT_TYPE, null, this);
    }

    @Override
    public void onSuccess(Map params, Object o) {
        super.onSuccess(params, o);
        // The pair is written only after a successful login, so a failed attempt leaves the stored
        // account as it was.
        SharedPreferences.Editor editor = mSharePre.edit();
        editor.putString(USER_NAME, mAccountNum);
        editor.putString(USER_PWD, mAccountPwd);
        editor.apply();
        // The bind result reaches BaiDuMessageReceiver.onBind, which uploads the push token.
        PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, getString(R.string.push_api_key));
        // A launch from a push notification goes on to the alarm list it names.
        if (getIntent().getBooleanExtra("is_push", false)) {
            // The whole set of launch extras is passed on, so the alarm list gets whatever the
            // notification put there.
            startActivity(AlarmUsersActivity.class, getIntent().getExtras());
        } else {
            startActivity(MainActivity.class);
        }
        // Closing the login screen keeps Back from returning to it.
        finish();
    }
}
