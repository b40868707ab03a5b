/*
 * Runs the bind flow for the current watch and the setup that follows a successful bind, through
 * one shared instance. startBind checks that a current device and its info record exist and that
 * the device is still temp. It then either calls the server bind directly or first sends the
 * device's license for activation, binding only when that answer has code 200. The volatile
 * isBinding flag is shared by these steps and makes a second startBind return at once while it is
 * set. After a successful bind, the device is saved as non-temp, followed by short-video pairing,
 * a bind record, home-card saving and a free-function query. sendServiceSwitch stands apart: it
 * packs support checks into a bitmask and sends it to the watch.
 */
package lenovo.sport.watch.android.view.device;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.FreeModel;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.BasicRequest;
import lenovo.sport.common.network.entity.BasicResponse;
import lenovo.sport.common.network.entity.device.AddDevice;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.FreeDeviceDao;
import lenovo.sport.common.storage.HomeCardManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.ClsUtils;
import lenovo.sport.common.utils.SystemUtils;
import lenovo.sport.common.work.IntegralTaskBiz;
import lenovo.sport.commonui.utils.ResponseErrorUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.module.device.work.DeviceManager;

public class DeviceBindHelper {

    private static final String TAG = "DeviceBindHelper";

    private DeviceBindHelper() {
    }

