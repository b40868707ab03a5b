// Stand-in for iFlytek MSC speech synthesis (com.iflytek.cloud), written from the app's calls: the speech service is not available here, so initialisation reports an error code and each text completes at once with an error, unspoken.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int mErrorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        mErrorCode = errorCode;
    }

    public int getErrorCode() { return mErrorCode; }
    public String getErrorDescription() { return getMessage(); }

    @Override
    public String toString() {
        return getMessage() + " (code " + mErrorCode + ")";
    }
}
