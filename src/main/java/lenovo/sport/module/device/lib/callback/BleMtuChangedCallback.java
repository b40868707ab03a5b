/*
 * Receives the result of BleManager.setMtu: the MTU the library reports, or the failure wrapped in
 * the app's BleException.
 */
package lenovo.sport.module.device.lib.callback;

import lenovo.sport.module.device.lib.exception.BleException;

/** Outcome of an MTU request. */
public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
