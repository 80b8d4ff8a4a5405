/*
 * Feeds a ListView one row per fault of a device, each showing the formatted code and its
 * description. getView reuses a recycled row when the list offers one. It keeps the ViewHolder in
 * the row's tag, so the two text views are looked up only when a row is first made.
 */
package com.lordavo.chuanggeunion.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.bean.ErrorDetailRsp;

import java.util.List;

/**
 * Adapter for the fault details of one device: each row shows a fault code and its description.
 */
public class ErrorDetailsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list passed in is held, not copied, so changes made to it appear after
     * notifyDataSetChanged.
     */
    private List<ErrorDetailRsp.ErrListBean> mErrList;

    public ErrorDetailsAdapter(Context context, List<ErrorDetailRsp.ErrListBean> list) {
        this.mContext = context;
        this.mErrList = list;
    }

    @Override
    public int getCount() {
        return mErrList.size();
    }

    @Override
    public ErrorDetailRsp.ErrListBean getItem(int i) {
        return mErrList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids do not stay with an item when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in the tag; only a new row is inflated and
        // bound.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_error_details, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // String.format fills the error_code string resource with the item's code.
        viewHolder.errorCode.setText(String.format(mContext.getString(R.string.error_code), getItem(position).getErr_code()));
        viewHolder.errorInfo.setText(getItem(position).getErr_info());
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.error_code)
        TextView errorCode;
        @BindView(R.id.error_info)
        TextView errorInfo;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
