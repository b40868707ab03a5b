/*
 * BleManager.write passes the library's packet counts and bytes straight through, and wraps a
 * failure in the app's BleException.
 */
package lenovo.sport.module.device.lib.callback;

import lenovo.sport.module.device.lib.exception.BleException;

/** Progress of one write: onWriteSuccess once per packet (current of total), or one failure. */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
