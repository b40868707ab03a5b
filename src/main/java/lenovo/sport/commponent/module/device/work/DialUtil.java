/*
 * Drives a dial install. The BLE path reads the MTU from preferences and switches the watch to
 * high speed. It then cuts the file into chunks and, for each chunk index, sends a request with
 * size, CRC, last-chunk flag and total size. When the request write succeeds, it sends that
 * chunk's bytes split by MTU. The device then reports the next index, and the loop continues until
 * the index reaches the chunk count. Both paths post DialEvent codes on EventBus: 0 for start, 1
 * with a percentage, 2 for success, -1 for failure.
 */
package lenovo.sport.commponent.module.device.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lordanix.watchfacelibrary.LordanixWatchfaceService;

import java.util.List;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.entity.device.DialModel;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.temp.event.DialEvent;
import lenovo.sport.commponent.R;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton that installs a dial in one of two ways: by chunked BLE transfer from
 * start, or through the Lordanix watchface library from goInstallRttDial. Only one install runs at a
 * time, guarded by isStart.
 */
public class DialUtil {

    private static final String TAG = "DialUtil";
    private static DialUtil instance;
    /**
     * Chunks produced by BleUtil.sub1024 from filePath. index points at the chunk currently being
     * requested.
     */
    private List<byte[]> data;

    private DialModel dialModel;
    private String filePath;
    /**
     * logProgress is the last percentage passed to onProgressChanged. It starts at -1 so that a
     * first report of 0 is still posted.
     */
    private int index, mtu, logProgress = -1;
    /**
     * Resends the request for the current index when no dial-transfer event arrives within 10
     * seconds of sending chunk data.
     */
    private Runnable mReqRunnable;
    private Handler handler;
    private String mac;

    private boolean isStart = false;

    private DialUtil() {
    }

    public synchronized static DialUtil getInstance() {
        if (instance == null) {
            instance = new DialUtil();
        }
        return instance;
    }

