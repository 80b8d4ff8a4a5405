/*
 * Settings screen whose two text rows open WebActivity (terms) and AboutActivity.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;

/**
 * 设置
 * <p>
 */

@ActivityFragmentInject(contentViewId = R.layout.activity_setting,
        toolbarTitle = R.string.setting)
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_terms)
    TextView mTerms;
    @BindView(R.id.tv_about)
    TextView mAbout;

    @Override
    public void initViews() {

        // Listeners are set in initViews because mTerms and mAbout are bound by then through the
        // generated SettingActivity_ViewBinding.
        mTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(WebActivity.class);
            }
        });

        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AboutActivity.class);
            }
        });
    }
}
