/*
 * Shows a list of booking records, numbering the rows from 1 and forwarding taps on each row's
 * delete label to a listener, passing the row position. Rows are inflated once and then reused,
 * with the ViewHolder kept in the row's tag. Every getView call rewrites all six labels and the
 * delete listener from the record at that position. The list is held by reference, so removing an
 * item changes the count and shifts the positions of the items after it.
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
import com.lordavo.chuanggeunion.bean.BookListRsp;

import java.util.List;

public class BookAdapter extends BaseAdapter {
    private Context mContext;
    private List<BookListRsp.BookListBean> mBookList;
    private onDeleteListener mListener;

    public BookAdapter(Context context, List<BookListRsp.BookListBean> list, onDeleteListener listener) {
        this.mContext = context;
        mBookList = list;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mBookList.size();
    }

    @Override
    public BookListRsp.BookListBean getItem(int i) {
        return mBookList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_user_book, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Row numbers are 1-based and follow the position, not any field of the record: position 0
        // shows "1" and position 4 shows "5".
        viewHolder.number.setText(String.valueOf(position + 1));
        // Values are shown exactly as the record returns them; getItem is called once per field,
        // each time for the same position.
        viewHolder.date.setText(getItem(position).getBookAt());
        viewHolder.deviceId.setText(getItem(position).getDevice_id());
        viewHolder.username.setText(getItem(position).getFull_name());
        viewHolder.phone.setText(getItem(position).getPhone());
        viewHolder.content.setText(getItem(position).getContent());
        // Each bind sets a new listener that captures this call's position, so a recycled row
        // reports its current position. mListener is called with no null check.
        viewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickDelete(position);
            }
        });
        return view;
    }

    /**
     * Caches the seven label views of one row; ButterKnife.bind in the constructor fills them.
     */
    static
    class ViewHolder {
        @BindView(R.id.book_number)
        TextView number;
        @BindView(R.id.book_date)
        TextView date;
        @BindView(R.id.device_id)
        TextView deviceId;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.user_phone)
        TextView phone;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.delete)
        TextView delete;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface onDeleteListener {
        void onClickDelete(int position);
    }
}
