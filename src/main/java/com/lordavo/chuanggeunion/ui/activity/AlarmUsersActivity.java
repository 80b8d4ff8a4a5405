/*
 * Lists the users for one alarm type, chosen by the "title" intent extra, and opens per-user
 * screens from the list callbacks. initViews shows the title, binds AlarmAdapter to mUserList,
 * opens a loading dialog and calls the matching alarm query. onSuccess replaces the list contents
 * with the reply's user list. Each item callback passes that user's device id under "device_id" to
 * the location, user info or error details screen.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.ErrorListRsp;
import com.lordavo.chuanggeunion.ui.adapter.AlarmAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_alarm_user_list,
        toolbarTitle = R.string.app_name
)
public class AlarmUsersActivity extends BaseActivity implements AlarmAdapter.onUserItemListener {

    @BindView(R.id.list_view)
    ListView mListView;

    /**
     * Handed to the adapter when it is created and refilled in place by onSuccess, followed by
     * notifyDataSetChanged.
     */
    private List<ErrorListRsp.UserListBean> mUserList = new ArrayList<>();
    private AlarmAdapter mAdapter;

    @Override
    public void initViews() {
        mAdapter = new AlarmAdapter(this, mUserList, this);
        mListView.setAdapter(mAdapter);

        String title = getIntent().getStringExtra("title");
        mBarTitle.setText(title);

        showLoadingDialog("");
        // The title is matched against the four alarm-type strings. Any other title, including a
        // missing one, sends no request, and the list stays empty.
        if (getString(R.string.sos_alarm).equals(title)) {
            mApiManager.getSOSList(null, this);
        } else if (getString(R.string.roll_alarm).equals(title)) {
            mApiManager.getRolloverList(null, this);
        } else if (getString(R.string.impact_alarm).equals(title)) {
            mApiManager.getImpactList(null, this);
        } else if (getString(R.string.fault_alarm).equals(title)) {
            mApiManager.getErrorList(null, this);
        }
    }

    @Override
    public void onSuccess(Map params, Object o) {
        super.onSuccess(params, o);
        ErrorListRsp rsp = (ErrorListRsp) o;
        mUserList.clear();
        // The list is replaced rather than appended to, so each reply shows only its own users.
        mUserList.addAll(rsp.getUser_list());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDeviceLocation(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", mUserList.get(position).getDevice_id());
        startActivity(CarLocationActivity.class, bundle);
    }

    @Override
    public void onUserInfo(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", mUserList.get(position).getDevice_id());
        startActivity(UserInfoActivity.class, bundle);
    }

    @Override
    public void onErrorInfo(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", mUserList.get(position).getDevice_id());
        startActivity(ErrorDetailsActivity.class, bundle);
    }
}
