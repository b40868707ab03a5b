/*
 * Runs one chain of ticks through a main-thread Handler: start and resume post the tick Runnable,
 * each tick reposts itself until the deadline, and pause and cancel remove it. The state fields
 * are plain and unsynchronized, so the public methods belong on the main thread, where the ticks
 * run.
 */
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
    /**
     * Deadline on elapsedRealtime, which keeps counting in deep sleep and ignores wall-clock
     * changes.
     */
    private long stopAt;
    private boolean running;
    /**
     * -1 means not paused; a value of 0 or more is the time left at pause, which is how cancel and
     * resume tell a paused timer from an idle one.
     */
    private long pausedLeft = -1;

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
            // Percent of the time gone: with 10000 ms in all and 2500 ms left, (7500 * 100) /
            // 10000 = 75. A zero total never gets here, since left is then at most 0.
            onTick(left, (int) ((millisInFuture - left) * 100 / millisInFuture));
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public AdvancedCountdownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public AdvancedCountdownTimer start() {
        // Drops a queued tick first, so a restart never runs two chains side by side.
        handler.removeCallbacks(tick);
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        pausedLeft = -1;
        running = true;
        handler.post(tick);
        return this;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        // onCancel fires only if the timer was running or paused, so cancelling an idle or
        // finished timer is silent.
        if (running || pausedLeft >= 0) {
            running = false;
            pausedLeft = -1;
            onCancel();
        }
    }

    /** Stops the ticks and keeps the time left for {@link #resume}. */
    public void pause() {
        if (!running) return;
        handler.removeCallbacks(tick);
        running = false;
        pausedLeft = stopAt - SystemClock.elapsedRealtime();
    }

    /** Goes on with the time left at {@link #pause}. */
    public void resume() {
        if (running || pausedLeft < 0) return;
        stopAt = SystemClock.elapsedRealtime() + pausedLeft;
        pausedLeft = -1;
        running = true;
        handler.post(tick);
    }

    public abstract void onTick(long millisUntilFinished, int percent);

    public abstract void onFinish();

    public void onCancel() {
    }
}
