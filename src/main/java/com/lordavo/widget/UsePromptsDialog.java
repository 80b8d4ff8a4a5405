/*
 * Shows a prompt dialog with HTML-formatted usage tips, a terms link and confirm and cancel
 * buttons, and forwards each tap to the listener given at construction. Confirm and cancel dismiss
 * the dialog before calling the listener, while a terms tap leaves it open. isShowing reports
 * false when no dialog exists.
 */
package com.lordavo.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordavo.chuanggeunion.R;

public class UsePromptsDialog {

    private Dialog mDialog;
    private TextView mUserTerms;
    private Button mConfirmBtn, mCancelBtn;
    private onPromptsDialogListener mListener;

    /**
     * Callbacks for the three taps, invoked from click handlers on the UI thread.
     */
    public interface onPromptsDialogListener {
        void onClickTerms();

        void onPromptsConfirm();

        void onPromptsCancel();
    }

    public UsePromptsDialog(Context context, onPromptsDialogListener listener) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_user_terms, null);
        mDialog.setContentView(view);
        // Neither the back key nor an outside touch closes it, so it ends only through confirm or
        // cancel.
        mDialog.setCancelable(false);
        mUserTerms = view.findViewById(R.id.tv_terms);
        mCancelBtn = view.findViewById(R.id.cancel_btn);
        mConfirmBtn = view.findViewById(R.id.confirm_btn);
        mListener = listener;
        TextView promptsContent = view.findViewById(R.id.prompts_content);
        // The use_tips string resource is parsed as HTML, so markup in it renders as formatted
        // text.
        promptsContent.setText(Html.fromHtml(context.getString(R.string.use_tips)));
        initListener();
    }

    private void initListener() {
        mUserTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays showing here, unlike the confirm and cancel handlers.
                mListener.onClickTerms();
            }
        });

        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the listener runs with the dialog already closed and may
                // show it again or open something else.
                hideDialog();
                mListener.onPromptsConfirm();
            }
        });

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
                mListener.onPromptsCancel();
            }
        });
    }


    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }
}
