/*
 * Drives a multi-file push to a watch as a sequence of request/response packets. It sends an
 * entire-start request, then a file-space request when the device reports a version above zero,
 * then pushes each file in order through the push-file task, and finishes with an entire-end
 * request. Outgoing bytes, reconnects, progress and completion all go through the module callback.
 * Incoming notify data is parsed and routed either to the one pending command task or to the
 * push-file task. mainStatus decides which responses and slices are honoured, and only clear()
 * returns it to NONE so that another entireStart is accepted.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.module.SFModuleBase;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.task.SFTaskCallback;
import com.lordanix.siflicore.util.ByteUtil;
import com.lordanix.watchfacesdk.error.SFWatchfaceErrorCode;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;
import com.lordanix.watchfacesdk.packet.factory.SFWatchfaceResponseFactory;
import com.lordanix.watchfacesdk.packet.factory.SFWatchfaceResponseResult;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceEntireEndRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceEntireStartRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileSpaceRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceTeminateRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceEntireStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;
import com.lordanix.watchfacesdk.task.SFWatchfaceCommandTask;
import com.lordanix.watchfacesdk.task.SFWatchfacePushFileTask;
import com.lordanix.watchfacesdk.task.SFWatchfacePushFileTaskCallback;

/**
 * Acts as the callback for every command task it creates and for the push-file task, which hands
 * it outgoing slices through sendFileTask.
 */
public class SFPushFileModule extends SFModuleBase implements SFTaskCallback, SFWatchfacePushFileTaskCallback {

    private static final String TAG = "SFPushFileModule";
    /**
     * One push-file task is reused for every file of every session and is reset in clear() rather
     * than recreated; it receives this module both as its constructor argument and through
     * setCallback in the constructor.
     */
    private SFWatchfacePushFileTask pushFileTask = new SFWatchfacePushFileTask(this);

    /**
     * The one outstanding command (entire start, file space, entire end or terminate);
     * entire-start, entire-end and space responses are all routed to it, and resume() resends its
     * request after a handshake.
     */
    private SFWatchfaceCommandTask currentTask;
    //status
    private int mainStatus;

    private SFPushInfos pushInfos;
    /**
     * Position in pushInfos' file list of the file being pushed; bleTaskOnTaskCompete advances it
     * by one after each file completes.
     */
    private int currentFileIndex;

    /**
     * Kept from the entire-start response so readyToPushStepFileStart can still read maxDataLen
     * after the optional file-space round trip.
     */
    private SFWatchfaceEntireStartResponse entireStartRsp;

    //线程
    private Handler mBackgroundHandler;
    /**
     * Created lazily by startBackgroundThread and torn down in clear(); file pushing is posted to
     * this handler, and the handler is also passed into the push-file task.
     */
    private HandlerThread mBackgroundThread;

    public SFPushFileModule() {
        super(TAG);
        pushFileTask.setCallback(this);
    }

    private void setMainStatus(int status) {
        mainStatus = status;
        SFLog.i(TAG, "SFPushFileModule status =" + status);

    }

    //region SFPushFileModule外部控制接口


    /**
     * 展开推送任务
     *
     * @param pushInfo 待推送的文件信息
     */
    public void entireStart(SFPushInfos pushInfo) {
        SFLog.i(TAG, "entireStart type=%d,totalBytes=%d", pushInfo.getType(), pushInfo.getTotalBytes());
        // Started before the status check so the handler exists for pushStepFileStart.
        startBackgroundThread();

        if (mainStatus == SFPushFileModuleStatus.NONE) {
            // The push info and index are replaced only when the module is idle.
            pushInfos = pushInfo;
            currentFileIndex = 0;
            int totalBytes = (int) pushInfo.getTotalBytes();
            SFWatchfaceEntireStartRequest req = new SFWatchfaceEntireStartRequest(pushInfo.getType(), 2, totalBytes);
            SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(req);
            currentTask = task;
            task.setCallback(this);
            setMainStatus(SFPushFileModuleStatus.ENTIRE_START);
            // When handshaken, the request goes out at once with the task timer running; otherwise
            // the status becomes CONNECTING, and onBleHandShake later calls resume() to send this
            // same task.
            if (isShakeHand()) {
                byte[] data = task.getRequestPacket().mashal();
                currentTask.startTimer();
                if (callback != null) {
                    callback.sfModuleSendDataRequest(this, data);
                }
            } else {
                //先连接
                setMainStatus(SFPushFileModuleStatus.CONNECTING);
                if (callback != null) {
                    callback.sfModuleReconnectRequest(this);
                }
            }
        } else {
            // Any status other than NONE lands here, including a finished or failed session that
            // has not yet been cleared.
            SFLog.e(TAG, "priview video module is working, don't entireStart again!");
        }
    }

