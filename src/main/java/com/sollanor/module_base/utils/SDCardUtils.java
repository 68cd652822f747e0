package com.sollanor.module_base.utils;

import android.os.Environment;

/**
 * 存储卡路径
 */
public class SDCardUtils {

    /**
     * @return the external storage root, ending in "/"
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
