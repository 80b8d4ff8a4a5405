/*
 * Shows function entries in an adapter-backed view, each row holding a title and a badge with the
 * entry's message count. Rows are inflated once and reused through a ViewHolder stored in the
 * row's tag. Each getView call resets the title, the badge text and the badge visibility.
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
import com.lordavo.chuanggeunion.bean.FunctionItem;

import java.util.List;

public class MainFunctionAdapter extends BaseAdapter {
    private Context mContext;
    private List<FunctionItem> mFunctions;

    public MainFunctionAdapter(Context context, List<FunctionItem> functions) {
        this.mContext = context;
        this.mFunctions = functions;
    }

    @Override
    public int getCount() {
        return mFunctions.size();
    }

    @Override
    public FunctionItem getItem(int position) {
        return mFunctions.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_main_function, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.title.setText(getItem(i).getTitle());
        int messageCount = getItem(i).getMsgNum();
        // The badge is shown only for counts above zero and is capped at two digits. For example,
        // 5 shows "5", 99 shows "99", and 100 or more shows "99+".
        if (messageCount > 0) {
            viewHolder.number.setVisibility(View.VISIBLE);
            if (messageCount >= 100) {
                viewHolder.number.setText("99+");
            } else {
                viewHolder.number.setText(String.valueOf(messageCount));
            }
        } else {
            // A count of zero or below hides the badge with INVISIBLE, which keeps its space in
            // the layout, unlike GONE. Visibility is set in both branches because recycled rows
            // may carry the other state.
            viewHolder.number.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Holds one row's title and badge views so they are looked up once per inflated row.
     */
    static
    class ViewHolder {
        @BindView(R.id.function_title)
        TextView title;
        @BindView(R.id.msg_number)
        TextView number;

        private ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
