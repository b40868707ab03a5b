// Replacement for FastBle (com.clj.fastble), written from the app's calls; the work is done by android.bluetooth.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {
    /** Packet current of total was written. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
