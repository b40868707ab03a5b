/*
 * Runs one reader task at a time. startTask validates the request, resets leftover state and hands
 * the task to the shared SFCommandModule, which then drives connection and transfer through
 * SFModuleCallback requests. BLE events from SFBLEManager are routed to that current module:
 * incoming notifications are first unwrapped from serial-transport packets, and outgoing data is
 * split into packets sized by the negotiated MTU. currentModule and targetMac are the shared
 * state; they are set in startTask and cleared in clearCaches, and a non-null currentModule means
 * busy. Module results, write failures, parse failures and stop all end in sfModuleCompletion,
 * which builds the result, notifies the callback and resets to idle.
 */
package com.lordanix.siflireadersdk.reader;

import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.utils.HexUtil;
import com.lordanix.siflireadersdk.blecore.SFBLEManager;
import com.lordanix.siflireadersdk.blecore.SFBLEManagerCallback;
import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflireadersdk.module.IModule;
import com.lordanix.siflireadersdk.module.SFModuleCallback;
import com.lordanix.siflireadersdk.module.impl.SFCommandModule;
import com.lordanix.siflireadersdk.packet.SFReaderCommandType;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;
import com.lordanix.siflireadersdk.result.SFReaderResult;
import com.lordanix.siflireadersdk.serialtransport.SFSerialTransportPack;
import com.lordanix.siflireadersdk.task.SFReaderBLETaskBase;
import com.lordanix.siflireadersdk.task.SFReaderFileTask;
import com.lordanix.siflicore.log.SFLog;

import java.util.ArrayList;
import java.util.List;

class SFReaderShell implements SFBLEManagerCallback, SFModuleCallback {



    private final static String TAG = "SFReaderShell";
    private static SFReaderShell mInstance = null;

    private IModule currentModule;
    private int shellStatus;
    /**
     * Default used until onHandShake reports the negotiated value; it sets the packet size for
     * outgoing data.
     */
    private int mtu = 247;

    /**
     * MAC of the device for the current task; sfModuleReconnectRequest needs it, and it is cleared
     * whenever the task ends.
     */
    private String targetMac;
    /**
     * Set only in setCallback; startTask dereferences it, so setCallback must run before any task
     * starts.
     */
    private SFCommandModule commandModule;


    public static SFReaderShell getInstance() {
        if (mInstance == null) {
            mInstance = new SFReaderShell();
        }
        return mInstance;
    }

    private SFReaderShellCallback callback;

    public SFReaderShell() {
        this.shellStatus = SFReaderManagerStatus.NONE;
        // Registers as the BLE manager's callback on creation, so the shell receives scan,
        // connection and data events from then on.
        SFBLEManager.getInstance().setManagerCallback(this);
    }


    public void setCallback(SFReaderShellCallback callback) {
        this.callback = callback;

        this.commandModule = SFCommandModule.getInstance();
    }


    public void startTask(SFReaderBLETaskBase task, String mac) {
        SFLog.i(TAG, "startTask");
        // Busy means a module is still attached; the new request is dropped with only a log entry
        // and no callback.
        if (this.currentModule != null) {
            SFLog.e(TAG, "Manager正忙:" + this.currentModule.getName() + " is working!");
            return;
        }

        if (mac == null || mac.isEmpty()) {
            SFLog.e(TAG, "target mac is null or empty");
            return;
        }

        // With a callback set, a disabled adapter ends the request at once as a failure whose
        // result carries the request's command type but no response.
        if (!SFBLEManager.getInstance().isBleEnable()) {
            SFError bluetoothError = new SFError(SFErrorCode.BLE_NOT_ENABLE, "蓝牙不可用");
            if (callback != null) {
                SFReaderResult result = new SFReaderResult(task.getSendPacket().getCommandType());
                callback.readerShellComplete(false, result, bluetoothError);
                return;
            }
        }


        // Resets state and reports NONE to the callback before the new task is attached, so
        // listeners see idle at the start of each accepted request.
        clearCaches();
        if (this.currentModule != null) {
            this.currentModule.clear();
        }


        this.targetMac = mac;
        // Command tasks and file tasks both run through the same command module.
        this.currentModule = this.commandModule;
        this.commandModule.setCallback(this);


        // Calling startTask on the module is what begins the work; this method itself opens no
        // connection.
        this.commandModule.startTask(task);
    }

