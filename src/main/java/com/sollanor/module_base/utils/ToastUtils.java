package com.sollanor.module_base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.peldatra.mxpad.app.App;

/**
 * 短提示, posted to the main thread so SDK callbacks may call it too.
 */
public class ToastUtils {

    public static void showShort(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
