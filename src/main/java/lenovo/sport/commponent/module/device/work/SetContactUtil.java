/*
 * Writes a contact list to a connected watch as a chain of Bluetooth commands, each step sent only
 * after the device acknowledges the previous one. start registers mCallback for write and switch
 * events, optionally asks for high-speed mode first, then setSos sends the contact count and SOS
 * slot. Each acknowledgement arrives in handlerWrite, which sends the name, then the phone, for
 * one index at a time through setContact. Every step is guarded by a main-thread timeout, and any
 * failure, timeout or completion goes through setNull, which resets the shared state so a new run
 * can start.
 */
package lenovo.sport.commponent.module.device.work;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Pair;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.temp.model.ContactModel;
import lenovo.sport.commonui.dialog.Loading2Dialog;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;

public class SetContactUtil {
    private static final String TAG = "SetContactUtil";
    private static final SetContactUtil INSTANCE = new SetContactUtil();
    /**
     * Contacts being written; set by start and cleared by setNull, so it is only valid while
     * isStart is true.
     */
    private List<ContactModel> clockModelList;
    /**
     * Index of the contact whose name or phone is in flight; reset to 0 when the count write
     * succeeds and advanced after each phone acknowledgement.
     */
    private int index;
    /**
     * Blocks a second start while a run is active; only setNull clears it.
     */
    private boolean isStart;
    /**
     * Main-looper handler, so timeouts run on the UI thread, where the loading dialog is also
     * dismissed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Armed for 5 s per name write; ends the whole run through onFail if no acknowledgement
     * arrives in time.
     */
    private Runnable mSetNameRunnable = () -> {
        LogUtils.w(TAG, "设置名字超时");
        onFail();
    };
    private Runnable mSetPhoneRunnable = () -> {
        LogUtils.w(TAG, "设置电话超时");
        onFail();
    };
    /**
     * Armed for 10 s while waiting for the high-speed switch reply.
     */
    private Runnable setSwitchRunnable = () -> {
        LogUtils.w(TAG, "设置高速模式回复超时");
        onFail();
    };

    public static synchronized SetContactUtil getInstance() {
        return INSTANCE;
    }

    public void start(List<ContactModel> list) {
        start(list, null);
    }

