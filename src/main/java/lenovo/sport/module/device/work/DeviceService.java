/*
 * Android service that owns the app's Bluetooth work. onCreate configures BleManager, registers
 * the Bluetooth and clock-tick receivers, starts auto-connect and creates the DeviceBinder that
 * onBind hands to every client; onDestroy unregisters both receivers. forceForeground, reached
 * through the binder after a bind succeeds, moves the service to the foreground unless a cached
 * flag turns that off.
 */
package lenovo.sport.module.device.work;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.commonui.NotifyManager;
import lenovo.sport.module.device.features.PhoneStepManager;
import lenovo.sport.module.device.lib.BleManager;
import lenovo.sport.module.device.work.auto.AutoConnect;
import lenovo.sport.module.device.work.receiver.BleBroadcastReceive;
import lenovo.sport.module.device.work.receiver.TimerBroadcastReceive;

public class DeviceService extends Service {

    private static final String SERVICE_TAG = "DeviceService";
    public DeviceBinder mBinder;

    private final BleBroadcastReceive mBlueReceive = new BleBroadcastReceive(this);
    private final BroadcastReceiver timeChangedReceiver = new TimerBroadcastReceive();
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.i(SERVICE_TAG, "onCreate");
        initBleManager();
        registerReceiver();
        AutoConnect.getInstance().startAutoConnect();
        // The binder is created last, after BleManager and the receivers are set up, and onBind
        // returns this same object to every client.
        mBinder = new DeviceBinder(this);
    }

    private final Observer<Boolean> mStepObserver = (aBoolean -> PhoneStepManager.INSTANCE.startRecordStep());

    private void initBleManager() {
        BleManager mgr = BleManager.getInstance();
        mgr.init(this);
        mgr.enableLog(true);
        mgr.setReConnectCount(2, 5000);
        mgr.setConnectOverTime(11000);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.i(SERVICE_TAG, "onBind");
        return mBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i(SERVICE_TAG, "onDestroy");
        unRegisterReceiver();
    }


    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        IntentFilter intentTime = new IntentFilter();
        intentTime.addAction(Intent.ACTION_TIME_TICK);

        // From Android O on, the three-argument registerReceiver overload with RECEIVER_EXPORTED
        // is used; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mBlueReceive,intentFilter, Context.RECEIVER_EXPORTED);
            registerReceiver(timeChangedReceiver,intentTime, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(mBlueReceive, intentFilter);
            registerReceiver(timeChangedReceiver, intentTime);
        }
    }

    /**
     * Must pair with registerReceiver, since unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    public void unRegisterReceiver() {
        unregisterReceiver(mBlueReceive);
        unregisterReceiver(timeChangedReceiver);
    }

    public void forceForeground() {
        // Defaults to true, so the service goes foreground unless the isForeground flag has been
        // stored as false.
        boolean isForeground = CacheManager.INSTANCE.getBoolean("isForeground", true);
        LogUtils.i(SERVICE_TAG, "forceForeground: " + isForeground);
        if (!isForeground) {
            return;
        }
        // ContextCompat uses startForegroundService on Android O and later and plain startService
        // before, then a foreground notification is created for this service.
        ContextCompat.startForegroundService(this, new Intent(this, DeviceService.class));
        NotifyManager.INSTANCE.createForegroundNotification(this);
    }
}
