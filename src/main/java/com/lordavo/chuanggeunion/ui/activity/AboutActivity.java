/*
 * Shows the app version, as returned by MobileInfoUtil.getAppVersion, in the bound version text
 * view when the base activity calls initViews; the class annotation supplies the layout and the
 * toolbar title.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.utils.MobileInfoUtil;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_about,
        toolbarTitle = R.string.about
)
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView mVersion;

    @Override
    public void initViews() {
        mVersion.setText(MobileInfoUtil.getAppVersion(this));
    }
}
