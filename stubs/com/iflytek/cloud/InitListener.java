// Stand-in for iFlytek MSC speech synthesis (com.iflytek.cloud), written from the app's calls: the speech service is not available here, so initialisation reports an error code and each text completes at once with an error, unspoken.
package com.iflytek.cloud;

/** Told the result of the engine's start: 0 for success, else an error code. */
public interface InitListener {
    void onInit(int code);
}
