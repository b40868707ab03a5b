/*
 * Counts down whole seconds on a java.util.Timer thread. When the count reaches zero, it cancels
 * itself and posts the timeout callback to the main looper. startTimer replaces any running Timer,
 * each tick decrements the shared count, and stopTimer can cancel early. The callback is held
 * weakly, so the timer on its own does not keep its owner alive.
 */
package com.lordanix.siflicore.blecore;

import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.log.SFLog;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class SFCountDownTimer {

    private final static String TAG = "SFCountDownTimer";
    private WeakReference<SFCountDownTimerCallback> weakCallback;

    public interface SFCountDownTimerCallback {
        void onTimeOut();
    }
    /**
     * Ticks left before timeout. Callers set it, and the Timer thread decrements it.
     */
    private int counDown = 5;
    private Timer timer;
    private TimerTask timerTask;
    private String timerName;
    private Handler mHandler;
    public SFCountDownTimer(SFCountDownTimerCallback callback,String name) {
        weakCallback = new WeakReference<SFCountDownTimerCallback>(callback);
        timerName = name;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void setCounDown(int counDown) {
        this.counDown = counDown;
    }

    /**
     * The first tick fires at once, then one fires every second. So startTimer(5) drops the count
     * to 4 immediately and times out after about four seconds.
     */
    public void startTimer(int timeout) {
        counDown = timeout;
        // Cancels the previous Timer so that only one tick thread drives counDown.
        if (timer != null) {
            timer.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                onTimer();
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 0, 1 * 1000);
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Returns null once the callback has been garbage-collected, and onTimer then skips
     * notification.
     */
    private SFCountDownTimerCallback getCallback() {
        if (weakCallback == null) {
            return null;
        }
        return weakCallback.get();
    }

    private void onTimer() {
        counDown--;
        SFLog.i(TAG, "onTimer:[" + timerName + "] " + counDown);
        // The count is clamped to zero and ticking stops before notifying. The callback then runs
        // on the main thread, not on the Timer thread.
        if (counDown <= 0) {
            counDown = 0;
            stopTimer();
            SFCountDownTimerCallback callback = getCallback();
            if (callback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTimeOut();
                    }
                });
            }
        }
    }
}
