package cn.peldatra.mxpad.socket.thread;

import android.os.Looper;
import android.util.Log;

import cn.peldatra.mxpad.app.App;

/**
 * Prepares a Looper, logs the app context, and loops forever.
 */
public class YzsSpeechThread extends Thread {
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        Log.i("yzsSpeech", App.getContext() + "  context");
        Looper.loop();
    }
}
