package com.dravevel.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this device, sent with each sign-in.
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * The system ANDROID_ID. Where the system has none, a random id is made once and kept in
     * SPUtil, so the same value comes back on every call.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        String saved = SPUtil.getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(saved)) {
            saved = UUID.randomUUID().toString().replace("-", "");
            SPUtil.putString(KEY_DEVICE_ID, saved);
        }
        return saved;
    }
}
