/*
 * Manages one BLE connection through the BleManager library and reports each stage to a single
 * SFBLEManagerCallback. A connection runs through connectToMAC, then connect, then
 * onConnectSuccess, startListen and setMtu, as a chain of library callbacks. The handshake is
 * complete once isHandShake is set and onHandShake fires. A 20-second SFCountDownTimer started in
 * connect reports onHandShakeFail if that chain has not finished; the MTU callbacks stop it. Only
 * after the handshake can writeListData send packets, which go out one at a time, each started
 * from the previous write's success callback.
 */
package com.lordanix.siflireadersdk.blecore;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.clj.sfcfastble.BleManager;
import com.clj.sfcfastble.callback.BleGattCallback;
import com.clj.sfcfastble.callback.BleMtuChangedCallback;
import com.clj.sfcfastble.callback.BleNotifyCallback;
import com.clj.sfcfastble.callback.BleScanCallback;
import com.clj.sfcfastble.callback.BleWriteCallback;
import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.exception.BleException;
import com.clj.sfcfastble.scan.BleScanRuleConfig;
import com.clj.sfcfastble.utils.HexUtil;
import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements the timer callback so the handshake timer can report back to this instance.
 */
public class SFBLEManager implements SFCountDownTimer.SFCountDownTimerCallback {
    private static String TAG = "BLEManager";
    private static SFBLEManager mInstance = null;

    /**
     * Lazily creates the one shared instance on first call; every caller gets the same object and
     * so shares its device, callback and handshake state.
     */
    public static SFBLEManager getInstance() {
        if (mInstance == null) {
            mInstance = new SFBLEManager();
        }
        return mInstance;
    }

    /**
     * Service UUID used both as the scan filter and as the service for notify and write calls.
     */
    private static String TARGET_SERVICE_UUID = "00000000-0000-0000-6473-5F696C666973";
    /**
     * The write and read characteristic strings are identical, so notifications and writes go
     * through one characteristic.
     */
    private static String TARGET_CHARICTER_WRITE_UUID = "00000000-0000-0200-6473-5F696C666973";
    private static String TARGET_CHARICTER_READ_UUID = "00000000-0000-0200-6473-5F696C666973";

    private final static int REQUEST_CODE_OPEN_GPS = 1;
    private final static int REQUEST_CODE_PERMISSION_LOCATION = 2;
    /**
     * MTU asked for in setMtu; the negotiated value is reported to onHandShake on success, 23 on failure.
     */
    private static final int MAX_MTU = 247;


    /**
     * Set only when the MTU step finishes, successfully or not, and cleared by connect, disconnect
     * and a disconnect event; writeData refuses to send and onTimeOut reports only while it is
     * false.
     */
    private boolean isHandShake = false;

    public boolean getIsHandShake() {
        return isHandShake;
    }

    /**
     * Set only in onConnectSuccess, so it stays null while a connection attempt is still pending;
     * startListen, setMtu and writeData all use it.
     */
    private BleDevice mBleDevice;
    // Device passed to the latest connect(); callbacks from older connections are ignored.
    private BleDevice mConnectingDevice;
    private SFBLEManagerCallback managerCallback;

