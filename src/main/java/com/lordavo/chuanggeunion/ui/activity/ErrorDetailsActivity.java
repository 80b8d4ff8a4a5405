/*
 * Fetches the error code details of one device once, when the screen is built, and shows them in a
 * list. The device id comes from the intent, and each response replaces the whole list.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.ErrorDetailRsp;
import com.lordavo.chuanggeunion.ui.adapter.ErrorDetailsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描  述：错误码详情
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_error_details,
        toolbarTitle = R.string.error_info
)
public class ErrorDetailsActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;

    private ErrorDetailsAdapter mAdapter;
    private List<ErrorDetailRsp.ErrListBean> mDetailList = new ArrayList<>();

    @Override
    public void initViews() {
        mAdapter = new ErrorDetailsAdapter(this, mDetailList);
        mListView.setAdapter(mAdapter);

        String deviceId = getIntent().getStringExtra("device_id");
        if (deviceId != null && !deviceId.isEmpty()) {
            // Only the part before the first '|' is sent, so "A|B" requests "A"; a null or empty
            // id is sent unchanged.
            String[] deviceIdArray = deviceId.split("\\|");
            deviceId = deviceIdArray[0];
        }
        mApiManager.getErrorDetail(deviceId, null, this);
    }

    @Override
    public void onSuccess(Map<String, String> requestKey, Object rsp) {
        super.onSuccess(requestKey, rsp);
        ErrorDetailRsp errorDetailRsp = (ErrorDetailRsp) rsp;
        // Cleared before adding so a repeated response replaces the rows instead of duplicating
        // them.
        mDetailList.clear();
        mDetailList.addAll(errorDetailRsp.getErrList());
        mAdapter.notifyDataSetChanged();
    }
}
