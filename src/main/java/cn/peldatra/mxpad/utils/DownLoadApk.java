/*
 * Downloads an update package over HTTP and reports the outcome as an InstallApkEvent on the
 * default EventBus. download builds the target path and enqueues the request on a shared
 * OkHttpClient. The reply is handled in a callback, where save streams the body to disk. Both the
 * failure and the response path end by posting one event.
 */
package cn.peldatra.mxpad.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import cn.peldatra.mxpad.factoryBean.InstallApkEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class DownLoadApk {

    private static final String TAG = "DownLoadApk";
    /**
     * One client for all downloads, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 下载新版本. Fetches url in the background into
     * getExternalStorageDirectory()/Download/<appName>.apk, the path the install code reads, then
     * posts InstallApkEvent: true once the whole file is in place, false on any failure (network
     * error, non-2xx reply, write error).
     */
    public static void download(Context context, String url, String title, String appName) {
        // Only the path is built here; the folder is created later, in save, and only if it is
        // missing.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        File apk = new File(dir, appName + ".apk");
        Request request = new Request.Builder().url(url).build();
        Log.i(TAG, title + ": " + url + " -> " + apk);
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so
        // subscribers receive the event off the main thread unless they ask for another.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed", e);
                EventBus.getDefault().post(new InstallApkEvent(false));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean success = false;
                // try-with-resources closes the body on every branch, including a refused reply,
                // which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        success = save(body.byteStream(), dir, apk);
                    } else {
                        Log.e(TAG, "download refused: " + response.code());
                    }
                }
                // Posted after the body is closed; stays false for non-2xx replies, an empty body
                // or a failed save.
                EventBus.getDefault().post(new InstallApkEvent(success));
            }
        });
    }

    private static boolean save(InputStream in, File dir, File apk) {
        // If the folder cannot be created, the method returns before opening any file.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return false;
        }
        // FileOutputStream replaces any older file with the same name. A write error leaves a
        // partial file behind, which is why false is reported.
        try (OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. A short read writes only the n bytes it
            // filled.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + apk, e);
            return false;
        }
        return true;
    }
}
