/*
 * Feeds a list of alarm records into an adapter-backed view, one row per record, and forwards taps
 * on three labels in each row to a listener, passing the row position. getView reuses a recycled
 * row when one is given and keeps its ViewHolder in the row's tag. initViews then fills the labels
 * from the record at that position. The list is held by reference, so the count and items follow
 * any later changes the caller makes to it.
 */
package com.lordavo.chuanggeunion.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.bean.ErrorListRsp;
import com.lordavo.chuanggeunion.utils.DateUtil;

import java.util.List;

public class AlarmAdapter extends BaseAdapter {
    private Context mContext;
    private List<ErrorListRsp.UserListBean> mUserList;
    private onUserItemListener mListener;

    public AlarmAdapter(Context context, List<ErrorListRsp.UserListBean> userList, onUserItemListener listener) {
        this.mContext = context;
        this.mUserList = userList;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mUserList.size();
    }

    @Override
    public ErrorListRsp.UserListBean getItem(int i) {
        return mUserList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no recycled row, so a new row is inflated and its holder
        // stored in the tag. Otherwise the holder is read back from the tag, which relies on every
        // row coming from this method.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_alarm_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Rebinding runs on both paths because a recycled row still shows the data of the position
        // it held before.
        initViews(i, viewHolder);
        return view;
    }

    private void initViews(final int position, ViewHolder viewHolder) {
        ErrorListRsp.UserListBean userListBean = getItem(position);
        viewHolder.deviceId.setText(String.format(mContext.getString(R.string.device_id), userListBean.getDevice_id()));
        viewHolder.username.setText(String.format(mContext.getString(R.string.username),userListBean.getFull_name()));
        viewHolder.userPhone.setText(String.format(mContext.getString(R.string.user_phone),userListBean.getPhone()));
        viewHolder.uploadDate.setText(String.format(mContext.getString(R.string.upload_date), DateUtil.convertTime(userListBean.getUpload_at(), "yyyy-MM-dd HH:mm")));
        // An empty or null error-code string hides both the code label and the error-info label.
        // Visibility is set in both branches because a recycled row may carry the other state.
        if (TextUtils.isEmpty(userListBean.getErr_codes())) {
            viewHolder.errorCode.setVisibility(View.GONE);
            viewHolder.errorInfo.setVisibility(View.GONE);
        } else {
            viewHolder.errorCode.setVisibility(View.VISIBLE);
            viewHolder.errorInfo.setVisibility(View.VISIBLE);
            viewHolder.errorCode.setText(String.format(mContext.getString(R.string.error_code), userListBean.getErr_codes()));
        }

        // Listeners are replaced on every bind so each one captures the current position. For
        // example, a row recycled from position 3 to position 7 reports 7 when tapped. mListener
        // is called with no null check.
        viewHolder.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDeviceLocation(position);
            }
        });
        viewHolder.userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onUserInfo(position);
            }
        });
        viewHolder.errorInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onErrorInfo(position);
            }
        });
    }

    /**
     * Holds the eight label views of one row, so the id lookups happen once per inflated row
     * rather than on every bind. Its constructor fills the fields through ButterKnife.bind.
     */
    static
    class ViewHolder {
        @BindView(R.id.device_id)
        TextView deviceId;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.upload_date)
        TextView uploadDate;
        @BindView(R.id.error_code)
        TextView errorCode;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.user_info)
        TextView userInfo;
        @BindView(R.id.error_info)
        TextView errorInfo;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for taps on a row. Each method receives the adapter position of the tapped row,
     * which getItem resolves to the record.
     */
    public interface onUserItemListener {
        void onDeviceLocation(int position);

        void onUserInfo(int position);

        void onErrorInfo(int position);
    }
}
