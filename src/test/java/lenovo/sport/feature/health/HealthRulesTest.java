/*
 * Checks two utility rules under Robolectric. NumberUtils must round float readings half up from
 * their decimal form. AdvancedCountdownTimer, driven on the main looper, must keep its remaining
 * time while paused, and each idleFor call stands for elapsed clock time.
 */
package lenovo.sport.feature.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.utils.AdvancedCountdownTimer;
import lenovo.sport.common.utils.NumberUtils;

/** Rules the health screens rest on: rounding of float readings, and the music countdown's pause. */
@RunWith(RobolectricTestRunner.class)
public class HealthRulesTest {

    /** Readings held as floats round from their own decimal text, half up (36.65 to 36.7, not 36.6). */
    @Test
    public void floatReadingsRoundHalfUpFromTheirDecimalText() {
        assertEquals(36.7f, NumberUtils.formatNumber(36.65f, 1), 0f);
        assertEquals("5.35", NumberUtils.formatNumberToStr(5.345f, 2));
        assertEquals(10, NumberUtils.formatNumberToInt(2380 / 238f));
    }

    /** A paused countdown keeps its time left and finishes only after resuming for that time. */
    @Test
    public void pausedCountdownResumesWithTheTimeLeft() {
        List<String> events = new ArrayList<>();
        // Ten seconds in total with one-second ticks; only onFinish is recorded, so the list's
        // size counts completions.
        AdvancedCountdownTimer timer = new AdvancedCountdownTimer(10_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished, int percent) {
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        }.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_000));
        timer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20_000));
        assertEquals(0, events.size());

        timer.resume();
        // 4 000 ms ran before the pause, leaving 6 000; 5 500 ms after resuming is still 500
        // short, so no finish is expected yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_500));
        assertEquals(0, events.size());
        // One more second takes the resumed run to 6 500 ms, past the 6 000 left, and the timer
        // finishes exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertEquals(1, events.size());
    }
}
