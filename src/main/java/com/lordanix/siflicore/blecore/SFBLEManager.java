/*
 * Wraps the BleManager singleton to find, connect to and exchange data with one BLE peripheral
 * that exposes a fixed service, and reports each stage to a single SFBLEManagerCallback. A
 * connection begins in connectToMAC or in a MAC-filtered scan, and connect starts a countdown
 * timer. On connect, the manager optionally raises the link priority and PHY, enables
 * notifications on the characteristic, then requests a larger MTU. Any MTU outcome stops the
 * timer, sets isHandShake and calls onHandShake; if the timer fires first, onTimeOut reports a
 * handshake failure. writeListData works only once isHandShake is set, and it sends chunks one at
 * a time, each after the previous write succeeds.
 */
package com.lordanix.siflicore.blecore;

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
import com.clj.sfcfastble.bluetooth.BleBluetooth;
import com.clj.sfcfastble.callback.BleGattCallback;
import com.clj.sfcfastble.callback.BleMtuChangedCallback;
import com.clj.sfcfastble.callback.BleNotifyCallback;
import com.clj.sfcfastble.callback.BleScanCallback;
import com.clj.sfcfastble.callback.BleWriteCallback;
import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.exception.BleException;
import com.clj.sfcfastble.scan.BleScanRuleConfig;
import com.clj.sfcfastble.utils.HexUtil;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Process-wide coordinator that also acts as the listener for its own countdown timer, so the
 * handshake timeout arrives through onTimeOut below.
 */
public class SFBLEManager implements SFCountDownTimer.SFCountDownTimerCallback {
    private static String TAG = "BLEManager";
    private static SFBLEManager mInstance = null;

    private static String TARGET_SERVICE_UUID = "00000000-0000-0000-6473-5F696C666973";
    private static String TARGET_CHARICTER_READ_UUID = "00000000-0000-0200-6473-5F696C666973";
    /**
     * Notifications and writes go through the same characteristic, because the write UUID is the
     * read UUID.
     */
    private static String TARGET_CHARICTER_WRITE_UUID = TARGET_CHARICTER_READ_UUID;
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 2;

    /**
     * Creates the instance lazily on first call and then returns that same object; there is no
     * locking around the null check.
     */
    public static SFBLEManager getInstance() {
        if(mInstance == null){
            mInstance = new SFBLEManager();
        }
        return mInstance;
    }
    /**
     * Set only in onConnectSuccess and cleared on connect, disconnect and link loss, so
     * getmBleDevice returns null until a connection completes.
     */
    private  BleDevice  mBleDevice;

    private SFBLEManagerCallback managerCallback;
    /**
     * Becomes true only when an MTU callback arrives, which ends the handshake; writeData refuses
     * to send while it is false.
     */
    private boolean isHandShake;
    public void setManagerCallback(SFBLEManagerCallback callback) {
        this.managerCallback = callback;
    }

    public boolean getIsHandShake(){
        return isHandShake;
    }

    /**
     * Must run before any scan or connect so that BleManager is bound to the application; it
     * allows one reconnect attempt after 5000 and sets connect and operation timeouts of 20000 and
     * 10000, in the library's units.
     */
    public void init(Application a) {
        BleManager.getInstance().init(a);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(10000);

    }


