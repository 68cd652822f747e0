package cn.peldatra.mxpad.ttSpeak;

/**
 * 功能描述：语音播报回调
 */
public abstract class SpeechListener {

    /**
     * 语音播报回调接口
     *
     * @param content 内容
     */
    public void speakStr(String content) {
    }
}
