/*
 * Keeps one shared speech synthesizer behind getInstance: initSpeakData builds it with the app key
 * and secret from Config, sets its options and listener, and initialises it, and speakStr then
 * hands text to it for playback.
 */
package cn.peldatra.mxpad.ttSpeak;

import android.content.Context;

import cn.peldatra.ttspeak.Config;

import com.altemex.client.SpeechSynthesizer;
import com.altemex.client.SpeechSynthesizerListener;

/**
 * 功能描述：语音合成工具类
 */

public class SpeakUtils {

    private static final SpeakUtils S_REQUEST_MANAGER = new SpeakUtils();

    public static SpeakUtils getInstance() {
        return S_REQUEST_MANAGER;
    }

    private SpeechSynthesizer mSynthesizer;

    // 语音合成状态
    private SpeechSynthesizerListener mSynthesizerListener = new SpeechSynthesizerListener() {
        @Override
        public void onEvent(int eventType) {
        }

        @Override
        public void onError(int eventType, String msg) {
        }
    };

    /**
     * 初始化合成引擎
     *
     * @param context
     */
    public void initSpeakData(final Context context) {

        mSynthesizer = new SpeechSynthesizer(context, Config.appKey.getCode(), Config.secret.getCode());
        mSynthesizer.setOption(2020, 2);
        // 音频采样率
        mSynthesizer.setOption(2004, 16000);
        // The listener's callbacks are empty, so synthesis events and errors go nowhere.
        mSynthesizer.setTTSListener(mSynthesizerListener);
        mSynthesizer.init("");

    }

    /**
     * 根据字符串朗读文字
     *
     * @param toSpeak 讲的内容
     */
    public void speakStr(String toSpeak) {
        // The null check turns a call made before initSpeakData into a silent no-op.
        if (mSynthesizer != null) {
            mSynthesizer.playText(toSpeak);
        }
    }
}
