package com.dravevel.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the dialer or the SMS editor for a number. Nothing is called or sent without the user.
 */
public class PhoneUtils {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dial(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast("暂无电话!");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim()));
        start(intent);
    }

    /**
     * Opens the SMS editor addressed to the number, with the given body.
     */
    public static void sendSms(String phoneNumber, String content) {
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShortToast("暂无电话!");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber.trim()));
        intent.putExtra("sms_body", content == null ? "" : content);
        start(intent);
    }

    private static void start(Intent intent) {
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getContext().startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast("无法打开");
        }
    }
}
