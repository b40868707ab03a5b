/*
 * Base of a request task that waits for the reader's responses under a countdown timer. A subclass
 * overrides handleRspPacket to collect packets into rspPackets and to report progress or
 * completion through the callback. startTimer arms the timer with 20, and resumeCountDown resets
 * it to 10 while packets keep arriving. If stopTimer is not called in time, onTimeOut reports
 * failure.
 */
package com.lordanix.siflireadersdk.task;

import android.util.Log;

import com.lordanix.siflireadersdk.blecore.SFCountDownTimer;
import com.lordanix.siflireadersdk.error.SFError;
import com.lordanix.siflireadersdk.error.SFErrorCode;
import com.lordanix.siflireadersdk.packet.request.SFReaderRequestPacket;
import com.lordanix.siflireadersdk.packet.response.SFReaderResponsePacket;

import java.util.ArrayList;

/**
 * 发送一个请求命令给Reader，等待Reader的响应包Task
 * 子类实现时只需要处理不同的响应包类型即可。
 */
public class SFReaderBLETaskBase implements SFCountDownTimer.SFCountDownTimerCallback {
    private final static String TAG = "SFReaderBLETaskBase";
    private SFCountDownTimer countDownTimer;
    protected SFReaderBLETaskCallback callback;
    protected long totalDataLength;
    protected ArrayList<SFReaderResponsePacket> rspPackets;
    protected long receivedDataLength;
    protected SFReaderRequestPacket sendPacket;

    public SFReaderBLETaskBase(SFReaderRequestPacket sendPacket) {
        this.sendPacket = sendPacket;
        this.rspPackets = new ArrayList<>();
        this.countDownTimer = new SFCountDownTimer(this, "SFReaderBLETask");
    }

    public void setCallback(SFReaderBLETaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTimeOut() {
        Log.e(TAG, "onTimeOut");
        // With no callback set, a timeout is only logged.
        if (this.callback != null) {
            SFError error = new SFError(SFErrorCode.SF_READER_TASK_TIME_OUT, "任务超时");
            callback.bleTaskOnTaskCompete(this, false, error);
        }
    }

    public void startTimer() {
        this.countDownTimer.startTimer(20);
    }

    // 继续计时器
    protected void resumeCountDown() {
        this.countDownTimer.setCounDown(10);
    }

    public void stopTimer() {
        this.countDownTimer.stopTimer();
    }

    // 子类实现的处理方法，这里会回调结果
    public void handleRspPacket(SFReaderResponsePacket response) throws NoSuchMethodException {
        // Reached only when a subclass does not override it, so every concrete task has to supply
        // its own handling.
        throw new NoSuchMethodException("please implement it in child class");
    }

    public SFReaderResponsePacket firstResponsePacket() {
        // Returns null until a response has been stored.
        if (rspPackets.size() > 0) {
            return rspPackets.get(0);
        }
        return null;
    }

    public SFReaderRequestPacket getSendPacket() {
        return sendPacket;
    }
}
