/*
 * Tracks the app's activities through lifecycle callbacks so callers can reach the foreground one
 * or finish them all, and keeps a network-connected flag current from connectivity broadcasts.
 * onCreate stores the single instance and registers both listeners, so getApp and getContext
 * return null until it has run. Created activities join a list that destroy callbacks shrink, and
 * resumed names whichever activity resumed last until that same activity pauses.
 */
package cn.peldatra.mxpad.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. getContext() is the activity in front while there is one (callers show dialogs on
 * it and start activities from it), else the application.
 */
public class App extends Application {
    private static App app;
    private Activity resumed;
    private final List<Activity> activities = new ArrayList<>();

    public boolean WIFI_SET;
    public boolean isNetConnection;
    public static boolean isOpenWifiConnect;
    public static boolean SpeechShow;

    public static App getApp() {
        return app;
    }

    public static Context getContext() {
        // Falls back to the application while no activity is resumed, for instance between one
        // activity's pause and the next one's resume.
        return app != null && app.resumed != null ? app.resumed : app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // 网络状态: the wake word opens the speech screen only while a network is connected.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // False when there is no active network, and also when the active one is not yet
                // connected.
                isOpenWifiConnect = info != null && info.isConnected();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The identity check keeps a late pause from an older activity from clearing one
                // that has already resumed after it.
                if (resumed == activity) resumed = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 退出app: finishes every open activity.
     */
    public void exit() {
        // Iterates a copy because each finish leads to onActivityDestroyed removing that activity
        // from the tracked list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
