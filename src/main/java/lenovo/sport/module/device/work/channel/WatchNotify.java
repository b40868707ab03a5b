/*
 * Handles one watch's BLE notify channel. After notify opens, it sends phone system info and arms
 * a 20 s check that disconnects unless a per-mac device-info flag has become true. A failed notify
 * open is retried twice, each 5 s apart, before disconnecting. Incoming frames for the accepted
 * mac are reassembled by DataPackager when needed. Each finished frame then goes, in list order,
 * to the built-in analyzers followed by those registered with DeviceManager.
 */
package lenovo.sport.module.device.work.channel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.module.device.lib.BleManager;
import lenovo.sport.module.device.lib.callback.BleNotifyCallback;
import lenovo.sport.module.device.lib.exception.BleException;
import lenovo.sport.module.device.work.DeviceConnectMgr;
import lenovo.sport.module.device.work.DeviceManager;
import lenovo.sport.module.device.work.analyzer.CameraControlAnalyzer;
import lenovo.sport.module.device.work.analyzer.CommonAnalyzer;
import lenovo.sport.module.device.work.analyzer.ConnectAnalyzer;
import lenovo.sport.module.device.work.analyzer.DataPackager;
import lenovo.sport.module.device.work.analyzer.DialAnalyzer;
import lenovo.sport.module.device.work.analyzer.EQModeAnalyzer;
import lenovo.sport.module.device.work.analyzer.FriendsAnalyzer;
import lenovo.sport.module.device.work.analyzer.GpsAnalyzer;
import lenovo.sport.module.device.work.analyzer.HealthDataAnalyzer;
import lenovo.sport.module.device.work.analyzer.MapNaviAnalyzer;
import lenovo.sport.module.device.work.analyzer.MenstrualAnalyzer;
import lenovo.sport.module.device.work.analyzer.MusicControlAnalyzer;
import lenovo.sport.module.device.work.analyzer.NucleicAcidCodeAnalyzer;
import lenovo.sport.module.device.work.analyzer.OtherAnalyzer;
import lenovo.sport.module.device.work.analyzer.PictureTransferAnalyzer;
import lenovo.sport.module.device.work.analyzer.RecordingAnalyzer;
import lenovo.sport.module.device.work.analyzer.RequestHealthAnalyzer;
import lenovo.sport.module.device.work.analyzer.SbSportAnalyzer;
import lenovo.sport.module.device.work.analyzer.SettingsAnalyzer;
import lenovo.sport.module.device.work.analyzer.SicheSettingAnalyzer;
import lenovo.sport.module.device.work.analyzer.SportAnalyzer;
import lenovo.sport.module.device.work.utils.OrderPrint;

public class WatchNotify extends BleNotifyCallback {