    /**
     * 整体结束
     */
    public void entireEnd() {
        // Called after the last file completes; unlike entireStart it does not reconnect, but
        // reports a BLE_DISCONNECTED failure when no handshake is in place.
        SFLog.i(TAG, "entireEnd");
        SFWatchfaceEntireEndRequest req = new SFWatchfaceEntireEndRequest();
        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(req);
        currentTask = task;
        task.setCallback(this);
        setMainStatus(SFPushFileModuleStatus.ENTIRE_END);
        if (isShakeHand()) {
            byte[] data = task.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback != null) {
                callback.sfModuleSendDataRequest(this, data);
            }
        } else {
            SFError e = new SFError(SFErrorCode.BLE_DISCONNECTED, "蓝牙断开连接");
            if (callback != null) {
                callback.sfModuleCompletion(this, false, e);
            }
        }
    }

    public void terminate() {
        SFLog.i(TAG, "terminate");
        // The old task's timer is stopped and its callback cleared before it is replaced, so the
        // replaced task is not left reporting to this module.
        if (currentTask != null) {
            currentTask.stopTimer();
            currentTask.setCallback(null);
            currentTask = null;
        }

        // 10: 推送文件终止命令
        SFWatchfaceTeminateRequest req = new SFWatchfaceTeminateRequest(10);
        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(req);
        currentTask = task;
        currentTask.setCallback(this);
        // TERMINATE makes onNotifyData drop further file start, data, end and lose-check
        // responses, and sendFileTask ignores slices because the status is no longer SENDING.
        setMainStatus(SFPushFileModuleStatus.TERMINATE);
        // With no handshake nothing is sent and no completion is reported.
        if (isShakeHand()) {
            byte[] data = task.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback != null) {
                // Sent 500 ms later on the background thread, which is started here if no session
                // has started it.
                startBackgroundThread();
                this.mBackgroundHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If clear() runs within the 500 ms, stopBackgroundThread removes this
                        // pending send.
                        callback.sfModuleSendDataRequest(SFPushFileModule.this, data);
                    }
                }, 500);
            }
        }
    }

    /**
     * Only the next readyToPushStepFileStart reads this value when reslicing; the call does
     * nothing when no push info is set.
     */
    public void changeMaxFileSliceLength(int maxFileSliceLength) {
        SFLog.i(TAG, "changeMaxFileSliceLength =" + maxFileSliceLength);
        if (pushInfos != null) {
            pushInfos.setMaxFileSliceLength(maxFileSliceLength);
        }

    }

    /**
     * Reports false whenever no callback is set.
     */
    private boolean isShakeHand() {
        boolean isShakeHand = false;
        if (callback != null) {
            isShakeHand = callback.sfModuleIsHandShake();
        }
        return isShakeHand;
    }
    //endregion


    //region 蓝牙回调
    @Override
    public void onBleSearchTimeout() {
        // Only a search timeout while CONNECTING fails the session; in other states the timeout is
        // just logged.
        if (mainStatus == SFPushFileModuleStatus.CONNECTING) {
            SFError e = new SFError(SFErrorCode.BLE_SEARCH_TIMEOUT, "搜索目标外设超时");
            callback.sfModuleCompletion(this, false, e);
        } else {
            SFLog.e(TAG, "[异常]SFPushFileModule处于状态" + mainStatus + ",收到了搜索超时消息");
        }
    }

    /**
     * A connection failure, like a disconnect, fails the session whatever the current status.
     */
    @Override
    public void onBleFailedToConnect(SFError error) {
        SFLog.i(TAG, "⚠️蓝牙Event:连接失败");
        SFError e = new SFError(SFErrorCode.BLE_FAIL_TO_CONNECT, "蓝牙连接失败");
        callback.sfModuleCompletion(this, false, e);
    }

    @Override
    public void onBleHandShake() {
        // Only a handshake while CONNECTING resumes the pending command.
        if (mainStatus == SFPushFileModuleStatus.CONNECTING) {
            resume();
        } else {
            SFLog.i(TAG, "⚠️收到连接成功的蓝牙事件,当前Module状态为" + mainStatus);
        }
    }

    @Override
    public void onBleDisconnected(SFError error) {
        SFLog.i(TAG, "onBleDisconnected");
        SFError e = new SFError(SFErrorCode.BLE_DISCONNECTED, "蓝牙断开");
        callback.sfModuleCompletion(this, false, e);
    }

    @Override
    public void onNotifyData(byte[] notifyData) {
        SFLog.i(TAG, "received ble data =%d %s", notifyData.length, ByteUtil.hexSummary(notifyData));
        // A parse failure fails the whole session with the parser's error, while a parsed but
        // unknown command type is only logged.
        SFWatchfaceResponseResult result = SFWatchfaceResponseFactory.parseResponseWithData(notifyData);
        if (result.isSuccess()) {
            int commandType = result.getResponse().getCommandType();
            // Entire-start, entire-end and space responses go to the pending command task, which
            // then completes through bleTaskOnTaskCompete.
            if (commandType == SFWatchfaceCommandType.ENTIRE_START_RSP) {
                SFLog.i(TAG, "SFWatchfaceCommandTypeEntireStartRsp");
                if (currentTask != null) {
                    currentTask.handleRspPacket(result.getResponse());
                }
            } else if (commandType == SFWatchfaceCommandType.FILE_START_RSP
                    || commandType == SFWatchfaceCommandType.FILE_DATA_RSP
                    || commandType == SFWatchfaceCommandType.FILE_END_RSP
                    || commandType == SFWatchfaceCommandType.LOSE_CHECK) {
                // 文件推送过程中的响应
                SFLog.i(TAG, "Handle push file responses...");
                // Once terminate has run, in-flight file responses are dropped so the push-file
                // task does not advance.
                if (mainStatus != SFPushFileModuleStatus.TERMINATE) {
                    pushFileTask.handleRspPacket(result.getResponse());
                } else {
                    SFLog.i(TAG, "push file terminate,ignore.");
                }
            } else if (commandType == SFWatchfaceCommandType.ENTIRE_END_RSP) {
                SFLog.i(TAG, "SFWatchfaceCommandTypeEntireEndRsp");
                if (currentTask != null) {
                    currentTask.handleRspPacket(result.getResponse());
                }
            } else if (commandType == SFWatchfaceCommandType.SPACE_RSP) {

                SFLog.i(TAG, "SFWatchfaceCommandTypSPACE_RSP");
                if (currentTask != null) {
                    currentTask.handleRspPacket(result.getResponse());
                }
            } else {
                SFLog.w(TAG, "unkown reponse command type=%d", commandType);
            }
        } else {
            if (callback != null) {
                callback.sfModuleCompletion(this, false, result.getError());
            }
        }
    }
    //endregion


    //region SFModule必备接口
    @Override
    public void clear() {
        // Returns the module to NONE so entireStart is accepted again: the push-file task is reset
        // and its timer stopped, and the background thread quits with its queued posts removed.
        if (currentTask != null) {
            currentTask.stopTimer();
            currentTask = null;
        }
        pushInfos = null;
        currentFileIndex = 0;
        pushFileTask.clear();
        pushFileTask.stopTimer();
        setMainStatus(SFPushFileModuleStatus.NONE);

        stopBackgroundThread();

    }

    @Override
    public SFTaskBase getCurrentTask() {
        return currentTask;
    }
    //endregion

    //region SFTaskCallback

    @Override
    public void bleTaskOnTaskCompete(SFTaskBase sfTaskBase, boolean result, SFError error) {
        // A failure from any task, command or push-file, is passed straight to the callback as the
        // session's completion.
        if (result) {
            // The comparison is on the exact class, so a subclass of either task type matches
            // neither branch.
            if (sfTaskBase.getClass() == SFWatchfaceCommandTask.class) {
                SFWatchfaceCommandTask commandTask = (SFWatchfaceCommandTask) sfTaskBase;
                int commandType = commandTask.getRequestPacket().getCommandType();
                // Command tasks are told apart by the request they carry: entire start continues
                // into onEntireStartRsp, entire end finishes the session with success, and file
                // space continues into onFileSpaceRsp; a terminate request matches no branch, so
                // its completion reports nothing.
                if (commandType == SFWatchfaceCommandType.ENTIRE_START_REQ) {
                    // 总体开始
                    SFLog.i(TAG, "✅push file entire start success.sending...");
                    SFWatchfaceEntireStartResponse entireStartRsp = (SFWatchfaceEntireStartResponse) commandTask.getResponsePacket();
                    onEntireStartRsp(entireStartRsp);
                } else if (commandType == SFWatchfaceCommandType.ENTIRE_END_REQ) {
                    // 总体结束
                    SFLog.i(TAG, "✅preview video entire end success.");
                    // The push-file timer was started in readyToPushStepFileStart and runs across
                    // all files; it is stopped only here and in clear().
                    pushFileTask.stopTimer();
                    if (callback != null) {
                        callback.sfModuleCompletion(this, true, null);
                    }
                } else if (commandType == SFWatchfaceCommandType.SPACE_REQ) {
                    // 文件空间请求
                    SFWatchfaceResponsePacket fileSpaceRsp = commandTask.getResponsePacket();
                    onFileSpaceRsp(fileSpaceRsp);
                }
            } else if (sfTaskBase.getClass() == SFWatchfacePushFileTask.class) {
                if (mainStatus == SFPushFileModuleStatus.SENDING) {
                    // With three files, completions at index 0 and 1 start files 1 and 2, and
                    // completion at index 2 sends entire end.
                    if (currentFileIndex < pushInfos.getFiles().size() - 1) {
                        SFLog.i(TAG, "文件传输完成,继续下一个...");
                        currentFileIndex += 1;
                        pushStepFileStart(currentFileIndex);
                    } else {
                        SFLog.i(TAG, "所有文件传输完成,发送整体结束");
                        entireEnd();
                    }
                } else {
                    SFLog.w(TAG, "单文件传输完成，但mainStatus 不是SFPushFileModuleStatus.SENDING");
                }

            }
        } else {
            if (callback != null) {
                callback.sfModuleCompletion(this, result, error);
            }
        }
    }

    @Override
    public void bleTaskOnProcess(SFTaskBase sfTaskBase, long progress, long total) {
        // Progress from either task is forwarded unchanged.
        if (callback != null) {
            callback.sfModuleFileProgress(this, progress, total);
        }
    }

    @Override
    public void sendFileTask(SFWatchfacePushFileTask fileTask, byte[] data) {

        // Slices produced by the push-file task are sent only while SENDING, so after terminate or
        // entire end they are dropped.
        if (mainStatus == SFPushFileModuleStatus.SENDING) {
            if (callback != null) {
                callback.sfModuleSendDataRequest(this, data);
            }
        } else {
            SFLog.w(TAG, "attempt to sendFileTask,but mainStatus is not SFPushFileModuleStatus.SENDING,ignore!");
        }
    }

    //endregion

    //region pirvate

    private void onEntireStartRsp(SFWatchfaceEntireStartResponse entireStartRsp) {

        // Covers a response that arrives when no push info is held, for example after clear().
        if (pushInfos == null) {
            SFLog.w(TAG, "⚠️没有推送任务，忽略EntireStart回调");
            SFError e = new SFError(100, "receive entire start response,but the pushInfos missing");
            if (callback != null)
                callback.sfModuleCompletion(this, false, e);
            return;
        }

        // Stored before validation because readyToPushStepFileStart reads it later.
        this.entireStartRsp = entireStartRsp;

        SFLog.i(TAG, "✅收到总体开始的响应:%s", entireStartRsp.description());

        // Checks run in order (device result, maxDataLen, non-empty file list); the first one that
        // fails ends the session and leaves the status at ENTIRE_START.
        if (entireStartRsp.getResult() != 0) {
            SFError e = SFError.makeDevError(entireStartRsp.getResult());
            SFLog.e(TAG, "❌总体开始失败");
            if (callback != null)
                callback.sfModuleCompletion(this, false, e);
        } else if (entireStartRsp.getMaxDataLen() == 0) {
            SFLog.e(TAG, "❌总体开始失败, 异常的maxDataLen:%d", entireStartRsp.getMaxDataLen());
            SFError e = new SFError(SFWatchfaceErrorCode.PUSH_FILE_RSP_INVALID_MAX_DATA_LEN, "device response invalid MaxDataLen = 0");
            if (callback != null)
                callback.sfModuleCompletion(this, false, e);
        } else if (pushInfos.hasFile() == false) {
            SFLog.e(TAG, "❌总体开始失败, 文件列表为空");
            SFError e = new SFError(SFErrorCode.SF_INVALID_PARAM, "push file list is null or empty");
            if (callback != null)
                callback.sfModuleCompletion(this, false, e);
        } else {
            SFLog.i(TAG, "device version =%d", entireStartRsp.getVersion());
            // A version above zero means space is reserved first: each file is rounded up to whole
            // blocks and the sum is requested before any file is sent, while version zero or below
            // goes straight to sending.
            if (entireStartRsp.getVersion() > 0) {  //需要发送请求预分配文件空间
                // This zero check also keeps calculateFileBlock from dividing by zero.
                if (entireStartRsp.getBlockLength() == 0) {
                    SFLog.e(TAG, "❌总体开始失败,异常的blockLength=%d", entireStartRsp.getBlockLength());
                    SFError e = new SFError(SFWatchfaceErrorCode.PUSH_FILE_RSP_INVALID_BLOCK_LENGTH, "device response invalid BlockLength = 0");
                    if (callback != null)
                        callback.sfModuleCompletion(this, false, e);
                    return;
                }
                int totalBlock = 0;
                for (SFFile sfFile : pushInfos.getFiles()) {
                    totalBlock += calculateFileBlock(entireStartRsp.getBlockLength(), (int) sfFile.getTotalBytes());
                }

                pushFileSpaceRequest(totalBlock);
            } else {
                readyToPushStepFileStart();
            }
        }
    }

    private void pushFileSpaceRequest(int totalBlock) {
        SFLog.i(TAG, "pushFileSpaceRequest needTotalBlock=%d", totalBlock);
        SFWatchfaceFileSpaceRequest fileSpaceRequest = new SFWatchfaceFileSpaceRequest(totalBlock);

        SFWatchfaceCommandTask task = new SFWatchfaceCommandTask(fileSpaceRequest);
        currentTask = task;
        currentTask.setCallback(this);
        // As in entireStart, a missing handshake switches to CONNECTING, and resume() later
        // resends this request.
        setMainStatus(SFPushFileModuleStatus.FILE_SPACE_REQUEST);
        if (isShakeHand()) {
            byte[] data = currentTask.getRequestPacket().mashal();
            currentTask.startTimer();
            if (callback != null)
                callback.sfModuleSendDataRequest(this, data);
        } else {
            //先连接
            setMainStatus(SFPushFileModuleStatus.CONNECTING);
            if (callback != null) {
                callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void onFileSpaceRsp(SFWatchfaceResponsePacket fileSpaceRsp) {
        SFLog.i(TAG, "onFileSpaceRsp");
        // A nonzero device result becomes a device error; zero continues into reslicing and
        // sending.
        if (fileSpaceRsp.getResult() != 0) {
            SFError e = SFError.makeDevError(fileSpaceRsp.getResult());
            if (callback != null) {
                callback.sfModuleCompletion(SFPushFileModule.this, false, e);
            }
        } else {
            readyToPushStepFileStart();
        }
    }

    private void readyToPushStepFileStart() {
        SFLog.i(TAG, "readyToPushStepFileStart");
        // The slice length is the smaller of the device's maxDataLen and the configured value: a
        // device value of 180 with 244 configured slices at 180, while 512 with 244 configured
        // keeps 244.
        int newMaxFileSliceLength = entireStartRsp.getMaxDataLen();
        SFLog.i(TAG, "readyToPushStepFileStart maxDataLen=%d", newMaxFileSliceLength);
        int maxFileSliceLength = pushInfos.getMaxFileSliceLength();
        if (newMaxFileSliceLength < pushInfos.getMaxFileSliceLength()) {
            SFLog.i(TAG, "⚠️总体开始，重新分割文件: %d ==> %d", pushInfos.getMaxFileSliceLength(), newMaxFileSliceLength);
            maxFileSliceLength = newMaxFileSliceLength;
        }

        for (SFFile file : pushInfos.getFiles()) {
            // Every file is resliced, even on the first pass, before any progress is reported.
            file.reSliceFile(maxFileSliceLength);
        }
        if (callback != null)
            callback.sfModuleFileProgress(this, pushInfos.getCompletedBytes(), pushInfos.getTotalBytes());

        // Sending always starts again from the first file here.
        this.currentFileIndex = 0;
        pushFileTask.startTimer();
        pushStepFileStart(this.currentFileIndex);
    }

    private void pushStepFileStart(int index) {
        SFLog.i(TAG, "pushStepFileStart fileIndex =%d", index);
        SFFile file = pushInfos.getFileAtIndex(index);
        if (file != null) {
            // SENDING is set before posting so that sendFileTask accepts the slices the task
            // produces.
            setMainStatus(SFPushFileModuleStatus.SENDING);
            final int fileIndex = index;
            final SFFile finalFile = file;
            // The push runs on the background thread that entireStart started.
            mBackgroundHandler.post(new Runnable() {
                @Override
                public void run() {
                    pushFileTask.pushFiles(finalFile, fileIndex, pushInfos, mBackgroundHandler);
                }
            });
        } else {
            // An out-of-range index, or a null file list, ends the session with error code 100.
            SFError e = new SFError(100, "pushing file not found at index=" + index);
            if (callback != null)
                callback.sfModuleCompletion(this, false, e);
        }
    }

    private int calculateFileBlock(int blockLength, int fileTotalLength) {
        // Ceiling division: with blockLength 4096, a 10000-byte file gives 2 full blocks plus 1
        // for the 1808-byte remainder, so 3, while an 8192-byte file gives exactly 2.
        return fileTotalLength / blockLength + (fileTotalLength % blockLength > 0 ? 1 : 0);
    }

    private void resume() {
        // Resends the pending command once the link is handshaken, or asks for a reconnect again;
        // with no pending task nothing happens.
        if (currentTask != null) {
            if (callback.sfModuleIsHandShake()) {
                byte[] data = currentTask.getRequestPacket().mashal();
                currentTask.startTimer();
                callback.sfModuleSendDataRequest(this, data);
            } else {
                callback.sfModuleReconnectRequest(this);
            }
        }
    }

    private void startBackgroundThread() {
        // A thread is created only when none exists, so entireStart and terminate can both call
        // this.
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
                // Pending posts, such as a delayed terminate send or a queued file push, are
                // removed before quitSafely so they do not run.
                mBackgroundHandler.removeCallbacksAndMessages(null);
                mBackgroundHandler = null;
            }
            if (mBackgroundThread != null) {
                mBackgroundThread.quitSafely();
                mBackgroundThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SFLog.e(TAG, e.toString());
        }
    }

    //endregion


}
