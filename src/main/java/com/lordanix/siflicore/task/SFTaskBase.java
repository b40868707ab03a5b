/*
 * Base unit for BLE tasks that owns a countdown timer. When the timer fires, onTimeOut reports a
 * failed completion with SF_TASK_TIME_OUT to the task callback. Subclasses start, extend or stop
 * the countdown around their own work.
 */
package com.lordanix.siflicore.task;

import android.util.Log;

import com.lordanix.siflicore.blecore.SFCountDownTimer;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;

/**
 * 表示 ble 封装的一个最小功能单元
 */
public class SFTaskBase implements SFCountDownTimer.SFCountDownTimerCallback
{
    private static final String TAG = "SFReaderBLETaskBase";
    protected SFTaskCallback callback; // 主要维护的是任务执行后的状态
    private SFCountDownTimer countDownTimer;

    public SFTaskBase()
    {
        // The timer is labelled with the runtime subclass name, not SFTaskBase.
        countDownTimer = new SFCountDownTimer(this , this.getClass().getSimpleName());
    }

    public void setCallback(SFTaskCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onTimeOut()
    {
        Log.e(TAG, "onTimeOut");
        // With no callback set, a timeout is only logged.
        if (callback != null)
        {
            SFError err = new SFError(SFErrorCode.SF_TASK_TIME_OUT, "任务超时");

            callback.bleTaskOnTaskCompete(this, false, err);
        }
    }

    public void startTimer()
    {
        // Starts with 20, while setCountDown takes its argument as seconds.
        countDownTimer.startTimer(20);
    }

    public void setCountDown(int second)
    {
        countDownTimer.setCounDown(second);
    }

    protected void resumeCountDown()
    {
        // Resets the remaining countdown to 10, shorter than the 20 that startTimer uses.
        countDownTimer.setCounDown(10);
    }

    public void stopTimer()
    {
        countDownTimer.stopTimer(); // 停止计时器
    }
}
