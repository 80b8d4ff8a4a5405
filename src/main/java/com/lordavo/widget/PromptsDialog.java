/*
 * Builds one dialog per instance from the dialog_prompts layout and keeps its message view and
 * both buttons as fields. Callers set the message with setContent, then call showDialog. The
 * listener given to the constructor receives the user's choice, and it must not be null, because
 * neither click handler checks it. showDialog and hideDialog only show or dismiss the kept dialog,
 * so they can be called repeatedly on the same instance.
 */
package com.lordavo.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordavo.chuanggeunion.R;

/**
 * Confirm dialog that stays open until confirm or cancel is tapped; either button dismisses it
 * before calling the listener.
 */
public class PromptsDialog {

    private Dialog mDialog;
    private TextView mContent;
    private Button mConfirmBtn, mCancelBtn;
    private onPromptsDialogListener mListener;

    public interface onPromptsDialogListener {
        void onPromptsConfirm();

        void onPromptsCancel();
    }

    public PromptsDialog(Context context, onPromptsDialogListener listener) {
        mDialog = new Dialog(context, R.style.common_dialog);
        View view = View.inflate(context, R.layout.dialog_prompts, null);
        mDialog.setContentView(view);
        // With cancelable off, neither the back key nor an outside tap closes it, so a button or
        // hideDialog must.
        mDialog.setCancelable(false);
        mContent = view.findViewById(R.id.prompts_content);
        mCancelBtn = view.findViewById(R.id.cancel_btn);
        mConfirmBtn = view.findViewById(R.id.confirm_btn);
        mListener = listener;
        initListener();
    }

    private void initListener() {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void setContent(String content) {
        mContent.setText(content);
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
}
