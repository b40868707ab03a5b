/*
 * Runs one command task at a time over BLE for an SFModuleCallback owner. startTask either sends
 * the task's marshalled packet when the link is handshaken, or asks the owner to reconnect; the
 * send then happens when onBleHandShake calls resume. Notifications are parsed by
 * SFReaderReponsePacketFactory and handed to the current task, which reports back through
 * bleTaskOnTaskCompete and bleTaskOnProcess. Those reports and BLE failures are forwarded to the
 * owner's sfModuleCompletion. mainStatus and currentTask are shared by all these paths, and clear
 * must run before another task is accepted.
 */
package com.lordanix.siflireadersdk.module.impl;

import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflireadersdk.module.SFModuleBase;
import com.lordanix.siflireadersdk.module.SFModuleCallback;
import com.lordanix.siflireadersdk.packet.SFReaderReponsePacketFactory;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;
import com.lordanix.siflireadersdk.task.SFReaderBLETaskBase;
import com.lordanix.siflireadersdk.task.SFReaderBLETaskCallback;
import com.lordanix.siflicore.log.SFLog;

public class SFCommandModule extends SFModuleBase implements SFReaderBLETaskCallback {
    private static final String TAG = "SFCommandModule";
    /**
     * Lazily created shared instance returned by getInstance; the public constructor still allows
     * separate instances.
     */
    private static SFCommandModule mInstance;
    /**
     * Only clear sets this back to NONE; a completed or failed task leaves it at SENDING or
     * CONNECTING.
     */
    private int mainStatus = SFCommandModuleStatus.NONE;
    private SFModuleCallback callback;
    private SFReaderBLETaskBase currentTask;

    public SFCommandModule(String name) {
        super(name);
    }

    public static SFCommandModule getInstance() {
        if (SFCommandModule.mInstance == null) {
            SFCommandModule.mInstance = new SFCommandModule("SFCommandModule");
        }
        return SFCommandModule.mInstance;
    }

    //添加一个一个指令任务
    public void startTask(SFReaderBLETaskBase task) {
        SFLog.i(TAG, "startTask");
        if (this.mainStatus == SFCommandModuleStatus.NONE) {
            // setCallback must have been called first, because callback is dereferenced here
            // without a null check.
            this.setCurrentTask(task);
            //当前是否握手成功了
            if (callback.sfModuleIsHandShake()) {
                byte[] data = task.getSendPacket().mashal();
                this.mainStatus = SFCommandModuleStatus.SENDING;
                // The task's timer starts before the send request, so it is already timing when
                // the data is asked to go out.
                task.startTimer();
                this.callback.sfModuleSendDataRequest(this, data);
            } else {
                this.mainStatus = SFCommandModuleStatus.CONNECTING;
                //请求重连
                this.callback.sfModuleReconnectRequest(this);
            }
        } else if (this.mainStatus == SFCommandModuleStatus.CONNECTING) {
            // While waiting for a handshake, a newer task replaces the pending one; only the last
            // task given is sent when resume runs.
            this.setCurrentTask(task);
        } else if (this.mainStatus == SFCommandModuleStatus.SENDING) {
            if (this.currentTask == null) {
                SFLog.e(TAG, "❌current task is sending, but no task there");
                return;
            }
            // In SENDING the new task is neither stored nor queued; the caller must call clear and
            // then startTask again.
            SFLog.i(TAG, "current task is sending, please try later");
        }
    }

    /**
     * Sends the current task if the link is handshaken, otherwise requests a reconnect. It does
     * not change mainStatus, so onBleHandShake sets SENDING before calling it.
     */
    public void resume() {
        if (this.currentTask != null) {
            //当前是否握手成功了
            if (this.callback.sfModuleIsHandShake()) {
                byte[] data = this.currentTask.getSendPacket().mashal();
                this.currentTask.startTimer();
                this.callback.sfModuleSendDataRequest(this, data);
            } else {
                this.callback.sfModuleReconnectRequest(this);
            }
        }
    }

    //设置当前执行的任务
    private void setCurrentTask(SFReaderBLETaskBase task) {
        SFLog.i(TAG, "current Task Changed");
        this.currentTask = task;
        // Registering this module as the task's callback routes the task's completion and progress
        // to bleTaskOnTaskCompete and bleTaskOnProcess.
        this.currentTask.setCallback(this);
    }

