/*
 * Wraps AlertDialog building for two-button confirmations and for custom-view dialogs. It also
 * adds a helper that switches a text button's enabled state and colour together. Each dialog is
 * shown before it is returned, so callers get one that is already on screen.
 */
package com.dravevel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Confirm dialogs, dialogs around a custom view, and enabling a button with its colour.
 */
public class DialogUtil {

    public interface CallBack {
        void dialogCallBack(boolean isConfirm);
    }

    /**
     * The chosen button gives true for 确定 and false for 取消 before the dialog closes. Closing by
     * back press or by touching outside calls neither. An empty title leaves the dialog with a
     * message only.
     */
    public static AlertDialog showDialog(Context context, String title, String message, final CallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.dialogCallBack(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.dialogCallBack(false);
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    public static AlertDialog createDialog(Context context, View view) {
        // create() and then show() are used so the returned dialog can be dismissed later by the
        // caller that filled the view.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }

    public static void setViewStatus(TextView view, boolean enabled, int color) {
        view.setEnabled(enabled);
        // The colour is applied whatever the state, so callers pass the colour that matches
        // enabled.
        view.setTextColor(color);
    }
}