    /**
     * The instance lives in Holder, whose static field is initialised on first access, so
     * class-loading rules give a single instance without explicit locking.
     */
    public static DeviceBindHelper getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        private static final DeviceBindHelper INSTANCE = new DeviceBindHelper();
    }

    /**
     * Set to true only once startBind commits to an attempt, and cleared on the no-network path
     * and in the network callbacks. Being volatile, a write on one thread is seen by reads on
     * another.
     */
    private volatile boolean isBinding = false;

    /**
     * onFail gets the device's license string when the license path disconnects the device, and an
     * empty string when the server bind itself fails.
     */
    public interface OnBindCallback {
        void onSuccess();

        void onFail(String s);
    }

    /**
     * Each early return before the flag is set leaves the callback uncalled, so a caller hears
     * nothing when there is no current device, no info record, or the device is already bound.
     */
    public void startBind(OnBindCallback onBindCallback) {
        if (isBinding) {
            return;
        }
        DeviceModel currentDevice = DeviceDao.getCurrentDevice();
        if (currentDevice == null) {
            return;
        }

        DeviceInfoModel deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(currentDevice.getMac());
        if (deviceInfoModel == null) {
            return;
        }

        if (!currentDevice.isTemp()) {
            LogUtils.i(TAG, "startBind device is not temp");
            //非临时设备表示已绑定
            return;
        }
        // The flag is set only after every precondition passes, so a rejected call never blocks a
        // later one.
        isBinding = true;
        String license = deviceInfoModel.getLicense();
        // An empty license or the value "1" skips activation and goes straight to the server bind;
        // any other value, for example a longer key, goes through matchLicense first.
        if (TextUtils.isEmpty(license) || "1".equals(license)) {
            //直接调用后台绑定
            bindingDevice(currentDevice, deviceInfoModel, onBindCallback);
            return;
        }

        // A real license must be activated online, so with no connection the attempt is abandoned.
        // The flag is cleared first so a later startBind can retry; then the device is
        // disconnected and removed.
        if (!NetworkUtils.isConnected()) {
            isBinding = false;
            LogUtils.i(TAG, "bind device not network unable to detect license");
            onDisConnectLicenseEvent(deviceInfoModel, onBindCallback);
            //无网络绑定时，无法连接，断开蓝牙
            return;
        }

        matchLicense(currentDevice, deviceInfoModel, onBindCallback);
    }

    /**
     * This is the failure path for the license branch: it disconnects Bluetooth, deletes the
     * stored device by MAC, then passes the license string to the callback. It does not change
     * isBinding.
     */
    private static void onDisConnectLicenseEvent(DeviceInfoModel deviceInfoModel,OnBindCallback onBindCallback){
        ServiceManager.getDeviceService().disconnectDevice(null);
        //断开蓝牙 删除设备
        DeviceDao.removeDevice(deviceInfoModel.getMac());
        onBindCallback.onFail(deviceInfoModel.getLicense());
    }

    //发送服务开关
    public static void sendServiceSwitch() {
        // Each supported feature sets its own bit. For example, support for 32 and 33 only gives
        // 0x01 | 0x08 = 0x09; support for 133 with the cached chat switch on adds 0x02 and 0x04
        // together, giving 0x0F.
        int serviceFunction = 0;
        if (DeviceDao.isSupport(32)) {
            serviceFunction |= (0x01);
        }

        // Bits 0x02 and 0x04 need both device support and the locally cached switch, so with the
        // switch off they stay clear on the next send.
        boolean localChatGPT = CacheManager.INSTANCE.getBoolean("chat_gpt_switch");
        if (DeviceDao.isSupport(133) && localChatGPT) {
            serviceFunction |= (0x02);
            serviceFunction |= (0x04);
        }

        if (DeviceDao.isSupport(33)) {
            serviceFunction |= (0x08);
        }

        if (DeviceDao.isSupport(152)) {
            serviceFunction |= (0x10);
        }

        // The mask is the third argument of marketInstall, with the first two fixed at 0, and the
        // built order goes to the connected device.
        BleOrderModel bytes = BleOrderManager.getWatchService().marketInstall(0,
                0, serviceFunction);
        ServiceManager.getDeviceService().sendData(bytes);

    }

    private void bindingDevice(DeviceModel deviceModel, DeviceInfoModel deviceInfoModel, OnBindCallback onBindCallback) {
        LogUtils.i(TAG, "bindingDevice start");

        // The serial number is read from the cache under a key made of the prefix plus the MAC,
        // not from the device model.
        String sn = CacheManager.INSTANCE.getString("device_sn" + deviceModel.getMac());

        AddDevice ad = new AddDevice(deviceModel.getBluetoothName(), deviceModel.getCode(),
                SystemUtils.getLanguage().getLanguage(),
                deviceModel.getMac(), sn,
                deviceModel.getVersion(), deviceModel.getSupports());

        // The shared scheduler transform is applied before subscribing, and BaseObserver routes
        // the response into onSuccess or onFail.
        RetrofitManager.getInstance().getApiDevice().addDevice(ad)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<DeviceModel>() {
                    @Override
                    public void onSuccess(DeviceModel deviceModel) {
                        IntegralTaskBiz.integralTaskDone(2);

                        LogUtils.i(TAG, "bindingDevice success");
                        // The parameter here is the model returned by the server, which shadows
                        // the outer one. It is marked non-temp before saving, so a later startBind
                        // returns early at its temp check.
                        isBinding = false;
                        deviceModel.setTemp(false);
                        DeviceDao.addDevice(deviceModel);
                        //绑定成功后,设置短视频控制
                        setShortVideoControl(deviceModel);
                        //上传绑定记录
                        DeviceBindHelper.this.addBindRecord(deviceModel.getMac());
                        // Ternary info is requested only when support 126 is absent, passing the
                        // OTA version from the info record captured when the bind started.
                        if (!DeviceDao.isSupport(126)) {
                            ServiceManager.getAliIotService().getTernaryInfo(deviceModel, deviceInfoModel.getOtaVersionCode());

                        }
                        // Home cards are rebuilt from the server's support list, using the
                        // connection state at this moment.
                        HomeCardManager.getInstance().forceSave(deviceModel.getMac(),
                                HomeCardManager.convertSupportList(deviceModel.getSupportList(), DeviceManager.getInstance().isConnected()));
                        // Success is reported before checkFree and the switch event, so the caller
                        // sees success whatever those later requests return.
                        onBindCallback.onSuccess();
                        checkFree(deviceModel);
                        EventMgr.getSwitchEvent().post(0);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        LogUtils.i(TAG, "bindingDevice fail code: " + code, "  msg: " + msg);
                        isBinding = false;
                        // An empty string marks a server bind failure, as opposed to the license
                        // string passed on the license path.
                        onBindCallback.onFail("");
                    }
                });
    }

    /**
     * This is the first step of a licensed bind: it sends the license, device name and MAC with an
     * empty fourth field, and continues to bindingDevice only when the code is 200.
     */
    private void matchLicense(DeviceModel deviceModel, DeviceInfoModel deviceInfoModel, final OnBindCallback onBindCallback) {
        LogUtils.i(TAG, "matchLicense: " + deviceInfoModel.getMac());
        BasicRequest.ActivateLicense activateLicense = new BasicRequest.ActivateLicense(deviceInfoModel.getLicense(),
                deviceModel.getName(), deviceInfoModel.getMac(), "");

        RetrofitManager.getInstance().getApiWake()
                .activateLicense(activateLicense)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new Observer<BasicResponse.ActivateLicenseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BasicResponse.ActivateLicenseData data) {
                        // Any other code, like a transport error in onError, sends the flow to
                        // onDisConnectLicenseEvent, which removes the device.
                        if (data.getCode() == 200) {
                            LogUtils.i(TAG, "License合法");
                            //license合法,进行第二步绑定
                            bindingDevice(deviceModel, deviceInfoModel, onBindCallback);
                        } else {
                            //非法,后续操作中断
                            LogUtils.i(TAG, "License不合法: " + data.getCode() + "---" + data.getMsg());
                            onDisConnectLicenseEvent(deviceInfoModel, onBindCallback);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求失败,后续绑定取消
                        isBinding = false;
                        LogUtils.i(TAG, "onError---" + e.getMessage());
                        onDisConnectLicenseEvent(deviceInfoModel, onBindCallback);
                    }

                    @Override
                    public void onComplete() {
                        isBinding = false;
                        LogUtils.i(TAG, "activateLicense - onComplete");
                    }
                });
    }

    /**
     * The connected device is read first. The server is queried only when a device is connected
     * and it lacks double-connection support, and the device reference is kept for the pairing
     * call.
     */
    private void setShortVideoControl(DeviceModel deviceModel) {
        final BleDevice device = ServiceManager.getDeviceService().getConnectedDevice();
        if (device == null) {
            LogUtils.e(TAG, "shortVideoControl device is null");
            return;
        }

        if (DeviceLocalSupports.isSupportDouble(device.getMac())) {
            //如果支持双连接,就不需要配对
            LogUtils.e(TAG, "setShortVideoControl is support double_connect");
            return;
        }

        // The model's mother Bluetooth name wins; the connected device's own name is used only
        // when that name is empty.
        String btName = TextUtils.isEmpty(deviceModel.getMotherBluetoothName()) ?
                device.getName() : deviceModel.getMotherBluetoothName();

        LogUtils.i(TAG, "check shortVideoControl start");
        RetrofitManager.getInstance()
                .getApiWake()
                .shortVideoControl(btName, deviceModel.getCode())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<BasicResponse.ControlData>() {
                    @Override
                    public void onFail(int code, String msg) {
                        LogUtils.e(TAG, "check shortVideoControl fail: " + msg);
                    }

                    @Override
                    public void onSuccess(BasicResponse.ControlData controlData) {
                        // Only a shortSwitch of 1 triggers createBond. Any exception from it is
                        // caught and printed, so a pairing failure never reaches the bind
                        // callback.
                        LogUtils.i(TAG,
                                "check shortVideoControl onSuccess: " + controlData);
                        //返回有数据后,判断是否开启短视频控制
                        if (controlData.getShortSwitch() == 1) {
                            //如果短视频开关为1，就需要配对
                            try {
                                // 配对蓝牙
                                ClsUtils.createBond(device.getDevice().getClass(), device.getDevice());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * The info record is loaded again by MAC, and the upload runs only when analyzeByte12 reports
     * isAlp. Its outcome is only logged and never affects the bind result.
     */
    private void addBindRecord(String mac) {
        //记录绑定记录(当且仅当为阿里的表时上传)
        DeviceInfoModel devInfo = DeviceInfoDao.getDeviceInfoModel(mac);
        if (devInfo == null) {
            LogUtils.e(TAG, "addBindRecord infoModel is null");
            return;
        }
        if (devInfo.analyzeByte12().isAlp()) {
            LogUtils.i(TAG, "添加支付宝出货量统计");
            // The request carries the current user's uid with the MAC. A failure is logged with
            // the message that ResponseErrorUtils builds from the code and text.
            RetrofitManager.getInstance().getApiAlpBind()
                    .addBindRecord(new BasicRequest.AddBindRecord(UserDao.getUser().getUid(), mac))
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            LogUtils.i(TAG, "支付宝统计上传成功");
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            LogUtils.i(TAG, "支付宝统计上传失败--" +
                                    ResponseErrorUtils.getErrorMsg(code, msg));
                        }
                    });

        }
    }

    /**
     * Asks for per-function free status by model code and mother Bluetooth name, using the plain
     * Bluetooth name when the mother name is empty. The two flags are saved under the MAC.
     */
    private void checkFree(DeviceModel deviceModel) {
        String code = deviceModel.getCode();
        String bluetoothName = deviceModel.getBluetoothName();
        final String motherBtName = TextUtils.isEmpty(deviceModel.getMotherBluetoothName()) ? bluetoothName : deviceModel.getMotherBluetoothName();
        RetrofitManager.getInstance().getApiDevice().getFunctionFreeList(code, motherBtName)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<List<FreeModel>>() {
                    @Override
                    public void onSuccess(List<FreeModel> result) {
                        // A null or empty result returns without saving, so flags stored earlier
                        // stay as they were.
                        if (CollectionUtils.isEmpty(result)) return;
                        //功能1、功能2是否免费
                        boolean byte3Ota = false;
                        boolean byte3Dial = false;
                        // Function id 1 sets the OTA flag and id 2 the dial flag, each true only
                        // when isFree is 1. Other ids are ignored, and for duplicate ids the last
                        // entry wins; for example, entries (1,1),(2,0) save ota=true, dial=false.
                        for (FreeModel free : result) {
                            long id = free.getFunctionId();
                            int isFree = free.isFree();
                            if (id == 1) {
                                byte3Ota = (isFree == 1);
                            }
                            if (id == 2) {
                                byte3Dial = (isFree == 1);
                            }
                        }
                        // An id that is absent from the list leaves its flag false.
                        FreeDeviceDao.saveFree(deviceModel.getMac(), byte3Ota, byte3Dial);
                    }
                });
    }
}
