/*
 * Reacts to the adapter's on/off broadcast. Both transitions drop any device connection through
 * the service's connect handler and cancel pending connects in BleManager. Only the off transition
 * also publishes the no-connection state.
 */
package lenovo.sport.module.device.work.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.module.device.lib.BleManager;
import lenovo.sport.module.device.work.DeviceEventMgr;
import lenovo.sport.module.device.work.DeviceService;

/** 蓝牙状态广播 */
public class BleBroadcastReceive extends BroadcastReceiver {

	private static final String TAG = "BleBroadcastReceive";

	private final DeviceService mService;

	public BleBroadcastReceive(DeviceService service) {
		mService = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
			// A missing extra yields 0, which matches neither case, so the broadcast is ignored.
			// Transitional turning-on and turning-off states are ignored as well.
			final int state =
				intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
			switch (state) {
				case BluetoothAdapter.STATE_ON:
					openBlue();
					break;
				case BluetoothAdapter.STATE_OFF:
					closeBlue();
					break;
			}
		}
	}

	private void closeBlue() {
		LogUtils.i(TAG, "监听到蓝牙关闭");
		// This is reached through the service's binder, so mService must have its binder and
		// handler set before the receiver gets a broadcast.
		mService.mBinder.mConnectHandler.disconnectDevice(null);
		BleManager.getInstance().cancelConnect();
		DeviceEventMgr.sendState(DeviceState.STATE_NO_CONNECTION);
	}

	private void openBlue() {
		LogUtils.i(TAG, "监听到蓝牙开启");
		mService.mBinder.mConnectHandler.disconnectDevice(null);
		BleManager.getInstance().cancelConnect();
	}
}
