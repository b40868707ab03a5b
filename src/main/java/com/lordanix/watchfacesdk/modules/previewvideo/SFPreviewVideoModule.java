/*
 * Runs one preview-video transfer to a watch as a small state machine kept in mainStatus.
 * entireStart sends a start command, or first asks for a reconnect. The start response sets the
 * packet size and moves the module to SENDING. sendVideoData then passes JPEG frames to the reused
 * video task on a background thread, queueing up to three while it is busy. entireEnd sends an end
 * command, and its response reports completion. Incoming notify data is parsed and routed by
 * command type to currentTask or the video task, and both report back through
 * bleTaskOnTaskCompete. In the shown code, bytes go out only through callback requests. clear
 * resets all state, so a new session must begin with entireStart.
 */
package com.lordanix.watchfacesdk.modules.previewvideo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.module.SFModuleBase;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.task.SFTaskCallback;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;
import com.lordanix.watchfacesdk.packet.factory.SFWatchfaceResponseFactory;
import com.lordanix.watchfacesdk.packet.factory.SFWatchfaceResponseResult;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceEntireEndRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceEntireStartRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireStartResponse;
import com.lordanix.watchfacesdk.task.SFWatchfaceCommandTask;
import com.lordanix.watchfacesdk.task.SFWatchfaceSendVideoTask;
import com.lordanix.watchfacesdk.task.SFWatchfaceSendVideoTaskCallback;

import java.util.ArrayList;

public class SFPreviewVideoModule extends SFModuleBase implements SFTaskCallback, SFWatchfaceSendVideoTaskCallback {

    private final static String TAG = "SFPreviewVideoModule";
    /**
     * Holds one SFPreviewVideoModuleStatus value; BLE events, sendVideoData and entireEnd each
     * check it before acting.
     */
    private int mainStatus;
    /**
     * The start or end command task awaiting its response; start and end responses are routed
     * here, and it is null after clear.
     */
    private SFWatchfaceCommandTask currentTask;
    /**
     * Packet payload limit used until the start response supplies the device's own value through
     * updateMaxDataLen.
     */
    private int defaultMaxDataLen = 5000;
    private SFWatchfaceSendVideoTask sendVideoTask;
    private Handler handler; // main-thread handler for the delayed entire end request.
    /**
     * Frames arriving while the video task is busy queue up to this count; any further frames are
     * dropped.
     */
    private final int maxBuffer = 3;
    /**
     * FIFO of frames waiting for the video task; the head is taken each time a frame send
     * completes.
     */
    private ArrayList<byte[]> jpgBuffer;

    /**
     * Frame sends are posted here so they run off the caller's thread; it is created by
     * entireStart and set to null by clear.
     */
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;

    public SFPreviewVideoModule() {
        super(TAG);

        // Created once and reused across sessions; clear resets it instead of replacing it, so its
        // two callbacks stay registered.
        sendVideoTask = new SFWatchfaceSendVideoTask(defaultMaxDataLen);
        sendVideoTask.setCallback(this);
        sendVideoTask.setVideoTaskCallback(this);
        handler = new Handler(Looper.getMainLooper());
        jpgBuffer = new ArrayList<>();
    }

    private void setMainStatus(int _mainStatus){
        mainStatus = _mainStatus;
        SFLog.i(TAG,"设置SFPreviewVideoModule status =" + mainStatus);
    }

    /* 搜索超时 */
    @Override
    public void onBleSearchTimeout() {
        // A search timeout only matters while entireStart is waiting for a reconnect; in any other
        // status it is only logged.
        if(mainStatus == SFPreviewVideoModuleStatus.CONNECTING) {
            SFError error = new SFError(SFErrorCode.BLE_SEARCH_TIMEOUT,"搜索目标外设超时");
            callback.sfModuleCompletion(this,false,error);
        }else {
            SFLog.e(TAG,"[异常]SFCommandModule处于状态" + mainStatus + ",收到了搜索超时消息");
        }
    }

