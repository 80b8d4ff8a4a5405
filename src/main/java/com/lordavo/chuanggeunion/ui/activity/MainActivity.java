/*
 * Shows a grid of eleven entries and puts the number of users on each alarm list on the badges of
 * the first four. Each onResume starts a chain. loadAlarmCounts asks for one list and tags the
 * request with its index. onSuccess or onFail reads the tag back, sets the badge on success and
 * asks for the next index, so the four requests run one after another. Clicks open an alarm list,
 * a report list, the bookings, the owner search or the settings.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.ErrorListRsp;
import com.lordavo.chuanggeunion.bean.FunctionItem;
import com.lordavo.chuanggeunion.common.Constant;
import com.lordavo.chuanggeunion.ui.adapter.MainFunctionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页：功能列表，四种提醒的角标为其车主数
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_main,
        toolbarTitle = R.string.app_name
)
public class MainActivity extends BaseActivity {
    /**
     * The first four entries are the alarm lists, in the order of the requests in loadAlarmCounts.
     */
    private static final int[] FUNCTION_TITLES = {R.string.sos_alarm, R.string.roll_alarm,
            R.string.impact_alarm, R.string.fault_alarm, R.string.maintain_report,
            R.string.insurance_report, R.string.inspection_report, R.string.health_report,
            R.string.subscribe_list, R.string.owner_search, R.string.setting};

    @BindView(R.id.search_device_id)
    EditText mDeviceId;
    @BindView(R.id.function_grid)
    GridView mFunctionGrid;

    /**
     * This is built once in initViews in the order of FUNCTION_TITLES, so a grid position, a title
     * index and a request index all name the same entry.
     */
    private List<FunctionItem> mFunctions = new ArrayList<>();
    private MainFunctionAdapter mAdapter;

    @Override
    public void initViews() {
        mLeftBtn.setVisibility(View.GONE);
        for (int title : FUNCTION_TITLES) {
            mFunctions.add(new FunctionItem(getString(title)));
        }
        mAdapter = new MainFunctionAdapter(this, mFunctions);
        mFunctionGrid.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAlarmCounts(0);
    }

    /**
     * Asks for the count of the entry at index; the answer is tagged with it. The next count is
     * asked for only when this one's answer or failure has arrived.
     */
    private void loadAlarmCounts(int index) {
        // An index of 4 or more matches no branch, and that is how the chain stops: the fault
        // list's answer at 3 asks for 4, and nothing is sent.
        if (index == 0) mApiManager.getSOSList(requestKey(0), this);
        if (index == 1) mApiManager.getRolloverList(requestKey(1), this);
        if (index == 2) mApiManager.getImpactList(requestKey(2), this);
        if (index == 3) mApiManager.getErrorList(requestKey(3), this);
    }

    private Map<String, String> requestKey(int index) {
        Map<String, String> requestKey = new HashMap<>();
        requestKey.put(Constant.HTTP_KEY, String.valueOf(index));
        return requestKey;
    }

    @Override
    public void onSuccess(Map<String, String> requestKey, Object rsp) {
        super.onSuccess(requestKey, rsp);
        // The tag is the index string that requestKey put in, for example "2" for the impact list,
        // so the badge lands on the entry that asked.
        int index = Integer.parseInt(requestKey.get(Constant.HTTP_KEY));
        // All four lists are read as ErrorListRsp, and the badge shows how many users the list
        // holds.
        mFunctions.get(index).setMsgNum(((ErrorListRsp) rsp).getUser_list().size());
        mAdapter.notifyDataSetChanged();
        loadAlarmCounts(index + 1);
    }

    @Override
    public void onFail(Map<String, String> requestKey, ApiException e) {
        super.onFail(requestKey, e);
        // A failed list keeps its old badge, and the chain still moves on, so one failure does not
        // block the later counts.
        loadAlarmCounts(Integer.parseInt(requestKey.get(Constant.HTTP_KEY)) + 1);
    }

    @OnItemClick(R.id.function_grid)
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", mFunctions.get(position).getTitle());
        // The switch goes by the title resource, not the position, so reordering FUNCTION_TITLES
        // keeps each click going to the same screen. Only the badge indexes depend on the order.
        switch (FUNCTION_TITLES[position]) {
            case R.string.sos_alarm:
            case R.string.roll_alarm:
            case R.string.impact_alarm:
            case R.string.fault_alarm:
                startActivity(AlarmUsersActivity.class, bundle);
                break;
            case R.string.maintain_report:
            case R.string.insurance_report:
            case R.string.inspection_report:
            case R.string.health_report:
                startActivity(MaintainReportActivity.class, bundle);
                break;
            case R.string.subscribe_list:
                startActivity(BookListActivity.class);
                break;
            case R.string.owner_search:
                searchOwner();
                break;
            // Setting is the only title in FUNCTION_TITLES that no case names.
            default:
                startActivity(SettingActivity.class);
                break;
        }
    }

    private void searchOwner() {
        String deviceId = mDeviceId.getText().toString().trim();
        if (TextUtils.isEmpty(deviceId)) {
            showShortToastMsg(getString(R.string.device_id_is_empty));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("device_id", deviceId);
        bundle.putBoolean("show_extra", true);
        startActivity(UserInfoActivity.class, bundle);
    }
}
