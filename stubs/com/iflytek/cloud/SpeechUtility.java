// Stand-in for iFlytek MSC speech synthesis (com.iflytek.cloud), written from the app's calls: the speech service is not available here, so initialisation reports an error code and each text completes at once with an error, unspoken.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;
    private final String mParams;

    private SpeechUtility(String params) {
        mParams = params;
    }

    /** Keeps the parameters (e.g. "appid=..."). */
    public static SpeechUtility createUtility(Context context, String params) {
        // Only stores the parameters and replaces the shared instance; the real createUtility
        // initialises the MSC SDK with them.
        sUtility = new SpeechUtility(params);
        return sUtility;
    }

    public static SpeechUtility getUtility() {
        return sUtility;
    }
}