    private void setShellStatus(int status) {
        this.shellStatus = status;
        if (this.callback != null) {
            this.callback.onManagerStatusChanged(status);
        }
    }

    @Override
    public void onDeviceConnectFail(SFError error) {
        // Connection failures are passed to the module, which decides how the task proceeds; with
        // no module the event is dropped.
        if (this.currentModule != null) {
            this.currentModule.onBleFailedToConnect(error);
        }
    }

    @Override
    public void onDeviceConnected(BleDevice device) {
        SFLog.i(TAG, "连接成功:" + device.getMac());
    }

    @Override
    public void onHandShake(int mtu) {
        SFLog.i(TAG, "✅握手成功:" + this.targetMac + ",mtu=" + mtu);
        // Stored before the module is notified, so any send it triggers from onBleHandShake
        // already uses the new MTU.
        this.mtu = mtu;
        if (this.currentModule != null) {
            this.currentModule.onBleHandShake();
        }
    }

    @Override
    public void onHandShakeFail(SFError error) {
        SFLog.e(TAG, "onHandShakeFail,err=" + error.toString());
        if (this.currentModule != null) {
            this.currentModule.onBleFailedToConnect(error);
        }
    }

    @Override
    public void onNotifyData(byte[] data) {
        // Notifications shorter than 4 bytes are ignored before any parsing.
        if (data.length < 4) {
            SFLog.e(TAG, "⚠️收到的ble数据长度小于4，忽略");
            return;
        }

        if (this.currentModule == null) {
            SFLog.i(TAG, "⚠️当前没有工作模块，放弃对SerialPack的处理");
            return;
        }

        // Each notification is parsed as one serial-transport packet, and only its payload reaches
        // the module; a parse failure ends the task as failed.
        SFSerialTransportPack pack = SFSerialTransportPack.parseSingleResponse(data);
        if (pack != null) {
            this.currentModule.onNotifyData(pack.getPayloadData());
        } else {
            SFError error = new SFError(SFErrorCode.SF_READER_SERIAL_TRANSPORT_RSP_ERROR, "SerialTransport 解析失败");
            this.sfModuleCompletion(this.currentModule, false, error);
        }
    }

    @Override
    public void onWriteFail(SFError error) {
        if (this.currentModule != null) {
            // A failed write ends the current task through the normal completion path.
            this.sfModuleCompletion(this.currentModule, false, error);
            return;
        }

        SFLog.e(TAG, "onWriteFail but currentModule is null,err=" + error.toString());
    }

    @Override
    public void onDeviceDisconnected(SFError error) {

        if (this.currentModule != null) {
            this.currentModule.onBleDisconnected(error);
            return;
        }
        SFLog.e(TAG, "onDeviceDisconnected but currentModule is null,err=" + error.toString());
    }

    @Override
    public void onScanBegin() {

        SFLog.i(TAG, "onScanBegin");
    }

    @Override
    public void onScanTimeout() {

        if (this.currentModule != null) {
            this.currentModule.onBleSearchTimeout();
            return;
        }

        SFLog.e(TAG, "onScanTimeout but currentModule is null");
    }

    @Override
    public void onScaningDevice(BleDevice device) {
        SFLog.i(TAG, "onScaningDevice mac=" + device.getMac() + ",name=" + device.getName());
    }

    @Override
    public void onScanFinish(List<BleDevice> list) {
        SFLog.i(TAG, "onScanFinish count=" + list.size());
    }

    /**
     * Detaches and clears the module, forgets the MAC and reports NONE; after this, startTask
     * accepts a new request.
     */
    private void clearCaches() {
        SFLog.i(TAG, "clearCaches");

        if (this.currentModule != null) {
            this.currentModule.clear();
            this.currentModule = null;
        }

        this.targetMac = null;
        this.setShellStatus(SFReaderManagerStatus.NONE);
    }

    // MARK: -SFModuleCallback


    @Override
    public void sfModuleDisconnectRequest(IModule module) {

        SFLog.i(TAG, "⚠️模块[" + module.getName() + "]发起断连请求");
        SFBLEManager.getInstance().disconnect();
    }

