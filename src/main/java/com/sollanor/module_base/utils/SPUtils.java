/*
 * Reads and writes key-value settings in one private preferences store named "mxpad". The store is
 * looked up through the application object on every call, and one eagerly created instance serves
 * all callers. Writes use apply, so they return before the data reaches disk, while later reads in
 * the same process already see the new values.
 */
package com.sollanor.module_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.peldatra.mxpad.app.App;

/**
 * SharedPreferences 存取. Missing strings read as "", missing ints as -1.
 */
public class SPUtils {
    private final static SPUtils spUtils = new SPUtils();

    public static SPUtils getInstance() {
        return spUtils;
    }

    private SharedPreferences sp() {
        return App.getApp().getSharedPreferences("mxpad", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * Because a missing key reads as -1, a caller cannot tell a stored -1 from an absent entry.
     */
    public int getInt(String key) {
        return sp().getInt(key, -1);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
