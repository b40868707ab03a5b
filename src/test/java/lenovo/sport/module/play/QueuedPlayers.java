package lenovo.sport.module.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.util.function.Supplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Tracks for a player service whose resets and loads run on a background queue. Each track takes a
 * while to prepare on Robolectric's clock, which moves only when the wait lets it, so no track is
 * prepared while later loads are still queued.
 */
final class QueuedPlayers {

    private static final int PREPARATION_MILLIS = 100;

    private QueuedPlayers() {
    }

    /** Makes the source playable: 30 s long, prepared PREPARATION_MILLIS after it is asked to. */
    static void addTrack(DataSource source) {
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(30000, PREPARATION_MILLIS));
    }

    /**
     * Runs the commands without letting time pass until the player is preparing the given source,
     * then lets time pass until that track plays.
     */
    static void waitUntilPlaying(Supplier<MediaPlayer> player, DataSource source) throws InterruptedException {
        for (int i = 0; i < 300 && !isPreparing(player.get(), source); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < 300 && !player.get().isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(source, shadowOf(player.get()).getDataSource());
        assertTrue(player.get().isPlaying());
    }

    private static boolean isPreparing(MediaPlayer player, DataSource source) {
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARING
                && source.equals(shadowOf(player).getDataSource());
    }
}
