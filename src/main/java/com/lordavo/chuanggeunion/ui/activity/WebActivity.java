/*
 * Shows the user terms page packaged in the app's assets in a WebView once the views are set up.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;

/**
 * 用户协议，来自应用自带的assets/user_terms.html
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_web,
        toolbarTitle = R.string.user_terms
)
public class WebActivity extends BaseActivity {
    private static final String TERMS_URL = "file:///android_asset/user_terms.html";

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    public void initViews() {
        mWebView.loadUrl(TERMS_URL);
    }
}
