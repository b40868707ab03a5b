/*
 * Public entry point that turns each reader request into a packet, wraps it in a task and hands it
 * to the shared SFReaderShell along with the target device's MAC address. Requests answered only
 * by response packets use SFReaderCommandTask. Requests that pull data off the device use
 * SFReaderFileTask, with a directory for the received files. The shell reports status changes,
 * progress and completion through SFReaderShellCallback, and this class reposts each of those to a
 * weakly held SFReaderManagerCallback on the main thread. Only one task runs at a time: a request
 * made while another is active is dropped by the shell with just a log line, so callers should
 * wait for onComplete.
 */
package com.lordanix.siflireadersdk.reader;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflireadersdk.blecore.SFBLEManager;
import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.packet.request.asset.SFReaderAssetOptionRequestPacket;
import com.lordanix.siflireadersdk.packet.request.asset.SFReaderClearAssetRequestPacket;
import com.lordanix.siflireadersdk.packet.request.asset.SFReaderGetAssetRequestPacket;
import com.lordanix.siflireadersdk.packet.request.audio.SFReaderAudioCommandRequestPacket;
import com.lordanix.siflireadersdk.packet.request.audio.SFReaderAudioDelayRequestPacket;
import com.lordanix.siflireadersdk.packet.request.audio.SFReaderAudioOptionRequestPacket;
import com.lordanix.siflireadersdk.packet.request.audio.SFReaderClearAudioDumpRequestPacket;
import com.lordanix.siflireadersdk.packet.request.audio.SFReaderGetAudioDumpRequestPacket;
import com.lordanix.siflireadersdk.packet.request.hci.SFReaderClearHCIRequestPacket;
import com.lordanix.siflireadersdk.packet.request.hci.SFReaderGetHCIRequestPacket;
import com.lordanix.siflireadersdk.packet.request.hci.SFReaderHCIOptionRequestPacket;
import com.lordanix.siflireadersdk.packet.request.log.SFReaderClearLogRequestPacket;
import com.lordanix.siflireadersdk.packet.request.log.SFReaderGetLogRequestPacket;
import com.lordanix.siflireadersdk.packet.request.log.SFReaderLogOptionRequest;
import com.lordanix.siflireadersdk.packet.request.mem.SFReaderMemGetRequestPacket;
import com.lordanix.siflireadersdk.packet.request.mem.SFReaderMemSetRequestPacket;
import com.lordanix.siflireadersdk.packet.request.metrics.SFReaderGetMetricsRequestPacket;
import com.lordanix.siflireadersdk.result.SFReaderResult;
import com.lordanix.siflireadersdk.task.SFReaderCommandTask;
import com.lordanix.siflireadersdk.task.SFReaderFileTask;
import com.lordanix.siflicore.log.SFLog;

import java.lang.ref.WeakReference;

public class SFReaderManager implements SFReaderShellCallback {


    private static final String TAG = "SFReaderManager";


    private static SFReaderManager mInstance = null;


    /**
     * Creates the shared instance on the first call and returns the same object afterwards;
     * creating it is what links the manager to SFReaderShell.
     */
    public static SFReaderManager getInstance() {
        if (mInstance == null) {
            mInstance = new SFReaderManager();
        }

        return mInstance;
    }

    /**
     * Main-looper handler used to deliver every callback on the UI thread, whichever thread the
     * shell reports from.
     */
    private Handler handler;
    /**
     * Initialized before the constructor body runs, so the setCallback call in the constructor
     * always has a shell to work on.
     */
    private SFReaderShell readerShell = SFReaderShell.getInstance();

    /**
     * Held weakly so the manager does not keep the listener alive; if the caller drops its own
     * reference, events are silently discarded.
     */
    private WeakReference<SFReaderManagerCallback> weakManagerCallback;


