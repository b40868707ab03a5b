/*
 * Pushes one file to a watch as a packet exchange: a start request carrying the file size and
 * name, then one data request per slice, then an end request. Outgoing bytes go through the
 * push-file callback. The caller passes each device reply to handleRspPacket, which dispatches by
 * command type and moves the slice cursor sendIndex. Progress and the final outcome go to the
 * inherited task callback, and progress adds this file's acknowledged bytes to the batch totals in
 * the push-info object. Lose-check reports from the device rewind the cursor and resend after one
 * second on the supplied Handler, while pushFiles must run before any reply is handled and clear
 * readies the task for reuse.
 */
package com.lordanix.watchfacesdk.task;

import android.os.Handler;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.error.SFException;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.siflicore.task.SFTaskBase;
import com.lordanix.siflicore.util.StringUtil;
import com.lordanix.watchfacesdk.error.SFWatchfaceErrorCode;
import com.lordanix.watchfacesdk.modules.pushfile.ISFPushInfos;
import com.lordanix.watchfacesdk.modules.pushfile.SFFile;
import com.lordanix.watchfacesdk.packet.SFWatchfaceCommandType;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileDataRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileEndRequest;
import com.lordanix.watchfacesdk.packet.request.SFWatchfaceFileStartRequest;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileDataResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceFileStartResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceLoseCheckReqResponse;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceResponsePacket;

import java.nio.charset.StandardCharsets;

public class SFWatchfacePushFileTask extends SFTaskBase {
    private final String TAG = "SFWatchfacePushFileTask";
    /**
     * Zero-based index of the slice being sent or awaited; the sequence number on the wire is this
     * value plus one.
     */
    private int sendIndex;
    private SFWatchfacePushFileTaskCallback pushFileCallback;
    private long fileInvervalTime;
    private long makePacketTime;
    private long sendFileBeginTIme;
    private long sendFileEndTIme;
    private long sendPacketStartTIme;
    private long sendPacketEndTIme;
    private SFFile file;
    /**
     * Holds one of the SFWatchfacePushFileStatus values, moving NONE, SEND_START, SENDING,
     * SEND_DONE as the exchange advances.
     */
    private int status;
    /**
     * Set by pushFiles and cleared only by a successful end reply or by clear; while it is true,
     * further pushFiles calls are logged and dropped.
     */
    private boolean taskBusy = false;
    private int fileIndex;
    private ISFPushInfos pushInfos;
    /**
     * Bytes of the current file acknowledged so far; notifyProgress adds them to the completed
     * bytes held by pushInfos.
     */
    private long competeBytes;
    private Handler pushHandler;
    /**
     * Counts result-2 lose-check reports for the current file; the third one fails the task.
     */
    private int loseCheckReceiveErrorCount;




    public SFWatchfacePushFileTask(SFWatchfacePushFileTaskCallback callback){
        super();
        pushFileCallback = callback;
        setStatus(SFWatchfacePushFileStatus.NONE);
    }

    public boolean isBusy(){
        return taskBusy;
    }

    /**
     * Returns the one-based sequence number of the current slice, the same number the data request
     * carries.
     */
    public int getIndex() {
        return sendIndex + 1;
    }

