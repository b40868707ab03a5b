package com.lordanix.watchfacelibrary;

/** Events of {@link LordanixWFService}, on the main thread. */
public interface OnWFListener {

    /** 0 once the link to the watch is up and handshaken; otherwise the error code of the drop or failure. */
    void onConnectionState(int state);

    /** 0 when the file is on the watch; otherwise the error code. */
    void onFileSend(int result);
}