    @Override
    public void sfModuleReconnectRequest(IModule module) {

        // targetMac is only set between startTask and the next clearCaches, so a reconnect outside
        // an active task takes the error branch, which reports BLE_NO_MAC with a null result.
        if (this.targetMac != null && !this.targetMac.isEmpty()) {
            SFLog.i(TAG, "sfModuleReconnectRequest,mac=" + this.targetMac);
            this.setShellStatus(SFReaderManagerStatus.SEARCH_AND_CONNECTING);

            SFBLEManager.getInstance().connectToMAC(this.targetMac);
        } else {
            SFError error = new SFError(SFErrorCode.BLE_NO_MAC, "发起重连时缺少mac地址");
            if (this.callback != null) {
                this.callback.readerShellComplete(false, null, error);
            }
        }
    }

    @Override
    public void sfModuleSendDataRequest(IModule module, byte[] data) {

        SFLog.i(TAG, "sfModuleSendDataRequest.data=" + HexUtil.encodeHexStr(data));

        // Sends made before the handshake, or with a non-positive MTU, are dropped with a log line
        // and the module is not told.
        if (!SFBLEManager.getInstance().getIsHandShake()) {
            SFLog.e(TAG, "sfModuleSendDataRequest ⚠️蓝牙未握手，忽略");
            return;
        }
        if (this.mtu <= 0) {
            SFLog.e(TAG, "sfModuleSendDataRequest mtu 无效");
            return;
        }

        // Reports MODULE_WORKING on each send that passes the checks, so listeners can see this
        // status several times during one task.
        this.setShellStatus(SFReaderManagerStatus.MODULE_WORKING);

        SFLog.i(TAG, "SFSerialTransportPack...");

        //mtu 数据分包
        ArrayList<SFSerialTransportPack> serialTransport = SFSerialTransportPack.parsePackets(mtu,(byte)0x03, data);

        // Each transport packet is marshalled to bytes, and the whole list goes to the BLE manager
        // in packet order in a single call.
        ArrayList<byte[]> allData = new ArrayList<>();
        for(SFSerialTransportPack pack : serialTransport){
            allData.add(pack.marshal());
        }

        SFLog.i(TAG, "send...serialTransport count =" + serialTransport.size());

        SFBLEManager.getInstance().writeListData(allData);
    }

    @Override
    public void sfModuleFileProgress(IModule module, long recvBytes, long totalBytes) {
        if (this.callback != null) {
            this.callback.readerShellOnProgress(recvBytes, totalBytes);
        }
    }

    @Override
    public void sfModuleCompletion(IModule module, boolean success, SFError sfError) {

        // A module with no current task produces no callback, but state is still cleared below.
        SFReaderBLETaskBase task = module.getCurrentTask();
        if (task != null) {
            int requestCommandType = task.getSendPacket().getCommandType();
            SFReaderResponsePacket responsePacket = task.firstResponsePacket();
            // NONE is used when the task has no response packet.
            int responseType = SFReaderCommandType.NONE;
            if (responsePacket != null) {
                responseType = responsePacket.getCommandType();
            }

            SFReaderResult result = new SFReaderResult(requestCommandType);
            result.setResponseCommand(responseType);
            result.setResponsePacket(responsePacket);

            // 文件任务附带接收到的文件
            if (task.getClass() == SFReaderFileTask.class) {
                // The exact class comparison means only SFReaderFileTask itself, not a subclass,
                // adds its received files to the result.
                SFReaderFileTask fileTask = (SFReaderFileTask) task;
                result.getRcvFiles().addAll(fileTask.getRcvFileList());
            }

            // The callback runs before clearCaches, so during it the module is still current and a
            // synchronous startTask would be rejected as busy; the NONE status change follows
            // afterwards.
            if (this.callback != null) {
                this.callback.readerShellComplete(success, result, sfError);
            }
        }

        this.clearCaches();
    }

    @Override
    public boolean sfModuleIsHandShake() {
        // Modules get the BLE manager's live handshake flag, not a value cached here.
        return SFBLEManager.getInstance().getIsHandShake();
    }

    /**
     * 立即停止当前工作
     */
    public void stop() {

        // A running task is finished through sfModuleCompletion so the caller still receives a
        // failed result with SF_READER_MANUAL_STOP; otherwise state is only reset.
        if (this.currentModule != null) {
            SFError error = new SFError(SFErrorCode.SF_READER_MANUAL_STOP, "用户主动停止");
            this.sfModuleCompletion(this.currentModule, false, error);
        } else {
            this.clearCaches();
        }
        // Disconnect runs in both cases, even when no task was active.
        SFBLEManager.getInstance().disconnect();
    }

}
