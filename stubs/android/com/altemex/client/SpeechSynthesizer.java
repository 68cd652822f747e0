// Stand-in for the speech SDK's com.altemex.client.SpeechSynthesizer (text to speech on the
// device). Written for this app from its caller (ttSpeak/SpeakUtils): only the members it calls.
// It speaks nothing; it records what it was asked to say.
package com.altemex.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@code init(..)} fires event 2101 (init done). {@code playText(text)} records the text (read it
 * with {@link #spoken()} / {@link #lastSpoken()}) and fires 2102, 2103 (synthesis start, end),
 * 2106, 2107 (playing start, end); before init it fires error 2301 instead and records nothing.
 * Callbacks run on the main looper. {@link #reset()} forgets the recorded texts.
 */
public class SpeechSynthesizer {

    public static final int TTS_EVENT_INIT = 2101;
    public static final int TTS_EVENT_SYNTHESIZER_START = 2102;
    public static final int TTS_EVENT_SYNTHESIZER_END = 2103;
    public static final int TTS_EVENT_PLAYING_START = 2106;
    public static final int TTS_EVENT_PLAYING_END = 2107;
    public static final int TTS_ERROR = 2301;

    private static final List<String> spoken = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Object> options = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private boolean initialised;

    public SpeechSynthesizer(Context context, String appKey, String secret) {
    }

    /** Every text any synthesizer was asked to say, oldest first. */
    public static synchronized List<String> spoken() {
        return new ArrayList<>(spoken);
    }

    /** The last text asked to be said, or null. */
    public static synchronized String lastSpoken() {
        return spoken.isEmpty() ? null : spoken.get(spoken.size() - 1);
    }

    public static synchronized void reset() {
        spoken.clear();
    }

    public void setOption(int key, Object value) {
        options.put(key, value);
    }

    public void setTTSListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int init(String jsonConfig) {
        initialised = true;
        event(TTS_EVENT_INIT);
        return 0;
    }

    public int playText(String text) {
        if (!initialised) {
            handler.post(() -> {
                if (listener != null) listener.onError(TTS_ERROR, "not initialised");
            });
            return -1;
        }
        synchronized (SpeechSynthesizer.class) {
            spoken.add(text);
        }
        event(TTS_EVENT_SYNTHESIZER_START);
        event(TTS_EVENT_SYNTHESIZER_END);
        event(TTS_EVENT_PLAYING_START);
        event(TTS_EVENT_PLAYING_END);
        return 0;
    }

    private void event(int type) {
        handler.post(() -> {
            if (listener != null) listener.onEvent(type);
        });
    }
}
