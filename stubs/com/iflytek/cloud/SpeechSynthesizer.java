// Stand-in for iFlytek MSC speech synthesis (com.iflytek.cloud), written from the app's calls: the speech service is not available here, so initialisation reports an error code and each text completes at once with an error, unspoken.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    /** The error code reported: no engine or service. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    private final Map<String, String> mParameters = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.mHandler.post(() -> listener.onInit(ERROR_ENGINE_NOT_AVAILABLE));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        mParameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return mParameters.get(key);
    }

    /** Nothing is spoken: the listener is told, on the main thread, that the text completed with an error. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            mHandler.post(() -> listener.onCompleted(new SpeechError(ERROR_ENGINE_NOT_AVAILABLE, "speech engine not available")));
        }
        return ERROR_ENGINE_NOT_AVAILABLE;
    }

    /**
     * Empty here, since nothing is ever played; iFlytek's stopSpeaking halts the synthesis and
     * playback in progress.
     */
    public void stopSpeaking() {
    }

    public boolean isSpeaking() {
        // Always false here; the real synthesizer reports whether it is playing.
        return false;
    }
}