    /**
     * Only the start request is sent here; slice data follows once onFileStartRsp receives a
     * success reply.
     */
    public  void pushFiles(SFFile file, int fileIndex, ISFPushInfos infos, Handler handler){
        SFLog.i(TAG,"pushFile name=%s,fileIndex=%d",file.getFileName(),fileIndex);
        if(taskBusy){
            SFLog.e(TAG,"SFWatchfacePushFileTask is busy now.");
            return;
        }

        this.pushInfos = infos;
        this.pushHandler = handler;
        taskBusy = true;
        this.file = file;
        this.fileIndex = fileIndex;
        // Per-file counters are reset so progress and the lose-check limit do not carry over from
        // the previous file.
        this.competeBytes = 0;
        loseCheckReceiveErrorCount = 0;

        SFLog.i(TAG,"单文件开始: fileIndex=%d,fileName=%s,file size=%d",fileIndex,file.getFileName(),file.getTotalBytes());
        String fileName = file.getFileName();
        // A name is rejected when it is null or empty, or when its UTF-8 encoding yields no bytes,
        // because the start request carries the name.
        boolean isFileNameInovalid = (StringUtil.isNullOrEmpty(fileName) || file.getFileName().getBytes(StandardCharsets.UTF_8).length == 0);
        if(isFileNameInovalid){
            SFError error = new SFError(SFErrorCode.SF_INVALID_PARAM, "filename ="+fileName+"进行utf-8编码失败");
            // Failure is reported before any request goes out; the busy flag stays set until clear
            // is called.
            if(callback != null){
                callback.bleTaskOnTaskCompete(this,false,error);
            }
            return;
        }
        setStatus(SFWatchfacePushFileStatus.SEND_START);
        SFWatchfaceFileStartRequest request = new SFWatchfaceFileStartRequest((int)file.getTotalBytes(), fileName);
        byte[] data = request.mashal();
        if (this.pushFileCallback != null){
            this.pushFileCallback.sendFileTask(this,data);
        }
    }

    /**
     * Replies that arrive after clear find file null and are dropped, so they cannot act on a
     * reset task.
     */
    public void handleRspPacket(SFWatchfaceResponsePacket packet){
        SFLog.i(TAG,"handleRspPacket rsp command type =%d",packet.getCommandType());
        if(file == null){
            SFLog.e(TAG, "file task has been clear,ignore");
            return;
        }
        if(packet.getCommandType() == SFWatchfaceCommandType.FILE_START_RSP){
            onFileStartRsp(packet);
        } else if (packet.getCommandType() == SFWatchfaceCommandType.FILE_DATA_RSP){
            onFileDataRsp(packet);
        } else if (packet.getCommandType() == SFWatchfaceCommandType.FILE_END_RSP){
            onFileEndRsp(packet);
        } else if (packet.getCommandType() == SFWatchfaceCommandType.LOSE_CHECK){
            onLoseCheckPacketReceived(packet);
        } else {
            SFLog.e(TAG, "handleRspPacket unknown packet type=%d",packet.getCommandType());
        }
    }

    public  void clear(){
        sendIndex = 0;
        file = null;
        fileIndex = 0;
        taskBusy = false;
        pushInfos = null;
        pushHandler = null;
        setStatus(SFWatchfacePushFileStatus.NONE);
    }

    private void  setStatus(int status){
        this.status = status;
    }