    /**
     * Check bluetooth state and collect the permissions not yet granted
     */
    private void checkPermissions(Context context) {
        // Returns after showing a toast when the adapter is off, so permissions are checked only
        // with Bluetooth enabled.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toast.makeText(context, "请打开蓝牙", Toast.LENGTH_LONG).show();
            return;
        }
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT};

        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            int permissionCheck = PackageManager.PERMISSION_GRANTED;
            // Before API 23 the check is skipped and every permission keeps the PERMISSION_GRANTED
            // default, because runtime permissions do not exist there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissionCheck = context.checkSelfPermission(permission);
            }
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
    }

    /**
     * True only when Bluetooth is switched on and the hardware supports BLE.
     */
    public boolean isBleEnable(){
        return BleManager.getInstance().isBlueEnable() && BleManager.getInstance().isSupportBle();
    }

    public void disconnect() {
        Log.i(TAG, "disconnect");
        if (mBleDevice!= null) {
            BleBluetooth bleBluetooth = BleManager.getInstance().getBleBluetooth(mBleDevice);
            // GATT teardown runs only for a link that is not already disconnected; the device
            // field and handshake flag are reset either way.
            if(!BleManager.getInstance().isNotConnected(mBleDevice)) {
                BleManager.getInstance().disconnect(mBleDevice);

                if(bleBluetooth!=null) {
                    bleBluetooth.refreshDeviceCache();
                    bleBluetooth.closeBluetoothGatt();
                }
            }

            // The device is cleared before destroy() so that later calls see no active device.
            mBleDevice = null;
            isHandShake = false;
            if(bleBluetooth!=null) {
                bleBluetooth.destroy();
            }
        }
        isHandShake = false;
        // Runs even when no device was stored, so a disconnect also drops any connection the
        // library still holds.
        BleManager.getInstance().disconnectAllDevice();
    }


    public void cancelScan() {
        BleManager.getInstance().cancelScan();
    }
    private void scanDevice(){

        // Any stored device is dropped before a new scan so that results never mix with an
        // existing link.
        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
            mBleDevice = null;
        }

        if (managerCallback != null) {
            managerCallback.onScanBegin();
        }

        // Filters the scan to advertisers of the target service; matches are only passed on to the
        // callback, and no connection is made.
        UUID[] uuids=new UUID[1];
        uuids[0]=UUID.fromString(TARGET_SERVICE_UUID);
        SFLog.i(TAG,"scanDevice with servcie uuid="+TARGET_SERVICE_UUID);
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(uuids)
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(10000)              // 扫描超时时间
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
            public void onScanning(BleDevice result) {
                SFLog.i(TAG, "onScanning " + result.getMac());
                if (managerCallback != null) {
                    managerCallback.onScaningDevice(result);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> devList) {
                SFLog.i(TAG, "onScanFinished " + devList.size());
                if (managerCallback != null) {
                    managerCallback.onScanFinish(devList);
                }
            }
        });


    }

    private void scanDeviceAndConnect(String mac){
        if (mBleDevice != null) {
            BleManager.getInstance().disconnect(mBleDevice);
            mBleDevice = null;
        }

        if (managerCallback != null) {
            managerCallback.onScanBegin();
        }

        UUID uuid=UUID.fromString(TARGET_SERVICE_UUID);
        SFLog.i(TAG,"scanDevice with servcie uuid="+TARGET_SERVICE_UUID+",mac="+mac);
        // Filters by MAC address instead of service UUID, with a scan timeout of 10000 in the
        // library's units.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceMac(mac)
                .setAutoConnect(false)      // 连接时的autoConnect参数
                .setScanTimeOut(10000)              // 扫描超时时间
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
            public void onScanning(BleDevice result) {
                SFLog.i(TAG, "onScanning " + result.getMac());
                if (managerCallback != null) {
                    managerCallback.onScaningDevice(result);
                }
                // The first matching device stops the scan and is connected directly; connect
                // reuses the current useHighSpeedMode value, because this path never sets it.
                BleManager.getInstance().cancelScan();
                connect(result);
            }

            @Override
            public void onScanFinished(List<BleDevice> devList) {
                SFLog.i(TAG, "onScanFinished " + devList.size());
                if (managerCallback != null) {
                    managerCallback.onScanFinish(devList);
                    // An empty result means the MAC was never seen before the scan timed out, so
                    // listeners get onScanTimeout after onScanFinish.
                    if(devList.size()==0){
                        managerCallback.onScanTimeout();
                    }
                }
            }
        });
    }



    private boolean useHighSpeedMode=false;
    /**
     * hsm selects the high-speed path taken in onConnectSuccess; any existing device is
     * disconnected first so that only one link is active.
     */
    public void connectToMAC(String mac,boolean hsm) {
        SFLog.i(TAG,"connectToMAC:%s,useHighSpeedMode=%b",mac,hsm);
        useHighSpeedMode=hsm;
        countDownTimer.stopTimer();
        if(mBleDevice!=null) {
            SFLog.e(TAG,"exist old BleDevice,disconnect it");
            disconnect();
        }
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address, and a
            // device without Bluetooth leaves mBluetoothAdapter null; both land in the catch block
            // below and are reported as a connect failure.
            BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
            connect(new BleDevice(device));
        }catch (Exception ex){
            ex.printStackTrace();
            SFLog.e(TAG,"connectToMAC error.ex="+ex.toString());
            SFError err=new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT,"连接失败,请检查蓝牙权限和错误信息",ex.toString());
            countDownTimer.stopTimer();
            if (managerCallback != null) {
                managerCallback.onDeviceConnectFail(err);
            }
        }


    }

    /**
     * Set once when the instance is created, from the system default adapter.
     */
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private void connect(BleDevice bleDevice) {
        SFLog.i(TAG, "connect..." + bleDevice.getMac());
        // Clearing the device and the handshake flag before connecting keeps writes from going to
        // a stale link while this connection is pending.
        mBleDevice = null;
        isHandShake = false;
        // Starts the handshake timeout; only the MTU callbacks and notify failure stop it, so a
        // connection that never finishes the handshake ends in onTimeOut.
        countDownTimer.startTimer(25);
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                SFLog.i(TAG, "onStartConnect ");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                SFLog.i(TAG, "onConnectFail " + bleDevice.getMac());
                SFLog.e(TAG, exception.toString());
                if (managerCallback != null) {
                    SFError err=new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT,"连接失败",exception.toString());
                    managerCallback.onDeviceConnectFail(err);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                SFLog.i(TAG, "onConnectSuccess " + bleDevice.getMac()+",name="+bleDevice.getName());
                mBleDevice = bleDevice;
                // In high-speed mode the link first asks for CONNECTION_PRIORITY_HIGH and then, on
                // API 26 and above, a preference for the 2M PHY on both directions.
                if(useHighSpeedMode==true) {
                    SFLog.i(TAG,"useHighSpeedMode = true");
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    waitFor(1000);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
                    }
                }
                // Waits before enabling notifications so that the link settles first; this blocks
                // the thread the callback runs on.
                waitFor(1000);
                startListen();
                if (managerCallback != null) {
                    managerCallback.onDeviceConnected(bleDevice);
                }

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                SFLog.i(TAG, "onDisConnected " + device.getMac());
                // Any link loss, local or remote, resets both connection fields and reports
                // BLE_DISCONNECTED together with the GATT status.
                mBleDevice = null;
                isHandShake = false;
                if (managerCallback != null) {
                    SFError err=new SFError(SFErrorCode.BLE_DISCONNECTED,"蓝牙断开了,status="+status);
                    managerCallback.onDeviceDisconnected(err);
                }
            }
        });

    }

    private final Object mLock=new Object();
    /**
     * Blocks the caller for up to millis by waiting on mLock; an interrupt is logged and ends the
     * wait early without restoring the interrupt flag.
     */
    protected void waitFor(long millis) {
        synchronized (mLock) {
            try {
                SFLog.i(TAG,"wait("+millis+")");
                mLock.wait(millis);
                SFLog.i(TAG,"wait end");
            } catch (InterruptedException e) {
                SFLog.e(TAG,"Sleeping interrupted");
            }
        }
    }

    public BleDevice getmBleDevice() { return mBleDevice;}
    /**
     * The MTU value requested during the handshake.
     */
    public final static int MAX_MTU=247;
    /**
     * The handshake counts as complete whatever the outcome of the MTU request, so a failed
     * request still sets isHandShake and stops the timer.
     */
    private void setMtu(){
        BleManager.getInstance().setMtu(mBleDevice,MAX_MTU,new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                SFLog.i("MTU","onSetMTUFailure "+exception.toString());
                countDownTimer.stopTimer();
                isHandShake = true;
                waitFor(1000);
                if(managerCallback!=null){
                    // Without a size from the failure, 23 is reported, the default BLE ATT MTU.
                    managerCallback.onHandShake(23);

                }
            }

            @Override
            public void onSetMTUFailure(BleException exception, int mtu) {
                SFLog.i("MTU2","onSetMTUFailure "+exception.toString());
                countDownTimer.stopTimer();
                isHandShake = true;
                waitFor(1000);
                if(managerCallback!=null){
                    managerCallback.onHandShake(mtu);
                }
            }

            @Override
            public void onMtuChanged(int mtu) {
                SFLog.i("MTU","onMtuChanged "+mtu);
                countDownTimer.stopTimer();
                isHandShake = true;
                waitFor(1000);
                if(managerCallback!=null){
                    managerCallback.onHandShake(mtu);
                }
            }
        });
    }

    /**
     * Second handshake step: enables notifications on the target characteristic, and only its
     * success moves on to setMtu.
     */
    private void startListen() {
        BleManager.getInstance().notify(
                mBleDevice,
                TARGET_SERVICE_UUID,
                TARGET_CHARICTER_READ_UUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        SFLog.i(TAG,"onNotifySuccess");
                        // Pauses briefly between enabling notifications and the MTU request.
                        waitFor(200);
                        setMtu();

                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        SFLog.i(TAG,"startListen onNotifyFailure,ex"+exception.toString());
                        countDownTimer.stopTimer();
                        if (managerCallback != null) {
                            SFError err=new SFError(SFErrorCode.BLE_NOTIFY_LISTEN_FAIL,"监听通知失败",exception.toString());
                            managerCallback.onHandShakeFail(err);
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        String hex= HexUtil.encodeHexStr(data);
                        SFLog.i(TAG,"onCharacteristicChanged hex="+hex);
                        if(managerCallback!=null){
                            managerCallback.onNotifyData(data);
                        }

                    }
                });
    }

    /**
     * Sends list[index] and continues from the success callback, so the writes are strictly
     * sequential. With three chunks, indices 0, 1 and 2 are written and then index 3 reaches the
     * size check and calls onWriteListDataDone. The first failure reports onWriteFail and stops
     * the chain, with no retry. An empty list completes at once.
     */
    private void writeData(final ArrayList<byte[]> list,final int index) {
        if(isHandShake==false){
            SFError err=new SFError(6,"设备未进入握手状态");
            if(managerCallback!=null){
                managerCallback.onWriteFail(err);
            }
            return ;
        }
       // The end-of-list check comes after the handshake check, so even an empty list fails while
       // no handshake has been done.
       if(index>=list.size()){
           SFLog.i(TAG,"writeData complete.count="+list.size());
           if(managerCallback!=null){
               managerCallback.onWriteListDataDone();
           }
           return ;
       }
        byte[] data= list.get(index);
        BleManager.getInstance().write(
                mBleDevice,
                TARGET_SERVICE_UUID,
                TARGET_CHARICTER_WRITE_UUID,
                data,false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Recursion happens through the asynchronous callback rather than the call
                        // stack, so long lists do not deepen the stack.
                        writeData(list, index+1);
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        SFLog.i(TAG,"onWriteFailure "+exception.toString());
                        if(managerCallback!=null){
                            SFError err=new SFError(SFErrorCode.BLE_WRITE_CHARICTER_FAIL,"写入失败",exception.toString());
                            managerCallback.onWriteFail(err);
                        }
                    }
                });
    }

    /**
     * Entry point for sending a pre-split payload; completion or failure arrives only through the
     * callback.
     */
    public void writeListData(ArrayList<byte[]> list){
        writeData(list,0);
    }

    /**
     * Calls back into this object's onTimeOut when the countdown started in connect runs out.
     */
    private SFCountDownTimer countDownTimer = new SFCountDownTimer(this,TAG);
    @Override
    public void onTimeOut() {

        if (managerCallback != null) {
            // A timeout that fires after the handshake is ignored; otherwise BLE_HANDSHAKE_TIMEOUT
            // is reported through onHandShakeFail.
            if(this.isHandShake!=true)
            {
                SFError err=new SFError(SFErrorCode.BLE_HANDSHAKE_TIMEOUT,"蓝牙握手超时");
                managerCallback.onHandShakeFail(err);
            }

        }
    }
}
