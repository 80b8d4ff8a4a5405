/*
 * Wraps an Android Dialog that shows a loading message with an animated indicator. showDialog
 * shows the dialog and then animates the indicator in. Any dismissal, whether through hideDialog
 * or otherwise, animates the indicator out through the dismiss listener.
 */
package com.lordavo.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lordavo.chuanggeunion.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CommonLoadingDialog {

    private Dialog mDialog;
    private TextView mContent;
    private AVLoadingIndicatorView mIndicator;

    public CommonLoadingDialog(Context context) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_common_loading, null);
        mDialog.setContentView(view);
        // Only outside touches are blocked; cancelable is left at the Dialog default, so the back
        // key can still dismiss it and trigger the dismiss listener.
        mDialog.setCanceledOnTouchOutside(false);
        mContent = view.findViewById(R.id.loading);
        mIndicator = view.findViewById(R.id.indicator);
        initListener();
    }

    private void initListener(){
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Pairs with smoothToShow in showDialog, so the indicator animates only while the
                // dialog is up.
                mIndicator.smoothToHide();
            }
        });
    }

    public void setContent(String content) {
        // Null or empty text is ignored, leaving whatever the label already shows.
        if (!TextUtils.isEmpty(content)) {
            mContent.setText(content);
        }
    }

    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
        mIndicator.smoothToShow();
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
