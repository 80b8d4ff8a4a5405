/*
 * Form for adding a repair record to the car whose id arrives in the "car_info_id" extra.
 * initViews shows the right toolbar button as a save button. saveRecord sends the trimmed content
 * and push message through mApiManager only when the content is not empty. onSuccess shows the
 * server message and closes the screen.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.BaseResponse;

import java.util.Map;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_add_mend,
        toolbarTitle = R.string.add_repair_record
)
public class AddMendActivity extends BaseActivity {

    @BindView(R.id.mend_content)
    EditText mMendContent;
    @BindView(R.id.push_message)
    EditText mPushMsg;

    private String mCarInfoId;

    @Override
    public void initViews() {
        mRightBtn.setText(getString(R.string.save));
        mRightBtn.setBackgroundResource(R.drawable.list_item_bt_bg);
        mRightBtn.setVisibility(View.VISIBLE);

        mCarInfoId = getIntent().getStringExtra("car_info_id");
    }

    @OnClick(R.id.right_btn)
    public void saveRecord() {
        String content = mMendContent.getText().toString().trim();
        String pushMsg = mPushMsg.getText().toString().trim();
        // Blank content, whether empty or only spaces, makes the tap do nothing and shows no
        // message; the push message may be empty.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mApiManager.addMendItem(mCarInfoId, content, pushMsg, null, this);
    }

    @Override
    public void onSuccess(Map params, Object o) {
        // The base handling runs before the reply is read as a BaseResponse.
        super.onSuccess(params, o);
        BaseResponse response = (BaseResponse) o;
        showShortToastMsg(response.getMsg());
        finish();
    }
}
