/*
 * Counts down in one-second ticks on a java.util.Timer thread. When the count reaches zero, it
 * stops itself and posts onTimeOut to the Handler of the thread that built it. startTimer replaces
 * any running timer, and stopTimer cancels it.
 */
package com.lordanix.siflireadersdk.blecore;

import android.os.Handler;
import android.os.Looper;

import com.lordanix.siflicore.log.SFLog;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class SFCountDownTimer {

    public interface SFCountDownTimerCallback {
        public void onTimeOut();
    }

    private static final String TAG = "SFCountDownTimer";
    private Timer timer;
    private TimerTask timerTask;
    private int counDown = 5;
    private WeakReference<SFCountDownTimerCallback> weakCallback;
    private String timerName;


    private Handler mHandler;


    public SFCountDownTimer(SFCountDownTimerCallback callback, String sTimerName) {

        weakCallback =new WeakReference<SFCountDownTimerCallback>(callback) ;
        timerName = sTimerName;

        mHandler = new Handler(Looper.myLooper());
    }

    public void setCounDown(int counDown) {
        this.counDown = counDown;
    }

    public void startTimer(int seconds) {
        counDown = seconds;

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
        // With zero delay the first tick runs at once, so startTimer(20) reaches zero on the 20th
        // tick, about 19 s later.
        timer.schedule(timerTask, 0, 1000);
    }


    public void stopTimer() {

        if (timer != null) {
            timer.cancel();

        }
    }

    private SFCountDownTimerCallback getCallback() {
        if (weakCallback == null) {
            return null;
        }
        return weakCallback.get();
    }


    /**
     * Runs on the timer thread; the count is clamped at 0, and the callback is posted to the
     * handler's looper so onTimeOut never runs on the timer thread.
     */
    private void onTimer() {
        counDown--;
       SFLog.i(TAG, "onTimer:[" + timerName + "] " + counDown);
        if (counDown <= 0) {
            counDown = 0;
            stopTimer();

            // Null once the weakly held callback has been collected, in which case expiry is
            // silent.
            SFCountDownTimerCallback callback = getCallback();
            if (callback != null){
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
