/*
 * Checks that two next commands sent back to back through HeadLinePlayManager move the headline
 * service two tracks ahead. QueuedPlayers gets each track's source up front, and waitUntilPlaying
 * blocks until the service's player is playing a given source. The service is built with
 * Robolectric, and its binder is registered with the shadow application so the manager's bind
 * reaches it.
 */
package lenovo.sport.module.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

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

    @Test
    public void twoQuickNextsPlayTheTrackTwoAhead() throws Exception {
        Context context = BaseApplication.getContext();
        ArrayList<HeadLinesBean> list = new ArrayList<>();
        // Four tracks with ids 1 to 4, so two nexts from track 1 land on track 3.
        for (long id = 1; id <= 4; id++) {
            String url = "https://media.example/headline" + id + ".mp3";
            // Each source is queued before the service builds a player for it.
            QueuedPlayers.addTrack(DataSource.toDataSource(url));
            list.add(new HeadLinesBean(id, 7L, "Headline " + id, null, null, null, null, null, url, 30, null, null, null, 0, 0L));
        }
        // As on a device, a player call made in the wrong state throws instead of passing silently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ServiceController<HeadLinePlayService> controller = Robolectric.buildService(HeadLinePlayService.class).create();
        // Without this registration, bindService in the test would not reach the created service's
        // binder.
        shadowOf((Application) context).setComponentNameAndServiceForBindService(
                new ComponentName(context, HeadLinePlayService.class), controller.get().onBind(null));
        // Starts at the first item, passing 7L, the same value each bean carries as its second
        // argument.
        HeadLinePlayManager.INSTANCE.startPlay(list, list.get(0), 7L);
        QueuedPlayers.waitUntilPlaying(HeadLinePlayService.Companion::getMPlayer, DataSource.toDataSource("https://media.example/headline1.mp3"));
        assertEquals(1L, HeadLinePlayService.Companion.getPlayMusicId());

        // The second next is sent without waiting for the first track change to finish.
        HeadLinePlayManager.INSTANCE.playNext();
        HeadLinePlayManager.INSTANCE.playNext();
        QueuedPlayers.waitUntilPlaying(HeadLinePlayService.Companion::getMPlayer, DataSource.toDataSource("https://media.example/headline3.mp3"));
        assertEquals(3L, HeadLinePlayService.Companion.getPlayMusicId());
        // Stopping playback and destroying the service release the player, so nothing keeps
        // running after the test.
        HeadLinePlayManager.INSTANCE.finishPlay();
        controller.destroy();
    }
}
