/*
 * Writes crash logs and clears folders under the SDCardUtils.getSDCardPath() root, through one
 * shared instance. saveCrashInfoFile timestamps the text and appends it to a log file named after
 * that time; deleteFolderFile empties a folder relative to the same root.
 */
package com.sollanor.module_base.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件操作
 */
public class FileUtils {
    private final static FileUtils fileUtils = new FileUtils();

    public static FileUtils getInstance() {
        return fileUtils;
    }


    /**
     * @param crashCause 崩溃原因
     */
    public void saveCrashInfoFile(String crashCause) {
        StringBuilder sb = new StringBuilder();
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());
        sb.append("\r\n" + date + "\n");
        sb.append(crashCause);

        // The name reuses the seconds-resolution timestamp, so calls within one second append to
        // the same file.
        String fileName = "MxPad_crash_" + date + ".log";
        Log.i("path", fileName + " success");
        String filePath = SDCardUtils.getSDCardPath() + "MxPad/";
        Log.i("path", filePath + " success");
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();//新建文件夹
        }
        // Any write failure is only logged, so callers get no signal.
        try (FileOutputStream fos = new FileOutputStream(filePath + fileName, true)) {//以追加的方式
            fos.write(sb.toString().getBytes());
            fos.flush();
        } catch (Exception e) {
            Log.e("FileUtils", "写本地文件错误");
        }
    }

    /**
     * 删除文件夹下的文件，子文件夹本身不删除
     * @param clearSubFolders 是否同时删除子文件夹中的文件
     * @return 是否执行成功
     */
    public boolean deleteFolderFile(String filePath, boolean clearSubFolders) {
        boolean isDeleted = false;
        try {
            String sdDir = SDCardUtils.getSDCardPath();
            File sdFile = new File(sdDir + filePath);
            //判断该文件夹中是否已经有文件
            File[] files = sdFile.listFiles();
            // If the path is missing or not a directory, listFiles returns null; the resulting
            // NullPointerException is caught and false is returned.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    File file = new File(files[i].getPath());
                    file.delete();
                } else if (clearSubFolders) {
                    // Only direct children are deleted; a non-empty nested folder stays because
                    // File.delete fails on it.
                    File[] files2 = files[i].listFiles();
                    for (int j = 0; j < files2.length; j++) {
                        File file2 = new File(files2[j].getPath());
                        file2.delete();
                    }
                }
            }
            isDeleted = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDeleted;
    }
}
