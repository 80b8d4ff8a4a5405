/*
 * Feeds a ListView one row per maintenance record of a car, each showing the formatted date and
 * mileage. getView reuses a recycled row when the list offers one. It keeps the ViewHolder in the
 * row's tag, so the two text views are looked up only when a row is first made.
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
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp;

import java.util.List;

/**
 * Adapter for the maintenance records of one car: each row shows the date and the mileage.
 */
public class MaintainRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list passed in is held, not copied, so changes made to it appear after
     * notifyDataSetChanged.
     */
    private List<QueryMaintainListRsp.MaintainItemListBean> mRecordList;

    public MaintainRecordAdapter(Context context, List<QueryMaintainListRsp.MaintainItemListBean> list) {
        this.mContext = context;
        this.mRecordList = list;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public QueryMaintainListRsp.MaintainItemListBean getItem(int i) {
        return mRecordList.get(i);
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
            view = View.inflate(mContext, R.layout.item_maintain_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.date.setText(String.format(mContext.getString(R.string.maintain_date), getItem(position).getMaintainDate()));
        // The mileage is turned into a string first, so the maintain_mileage format always
        // receives text, whatever the mileage's numeric type.
        viewHolder.mileage.setText(String.format(mContext.getString(R.string.maintain_mileage), String.valueOf(getItem(position).getMaintainMileage())));
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.maintain_date)
        TextView date;
        @BindView(R.id.maintain_mileage)
        TextView mileage;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
