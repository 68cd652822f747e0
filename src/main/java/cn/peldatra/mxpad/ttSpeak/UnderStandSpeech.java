/*
 * Runs one speech-understanding session at a time on an understander held in a static field.
 * initUnderStandSpeech builds, configures and initialises it and installs the listener.
 * startUnderstand stores a SpeechListener and starts recognition, and stopUnderstand clears it,
 * stops and returns to wake-up listening through WakeUpSpeech. Results go from the engine's
 * onResult to the stored listener and to EventBus. initUnderStandSpeech must run before
 * startUnderstand or stopUnderstand, since both use the understander it creates.
 */
package cn.peldatra.mxpad.ttSpeak;

import android.content.Context;
import android.util.Log;

import cn.peldatra.mxpad.factoryBean.EventSpeechBean;
import cn.peldatra.ttspeak.Config;

import com.altemex.client.SpeechUnderstander;
import com.altemex.client.SpeechUnderstanderListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：语音识别，识别结果交给startUnderstand传入的SpeechListener，并通过EventBus发送
 */
public class UnderStandSpeech {

    private static final UnderStandSpeech S_REQUEST_MANAGER = new UnderStandSpeech();
    private static SpeechUnderstander mUnderstander;
    private static final String SCENARIO = "-SCENARIO-";
    /**
     * Null between sessions; while it is null, onResult still posts to EventBus but calls no
     * listener.
     */
    private SpeechListener speechListener;

    public static UnderStandSpeech getInstance() {
        return S_REQUEST_MANAGER;
    }

    public void initUnderStandSpeech(final Context context) {
        // Calling init again replaces the shared static understander, so every later start and
        // stop uses the newest one.
        mUnderstander = new SpeechUnderstander(context, Config.appKey.getCode(),
                Config.secret.getCode());
        mUnderstander.setOption(1076, true);
        // 设置语义场景
        mUnderstander.setOption(1021, SCENARIO);
        mUnderstander.setOption(1003, true);
        mUnderstander.setOption(10199, true);
        mUnderstander.setOption(10198, true);
        mUnderstander.setOption(10100, false);
        mUnderstander.setOption(10107, true);
        mUnderstander.setOption(10108, false);
        mUnderstander.setOption(1021, SCENARIO);
        // 外网域名
        mUnderstander.setOption(1009, "http://route.speech-app.example:8080");
        // 意图后台服务器地址
        mUnderstander.setOption(1096, "http://route.intent-service.example:8088/hotel-service/process/v2/tr/dataProcess");
        // vad静音后点时长，毫秒
        mUnderstander.setOption(1010, 3 * 1000);
        // 有效音频最短时间，毫秒
        mUnderstander.setOption(1011, 500);

        // The context passed to init is captured here and reused for every return to wake-up made
        // from this listener.
        mUnderstander.setListener(new SpeechUnderstanderListener() {
            @Override
            public void onResult(int eventType, String result) {
                // Only event 1201 is forwarded, as the raw result string: to the listener given
                // to startUnderstand, and to EventBus in the bean's jsonStr. Receivers parse it.
                if (eventType == 1201) {
                    if (speechListener != null) speechListener.speakStr(result);
                    EventSpeechBean eventSpeechBean = new EventSpeechBean();
                    eventSpeechBean.setJsonStr(result);
                    EventBus.getDefault().post(eventSpeechBean);
                }
            }

            @Override
            public void onEvent(int eventType, int vol) {
                switch (eventType) {
                    case 1101:
                        Log.e("UnderStandSpeech", "录音设备打开ASR_EVENT_RECORDING_START");
                        break;
                    case 1102:
                        Log.e("UnderStandSpeech", "停止录音ASR_EVENT_RECORDING_STOP");
                        break;
                    case 1103:
                        // 停止识别并重新进入唤醒
                        mUnderstander.stop();
                        WakeUpSpeech.getInstance().initWakeUp(context);
                        break;
                    case 1104:
                        Log.e("UnderStandSpeech", "用户开始说话ASR_EVENT_SPEECH_DETECTED");
                        break;
                    case 1122:
                        int size = (int) mUnderstander.getOption(1045);
                        Log.i("volume size", size + "   success");
                        break;
                    default:
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.e("onError", errorMessage + " fail");
                // Any error hands control back to wake-up listening, using the context given to
                // init.
                WakeUpSpeech.getInstance().initWakeUp(context);
            }
        });

        mUnderstander.init("");
        Log.e("underStandSpeech", "init success");
    }

    /**
     * 开始识别
     */
    public void startUnderstand(SpeechListener listener) {
        // Stored before start so this session's results reach it; a later call replaces it, so
        // only the latest caller receives results.
        speechListener = listener;
        // This option is set to "general" again on every start.
        mUnderstander.setOption(1008, "general");
        mUnderstander.start();
    }

    /**
     * 停止识别并重新进入唤醒: the listener given to startUnderstand gets no more results.
     */
    public void stopUnderstand(Context context) {
        // Cleared before stop(), so from here on onResult only posts to EventBus.
        speechListener = null;
        mUnderstander.stop();
        WakeUpSpeech.getInstance().initWakeUp(context);
    }
}
