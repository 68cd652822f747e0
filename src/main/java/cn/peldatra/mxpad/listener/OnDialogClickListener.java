package cn.peldatra.mxpad.listener;

import android.content.DialogInterface;

/**
 * 左右按钮回调接口
 */
public interface OnDialogClickListener {
    /**
     * 点击左按钮事件
     *
     * @param dialog
     */
    void onPositiveClick(DialogInterface dialog, String text);

    /**
     * 点击右按钮事件
     *
     * @param dialog
     */
    void onNegativeClick(DialogInterface dialog);
}
