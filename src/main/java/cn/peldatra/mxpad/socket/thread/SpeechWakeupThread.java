/*
 * Runs wake-word detection on its own Looper thread. MyWakeup starts with the WakeUp.bin keyword
 * model, and both the wakeup listener and MyLogger send their messages to handler. Any message
 * whose text contains "success" opens SpeechActivity as a new task.
 */
package cn.peldatra.mxpad.socket.thread;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.ui.activity.SpeechActivity;

import com.baidu.aip.asrwakeup3.core.util.MyLogger;
import com.baidu.aip.asrwakeup3.core.wakeup.MyWakeup;
import com.baidu.aip.asrwakeup3.core.wakeup.listener.RecogWakeupListener;

import java.util.HashMap;
import java.util.Map;

public class SpeechWakeupThread extends Thread {

    private static final String TAG = "SpeechWakeupThread";

    /**
     * Built during construction, so this Handler binds to the constructing thread's Looper, not
     * this thread's, and that thread must already have one.
     */
    private Handler handler = new Handler(msg -> {
        if (null!=msg&&null != msg.obj) {
            Log.e(TAG, msg.obj.toString());
            if (msg.obj.toString().contains("success")) {
                Intent intent = new Intent(App.getContext(), SpeechActivity.class);//启动语音控制界面
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
            }
        }
        // Returning false lets the Handler's own handleMessage also see the message.
        return false;
    });

    @Override
    public void run() {
        super.run();
        // Gives this thread a Looper before the wakeup objects are made, and Looper.loop below
        // then blocks to keep the thread alive.
        Looper.prepare();
        RecogWakeupListener listener = new RecogWakeupListener(handler);
        MyWakeup wakeup = new MyWakeup(App.getContext(), listener);
        Map<String, Object> params = new HashMap<>();

        // 唤醒词模型文件
        String wk_bin_file = "assets:///WakeUp.bin";

        params.put("kws-file", wk_bin_file);
        wakeup.start(params);
        MyLogger.setHandler(handler);
        Log.e("SpeechWakeupThread", "语音唤醒启动");
        Looper.loop();
    }
}
