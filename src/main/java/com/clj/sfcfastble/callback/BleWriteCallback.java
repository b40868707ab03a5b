/*
 * Abstract listener a subclass implements; justWrite holds the bytes of the packet that was just
 * written.
 */
package com.clj.sfcfastble.callback;

import com.clj.sfcfastble.exception.BleException;

/** Progress of one write: onWriteSuccess once per packet (current of total), or one failure. */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
