/*
 * Sends a watch time-sync order through the device service whenever a received broadcast arrives
 * in a minute that is a multiple of ten.
 */
package lenovo.sport.module.device.work.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;

/** 定时广播 */
public class TimerBroadcastReceive extends BroadcastReceiver {

	private static final String TAG = "TimerBroadcastReceive";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			LogUtils.i(TAG, "TimerBroadcastReceive receiver intent is null");
			return;
		}

		// 每10分钟同步手表时间
		final Calendar c = Calendar.getInstance();
		int mMinute = c.get(Calendar.MINUTE);
		// Only the current minute is checked: a broadcast at 14:30 sends a sync and one at 14:31
		// does not. Two broadcasts in the same matching minute both send.
		switch (mMinute) {
			case 50:
			case 40:
			case 30:
			case 20:
			case 10:
			case 0:
				ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setTimeSync());
		}
	}
}