    private static final String TAG = "Ble_Log";
    /**
     * Holds partial-frame state across onCharacteristicChanged calls until a frame is complete.
     */
    private final DataPackager mDataPackager = new DataPackager();
    private final DeviceConnectMgr mConnectHandler;
    /**
     * Every analyzer receives every frame; addBleAnalyzer does not check for duplicates, and only
     * refreshAnalyzerList skips instances already present.
     */
    private final List<BleOrderAnalyzer> analyzerList = new ArrayList<>();
    /**
     * Counts re-open attempts after notify failures; only clearRetryCount resets it.
     */
    private int retryCount = 0;
    private static final int MAX_RETRY_COUNT = 2;
    /**
     * Main-looper handler, so the delayed check and the retries run on the main thread;
     * clearHandlerMsg cancels both.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    private String mac;

    public WatchNotify(DeviceConnectMgr handler, String mac) {
        this.mac = mac;
        mConnectHandler = handler;
        addBleAnalyzer(new ConnectAnalyzer());
        addBleAnalyzer(new CommonAnalyzer());
        addBleAnalyzer(new RequestHealthAnalyzer());
        addBleAnalyzer(new SportAnalyzer());
        addBleAnalyzer(new SbSportAnalyzer());
        addBleAnalyzer(new MusicControlAnalyzer());
        addBleAnalyzer(new DialAnalyzer());
        addBleAnalyzer(new HealthDataAnalyzer());
        addBleAnalyzer(new SicheSettingAnalyzer());
        addBleAnalyzer(new FriendsAnalyzer());
        addBleAnalyzer(new NucleicAcidCodeAnalyzer());
        addBleAnalyzer(new MenstrualAnalyzer());
        addBleAnalyzer(new MapNaviAnalyzer());
        addBleAnalyzer(new OtherAnalyzer());
        addBleAnalyzer(new CameraControlAnalyzer());

        addBleAnalyzer(new RecordingAnalyzer());//录音
        addBleAnalyzer(new SettingsAnalyzer());//手表设置
        addBleAnalyzer(new GpsAnalyzer());//GPS
        addBleAnalyzer(new EQModeAnalyzer());//EQ模式
        addBleAnalyzer(new PictureTransferAnalyzer());//图片传输
        // Appends analyzers registered with DeviceManager after the built-in ones, then logs the
        // class names of the full list.
        refreshAnalyzerList();
        List<String> data = new ArrayList<>();
        for (BleOrderAnalyzer analyzer : analyzerList) {
            Class<? extends BleOrderAnalyzer> clazz = analyzer.getClass();
            data.add(clazz.getSimpleName());
        }
        LogUtils.i(TAG, new Gson().toJson(data));
    }



    @Override
    public void onNotifySuccess(String notifyMac) {
        LogUtils.i(TAG, "openNotify success mac: " + notifyMac);
        DeviceManagerService deviceService = ServiceManager.getDeviceService();
        BleOrderModel bytes = BleOrderManager.getWatchService().setSendPhoneSystem();
        deviceService.sendData(bytes);

        // The key is built from this object's mac, while the disconnect below uses notifyMac from
        // the callback.
        String key = "isGetDeviceInfo_" + mac;

        // Resetting the flag to false first means a true left by an earlier connection cannot pass
        // the 20 s check.
        CacheManager.INSTANCE.saveBoolean(key, false);
        mHandler.postDelayed(() -> {
            boolean deviceInfoModel = CacheManager.INSTANCE.getBoolean(key, false);
            // Still false after 20 s: the device is disconnected and the connection reported as
            // failed.
            if(!deviceInfoModel){
                LogUtils.w(TAG, "openNotify success check deviceInfoModel is null");
                mConnectHandler.disconnectDevice(notifyMac);
                mConnectHandler.onConnectFail();
            }
        }, 20 * 1000);
    }

    @Override
    public void onNotifyFailure(String mac, BleException exception) {
        LogUtils.i(TAG, "openNotify fail  mac = " + mac + " desc: " + exception.toString());

        // With a maximum of 2, failures one and two schedule re-opens (retryCount 1, then 2), and
        // the third failure disconnects.
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            LogUtils.i(TAG, "openNotify fail restart retryCount: " + retryCount);
            mHandler.postDelayed(() -> {
                // The device is looked up again after the delay; if it is no longer connected,
                // nothing happens and no failure is reported.
                BleDevice bleDevice = BleManager.getInstance().getConnectedDeviceByMac(mac);
                if (bleDevice != null) {
                    mConnectHandler.openNotify(bleDevice, false);
                }
            }, 5000);
        } else {
            LogUtils.i(TAG, "openNotify fail retryCount: " + retryCount + " disconnect");
            mConnectHandler.disconnectDevice(mac);
            mConnectHandler.onConnectFail();
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        if(data == null) return;
        if(TextUtils.isEmpty(mac)) return;
        String lastMac = DeviceDao.getLastDeviceMac();
        // Frames are dropped unless this mac matches either the last stored device mac or the
        // connect manager's current mac.
        if(!mac.equals(lastMac) && !mac.equals(mConnectHandler.getCurrentMac())){
            return;
        }
        List<Integer> list = BleUtil.bytesToArrayList(data);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        int byteAtOne = list.get(0);
        // A frame starting with 0xAB or 0xEA starts packaging, and later chunks join it while
        // packaging is in progress; packageData returns false until the frame is complete.
        if (byteAtOne == 0xAB || byteAtOne == 0xEA || mDataPackager.isPackageIng()) {
            if (!mDataPackager.packageData(data)) {
                //未包满，继续等待
                return;
            }
            // The assembled buffer is read before clear, and clearing lets the next frame start
            // empty.
            data = mDataPackager.getBuffer();
            list = BleUtil.bytesToArrayList(data);
            mDataPackager.clear();
        }

        // Checked again because the reassembled buffer may convert to an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        OrderPrint.printReceive(data);
        // Each analyzer receives the same mac, raw bytes and integer list, and decides for itself
        // whether the frame is its own.
        for (BleOrderAnalyzer analyzer : analyzerList) {
            analyzer.analyzeOrder(mac, data, list);
        }
    }

    public void clearRetryCount() {
        retryCount = 0;
    }

    public void addBleAnalyzer(BleOrderAnalyzer analyzer) {
        analyzerList.add(analyzer);
    }

    /**
     * Removes every pending callback on mHandler, both the 20 s device-info check and any
     * scheduled notify retry.
     */
    public void clearHandlerMsg(){
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Can be called again later to pick up newly registered analyzers; contains prevents adding
     * the same one twice.
     */
    public void refreshAnalyzerList(){
        List<BleOrderAnalyzer> bleAnalyzerList = DeviceManager.getInstance().getBleAnalyzerList();
        for (BleOrderAnalyzer analyzer : bleAnalyzerList){
            if(!analyzerList.contains(analyzer)){
                analyzerList.add(analyzer);
            }
        }
    }

    public String getMac() {
        return mac;
    }
}
