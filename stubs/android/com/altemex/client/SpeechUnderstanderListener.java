// Stand-in for the speech SDK's com.altemex.client.SpeechUnderstanderListener. Written for this
// app from its callers (ttSpeak/UnderStandSpeech, ttSpeak/WakeUpSpeech): the three callbacks they
// implement. Event and result codes: see SpeechUnderstander.
package com.altemex.client;

public interface SpeechUnderstanderListener {
    void onResult(int type, String jsonResult);

    void onEvent(int type, int value);

    void onError(int type, String errorMessage);
}