    /* 蓝牙未连接 */
    @Override
    public void onBleFailedToConnect(SFError error) {
        SFLog.i(TAG,"⚠️蓝牙Event:连接失败");
        SFError sfError = new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT,"蓝牙连接失败");
        // Reported as a failure in every status, and the status itself is left unchanged.
        callback.sfModuleCompletion(this,false,sfError);
    }

    /* 蓝牙连接成功 */
    @Override
    public void onBleHandShake() {
        if(mainStatus == SFPreviewVideoModuleStatus.CONNECTING) {
            // resume resends the request stored in currentTask, so the start command interrupted
            // by the reconnect goes out now.
            resume();
        }else {
            SFLog.i(TAG,"⚠️收到连接成功的蓝牙事件,当前Module状态为" + mainStatus);
        }
    }

    /* 蓝牙断开 */
    @Override
    public void onBleDisconnected(SFError error) {
        SFLog.i(TAG,"onBleDisconnected");
        SFError sfError = new SFError(SFErrorCode.BLE_DISCONNECTED,"蓝牙断开");
        callback.sfModuleCompletion(this,false,sfError);
    }

    /* 收到数据 */
    @Override
    public void onNotifyData(byte[] dt) {
        SFLog.i(TAG,"received ble data =%d %s",dt.length,ByteUtil.hexSummary(dt));
        // A parse failure is reported to the callback as a failure, but timers and status are not
        // touched.
        SFWatchfaceResponseResult result = SFWatchfaceResponseFactory.parseResponseWithData(dt);
        if(result.isSuccess()) {
            // 检测下类型
            int commandType = result.getResponse().getCommandType();
            switch (commandType) {
                case SFWatchfaceCommandType.ENTIRE_START_RSP:
                    SFLog.i(TAG, "SFWatchfaceCommandTypeEntireStartRsp");
                    // currentTask is null after clear(), so a late start or end response at that
                    // point is ignored.
                    if (currentTask != null) {
                        currentTask.handleRspPacket(result.getResponse());
                    }
                    break;
                // Loss-check packets are handled by the video task in the same way as data
                // acknowledgements.
                case SFWatchfaceCommandType.LOSE_CHECK: // fall-through
                case SFWatchfaceCommandType.VIDEO_DATA_RSP:
                    SFLog.i(TAG, "SFWatchfaceCommandTypeVideoDataRsp");
                    sendVideoTask.handleRspPacket(result.getResponse());
                    break;
                case SFWatchfaceCommandType.ENTIRE_END_RSP:
                    SFLog.i(TAG, "SFWatchfaceCommandTypeEntireEndRsp");
                    if (currentTask != null) {
                        currentTask.handleRspPacket(result.getResponse());
                    }
                    break;
                default:
                    SFLog.w(TAG, "unkown reponse command type=%d", commandType);
                    break;
            }
        }else {
            if(callback != null) {
                callback.sfModuleCompletion(this,false,result.getError());
            }
        }
    }

    @Override
    public void clear() {

        // 停止任务
        if(currentTask != null) {
            currentTask.stopTimer();
            currentTask = null;
        }
        jpgBuffer.clear();
        sendVideoTask.clear();
        sendVideoTask.stopTimer();

        // Returning to NONE is what lets entireStart begin a new session.
        setMainStatus(SFPreviewVideoModuleStatus.NONE);
        // This also drops any frame sends still posted to the background handler.
        stopBackgroundThread();
    }

    @Override
    public SFTaskBase getCurrentTask() {
        return currentTask;
    }

    /** --------------------------- SFTaskCallback ---------------------------  **/

    @Override
    public void bleTaskOnTaskCompete(SFTaskBase task, boolean success, SFError error) {
        if(success) {
            // 准备发下一帧
            if(task.getClass() == SFWatchfaceCommandTask.class) {
                SFWatchfaceCommandTask tk = (SFWatchfaceCommandTask)task;
                int commandType = tk.getRequestPacket().getCommandType();
                switch (commandType) {
                    case SFWatchfaceCommandType.ENTIRE_START_REQ: {
                        SFLog.i(TAG,"✅preview video entire start success.sending...");
                        SFWatchfaceEntireStartResponse rsp = (SFWatchfaceEntireStartResponse) tk.getResponsePacket();
                        // The device's limit replaces the default before any frame is sent.
                        sendVideoTask.updateMaxDataLen(rsp.getMaxDataLen());
                        sendVideoTask.startTimer();
                        // From here on, sendVideoData accepts frames.
                        setMainStatus(SFPreviewVideoModuleStatus.SENDING);
                        break;
                    }
                    case SFWatchfaceCommandType.ENTIRE_END_REQ: {
                        SFLog.i(TAG, "✅preview video entire end success.");
                        sendVideoTask.stopTimer();
                        if(callback != null) {
                            callback.sfModuleCompletion(this,true,null);
                        }
                        break;
                    }
                }
            }else if(task.getClass() == SFWatchfaceSendVideoTask.class) {
                // Queued frames are taken oldest first; if the status has left SENDING, the frame
                // is removed and discarded instead of sent.
                if(jpgBuffer.size() > 0) {
                    SFLog.i(TAG, "send frame complete,will auto send next frame in buffer.buffer count =%d", jpgBuffer.size());
                    final byte[] jpgData = jpgBuffer.get(0);
                    jpgBuffer.remove(0);

                    if (mainStatus == SFPreviewVideoModuleStatus.SENDING) {
                        // The next frame starts 5 ms after the previous one completes, on the
                        // background thread.
                        mBackgroundHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendVideoTask.sendVideoFrame(jpgData);
                            }
                        }, 5);
                    }
                }
            }
        }else {
            // A failure of either task is forwarded as a module failure, and the status is left
            // unchanged.
            if(callback != null) {
                callback.sfModuleCompletion(this,success,error);
            }
        }
    }

    @Override
    public void bleTaskOnProcess(SFTaskBase task, long cur, long total) {
        if(callback != null) {
            callback.sfModuleFileProgress(this,cur,total);
        }
    }

    @Override
    public void sendVideoTask(SFWatchfaceSendVideoTask task, byte[] sendData) {
        SFLog.i(TAG,"sendVideoTask sendBleData:%d",sendData.length);
        if(callback != null) {
            callback.sfModuleSendDataRequest(this,sendData);
        }
    }

    /** 执行一次完整动画流程 **/

    /* 开始预览视频传输并自动处理中间流程，最后会通知传输完成与否 */
    public void entireStart() {
        // Runs before the status check, but it only creates a thread when none exists, so a
        // repeated call keeps the current one.
        startBackgroundThread();

        if (mainStatus == SFPreviewVideoModuleStatus.NONE) {
            SFWatchfaceEntireStartRequest req = new SFWatchfaceEntireStartRequest(7, 2, 0);
            SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(req);
            currentTask = task;
            currentTask.setCallback(this);
            setMainStatus(SFPreviewVideoModuleStatus.ENTIRE_START);
            // 尝试发送
            if (isShakeHand()) {
                byte[] sendData = task.getRequestPacket().mashal();
                currentTask.startTimer();
                if (callback != null) {
                    callback.sfModuleSendDataRequest(this, sendData);
                }
            } else {
                setMainStatus(SFPreviewVideoModuleStatus.CONNECTING);
                if (callback != null) {
                    callback.sfModuleReconnectRequest(this);
                }
            }
        } else {
            SFLog.e(TAG, "priview video module is working, don't entireStart again!");
        }
    }

    public void sendVideoData(final byte[] jpgData) {
        // Frames that arrive before the start response, or after entireEnd, are ignored.
        if (mainStatus != SFPreviewVideoModuleStatus.SENDING) {
            SFLog.w(TAG, "sendVideoData len=%d,module status is not SFPreviewVideoModuleStatusSending,ignore.", jpgData.length);
            return;
        }

        // Example: with an empty queue and an idle task, the frame is sent now. With an empty
        // queue and a busy task, it becomes queue entry 1. With 1 or 2 entries queued it is
        // appended. With 3 queued it is silently dropped.
        if (jpgBuffer.size() == 0) {
            if (!sendVideoTask.isBusy()) {
                mBackgroundHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendVideoTask.sendVideoFrame(jpgData);
                    }
                });
            } else {
                jpgBuffer.add(jpgData);
            }
        } else if (jpgBuffer.size() < maxBuffer) {
            jpgBuffer.add(jpgData);
        }
    }

    /**
     * Lets a producer check first and avoid the silent drop in sendVideoData when the queue is
     * full.
     */
    public boolean canSendVideoData() {
        return (mainStatus == SFPreviewVideoModuleStatus.SENDING && jpgBuffer.size() < maxBuffer);
    }

    public void entireEnd() {
        if(mainStatus == SFPreviewVideoModuleStatus.SENDING) {
            SFLog.i(TAG,"entireEnd status = SFPreviewVideoModuleStatusSending,will send SFPreviewVideoModuleStatusEntireEnd...");
            setMainStatus(SFPreviewVideoModuleStatus.ENTIRE_END);

            // Stops the finished start task's timer before that task is replaced by the end task.
            if(currentTask != null) {
                currentTask.stopTimer();
            }

            SFWatchfaceEntireEndRequest req = new SFWatchfaceEntireEndRequest();
            SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(req);
            currentTask = task;
            currentTask.setCallback(this);
            setMainStatus(SFPreviewVideoModuleStatus.ENTIRE_END);
            // 尝试发送
            if(isShakeHand()) {
                final byte[] sendData = task.getRequestPacket().mashal();
                currentTask.startTimer();
                currentTask.setCountDown(5);
                if(callback != null) {
                    // The timer starts now, but the bytes reach the callback 500 ms later on the
                    // main looper.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.sfModuleSendDataRequest(SFPreviewVideoModule.this, sendData);
                        }
                    },500);
                }
            }

        }else {
            // In any other status, success is reported at once and the status becomes ERROR.
            // Because ERROR is not NONE, entireStart refuses to run until clear is called.
            SFLog.i(TAG,"entireEnd status = %d, complete success now...", mainStatus);
            setMainStatus(SFPreviewVideoModuleStatus.ERROR);
            if(callback != null) {
                callback.sfModuleCompletion(this,true,null);
            }
        }
    }

    /**
     * Returns false when no callback is set, which makes entireStart take the reconnect path.
     */
    private boolean isShakeHand() {
        if(callback != null) {
            return callback.sfModuleIsHandShake();
        }
        return false;
    }

    /**
     * Does nothing when there is no pending command task; otherwise it either resends that task's
     * request or asks for another reconnect.
     */
    private void resume() {
        if(currentTask != null) {
            if(callback.sfModuleIsHandShake()) {
                byte[] data = currentTask.getRequestPacket().mashal();
                currentTask.startTimer();
                // 重新发送
                callback.sfModuleSendDataRequest(this, data);
            }else {
                callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void startBackgroundThread() {
        // Idempotent: a thread and handler are created only when either one is missing.
        if (mBackgroundThread == null || mBackgroundHandler == null) {
            Log.v(TAG, "startBackgroundThread");
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    private void stopBackgroundThread() {
        Log.v(TAG, "stopBackgroundThread");
        try {
            if (mBackgroundHandler != null) {
                // Pending frame sends are removed before the looper quits, so none of them runs
                // after clear.
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }

            if (mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
                mBackgroundThread= null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SFLog.e(TAG, e.toString());
        }
    }
}
