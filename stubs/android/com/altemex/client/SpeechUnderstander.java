// Stand-in for the speech SDK's com.altemex.client.SpeechUnderstander (a microphone and a cloud
// recogniser on the device). Written for this app from its callers (ttSpeak/UnderStandSpeech,
// ttSpeak/WakeUpSpeech): only the members they call, firing the event codes and the result JSON
// their listeners read.
package com.altemex.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain speech engine. What the "microphone" hears comes from a queue of utterances, fed by
 * {@link #hear(String)} or, once, by the system property {@value #HEARD_PROPERTY} (read and
 * cleared the next time an engine starts listening or something is heard). Callbacks run on the
 * main looper.
 * <ul>
 * <li>{@code init(..)}: event 1129 (init done).</li>
 * <li>{@code setWakeupWord(words)}: returns 0, then event 3105 (wake word set).</li>
 * <li>{@code start(tag)}: listens for a wake word. Each utterance is taken in turn: one containing a
 * wake word fires event 3103 (wake-up success), and the rest of it after the wake word, if any, is
 * kept for the next understanding session ("小茂小茂，打开客厅灯"); others are ignored.</li>
 * <li>{@code start()}: an understanding session: event 1101, then for the next utterance events
 * 1104, result 1201 {@code {"net_asr":[{"result_type":"change",...}]}}, result 1201
 * {@code {"net_asr":[{"result_type":"full","recognition_result":<text>}]}}, 1102, 1103. With
 * nothing heard within option 1010 ms (default 3000) of start: 1102, 1103 (VAD time-out).</li>
 * <li>{@code stop()}: quietly drops what is still to come.</li>
 * </ul>
 * The last engine to start listens; the others stay deaf. {@link #reset()} forgets everything.
 */
public class SpeechUnderstander {

    /** System property: an utterance heard once, the next time an engine listens. */
    public static final String HEARD_PROPERTY = "mxpad.speech.heard";

    public static final int ASR_RESULT_NET = 1201;
    public static final int ASR_EVENT_RECORDING_START = 1101;
    public static final int ASR_EVENT_RECORDING_STOP = 1102;
    public static final int ASR_EVENT_VAD_TIMEOUT = 1103;
    public static final int ASR_EVENT_SPEECH_DETECTED = 1104;
    public static final int ASR_EVENT_INIT_DONE = 1129;
    public static final int WAKEUP_EVENT_RECOGNITION_SUCCESS = 3103;
    public static final int WAKEUP_EVENT_SET_WAKEUPWORD_DONE = 3105;
    static final int ASR_VAD_TIMEOUT_FRONTSIL = 1010;
    static final int GENERAL_UPDATE_VOLUME = 1045;

    private static final Deque<String> heard = new ArrayDeque<>();
    private static SpeechUnderstander listening;
    private static List<String> lastWakeupWords = Collections.emptyList();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Object> options = new HashMap<>();
    private final Runnable vadTimeout = () -> {
        stopListening(this);
        event(ASR_EVENT_RECORDING_STOP);
        event(ASR_EVENT_VAD_TIMEOUT);
    };
    private SpeechUnderstanderListener listener;
    private List<String> wakeupWords = Collections.emptyList();
    /** The tag of a wake-word watch, null for an understanding session. */
    private String tag;

    public SpeechUnderstander(Context context, String appKey, String secret) {
    }

    // ---- hooks for tests and runs ----

    /** The microphone hears {@code text}; the listening engine (if any) takes it. */
    public static void hear(String text) {
        SpeechUnderstander engine;
        synchronized (SpeechUnderstander.class) {
            heard.addLast(text);
            engine = listening;
        }
        if (engine != null) {
            engine.handler.post(engine::takeHeard);
        }
    }

    /** The tag the listening engine watches for a wake word under, "understand" during an
     *  understanding session, null when no engine listens. */
    public static synchronized String listening() {
        if (listening == null) return null;
        return listening.tag == null ? "understand" : listening.tag;
    }

    /** The wake words last set on any engine. */
    public static synchronized List<String> wakeupWords() {
        return lastWakeupWords;
    }

    /** Forgets what was heard (and the property), and silences the listening engine. */
    public static void reset() {
        SpeechUnderstander engine;
        synchronized (SpeechUnderstander.class) {
            heard.clear();
            engine = listening;
            listening = null;
            lastWakeupWords = Collections.emptyList();
            System.clearProperty(HEARD_PROPERTY);
        }
        if (engine != null) engine.handler.removeCallbacksAndMessages(null);
    }

    // ---- the SDK members the app calls ----

    public void setOption(int key, Object value) {
        options.put(key, value);
    }

    public Object getOption(int key) {
        Object value = options.get(key);
        if (value == null && key == GENERAL_UPDATE_VOLUME) {
            return 0;
        }
        return value;
    }

    public void setListener(SpeechUnderstanderListener listener) {
        this.listener = listener;
    }

    public int init(String jsonConfig) {
        event(ASR_EVENT_INIT_DONE);
        return 0;
    }

    public int setWakeupWord(List<String> words) {
        wakeupWords = new ArrayList<>(words);
        synchronized (SpeechUnderstander.class) {
            lastWakeupWords = Collections.unmodifiableList(wakeupWords);
        }
        event(WAKEUP_EVENT_SET_WAKEUPWORD_DONE);
        return 0;
    }

    /** Starts an understanding session. */
    public void start() {
        tag = null;
        listen();
        event(ASR_EVENT_RECORDING_START);
        Object frontSilence = options.get(ASR_VAD_TIMEOUT_FRONTSIL);
        handler.postDelayed(vadTimeout,
                frontSilence instanceof Integer ? (Integer) frontSilence : 3000);
        handler.post(this::takeHeard);
    }

    /** Starts watching for a wake word. */
    public void start(String tag) {
        this.tag = tag;
        listen();
        handler.post(this::takeHeard);
    }

    public void stop() {
        stopListening(this);
        handler.removeCallbacksAndMessages(null);
    }

    // ---- inside ----

    private void listen() {
        SpeechUnderstander previous;
        synchronized (SpeechUnderstander.class) {
            previous = listening;
            listening = this;
            String text = System.getProperty(HEARD_PROPERTY);
            if (text != null) {
                System.clearProperty(HEARD_PROPERTY);
                heard.addLast(text);
            }
        }
        if (previous != null && previous != this) {
            previous.handler.removeCallbacks(previous.vadTimeout);
        }
        handler.removeCallbacks(vadTimeout);
    }

    private static synchronized void stopListening(SpeechUnderstander engine) {
        if (listening == engine) listening = null;
    }

    /** Runs on the main looper: this engine, if it still listens, takes what was heard. */
    private void takeHeard() {
        while (true) {
            String text;
            synchronized (SpeechUnderstander.class) {
                if (listening != this || heard.isEmpty()) return;
                text = heard.pollFirst();
                if (tag == null) {
                    listening = null;
                } else {
                    String rest = afterWakeupWord(text);
                    if (rest == null) continue; // no wake word: ignored
                    if (!rest.isEmpty()) heard.addFirst(rest);
                }
            }
            if (tag != null) {
                event(WAKEUP_EVENT_RECOGNITION_SUCCESS);
            } else {
                understood(text);
            }
            return;
        }
    }

    /** Null when text holds no wake word, else what follows the wake word. */
    private String afterWakeupWord(String text) {
        for (String word : wakeupWords) {
            int at = text.indexOf(word);
            if (!word.isEmpty() && at >= 0) {
                return text.substring(at + word.length()).replaceFirst("^[\\s，,。.!！?？、]+", "");
            }
        }
        return null;
    }

    private void understood(String text) {
        handler.removeCallbacks(vadTimeout);
        event(ASR_EVENT_SPEECH_DETECTED);
        result(netAsr("change", text));
        result(netAsr("full", text));
        event(ASR_EVENT_RECORDING_STOP);
        event(ASR_EVENT_VAD_TIMEOUT);
    }

    private static String netAsr(String type, String text) {
        try {
            JSONObject item = new JSONObject();
            item.put("result_type", type);
            item.put("recognition_result", text);
            return new JSONObject().put("net_asr", new JSONArray().put(item)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void event(int type) {
        handler.post(() -> {
            if (listener != null) listener.onEvent(type, 0);
        });
    }

    private void result(String json) {
        handler.post(() -> {
            if (listener != null) listener.onResult(ASR_RESULT_NET, json);
        });
    }
}
