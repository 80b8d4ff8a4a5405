/*
 * Shows the user's bookings in a pull-to-refresh list, fetched ten rows at a time, and lets a row
 * be deleted after a confirmation dialog. Pulling down empties the list and reloads from the
 * start, and pulling up appends more rows after those already held. Both requests share the
 * onSuccess and onFail callbacks and are told apart by the tag stored under Constant.HTTP_KEY.
 * Deleting runs in two steps: onClickDelete remembers the row and asks for confirmation, then
 * onPromptsConfirm sends the request. A successful delete starts a fresh refresh rather than
 * removing the row locally.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.BaseResponse;
import com.lordavo.chuanggeunion.bean.BookListRsp;
import com.lordavo.chuanggeunion.common.Constant;
import com.lordavo.chuanggeunion.ui.adapter.BookAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：预约列表
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_book_list,
        toolbarTitle = R.string.subscribe_list
)
public class BookListActivity extends BaseActivity implements BookAdapter.onDeleteListener {
    /**
     * Request tags put in each request map so the shared callbacks can route the response; they
     * must match the case labels in onSuccess and onFail.
     */
    private static final String GET_BOOK_LIST = "book_list";
    private static final String DELETE_BOOK = "delete_book";

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.ptr_classic_header_rotate_view)
    PtrClassicFrameLayout mPtrLayout;

    private BookAdapter mAdapter;
    private List<BookListRsp.BookListBean> mBookList = new ArrayList<>();
    /**
     * Position of the row waiting for delete confirmation; it is set in onClickDelete and read in
     * onPromptsConfirm.
     */
    private int mBookIndex;

    @Override
    public void initViews() {
        mAdapter = new BookAdapter(this, mBookList, this);
        mListView.setAdapter(mAdapter);
        mPtrLayout.setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                Map<String, String> requestKey = new HashMap<>();
                requestKey.put(Constant.HTTP_KEY, GET_BOOK_LIST);
                // The first argument is the number of rows already held, so after two pages it is
                // 20; the second is fixed at 10, as on refresh.
                mApiManager.getBookList(mBookList.size(), 10, requestKey, BookListActivity.this);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Emptied first so the first page is appended to an empty list rather than after
                // old rows. The list is told at once, so it never shows rows that are gone.
                mBookList.clear();
                mAdapter.notifyDataSetChanged();
                Map<String, String> requestKey = new HashMap<>();
                requestKey.put(Constant.HTTP_KEY, GET_BOOK_LIST);
                // Starts from 0 because the list was just emptied.
                mApiManager.getBookList(0, 10, requestKey, BookListActivity.this);
            }
        });
        // Loads the first rows when the screen opens, through onRefreshBegin.
        mPtrLayout.autoRefresh();
    }

    @Override
    public void onSuccess(Map<String, String> requestKey, Object rsp) {
        super.onSuccess(requestKey, rsp);
        switch (requestKey.get(Constant.HTTP_KEY)) {
            case GET_BOOK_LIST:
                // Ends the header or footer animation for either pull direction, since both use
                // this same tag.
                mPtrLayout.refreshComplete();
                BookListRsp bookListRsp = (BookListRsp) rsp;
                // Appended, not replaced: a refresh has already emptied the list, and a load-more
                // must keep the earlier rows.
                mBookList.addAll(bookListRsp.getBook_list());
                mAdapter.notifyDataSetChanged();
                break;
            case DELETE_BOOK:
                // Reloads the whole list, which is cleared in onRefreshBegin, so the deleted row
                // disappears and row positions match the server again.
                mPtrLayout.autoRefresh();
                showShortToastMsg(((BaseResponse) rsp).getMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(Map<String, String> requestKey, ApiException e) {
        super.onFail(requestKey, e);
        switch (requestKey.get(Constant.HTTP_KEY)) {
            case GET_BOOK_LIST:
                // Only the indicator is stopped; rows already shown stay on screen.
                mPtrLayout.refreshComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDelete(int position) {
        mBookIndex = position;
        showPromptsDialog(getString(R.string.sure_delete_book));
    }

    @Override
    public void onPromptsConfirm() {
        showLoadingDialog(getString(R.string.deleting));
        Map<String, String> requestKey = new HashMap<>();
        requestKey.put(Constant.HTTP_KEY, DELETE_BOOK);
        // The booking id is read from the row remembered at click time and sent as a string.
        mApiManager.deleteBooks(String.valueOf(mBookList.get(mBookIndex).getId()),
                requestKey, this);
    }
}
