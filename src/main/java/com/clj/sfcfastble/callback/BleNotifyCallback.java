/*
 * Abstract listener: one success or one failure for enabling notifications, then each notified
 * value as raw bytes.
 */
package com.clj.sfcfastble.callback;

import com.clj.sfcfastble.exception.BleException;

/** Outcome of enabling notifications on one characteristic, then its notified values. */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
