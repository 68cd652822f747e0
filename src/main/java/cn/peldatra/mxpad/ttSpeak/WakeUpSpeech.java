/*
 * Listens for a wake word with its own speech understander held by a shared instance. initWakeUp
 * builds and initialises the recognizer, then its events drive a fixed sequence: when
 * initialisation is done the wake word is set, when the word is set listening starts, and on a
 * wake-up the app checks App.isOpenWifiConnect and either posts to EventBus, opens SpeechActivity
 * or asks the user to connect.
 */
package cn.peldatra.mxpad.ttSpeak;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.factoryBean.EventSpeechBean;
import cn.peldatra.mxpad.ui.activity.SpeechActivity;
import cn.peldatra.ttspeak.Config;

import com.sollanor.module_base.utils.ToastUtils;
import com.altemex.client.SpeechUnderstander;
import com.altemex.client.SpeechUnderstanderListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：语音唤醒
 */

public class WakeUpSpeech {
    private SpeechUnderstander mWakeUpRecognizer;
    private static final WakeUpSpeech wakeUp = new WakeUpSpeech();
    private static final String WAKEUP_TAG = "wakeup";

    public static WakeUpSpeech getInstance() {
        return wakeUp;
    }

    public void initWakeUp(final Context context) {
        // The secret is passed as null here, unlike the understander. Each call stops the previous
        // recognizer, builds a fresh one and replaces the field.
        if (mWakeUpRecognizer != null) {
            mWakeUpRecognizer.stop();
        }
        mWakeUpRecognizer = new SpeechUnderstander(context, Config.appKey.getCode(), null);
        mWakeUpRecognizer.setOption(1001, 2);
        mWakeUpRecognizer.setOption(1003, true);
        mWakeUpRecognizer.setOption(10199, true);
        mWakeUpRecognizer.setOption(10198, true);
        mWakeUpRecognizer.setOption(10100, false);
        mWakeUpRecognizer.setOption(10107, true);
        mWakeUpRecognizer.setOption(10108, false);
        mWakeUpRecognizer.setListener(mListener);
        mWakeUpRecognizer.init("");
    }

    /**
     * The same listener object is attached to every recognizer initWakeUp builds.
     */
    private SpeechUnderstanderListener mListener = new SpeechUnderstanderListener() {
        @Override
        public void onResult(int i, String s) {
        }

        @Override
        public void onError(int eventType, String errorMSG) {
            // Errors are only logged; listening is not restarted from here.
            Log.i("初始化成功", "语音唤醒服务异常  异常信息：" + errorMSG);
        }

        @Override
        public void onEvent(int type, int i) {
            switch (type) {
                case 1129:
                    // 初始化完成后设置唤醒词
                    setWakeupWord();
                    Log.i("初始化成功", "ASR_EVENT_INIT_DONE");
                    break;
                case 3105:
                    // 唤醒词设置完成后开始唤醒监听
                    Log.i("初始化成功", "WAKEUP_EVENT_SET_WAKEUPWORD_DONE");
                    wakeUpStart();
                    break;
                case 3103:
                    // Without the App.isOpenWifiConnect flag, a wake-up only shows a toast and
                    // opens nothing.
                    if (!App.isOpenWifiConnect) {
                        ToastUtils.showShort("请连接网络再进行语音下发指令！");
                    } else {
                        ToastUtils.showShort("唤醒成功");
                        // When App.SpeechShow is true no activity is started and an
                        // EventSpeechBean with sendFlag true goes to EventBus subscribers;
                        // otherwise SpeechActivity is started from the application context, which
                        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        if (App.SpeechShow) {
                            EventSpeechBean eventSpeechBean = new EventSpeechBean();
                            eventSpeechBean.setSendFlag(true);
                            EventBus.getDefault().post(eventSpeechBean);
                        } else {
                            // With no screen of the app in front the context is the application.
                            App.getContext().startActivity(new Intent(App.getContext(), SpeechActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 开始唤醒监听
     */
    private void wakeUpStart() {
        // Called only from event 3105, after the wake word has been set; the recognizer is started
        // with the fixed "wakeup" tag.
        mWakeUpRecognizer.start(WAKEUP_TAG);
    }

    /**
     * 设置唤醒词
     */
    private void setWakeupWord() {
        // A new one-entry list is built on each call; the completion event 3105 then starts
        // listening.
        ArrayList<String> wakeWordList = new ArrayList<String>();
        wakeWordList.add("小茂小茂");
        mWakeUpRecognizer.setWakeupWord(wakeWordList);
    }
}
