/*
 * Splash screen that waits SPLASH_DURATION and then opens LoginActivity and finishes. On the first
 * launch it shows a terms dialog and starts the timer only on confirm; cancel closes the app's
 * splash. onPause cancels any pending start and onResume posts it again unless the dialog is still
 * open, so the timer restarts in full after each pause.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.common.Constant;
import com.lordavo.widget.UsePromptsDialog;

/**
 * 启动页
 * <p>
 */

@ActivityFragmentInject(contentViewId = R.layout.activity_splash,
        toolbarTitle = R.string.app_name)


public class SplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    private final static int SPLASH_DURATION = 3000;
    private Handler splashHandler = new Handler();
    private UsePromptsDialog termsDialog;

    private Runnable splashRunnable = new Runnable() {
        @Override
        public void run() {
            // Push launches forward all intent extras to LoginActivity; other launches pass none.
            if (getIntent().getBooleanExtra("is_push", false)) {
                startActivity(LoginActivity.class, getIntent().getExtras());
            } else {
                startActivity(LoginActivity.class);
            }
            SplashActivity.this.finish();
        }
    };

    @Override
    public void initViews() {
        showUserTermsDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the terms dialog is open, the timer is started by onPromptsConfirm instead.
        if (termsDialog != null && termsDialog.isShowing()) {
            return;
        }
        splashHandler.postDelayed(splashRunnable, SPLASH_DURATION);
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashHandler.removeCallbacks(splashRunnable);
    }

    private void showUserTermsDialog() {
        // Defaults to true, so a missing key counts as a first open.
        boolean isFirstOpen = mSharePre.getBoolean(Constant.IS_FIRST_OPEN_APP, true);
        if (isFirstOpen) {
            termsDialog = new UsePromptsDialog(this, new UsePromptsDialog.onPromptsDialogListener() {
                @Override
                public void onPromptsConfirm() {
                    SharedPreferences.Editor edit = mSharePre.edit();
                    // The flag is saved before the timer starts, so the dialog is not shown again
                    // on later launches.
                    edit.putBoolean(Constant.IS_FIRST_OPEN_APP, false);
                    edit.apply();
                    splashHandler.postDelayed(splashRunnable, SPLASH_DURATION);
                }

                @Override
                public void onPromptsCancel() {
                    SplashActivity.this.finish();
                }

                @Override
                public void onClickTerms() {
                    Intent i = new Intent(SplashActivity.this, WebActivity.class);
                    startActivity(i);
                }
            });
            termsDialog.showDialog();
        }
    }
}