    /**
     * The context is used only to show the loading dialog, and only on the high-speed path. A null
     * list, or a run already in progress, is rejected with just a log line.
     */
    public void start(List<ContactModel> list, Context context) {
        if (list == null) {
            LogUtils.w(TAG, "start 异常：list == null");
            return;
        } else if (isStart) {
            LogUtils.w(TAG, "start 异常：isStart = true");
            return;
        }
        isStart = true;
        this.clockModelList = list;
        // The listener is registered before any command is sent, so the first acknowledgement
        // cannot be missed.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_WRITE, EventType.TYPE_DEVICE_SWITCH);

        if (DeviceLocalSupports.isSupperSwitchReceive(DeviceDao.getLastDeviceMac()) && DeviceDao.isSupport(162)) {
            LogUtils.i(TAG, "支持高速模式回复 开启高速模式");
            // Contact writes wait for the switch reply in mCallback; only a successful reply with
            // flag 1 moves on to setSos.
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed2(true, 1));
            handler.postDelayed(setSwitchRunnable, 10 * 1000);
            if (context != null) {
                Loading2Dialog.showLoading(context);
            }
        } else {
            setSos();
        }

    }

    /**
     * Example: [A, B(sos), C(sos)] sends sos = 1, size = 3, and with no flag set sos falls back to
     * 0. An empty list sends size 0, and its acknowledgement leads straight to onSuccess because
     * setContact finds 0 >= 0.
     */
    private void setSos() {
        int len = clockModelList.size();
        // first contact flagged as SOS, or the first contact if none is flagged
        int sos = -1;
        for (int i = 0; i < len; i++) {
            ContactModel sportClock = clockModelList.get(i);
            if (sportClock.getSos()) {
                sos = i;
                break;
            }
        }
        if (sos == -1) {
            sos = 0;
        }
        int size = clockModelList.size();
        LogUtils.i(TAG, "设置SOS和联系人数量：sos = " + sos + "    size = " + size);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setContactNum(sos, size));
    }

    /**
     * Routes a write acknowledgement by its command name; other names are ignored, and any failure
     * aborts the whole run.
     */
    private void handlerWrite(String name, boolean isSuccess) {
        if ("设置联系人个数和谁是SOS".equals(name)) {
            if (!isSuccess) {
                LogUtils.i(TAG, "设置SOS和联系人数量   失败");
                onFail();
            } else {
                LogUtils.i(TAG, "设置SOS和联系人数量   成功");
                this.index = 0;
                setContact();
            }
        } else if ("设置联系人姓名".equals(name)) {
            if (!isSuccess) {
                LogUtils.i(TAG, "设置联系人姓名   失败");
                onFail();
            } else {
                LogUtils.i(TAG, "设置联系人姓名   成功");
                handler.removeCallbacks(mSetNameRunnable);
                // The phone for an index is sent only after its name is acknowledged, so the
                // device always receives name then phone per contact.
                handler.postDelayed(mSetPhoneRunnable, 5 * 1000);
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendContactPhone(index, clockModelList.get(index).getPhone(), 0));
            }
        } else if ("设置联系人电话号码".equals(name)) {
            if (!isSuccess) {
                LogUtils.i(TAG, "设置联系人电话   失败");
                onFail();
            } else {
                LogUtils.i(TAG, "设置联系人电话   成功");
                handler.removeCallbacks(mSetPhoneRunnable);
                index++;
                setContact();
            }
        }
    }

    private void setContact() {
        // Ends the run once every index has had both writes acknowledged.
        if (index >= clockModelList.size()) {
            onSuccess();
            return;
        }
        LogUtils.i(TAG, "发送联系人姓名");
        handler.postDelayed(mSetNameRunnable, 5 * 1000);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendContactName(index, clockModelList.get(index).getName(), 0));
    }

    private final OnEventListener mCallback = (eventType, resultCode, data) -> {
        if (eventType == EventType.TYPE_DEVICE_WRITE) {
            // For write events the payload is the command name string matched in handlerWrite.
            handlerWrite((String) data, resultCode == BluetoothGatt.GATT_SUCCESS);
        } else if (eventType == EventType.TYPE_DEVICE_SWITCH) {
            Pair<Boolean, Integer> result = (Pair<Boolean, Integer>) data;
            boolean isSuccess = result.getFirst();
            int flag = result.getSecond();
            LogUtils.i(TAG, "切换高速模式回复 isSuccess: " + isSuccess + " ,flag: " + flag);
            handler.removeCallbacks(setSwitchRunnable);
            if (isSuccess && flag == 1) {
                setSos();
            } else {
                onFail();
            }
        }
    };

    /**
     * Failure and success run the same cleanup and are only logged.
     */
    public void onFail() {
        LogUtils.i(TAG, "设置失败");
        setNull();
    }

    public void onSuccess() {
        LogUtils.i(TAG, "设置成功");
        setNull();
    }

    /**
     * Dismisses the dialog, cancels the name and phone timers, unregisters mCallback and sends
     * switchSpeed2(false, 1) even on the path that never enabled it. It then resets the state so
     * start can run again.
     */
    public void setNull() {
        Loading2Dialog.dismissLoading();
        handler.removeCallbacks(mSetNameRunnable);
        handler.removeCallbacks(mSetPhoneRunnable);
        ServiceManager.getDeviceService().unregisterListener(mCallback);
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed2(false, 1));
        clockModelList = null;
        index = 0;
        isStart = false;
    }

    public boolean isStart() {
        return isStart;
    }
}
