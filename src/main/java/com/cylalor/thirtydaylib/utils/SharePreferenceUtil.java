/*
 * Wraps one private SharedPreferences file holding a single int under a fixed key, read with a
 * default of 0 and written with apply, which saves to disk in the background. A single Editor,
 * created in the constructor, is reused for every write.
 */
package com.cylalor.thirtydaylib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import im.StringDecoder;

/**
 * SharedPreferences 工具类
 * 提供简单的键值对存储和读取功能。
 */
public class SharePreferenceUtil {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharePreferenceUtil(Context context) {
        preferences = context.getSharedPreferences(StringDecoder.decode("", ""),
                Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getStoredValue() {
        return preferences.getInt(StringDecoder.decode("", ""), 0);
    }

    public void storeValue(int value) {
        editor.putInt(StringDecoder.decode("", ""), value);
        editor.apply();
    }
}
