/*
 * Lists maintenance records for the car id passed in the intent, with pull-to-refresh and pull-up
 * load-more. Both gestures request page 1; only the page size changes. A refresh asks for
 * PAGE_SIZE rows, and each load-more asks for PAGE_SIZE more than the last request. onSuccess
 * replaces the whole list with the response, and tapping a row opens AddMaintainActivity with that
 * record.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp;
import com.lordavo.chuanggeunion.ui.adapter.MaintainRecordAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_query_record,
        toolbarTitle = R.string.search_maintain_record)
public class QueryRecordActivity extends BaseActivity {
    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;
    @BindView(R.id.list_view)
    ListView mListView;

    private MaintainRecordAdapter mAdapter;
    private final static int PAGE_SIZE = 12;
    private List<QueryMaintainListRsp.MaintainItemListBean> mRecordList = new ArrayList<>();
    /**
     * Number of load-more pulls since the last refresh; reset to zero by a refresh.
     */
    private int mLoadMoreCount;
    private String mCarInfoId;

    @Override
    public void initViews() {
        mCarInfoId = getIntent().getStringExtra("car_info_id");
        mAdapter = new MaintainRecordAdapter(this, mRecordList);
        mListView.setAdapter(mAdapter);
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mLoadMoreCount++;
                // Size grows as (count + 1) * PAGE_SIZE: the first pull-up asks for 24 rows, the
                // second for 36, always from page 1, so each response holds every row shown.
                mApiManager.queryMaintainRecords(mCarInfoId, 1, (mLoadMoreCount + 1) * PAGE_SIZE, null, QueryRecordActivity.this);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mLoadMoreCount = 0;
                // Refresh drops back to a single page of 12 rows.
                mApiManager.queryMaintainRecords(mCarInfoId, 1, PAGE_SIZE, null, QueryRecordActivity.this);
            }
        });
        // Starts the first load through the refresh handler, so the list fills without a user
        // gesture.
        mPtrLayout.autoRefresh();
    }

    @OnItemClick(R.id.list_view)
    public void onItemClick(int position) {
        Bundle b = new Bundle();
        // position indexes mRecordList, the same list the adapter displays.
        b.putSerializable("maintain_record", mRecordList.get(position));
        startActivity(AddMaintainActivity.class, b);
    }

    @Override
    public void onSuccess(Map tag, Object data) {
        super.onSuccess(tag, data);
        // Stops whichever pull indicator is active before the list is rebuilt.
        mPtrLayout.refreshComplete();
        QueryMaintainListRsp rsp = (QueryMaintainListRsp) data;

        // Clearing before addAll is correct here because every request starts at page 1.
        mRecordList.clear();
        mRecordList.addAll(rsp.getMaintainItemList());
        mAdapter.notifyDataSetChanged();
    }
}
