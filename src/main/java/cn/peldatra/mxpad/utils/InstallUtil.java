package cn.peldatra.mxpad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtil {

    /**
     * 打开系统安装界面. Started as a new task, because callers pass the Application. From API 24
     * the file goes out as a content URI of the manifest's FileProvider "<package>.fileprovider",
     * with a read grant. A missing file only logs.
     */
    public static void installApk(Context context, File apk) {
        if (apk == null || !apk.exists()) {
            Log.e("InstallUtil", "no package at " + apk);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
