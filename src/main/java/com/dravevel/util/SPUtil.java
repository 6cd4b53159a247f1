package com.dravevel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings and login data (acc, pd, personId, VOCODES…), in one preferences file.
 */
public class SPUtil {
    private static final String FILE = "scenic_config";

    private static SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
