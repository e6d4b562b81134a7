// Stand-in for the iFlytek speech SDK's SpeechSynthesizer (text to speech).
package com.iflytek.cloud;

import android.content.Context;

/**
 * There is no speech engine, so speaking reports begin and completion at once. Like the SDK, it is made
 * only after SpeechUtility.
 */
public class SpeechSynthesizer {
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (SpeechUtility.getUtility() == null) return null;
        if (listener != null) listener.onInit(0);
        return new SpeechSynthesizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onSpeakBegin();
            listener.onCompleted(null);
        }
        return 0;
    }

    public void stopSpeaking() {
    }

    public void destroy() {
    }
}