    public SFReaderManager() {
        // setCallback also loads the command module into the shell, and SFReaderShell.startTask
        // depends on it, so requests only work once a manager has been constructed. The shell
        // keeps a single callback, so the most recently constructed manager receives all shell
        // events.
        this.readerShell.setCallback(this);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化SDK使用前需要首先调用此方法初始化内部组件
     *
     * @param application
     */
    public void init(Application application) {
        // Logs the SDK version, then passes the Application to the BLE layer; the link to the
        // shell is already in place from the constructor.
        SFLog.i(TAG, "init.version=" + SFReaderVersion.Version);
        SFBLEManager.getInstance().init(application);
    }

    /**
     * 停止当前任务
     */
    public void stop() {
        // The shell finishes any running task as a failed manual stop, which arrives as
        // onComplete, and then disconnects from the device even when nothing was running.
        this.readerShell.stop();
    }

    /**
     * 从开发板寄存器中读取内存
     *
     * @param address      地址值
     * @param targetDevice 目标设备Mac地址
     */
    public void memGetRequest(String address, String targetDevice) {

        // Invalid input only logs and returns; no onComplete is delivered, so callers get no
        // signal that the request was dropped. The MAC itself is checked later, in the shell.
        if (address == null || address.isEmpty()) {
            SFLog.e(TAG, "memGetRequest address is null or empty");
            return;
        }

        SFReaderMemGetRequestPacket memGetRequestPacket = new SFReaderMemGetRequestPacket(address);
        // A command task covers requests answered by response packets only, with nothing saved to
        // disk.
        SFReaderCommandTask task = new SFReaderCommandTask(memGetRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 向开发板寄存器中写入内存
     *
     * @param address      地址值
     * @param value        写入的值
     * @param targetDevice 目标设备Mac地址
     */
    public void memSetRequest(String address, String value, String targetDevice) {
        // The address is checked before the value, so when both are missing only the address error
        // is logged.
        if (address == null || address.isEmpty()) {
            SFLog.e(TAG, "memSetRequest address is null or empty");
            return;
        }

        if (value == null || value.isEmpty()) {
            SFLog.e(TAG, "memSetRequest value is null or empty");
            return;
        }

        SFReaderMemSetRequestPacket memSetRequestPacket = new SFReaderMemSetRequestPacket(address, value);
        SFReaderCommandTask task = new SFReaderCommandTask(memSetRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 开关log请求
     *
     * @param open
     * @param targetDevice
     */
    public void logOptionRequest(boolean open, String targetDevice) {
        SFLog.i(TAG, "logOptionRequest open=" + open + ",mac=" + targetDevice);
        SFReaderLogOptionRequest logOptionRequest = new SFReaderLogOptionRequest(open);
        SFReaderCommandTask task = new SFReaderCommandTask(logOptionRequest);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 读取当前存储的日志
     *
     * @param targetDevice 目标设备Mac地址
     * @param saveDir      存放日志的文件路径
     */
    public void readLogRequest(String saveDir, String targetDevice) {
        SFLog.i(TAG, "readLogRequest logDir=" + saveDir + ",mac=" + targetDevice);
        SFReaderGetLogRequestPacket getLogRequestPacket = new SFReaderGetLogRequestPacket();
        // The file task carries saveDir so received data can be written there; the resulting files
        // come back in the received-file list of the SFReaderResult on completion.
        SFReaderFileTask fileTask = new SFReaderFileTask(getLogRequestPacket, saveDir);
        this.readerShell.startTask(fileTask, targetDevice);
    }

    /**
     * 清除当前存储的日志
     *
     * @param targetDevice 目标设备Mac地址
     */
    public void clearLogRequest(String targetDevice) {
        SFLog.i(TAG, "clearLogRequest mac=" + targetDevice);
        SFReaderClearLogRequestPacket clearLogRequestPacket = new SFReaderClearLogRequestPacket();
        SFReaderCommandTask task = new SFReaderCommandTask(clearLogRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }


    /**
     * 开启或关闭Asset录制功能
     *
     * @param open         开启
     * @param targetDevice 目标设备Mac地址
     */
    public void assetOptionRequest(boolean open, String targetDevice) {
        SFLog.i(TAG, "assetOptionRequest open=" + open + ",mac=" + targetDevice);
        SFReaderAssetOptionRequestPacket assetOptionRequestPacket = new SFReaderAssetOptionRequestPacket(open);
        SFReaderCommandTask task = new SFReaderCommandTask(assetOptionRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 清除存储的Asset数据
     *
     * @param targetDevice 目标设备Mac地址
     */
    public void clearAssetRequest(String targetDevice) {
        SFLog.i(TAG, "clearAssetRequest ,mac=" + targetDevice);
        SFReaderClearAssetRequestPacket clearAssetRequestPacket = new SFReaderClearAssetRequestPacket();
        SFReaderCommandTask task = new SFReaderCommandTask(clearAssetRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 读取Asset数据
     *
     * @param saveDir      数据存放的文件夹路径
     * @param targetDevice 目标设备Mac地址
     */
    public void readAssetRequest(String saveDir, String targetDevice) {
        SFLog.i(TAG, "readAssetRequest dir=" + saveDir + ",mac=" + targetDevice);
        SFReaderGetAssetRequestPacket getAssetRequestPacket = new SFReaderGetAssetRequestPacket();
        SFReaderFileTask fileTask = new SFReaderFileTask(getAssetRequestPacket, saveDir);
        this.readerShell.startTask(fileTask, targetDevice);
    }

    /**
     * 获取Metrics信息
     *
     * @param saveDir
     * @param targetDevice
     */
    public void readMetricsRequest(String saveDir, String targetDevice) {
        SFLog.i(TAG, "readMetricsRequest dir=" + saveDir + ",mac=" + targetDevice);
        SFReaderGetMetricsRequestPacket readMetricsLogRequestPacket = new SFReaderGetMetricsRequestPacket();
        // Metrics use the same file-task path as logs and assets, and saveDir is passed on without
        // a check here.
        SFReaderFileTask fileTask = new SFReaderFileTask(readMetricsLogRequestPacket, saveDir);
        this.readerShell.startTask(fileTask, targetDevice);
    }


    /**
     * 开启或关闭HCI打印功能
     *
     * @param open
     * @param targetDevice
     */
    public void HCIOptionRequest(boolean open, String targetDevice) {
        SFLog.i(TAG, "HCIOptionRequest open=" + open + ",mac=" + targetDevice);
        SFReaderHCIOptionRequestPacket hciOptionRequestPacket = new SFReaderHCIOptionRequestPacket(open);
        SFReaderCommandTask task = new SFReaderCommandTask(hciOptionRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 清除HCI数据
     *
     * @param targetDevice
     */
    public void clearHCIRequest(String targetDevice) {
        SFLog.i(TAG, "clearHCIRequest ,mac=" + targetDevice);
        SFReaderClearHCIRequestPacket clearHCIRequestPacket = new SFReaderClearHCIRequestPacket();
        SFReaderCommandTask task = new SFReaderCommandTask(clearHCIRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 读取HCI数据
     *
     * @param saveDir
     * @param targetDevice
     */
    public void readHCIRequest(String saveDir, String targetDevice) {
        SFLog.i(TAG, "readHCIRequest dir=" + saveDir + ",mac=" + targetDevice);
        SFReaderGetHCIRequestPacket getHCIRequestPacket = new SFReaderGetHCIRequestPacket();
        SFReaderFileTask fileTask = new SFReaderFileTask(getHCIRequestPacket, saveDir);
        this.readerShell.startTask(fileTask, targetDevice);
    }

    /**
     * 设置audio模块的延迟
     *
     * @param delay        取值范围0-1000
     * @param targetDevice 目标设备Mac地址
     */
    public void setAudioDelayRequest(int delay, String targetDevice) {
        SFLog.i(TAG, "setAudioDelayRequest mac=" + targetDevice + ",delay=" + delay);
        // Bounds are inclusive: 0 and 1000 are sent, while -1 or 1001 are logged and dropped
        // without a callback.
        if (delay < 0 || delay > 1000) {
            SFLog.e(TAG, "audio delay 应该在0-1000,输入为" + delay);
            return;
        }
        SFReaderAudioDelayRequestPacket audioDelayRequestPacket = new SFReaderAudioDelayRequestPacket(delay);
        SFReaderCommandTask task = new SFReaderCommandTask(audioDelayRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 向audio模块下发命令
     *
     * @param command      命令字符串
     * @param targetDevice 目标设备Mac地址
     */
    public void audioCommandRequest(String command, String targetDevice) {
        SFLog.i(TAG, "audioCommandRequest mac=" + targetDevice + ",command=" + command);
        // The command is logged before this check, so a null value still appears as "null" in the
        // log line above.
        if (command == null || command.isEmpty()) {
            SFLog.e(TAG, "audio command is null or empty");
            return;
        }
        SFReaderAudioCommandRequestPacket audioCommandRequestPacket = new SFReaderAudioCommandRequestPacket(command);
        SFReaderCommandTask task = new SFReaderCommandTask(audioCommandRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }


    /**
     * 读取音频录制数据
     *
     * @param saveDir      录音数据存放的文件夹路径
     * @param targetDevice 目标设备Mac地址
     */
    public void readAudioDumpRequest(String saveDir, String targetDevice) {
        SFLog.i(TAG, "audioCommandRequest mac=" + targetDevice + ",dir=" + saveDir);

        // Unlike the other read requests here, this one refuses a null or empty saveDir before
        // building the task.
        if (saveDir == null || saveDir.isEmpty()) {
            SFLog.e(TAG, "readAudioDumpRequest dir is null or empty");
            return;
        }
        SFReaderGetAudioDumpRequestPacket audioDumpRequestPacket = new SFReaderGetAudioDumpRequestPacket();
        SFReaderFileTask fileTask = new SFReaderFileTask(audioDumpRequestPacket, saveDir);
        this.readerShell.startTask(fileTask, targetDevice);

    }


    /**
     * 设置audio dump
     *
     * @param type         dump类型
     * @param targetDevice 目标设备Mac地址
     */
    public void openAudioDumpRequest(int type, String targetDevice) {
        SFLog.i(TAG, "openAudioDumpRequest,type=" + type);
        // The type is passed straight into the packet with no range check at this level.
        SFReaderAudioOptionRequestPacket audioOptionRequestPacket = new SFReaderAudioOptionRequestPacket(type);
        SFReaderCommandTask task = new SFReaderCommandTask(audioOptionRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }

    /**
     * 清除audio dump的数据
     *
     * @param targetDevice
     */
    public void clearAudioDumpRequest(String targetDevice) {
        SFLog.i(TAG, "clearAudioDumpRequest");
        SFReaderClearAudioDumpRequestPacket clearAudioDumpRequestPacket = new SFReaderClearAudioDumpRequestPacket();
        SFReaderCommandTask task = new SFReaderCommandTask(clearAudioDumpRequestPacket);
        this.readerShell.startTask(task, targetDevice);
    }


    /**
     * Returns null both when no callback was ever set and when the weakly referenced listener has
     * been garbage collected.
     */
    private SFReaderManagerCallback getManagerCallback() {
        if (this.weakManagerCallback == null) {
            return null;
        }

        return this.weakManagerCallback.get();
    }

    /**
     * @param callback
     * @see com.lordanix.siflireadersdk.reader.SFReaderManagerCallback
     */
    public void setManagerCallback(SFReaderManagerCallback callback) {
        // Replaces any previous listener; passing null wraps null, so later events find no
        // callback and are skipped.
        this.weakManagerCallback = new WeakReference<>(callback);
    }


    @Override
    public void onManagerStatusChanged(int status) {
        // The callback is resolved when the event arrives and captured by the Runnable, which
        // keeps it strongly reachable until the main thread runs it.
        SFReaderManagerCallback callback = getManagerCallback();
        if (callback != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onManagerStatusChanged(status);
                }
            });
        }
    }

    @Override
    public void readerShellOnProgress(long sendBytes, long totalBytes) {
        // Byte counts from the shell are forwarded unchanged to onProgress on the main thread.
        SFReaderManagerCallback callback = getManagerCallback();
        if (callback != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onProgress(sendBytes, totalBytes);
                }
            });
        }
    }

    @Override
    public void readerShellComplete(boolean success, SFReaderResult result, SFError sferror) {
        // The shell calls this before it clears its own state; posting through the handler
        // delivers onComplete as a later main-thread message rather than inside the shell's
        // completion call.
        SFReaderManagerCallback callback = getManagerCallback();
        if (callback != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(success, result, sferror);
                }
            });
        }
    }

    /**
     * Returns the same constant that init writes to the log.
     */
    public String getVersion(){
        return SFReaderVersion.Version;
    }
}
