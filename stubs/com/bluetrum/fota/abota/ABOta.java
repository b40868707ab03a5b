// Stand-in for the Bluetrum SDK (com.bluetrum), written from the app's calls: the watch vendor's OTA protocol and PAR image format are not available here.
// The OTA engine holds the firmware; starting it reports status 7 (failure), as the protocol is not available.
package com.bluetrum.fota.abota;

public class ABOta {
    public static final int STATUS_FAIL = 7;

    public interface EventListener {
        void onStatusChanged(int status, int value);

        void onReceiveVersion(int version);

        void onReceiveTwsInfo(boolean isTws, boolean isTwsConnected);

        void onReceiveChannel(boolean isLeftChannel);
    }

    /** Hands a packet to the app to send to the device. */
    public interface SendCallback {
        void send(byte[] data);
    }

    private EventListener mEventListener;
    private SendCallback mSendCallback;
    private byte[] mOtaData;

    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    public void setSendCallback(SendCallback callback) {
        mSendCallback = callback;
    }

    public void setOtaData(byte[] data) {
        mOtaData = data;
    }

    public void prepareToUpdate() {
    }

    public void startOTA() {
        com.bluetrum.fota.log.Logger.log("ABOta", "OTA protocol not available");
        if (mEventListener != null) mEventListener.onStatusChanged(STATUS_FAIL, -1);
    }

    /** Answers from the device; there is no transfer to continue. */
    public void handleData(byte[] data) {
    }

    public void nextRun() {
    }
}