    /**
     * A nonzero result is a device error; on success the packet must be the typed start response
     * and the file must have slices before slice 0 is sent.
     */
    private void onFileStartRsp(SFWatchfaceResponsePacket packet){
        SFLog.i(TAG,"onFileStartRsp");
        if(packet.getResult() != 0){
            SFError error = SFError.makeDevError(packet.getResult());
            if(callback != null){
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else {
            setStatus(SFWatchfacePushFileStatus.SENDING);
            if (packet.getClass() != SFWatchfaceFileStartResponse.class){
                SFError error = new SFError(100, "file start response data is not SFWatchfaceFileStartResponse");
                if(callback != null){
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            } else if (!file.hasSlice()){
                SFError error = new SFError(100, "file has no slice data.");
                if(callback != null){
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            } else {
                sendIndex = 0;
                pushStepSendFile(sendIndex);
            }
        }
    }


    /**
     * Result 0 acknowledges the current slice, result 4 names the slice the device expects next,
     * and any other result fails the task.
     */
    private void onFileDataRsp(SFWatchfaceResponsePacket packet){
        SFLog.i(TAG,"onFileDataRsp");
        SFWatchfaceFileDataResponse response = (SFWatchfaceFileDataResponse)packet;
        if(response.getResult() == 0){
            sendPacketStartTIme = timeNow();
            long invervalTime = sendPacketStartTIme - sendPacketEndTIme;
            SFLog.i(TAG, "packet invertal time = %df", invervalTime);
            // The length is read before the cursor advances, so it is the length of the slice just
            // acknowledged.
            int len = file.getSliceLen(sendIndex);
            competeBytes += len;
            notifyProgress();
            sendIndex++;
            // Each acknowledgement restarts the countdown, so the timeout applies per slice rather
            // than to the whole file.
            resumeCountDown();
            // With 5 slices, the acknowledgement of index 4 makes sendIndex 5, which is not below
            // 5, so the end request goes out.
            if(sendIndex < file.getSliceCount()){
                pushStepSendFile(sendIndex);
            } else {
                pushStepFileEnd();
            }
        }else if (response.getResult() == 4){
            // The expected index is one-based and valid only from 1 to the slice count; 0 or a
            // value past the last slice fails the task.
            if(response.getExpectIndex() <=0 || response.getExpectIndex() > file.getSliceCount()){
                long continueIndex = response.getExpectIndex();
                SFLog.e(TAG,"发送slice失败,异常的continueIndex:%d",continueIndex);
                SFError errror = new SFError(SFWatchfaceErrorCode.PUSH_FILE_RSP_INVALID_EXPECT_INDEX,"invalid expect index="+continueIndex);
                if(callback != null){
                    callback.bleTaskOnTaskCompete(this, false, errror);
                }
            } else {
                // For example, expect index 3 sets the cursor to 2 and resends the third slice.
                sendIndex = (int)response.getExpectIndex() -1;
                pushStepSendFile(sendIndex);
            }
        } else {
            // file end with error
            SFError error = SFError.makeDevError(response.getResult());
            if(callback != null){
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        }
    }

    /**
     * The completed figure is the bytes of earlier files plus this file's acknowledged bytes; for
     * example, 10000 earlier plus 2048 now gives 12048 of a 20000 total. pushInfos must be set, so
     * this holds only between pushFiles and clear.
     */
    private void notifyProgress(){
        if(callback != null){
            long total = pushInfos.getTotalBytes();
            long complete = pushInfos.getCompletedBytes() + competeBytes;
            callback.bleTaskOnProcess(this, complete, total);
        }
    }

    private void onFileEndRsp(SFWatchfaceResponsePacket packet){
        SFLog.i(TAG,"onFileEndRsp");
        if(packet.getResult() != 0){
            SFError error = SFError.makeDevError(packet.getResult());
            if(callback != null){
                callback.bleTaskOnTaskCompete(this, false, error);
            }
        } else {
            // On success the busy flag is released and pushInfos records the file before success
            // is reported.
            setStatus(SFWatchfacePushFileStatus.SEND_DONE);
            taskBusy = false;
            pushInfos.completeFile(file);
            if(callback != null){
                callback.bleTaskOnTaskCompete(this,true,null);
            }
        }
    }

    /**
     * The request carries the slice number as sliceIndex + 1. An exception while reading or
     * marshalling the slice ends the task with an error instead of propagating.
     */
    private void pushStepSendFile(int sliceIndex){
        SFLog.i(TAG,"发送文件数据: fileIndex=%d,sliceIndex=%d",fileIndex, sliceIndex);

        try {
            // 获取分包数据
            byte[] sliceData = file.getSliceData(sliceIndex);
            SFWatchfaceFileDataRequest request = new SFWatchfaceFileDataRequest(sliceIndex+1, sliceData);
            if(pushFileCallback != null){
                pushFileCallback.sendFileTask(this, request.mashal());
            }
        } catch (Exception e) {
            SFLog.e(TAG, "pushStepSendFile exception.ex=%s", e.toString());
            e.printStackTrace();
            // The exact class is compared, so a subclass of SFException takes the generic code-100
            // branch.
            if (e.getClass() == SFException.class){
                SFException _e = (SFException)e;
                SFError error = new SFError(_e.getCode(), _e.getMessage());
                if(callback != null){
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            } else {
                SFError error = new SFError(100, e.getMessage());
                if(callback != null){
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
            }
            return;
        }
    }

    private void pushStepFileEnd(){
        SFLog.i(TAG,"pushStepFileEnd");
        SFWatchfaceFileEndRequest request = new SFWatchfaceFileEndRequest();
        if(pushFileCallback != null){
            pushFileCallback.sendFileTask(this, request.mashal());
        }
    }


    /**
     * Result 8 is a remote abort and fails the task. Results 7 and 2 carry a one-based expected
     * order: a value of 0 or less, or one past the slice count, is ignored, and otherwise the
     * cursor is moved and that slice is resent after 1000 ms. Any other result is ignored.
     */
    private void onLoseCheckPacketReceived(SFWatchfaceResponsePacket packet){
        SFWatchfaceLoseCheckReqResponse response = (SFWatchfaceLoseCheckReqResponse)packet;
        if(response.getResult() == 8){
            SFLog.e(TAG,"remote user abort!");
            // remote user abort
            SFError errror = SFError.makeDevError(response.getResult());
            if(callback != null){
                callback.bleTaskOnTaskCompete(SFWatchfacePushFileTask.this, false, errror);
            }
            return;
        }
        if(response.getResult() == 7){
            //收到设备主动上报的错误消息,比如losecheck
            long expectOrder = response.getExpectIndex();
            if(expectOrder <= 0){
                SFLog.w(TAG,"⚠️设备主动上报的LoseCheck消息expectedOrderNumber为0，忽略");
                return;
            }
            int expectSendIndex = (int)expectOrder - 1;
            if(file.getSliceCount() <= expectSendIndex){
                SFLog.w(TAG,"⚠️异常的的lose check，返回的expectIndex超出了当前文件的切片范围,忽略.expectSendIndex=%d,file slice count=%d,filename=%s",expectSendIndex,file.getSliceCount(),file.getFileName());
                return;
            }
            // The cursor moves at once while the resend waits; the Runnable captures
            // expectSendIndex, so it sends that slice even if the cursor changes in the meantime.
            sendIndex = expectSendIndex;
            pushHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pushStepSendFile(expectSendIndex);
                }
            },1000);
        }
        if (response.getResult() == 2){
            loseCheckReceiveErrorCount += 1;
            // The first two result-2 reports resend the slice; the third fails with the
            // slice-too-large error, whose message suggests a smaller maxFileSliceLength.
            if(loseCheckReceiveErrorCount >= 3){
                //报错
                SFError error = new SFError(SFWatchfaceErrorCode.SF_PUSH_SLICE_TOO_LARGE, "数据包过长，尝试减小启动推送时的maxFileSliceLength参数值");
                if (callback != null){
                    callback.bleTaskOnTaskCompete(this, false, error);
                }
                return;
            }
            //收到设备主动上报的错误消息,比如losecheck
            long expectOrder = response.getExpectIndex();
            if(expectOrder <= 0){
                SFLog.w(TAG,"⚠️设备主动上报的LoseCheck消息expectedOrderNumber为0，忽略");
                return;
            }
            int expectSendIndex = (int)expectOrder - 1;
            if(file.getSliceCount() <= expectSendIndex){
                SFLog.w(TAG,"⚠️异常的的lose check，返回的expectIndex超出了当前文件的切片范围,忽略.expectSendIndex=%d,file slice count=%d,filename=%s",expectSendIndex,file.getSliceCount(),file.getFileName());
                return;
            }
            sendIndex = expectSendIndex;
            pushHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pushStepSendFile(expectSendIndex);
                }
            },1000);
        }
    }

    private long timeNow(){
        return System.currentTimeMillis();
    }





}
