package lenovo.sport.module.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.entity.healthGuidelines.HeadLinesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The headline player service, driven through HeadLinePlayManager's commands as the app sends them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HeadLinePlayServiceTest {

    /** Preparing takes this long on the test clock, which moves only when the test lets it, so no track is prepared while loads are still queued. */
    private static final int PREPARATION_MILLIS = 100;

    @Test
    public void twoQuickNextsPlayTheTrackTwoAhead() throws Exception {
        Context context = BaseApplication.getContext();
        ArrayList<HeadLinesBean> list = new ArrayList<>();
        for (long id = 1; id <= 4; id++) {
            String url = "https://media.example/headline" + id + ".mp3";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, PREPARATION_MILLIS));
            list.add(new HeadLinesBean(id, 7L, "Headline " + id, null, null, null, null, null, url, 30, null, null, null, 0, 0L));
        }
        // As on a device, a player call made in the wrong state throws instead of passing silently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ServiceController<HeadLinePlayService> controller = Robolectric.buildService(HeadLinePlayService.class).create();
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, HeadLinePlayService.class), controller.get().onBind(null));
        HeadLinePlayManager.INSTANCE.startPlay(list, list.get(0), 7L);
        waitUntilPlaying(1L, DataSource.toDataSource("https://media.example/headline1.mp3"));

        HeadLinePlayManager.INSTANCE.playNext();
        HeadLinePlayManager.INSTANCE.playNext();
        waitUntilPlaying(3L, DataSource.toDataSource("https://media.example/headline3.mp3"));
        HeadLinePlayManager.INSTANCE.finishPlay();
        controller.destroy();
    }

    /**
     * Runs the commands without letting time pass, so no track finishes preparing before the queued
     * loads have reached the given source; then lets time pass until that track plays.
     */
    private static void waitUntilPlaying(long id, DataSource source) throws InterruptedException {
        for (int i = 0; i < 300 && !isPreparing(source); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < 300 && !HeadLinePlayService.Companion.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(id, HeadLinePlayService.Companion.getPlayMusicId());
        assertEquals(source, shadowOf(HeadLinePlayService.Companion.getMPlayer()).getDataSource());
        assertTrue(HeadLinePlayService.Companion.isPlaying());
    }

    private static boolean isPreparing(DataSource source) {
        MediaPlayer player = HeadLinePlayService.Companion.getMPlayer();
        return player != null && shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARING
                && source.equals(shadowOf(player).getDataSource());
    }
}
