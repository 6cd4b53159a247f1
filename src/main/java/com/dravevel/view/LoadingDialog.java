package com.dravevel.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.scenic.qhls.R;

/**
 * App-wide loading indicator: a spinner with a message in a transparent dialog. Only one is shown
 * at a time; showing a new one closes the previous one.
 */
public class LoadingDialog {

    private static Dialog mLoadingDialog;

    private LoadingDialog() {
    }

    /**
     * Shows "加载中..."; the back key closes it.
     */
    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, "加载中...", true);
    }

    /**
     * @param cancelable whether the back key closes the dialog
     */
    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        cancelDialogForLoading();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading2, null);
        TextView loadingText = (TextView) view.findViewById(R.id.id_tv_loading_dialog_text);
        loadingText.setText(msg);
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog = dialog;
        // A finishing activity has no window left to show a dialog in.
        if (!context.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Closes the dialog shown last, if any.
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.cancel();
                } catch (IllegalArgumentException e) {
                    // The activity's window is already gone.
                }
            }
            mLoadingDialog = null;
        }
    }
}