    /**
     * Default adapter captured when the instance is built; connectToMAC uses it to turn a MAC
     * string into a BluetoothDevice.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    public void setManagerCallback(SFBLEManagerCallback callback) {
        managerCallback = callback;
    }

    /**
     * Must run before any scan or connect, since it initializes the library with the application.
     * It then sets one reconnect retry after 5000 ms, a 20000 ms connect limit and a 10000 ms
     * per-operation limit.
     */
    public void init(Application application) {
        BleManager.getInstance().init(application);

        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000).setOperateTimeout(10000);
    }

    /**
     * Shows a toast and stops when Bluetooth is off; otherwise it collects the fine-location and
     * connect permissions the context has not been granted.
     */
    private void checkPermissions(Context context) {

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            Toast.makeText(context, "请打开蓝牙", Toast.LENGTH_LONG).show();
            return;
        }

        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT
        };

        List<String> permissionDeniedList = new ArrayList<>();
        for (String permission : permissions) {
            // Runtime permissions do not exist below API 23, so each permission counts as granted
            // there.
            int permissionCheck = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? context.checkSelfPermission(permission)
                    : PackageManager.PERMISSION_GRANTED;
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                permissionDeniedList.add(permission);
            }
        }
    }

    /**
     * True only when Bluetooth is both switched on and supported by the device.
     */
    public boolean isBleEnable() {
        return BleManager.getInstance().isBlueEnable() && BleManager.getInstance().isSupportBle();
    }




    /**
     * Built as a field initializer, so its Handler is bound to the looper of the thread that first
     * calls getInstance, and onTimeOut runs on that thread.
     */
    private SFCountDownTimer countDownTimer = new SFCountDownTimer(this, TAG);

    /**
     * Does nothing while mBleDevice is null, which includes an attempt that has not yet reached
     * onConnectSuccess.
     */
    public void disconnect() {
        Log.i(TAG, "disconnect");
        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
            mBleDevice = null;
            isHandShake = false;
        }
    }



    public void cancelScan() {

        BleManager.getInstance().cancelScan();
    }


    /**
     * Drops any connected device, then scans for up to 10000 ms for devices advertising the target
     * service, forwarding each hit and the final list. Callers see onScanBegin once here and again
     * when the scan starts.
     */
    private void scanDevice() {

        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
            mBleDevice = null;
        }
        if (managerCallback != null) {
            managerCallback.onScanBegin();
        }

        UUID[] service_uuids = new UUID[1];


        UUID target_uuid = UUID.fromString(TARGET_SERVICE_UUID);
        service_uuids[0] = target_uuid;

        SFLog.i(TAG, "scanDevice with servcie uuid=" +  TARGET_SERVICE_UUID);


        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()

                .setServiceUuids(service_uuids)
                .setAutoConnect(false)
                .setScanTimeOut(10000)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                SFLog.i(TAG, "onScanStarted " + success);
                if (managerCallback != null) {
                    managerCallback.onScanBegin();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                SFLog.i(TAG, "onScanning " + bleDevice.getMac());
                if (managerCallback != null) {
                    managerCallback.onScaningDevice(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                SFLog.i(TAG, "onScanFinished " + scanResultList.size());
                if (managerCallback != null) {
                    managerCallback.onScanFinish(scanResultList);
                }
            }
        });
    }


    /**
     * Scans for up to 10000 ms for the given MAC. On the first result it stops the scan and calls
     * connect with that device, so the handshake chain and timer start from there.
     */
    private void scanDeviceAndConnect(String macAddress) {

        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
            mBleDevice = null;
        }
        if (managerCallback != null) {
            managerCallback.onScanBegin();
        }




        UUID.fromString(TARGET_SERVICE_UUID);


        SFLog.i(TAG, "scanDevice with servcie uuid=" +  TARGET_SERVICE_UUID + ",mac=" + macAddress);


        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()

                .setDeviceMac(macAddress)
                .setAutoConnect(false)
                .setScanTimeOut(10000)

                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                SFLog.i(TAG, "onScanStarted " + success);
                if (managerCallback != null) {
                    managerCallback.onScanBegin();
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                SFLog.i(TAG, "onScanning " + bleDevice.getMac());
                if (managerCallback != null) {
                    managerCallback.onScaningDevice(bleDevice);
                }
                BleManager.getInstance().cancelScan();

                connect(bleDevice);

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                SFLog.i(TAG, "onScanFinished " + scanResultList.size());
                if (managerCallback != null) {
                    managerCallback.onScanFinish(scanResultList);
                    // An empty result list at the end of the scan means the MAC was never seen, so
                    // onScanTimeout is reported after onScanFinish.
                    if (scanResultList.size() == 0) {
                        managerCallback.onScanTimeout();
                    }
                }
            }
        });
    }


    /**
     * Public entry for connecting by address without scanning; it stops any running handshake
     * timer before connect starts a new one.
     */
    public void connectToMAC(String macAddress) {

        countDownTimer.stopTimer();



        // The old device is disconnected here before connect() drops the reference.
        if (mBleDevice != null) {
            SFLog.e(TAG, "exist old BleDevice,disconnect it");
            BleManager.getInstance().disconnect(mBleDevice);
        }


        // getRemoteDevice rejects a malformed address with an exception. That exception lands in
        // the catch below and is reported as onDeviceConnectFail with BLE_FAIL_TO_CONNECT instead
        // of propagating.
        try {
            BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(macAddress);
            // A fresh BleDevice is built on every call, so even a repeat connect to the same MAC
            // gives a new reference for the stale-callback check in onDisConnected.
            BleDevice fastBleDevice = new BleDevice(bluetoothDevice);
            connect(fastBleDevice);
        } catch (Exception e) {
            e.printStackTrace();

            SFLog.e(TAG, "connectToMAC error.ex=" + e.toString());
            SFError sfError = new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT, "连接失败,请检查蓝牙权限和错误信息", e.toString());

            countDownTimer.stopTimer();


            if (managerCallback != null) {
                managerCallback.onDeviceConnectFail(sfError);
            }
        }
    }


    /**
     * Resets state for a new attempt and starts the handshake timer before asking the library to
     * connect; the rest of the handshake continues from the callbacks below.
     */
    private void connect(BleDevice bleDevice) {
        SFLog.i(TAG, "connect..." + bleDevice.getMac() );

        mBleDevice = null;
        // Each call records its own device here and captures it in connectingDevice, so the two
        // differ once a later connect replaces this one.
        mConnectingDevice = bleDevice;
        final BleDevice connectingDevice = bleDevice;



        isHandShake = false;

        // The first of the 20 ticks comes immediately, so onTimeOut fires about 19 s after this
        // call unless the MTU step stops the timer first.
        countDownTimer.startTimer(20);


        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {

            @Override
            public void onStartConnect() {
                SFLog.i(TAG, "onStartConnect ");

            }

            // The handshake timer keeps running after this report, so onHandShakeFail with
            // BLE_HANDSHAKE_TIMEOUT also follows when it expires.
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                SFLog.i(TAG, "onConnectFail " + bleDevice.getMac());
                SFLog.e(TAG, exception.toString());

                if (managerCallback != null) {
                    SFError sfError = new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT, "连接失败", exception.toString());
                    managerCallback.onDeviceConnectFail(sfError);
                }

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                SFLog.i(TAG, "onConnectSuccess " + bleDevice.getMac() +  ",name=" + bleDevice.getName());
                // Must be set before startListen, which subscribes using this field.
                mBleDevice = bleDevice;

                // Requests a high-priority connection, then on API 26 and later a 2M PHY in both
                // directions. It pauses 1000 ms after each request on this callback thread before
                // subscribing.
                gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                waitFor(1000);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                }
                waitFor(1000);

                // Continues the handshake: a successful subscription leads to setMtu, so
                // onDeviceConnected below is sent before the handshake completes.
                startListen();

                if (managerCallback != null) {
                    managerCallback.onDeviceConnected(bleDevice);
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                SFLog.i(TAG, "onDisConnected " + bleDevice.getMac());
                // Reference check against the latest connect call; a disconnect from an earlier
                // attempt neither clears state nor reaches the callback.
                if (connectingDevice != mConnectingDevice) {
                    return;
                }
                mBleDevice = null;
                isHandShake = false;
                if (managerCallback != null) {
                    SFError sfError = new SFError(SFErrorCode.BLE_DISCONNECTED, "蓝牙断开了,status=" + status);
                    managerCallback.onDeviceDisconnected(sfError);
                }

            }



        });
    }


    /**
     * Blocks the calling thread for up to ms. Nothing here notifies mLock, so each call sleeps the
     * full time unless interrupted, in which case it logs and returns early.
     */
    protected void waitFor(long ms) {
        synchronized (mLock) {
            try {


                SFLog.i(TAG, "wait(" + ms + ")");
                mLock.wait(ms);


                SFLog.i(TAG, "wait end");

            } catch (InterruptedException e) {
                SFLog.e(TAG, "Sleeping interrupted");
            }
        }
    }



    public BleDevice getmBleDevice() {
        return mBleDevice;
    }

    // monitor used by waitFor
    private final Object mLock = new Object();

    /**
     * Asks for a 247-byte MTU. Either outcome stops the timer, marks the handshake done, waits
     * 1000 ms and reports onHandShake, with 23 on failure.
     */
    private void setMtu() {
        BleManager.getInstance().setMtu(mBleDevice, MAX_MTU, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
               SFLog.i("MTU", "onSetMTUFailure " + exception.toString());

                countDownTimer.stopTimer();
                isHandShake = true;
                waitFor(1000);

                if (managerCallback != null) {
                    managerCallback.onHandShake(23);
                }



            }
            @Override
            public void onMtuChanged(int mtu) {
                SFLog.i("MTU", "onMtuChanged " + mtu);
                countDownTimer.stopTimer();
                isHandShake = true;
                waitFor(1000);
                if (managerCallback != null) {
                    managerCallback.onHandShake(mtu);
                }



            }
        });
    }





    /**
     * Subscribes to notifications on the target characteristic. Success moves on to the MTU
     * request after 200 ms; failure stops the timer and ends the handshake with onHandShakeFail.
     */
    private void startListen() {


        BleManager.getInstance().notify(mBleDevice, TARGET_SERVICE_UUID, TARGET_CHARICTER_READ_UUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        SFLog.i(TAG, "onNotifySuccess");
                        waitFor(200);
                        setMtu();
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        SFLog.i(TAG, "startListen onNotifyFailure,ex" + exception.toString());
                        countDownTimer.stopTimer();
                        if (managerCallback != null) {
                            SFError sfError = new SFError(SFErrorCode.BLE_NOTIFY_LISTEN_FAIL, "监听通知失败", exception.toString());
                            managerCallback.onHandShakeFail(sfError);
                        }
                    }

                    // Every notification after subscribing is passed raw to onNotifyData,
                    // including those that arrive before the handshake completes.
                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        String hexData = HexUtil.encodeHexStr(data);
                        SFLog.i(TAG, "onCharacteristicChanged hex=" + hexData);
                        if (managerCallback != null) {
                            managerCallback.onNotifyData(data);
                        }


                    }




                });



    }


    /**
     * Sends dataList[index] and recurses with index + 1 only from that write's success callback,
     * so entries go out strictly in order with one in flight at a time. For example, three entries
     * give writes 0, 1 and 2, then the complete log with count 3.
     */
    private void writeData(ArrayList<byte[]> dataList, int index) {
        // Checked at each step, so a disconnect partway through a list makes the next step report
        // onWriteFail with code 6 and stop.
        if (!isHandShake) {
            SFError sfError = new SFError(6, "设备未进入握手状态");

            if (managerCallback != null) {
                managerCallback.onWriteFail(sfError);
            }
            return;
        }

        // Reached at the end of the list, or at once for an empty list; completion is only logged
        // and no callback is sent.
        if (index >= dataList.size()) {

            SFLog.i(TAG, "writeData complete.count=" + dataList.size());
            return;
        }

        byte[] data = dataList.get(index);
        String hex = HexUtil.encodeHexStr(data);
        SFLog.i(TAG, "to write:" + hex);

        BleManager.getInstance().write(
                mBleDevice,
                TARGET_SERVICE_UUID,
                TARGET_CHARICTER_WRITE_UUID,
                data,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {

                        SFLog.i(TAG, "onWriteSuccess " + HexUtil.encodeHexStr(justWrite));
                        writeData(dataList, index + 1);
                    }

                    // A failed write reports onWriteFail and ends the chain; later entries are not
                    // sent.
                    @Override
                    public void onWriteFailure(final BleException exception) {
                        SFLog.i(TAG, "onWriteFailure " + exception.toString());

                        if (managerCallback != null) {
                            SFError sfError = new SFError(SFErrorCode.BLE_WRITE_CHARICTER_FAIL, "写入失败", exception.toString());
                            managerCallback.onWriteFail(sfError);
                        }

                    }
                });

    }

    /**
     * Entry point for sending. A completed handshake is required; otherwise onWriteFail with code
     * 6 is reported and nothing is written.
     */
    public void writeListData(ArrayList<byte[]> dataList) {
        writeData(dataList, 0);
    }



    /**
     * Runs on the timer's handler thread when the countdown expires and reports
     * BLE_HANDSHAKE_TIMEOUT only if the handshake has not completed.
     */
    @Override
    public void onTimeOut() {
        if (managerCallback != null && !isHandShake) {
            SFError sfError = new SFError(SFErrorCode.BLE_HANDSHAKE_TIMEOUT, "蓝牙握手超时");
            managerCallback.onHandShakeFail(sfError);
        }
    }
}
