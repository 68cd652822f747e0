package cn.peldatra.mxpad.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Media volume (STREAM_MUSIC) set as a percentage of the stream's maximum.
 */
public class AudioMngHelper {

    private final AudioManager audioManager;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 设置媒体音量 0-100. Values outside are held to the range; e.g. 50 with a maximum of 15
     * gives index 8.
     */
    public void setVoice100(int percent) {
        if (audioManager == null) {
            return;
        }
        int p = Math.max(0, Math.min(100, percent));
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int index = Math.round(max * p / 100f);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }
}
