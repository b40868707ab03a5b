/*
 * Listener for one MTU request; a subclass must implement the plain failure and the new-MTU event.
 */
package com.clj.sfcfastble.callback;

import com.clj.sfcfastble.exception.BleException;

/** Outcome of an MTU request. */
public abstract class BleMtuChangedCallback {

    /** The request could not be sent or got no answer in time. */
    public abstract void onSetMTUFailure(BleException exception);

    /** The device answered with an error status; mtu is the value it reported. */
    public void onSetMTUFailure(BleException exception, int mtu) {
        // Unless this is overridden, the reported mtu is dropped and both kinds of failure reach
        // the one-argument method.
        onSetMTUFailure(exception);
    }

    public abstract void onMtuChanged(int mtu);
}
