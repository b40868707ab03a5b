package lenovo.sport.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: every {@code countDownInterval} ms {@link #onTick} gets the
 * time left and the percent of the time gone (0..100), then {@link #onFinish} runs;
 * {@link #cancel} stops it early and calls {@link #onCancel}.
 */
public abstract class AdvancedCountdownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                onFinish();
                return;
            }
            onTick(left, (int) ((millisInFuture - left) * 100 / millisInFuture));
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public AdvancedCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public AdvancedCountdownTimer start() {
        handler.removeCallbacks(tick);
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        running = true;
        handler.post(tick);
        return this;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            onCancel();
        }
    }

    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    public void onCancel() {
    }
}
