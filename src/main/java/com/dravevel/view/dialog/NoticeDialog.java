package com.dravevel.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dravevel.scenic.qhls.R;

/**
 * Privacy notice shown before first use: a text with "disagree" and "agree" buttons. Agree tells
 * the OnClick and closes the dialog; disagree only closes it. The back key and outside touches do
 * not close it.
 */
public class NoticeDialog extends BaseDialog {

    private final OnClick onClick;

    public NoticeDialog(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
        contentView(R.layout.view_notice_dialog);
        setCancelable(false);
        canceledOnTouchOutside(false);
        findViewById(R.id.notice_dialog_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.notice_dialog_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (NoticeDialog.this.onClick != null) {
                    NoticeDialog.this.onClick.click();
                }
            }
        });
    }

    /** Replaces the notice text. */
    public NoticeDialog setContent(CharSequence content) {
        ((TextView) findViewById(R.id.notice_dialog_content)).setText(content);
        return this;
    }

    /** Told when the user agrees. */
    public interface OnClick {
        void click();
    }
}
