// Stand-in for the speech SDK's com.altemex.client.SpeechSynthesizerListener. Written for this
// app from its caller (ttSpeak/SpeakUtils): the two callbacks it implements. Codes: see
// SpeechSynthesizer.
package com.altemex.client;

public interface SpeechSynthesizerListener {
    void onEvent(int type);

    void onError(int type, String errorMessage);
}