    private void setMainStatus(int status) {
        this.mainStatus = status;
        SFLog.i(TAG, "设置CommandModuleStatus=" + status);
    }

    @Override
    public void onBleSearchTimeout() {
        // A search timeout only fails the task while CONNECTING; in other states it is only
        // logged.
        if (mainStatus == SFCommandModuleStatus.CONNECTING) {
            SFError error = new SFError(SFErrorCode.BLE_SEARCH_TIMEOUT, "搜索目标外设超时");
            this.callback.sfModuleCompletion(this, false, error);
        } else {
            SFLog.e(TAG, "[异常]SFCommandModule处于状态" + mainStatus + ",收到了搜索超时消息");
        }
    }

    @Override
    public void onBleFailedToConnect(SFError error) {
        SFLog.i(TAG, "⚠️蓝牙Event:连接失败");
        // The incoming error is not passed on; the owner always receives BLE_FAIL_TO_CONNECT,
        // whatever the status.
        SFError apiError = new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT, "蓝牙连接失败");
        this.callback.sfModuleCompletion(this, false, apiError);
    }

    @Override
    public void onBleHandShake() {
        if (this.mainStatus == SFCommandModuleStatus.CONNECTING) {
            //开始发送
            setMainStatus(SFCommandModuleStatus.SENDING);
            resume();
        } else {
            SFLog.i(TAG, "⚠️收到连接成功的蓝牙事件,当前Module状态为" + this.mainStatus);
        }
    }

    @Override
    public void onBleDisconnected(SFError error) {
        SFLog.i(TAG, "onBleDisconnected");
        // A disconnect in any state is reported as a failed completion with BLE_DISCONNECTED.
        SFError apiError = new SFError(SFErrorCode.BLE_DISCONNECTED, "蓝牙断开");
        this.callback.sfModuleCompletion(this, false, apiError);
    }

    @Override
    public void onNotifyData(byte[] data) {
        SFLog.i(TAG, "onNotifyData");
        try {
            // The factory returns null for empty data or an unknown type byte, and that null is
            // still handed to the current task.
            SFReaderResponsePacket rspPacket = SFReaderReponsePacketFactory.parseReponsePacket(data);
            if (this.currentTask != null) {
                this.currentTask.handleRspPacket(rspPacket);
            }
        } catch (Exception exception) {
            SFLog.e(TAG, exception.toString());

            if (this.currentTask != null) {
                // The task's timer is stopped because the parse failure is reported here as the
                // task's result.
                this.currentTask.stopTimer();
            }

            if (this.callback != null) {
                SFError error = new SFError(SFErrorCode.SF_READER_FAIL_TO_PARSE_RSP_DATA, "解析数据失败", exception.toString());
                this.callback.sfModuleCompletion(this, false, error);
            }
        }
    }

    @Override
    public void clear() {
        SFLog.i(TAG, "clear");
        if (this.currentTask != null) {
            // Detaching the callback before stopping the timer means the dropped task can no
            // longer report into this module.
            this.currentTask.setCallback(null);
            this.currentTask.stopTimer();
        }
        this.currentTask = null;
        this.mainStatus = SFCommandModuleStatus.NONE;
    }

    @Override
    public SFReaderBLETaskBase getCurrentTask() {
        return currentTask;
    }

    public void setCallback(SFModuleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void bleTaskOnTaskCompete(SFReaderBLETaskBase task, boolean success, SFError error) {

        SFLog.i(TAG, "bleTaskOnTaskCompete success =" + success);
        if (this.callback != null) {
            this.callback.sfModuleCompletion(this, success, error);
        } else {
            SFLog.e(TAG, "bleTaskOnTaskCompete calling, but callback is null");
        }
    }

    @Override
    public void bleTaskOnProcess(SFReaderBLETaskBase task, long total, long current) {
        if (this.callback != null) {
            this.callback.sfModuleFileProgress(this, total, current);
        } else {
            SFLog.e(TAG, "bleTaskOnProcess calling, but callback is null");
        }
    }
}