    public void start(String mac, DialModel dialModel, String filePath) {
        // A second start during an install is ignored. isStart is cleared only by onSuccess,
        // onFail, setStart or the Lordanix broadcast.
        if (isStart) {
            LogUtils.w(TAG, "安装表盘");
            return;
        }
        isStart = true;
        // Resets the progress baseline so that this install's 0% is posted even after an earlier
        // install reached 100.
        this.logProgress = -1;
        LogUtils.i(TAG, "开始安装表盘");
        // Registered before any order is sent, so the write and transfer callbacks caused by the
        // first request reach mCallback. removeHandlerCallbacks unregisters it.
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_DEVICE_WRITE, EventType.TYPE_DEVICE_DIAL_TRANSFER);
        this.dialModel = dialModel;
        this.filePath = filePath;
        this.mac = mac;
        // The MTU falls back to 23 when none is stored. It sets both the split size of each order
        // and the piece size for chunk data.
        this.mtu = SPUtils.getInstance().getInt("device_mtu", 23);
        // The no-argument Handler binds to the calling thread's Looper, so the timeout runnable
        // runs on the thread that called start.
        this.handler = new Handler();
        this.mReqRunnable = () -> {
            LogUtils.i(TAG, "发送序号超时    重新发送序号");
            pushBytes();
        };
        enterHighSpeedMode();
    }

    private void enterHighSpeedMode() {
        // Because logProgress is -1 at this point, this posts DialEvent(1, 0) before any chunk is
        // sent.
        onProgressChanged(0);
        LogUtils.i(TAG, "进入高速模式");
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true));
        EventBus.getDefault().post(new DialEvent(0));
        sub1024();
    }

    private final OnEventListener mCallback = (eType, state, data) -> {
        if (eType == EventType.TYPE_DEVICE_STATE) {
            // mac is non-empty only between start and onSuccess or onFail. Within that window, any
            // state other than connected ends the install as failed.
            if (state != DeviceState.STATE_CONNECTED && !TextUtils.isEmpty(mac)) {
                LogUtils.i(TAG, "连接设备回调：连接断开");
                onFail("OTA失败：连接断开");
            }
        } else if (eType == EventType.TYPE_DEVICE_WRITE) {
            // A state of 0 counts as a successful write.
            handlerWrite((String) data,state == 0);
        } else if (eType == EventType.TYPE_DEVICE_DIAL_TRANSFER) {
            // The payload is treated as the chunk index the device wants next.
            handlerIndex((int) data);
        }
    };

    private void handlerWrite(String writeType, boolean result) {
        // Only the write of the chunk request matters here. Writes of chunk data and other orders
        // are ignored.
        if (!"发送表盘市场序号".equals(writeType)) return;
        // A failed request write resends the request for the same index. No timer is armed in this
        // case.
        if (!result) {
            LogUtils.i(TAG, writeType + "失败，重新写入");
            pushBytes();
            return;
        }
        // The timer is armed before the data is sent. If the device does not answer with a next
        // index within 10 s, mReqRunnable requests the same chunk again.
        handler.postDelayed(mReqRunnable, 10 * 1000);
        LogUtils.i(TAG, "发送数据~");
        // The chunk at the current index is cut into MTU-sized pieces, and the order's split
        // number is set to the same MTU.
        BleOrderModel mode = BleOrderManager.getWatchService().sendDialData(BleUtil.subMtu(mtu, data.get(this.index)));
        mode.setSplitNum(mtu);
        ServiceManager.getDeviceService().sendData(mode);
    }

    private void sub1024() {
        try {
            LogUtils.i(TAG, "sub1024");
            data = BleUtil.sub1024(filePath);
            this.index = 0;
            // The transfer starts at chunk 0. Any exception while cutting the file ends the
            // install through onFail.
            pushBytes();
        } catch (Exception e) {
            onFail("OTA失败：切割数据异常：" + e.getMessage());
        }
    }

    private void pushBytes() {
        try {
            // Reaching the chunk count means every chunk was taken. For example, with 3 chunks, an
            // index of 3 from the device leads to onSuccess.
            if (this.index >= data.size()) {
                onSuccess();
                return;
            }
            int size = data.get(this.index).length;
            int crc = BleUtil.crcTable(data.get(this.index));
            // Flags the last chunk. With 3 chunks, index 2 gets status 1 and indexes 0 and 1 get
            // status 0.
            int status = this.index + 1 == data.size() ? 1 : 0;
            LogUtils.i(TAG, "发送序号:index = " + this.index + "    长度 = " + size + "    crc = " + crc + "    status = " + status);
            onProgressChanged();
            BleOrderModel mode = BleOrderManager.getWatchService().sendDialReq(size, this.index, crc, status, this.getFileSize());
            mode.setSplitNum(mtu);
            ServiceManager.getDeviceService().sendData(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The total byte count across all chunks, summed again for every request.
     */
    private int getFileSize() {
        int length = 0;
        for (byte[] bytes : data) {
            length += bytes.length;
        }
        return length;
    }

    /**
     * The index comes from the device, so it may repeat or skip a chunk. Receiving it cancels the
     * pending resend timer.
     */
    private void handlerIndex(int index) {
        this.handler.removeCallbacks(this.mReqRunnable);
        this.index = index;
        pushBytes();
    }

    /**
     * Unregisters the listener, drops the timer, and nulls the handler and runnable. Only a new
     * start recreates them.
     */
    private void removeHandlerCallbacks() {
        LogUtils.i(TAG, "removeHandlerCallbacks");
        ServiceManager.getDeviceService().unregisterListener(mCallback);
        this.handler.removeCallbacks(this.mReqRunnable);
        this.mReqRunnable = null;
        this.handler = null;
    }

    private void onProgressChanged() {
        // Counts the current chunk as done. For example, with 10 chunks, index 4 gives
        // (4+1)*100/10 = 50. With 3 chunks, index 0 gives 33 because of integer division.
        onProgressChanged((this.index + 1) * 100 / this.data.size());
    }

    /**
     * Posts only when progress rises, but always stores the new value as the baseline. For
     * example, 50 then 40 posts nothing for 40, and a later 45 is posted.
     */
    private void onProgressChanged(int progress) {
        if (progress > this.logProgress) {
            LogUtils.i(TAG, "onProgressChanged = " + progress);
            EventBus.getDefault().post(new DialEvent(1, progress));
        }
        this.logProgress = progress;
    }

    private void onSuccess() {
        LogUtils.i(TAG, "表盘安装完成");
        removeHandlerCallbacks();
        // The watch leaves high-speed mode on both success and failure.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false));
        this.isStart = false;
        // Clearing mac makes mCallback ignore later state changes.
        this.mac = null;
        EventBus.getDefault().post(new DialEvent(2));
    }

    private void onFail(String reason) {
        LogUtils.i(TAG, reason);
        removeHandlerCallbacks();
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false));
        this.isStart = false;
        this.mac = null;
        EventBus.getDefault().post(new DialEvent(-1));
    }

    public boolean isStart() {
        return this.isStart;
    }

    /**
     * Clears only the busy flag. It does not unregister the listener or cancel the timer.
     */
    public void setStart() {
        this.isStart = false;
    }

    /**
     * Lordanix path: the result arrives through LocalBroadCastReceiver, which clears isStart. The
     * receiver must be registered first, or isStart stays true.
     */
    public void goInstallRttDial(Context context, DialModel rttDialModel) {
        // Sets the busy flag without first checking whether an install is already running.
        this.isStart = true;
        this.filePath = rttDialModel.getFilePath();
        this.dialModel = rttDialModel;
        LogUtils.i(TAG, "表盘安装路径--" + filePath);
        // The library's update-from-phone mode is set to whether the stored type of the current
        // device's MAC equals 2.
        LordanixWatchfaceService.setUpdateFromPhone(DeviceLocalSupports.getType(DeviceDao.getCurrentDeviceMac()) == 2);
        EventBus.getDefault().post(new DialEvent(0));
        // The watchface library gets the MAC stored in the dial model, not the one from the BLE
        // path.
        LordanixWatchfaceService.startActionWatchface(context, filePath, dialModel.getMac(), 0);


    }

    //注册表盘广播监测
    public void registerLocalBroadCastReceiver(Context context) {
        // Listens only for the library's state and progress actions.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE");
        filter.addAction("com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS");
        LogUtils.i(TAG, "注册--registerDfuLocalBroadCast");
        // LocalBroadcastManager delivers these broadcasts only within this app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(LocalBroadCastReceiver, filter);
    }

    public void unRegisterLocalBroadCastReceiver(Context context) {
        LogUtils.i(TAG, "unRegisterLocalBroadCastReceiver" + " - 注销广播");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(LocalBroadCastReceiver);
    }

    //表盘状态变化
    BroadcastReceiver LocalBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                LogUtils.i(TAG, "DialUtil receiver intent is null");
                return;
            }

            String action = intent.getAction();

            switch (action) {
                case "com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE": {
                    // A missing state extra defaults to -1 and falls into the failure branch. Only
                    // 0 counts as success.
                    int state = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", -1);
                    int res = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE", 0);
                    LogUtils.i(TAG, "表盘 dfu log--: " + state + "对端结果 Response = " + res);
                    isStart = false;
                    if (state == 0) {
                        LogUtils.i(TAG, "onEvent: 表盘安装成功");
                        EventBus.getDefault().post(new DialEvent(2));
                    } else {
                        // For these two response codes, a tip toast is shown before the failure
                        // event is posted.
                        if (res == 0x21 || res == 0x25) {
                            ToastUtils.showLong(context.getString(R.string.siche_dial_install_tips));
                        }
                        LogUtils.i(TAG, "onEvent: 表盘安装失败" + res);
                        EventBus.getDefault().post(new DialEvent(-1));
                    }

                    isStart = false;
                }
                break;
                case "com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS": {
                    int progress = intent.getIntExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", -1);
                    // Shares logProgress with the BLE path. A missing progress extra gives -1,
                    // which is never posted because logProgress is never below -1.
                    onProgressChanged(progress);
                    break;
                }
                default:
                    // Any other action is only logged.
                    LogUtils.w(TAG, "啥也不是--: " + action);
                    break;
            }
        }
    };
}
