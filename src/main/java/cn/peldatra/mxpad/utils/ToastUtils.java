/*
 * Two ways to show a short toast: the platform Toast with a caller's context, or the base module's
 * showShort.
 */
package cn.peldatra.mxpad.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String text) {
        com.sollanor.module_base.utils.ToastUtils.showShort(text);
    }
}
