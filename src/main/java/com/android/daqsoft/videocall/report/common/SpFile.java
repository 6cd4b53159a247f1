/*
 * Wraps a single SharedPreferences file and one shared editor behind static getters and setters
 * used across the app. initSpFile must run first; until then every put is dropped and every get
 * returns its default ("", 0, 0f or false).
 */
package com.android.daqsoft.videocall.report.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SpFile {
    protected static SharedPreferences sp;
    protected static SharedPreferences.Editor editor;


    //初始化sp和edit
    public static void initSpFile(Context ctx, String name) {
        // Only the first call opens a file; later calls, even with another name, keep the first
        // file.
        if (sp == null) {
            sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
            editor = sp.edit();
        }
    }

    /**
     * 清空数据
     */
    public static void clearData() {
        if (sp != null && editor != null) {
            // apply() updates memory at once and writes to disk in the background; clear removes
            // every key, including id, token and appId used by ShowDialog.
            editor.clear().apply();
        }
    }

    // 储存字符串
    public static void putString(String key, String value){
        if (sp != null && editor != null) {
            editor.putString(key, value).apply();
        }
    }

    // 储存整形
    public static void putInt(String key, int value) {
        if (sp != null && editor != null) {
            editor.putInt(key, value).apply();
        }
    }

    // 储存浮点型
    public static void putFloat(String key, float value) {
        if (sp != null && editor != null) {
            editor.putFloat(key, value).apply();
        }
    }

    // 储存布尔型
    public static void putBoolean(String key, boolean value) {
        if (sp != null && editor != null) {
            editor.putBoolean(key, value).apply();
        }
    }

    // 获取字符串
    public static String getString(String key) {
        if (sp != null) {
            // A missing key and an uninitialised store both give "", which Utils.isnotNull treats
            // as empty.
            return sp.getString(key, "");
        }
        return "";
    }

    // 获取整形
    public static int getInt(String key) {
        if (sp != null) {
            return sp.getInt(key, 0);
        }
        return 0;
    }

    // 获取浮点型
    public static float getFloat(String key) {
        if (sp != null) {
            return sp.getFloat(key, 0f);
        }
        return 0;
    }

    // 获取布尔型
    public static boolean getBoolean(String key) {
        if (sp != null) {
            return sp.getBoolean(key, false);
        }
        return false;
    }
}
