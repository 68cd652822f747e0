package cn.peldatra.mxpad.socket.thread;

import android.os.Looper;
import android.util.Log;

import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.ttSpeak.UnderStandSpeech;
import cn.peldatra.mxpad.ttSpeak.WakeUpSpeech;

/**
 * Prepares a Looper, sets up speech understanding and arms the wake word, and loops forever.
 */
public class YzsSpeechThread extends Thread {
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        Log.i("yzsSpeech", App.getContext() + "  context");
        UnderStandSpeech.getInstance().initUnderStandSpeech(App.getApp());
        WakeUpSpeech.getInstance().initWakeUp(App.getApp());
        Looper.loop();
    }
}
