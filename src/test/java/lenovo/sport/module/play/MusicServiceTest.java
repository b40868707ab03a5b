/*
 * Drives MusicService with intents as the app sends them: START with the track list, the chosen id
 * and an album id, then PAUSE or NEXT. Each command goes through a Robolectric ServiceController
 * whose start ids count up from 1. One test polls the main looper until the track plays, then
 * pauses it. The other queues four sources in QueuedPlayers, makes wrong-state player calls throw,
 * and checks that two back-to-back nexts reach the third track.
 */
package lenovo.sport.module.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.module.play.models.MusicEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music player service: a track handed over with START plays once prepared, and PAUSE pauses it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MusicServiceTest {

    @Test
    public void aStartedTrackPlaysAndPauses() throws Exception {
        Context context = BaseApplication.getContext();
        String url = "file:///sdcard/Music/ring.mp3";
        // MediaInfo gives the shadow player a 30000 ms duration and a 0 ms preparation delay for
        // this source, so it prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        MusicEntity track = new MusicEntity(12L, url, "Ring", "", "local");
        // Marks the track as a local file, matching its file URL.
        track.setLocalFile(true);
        ArrayList<MusicEntity> list = new ArrayList<>();
        list.add(track);

        // These extra keys are the ones the service reads from START. An album id of -1 goes with
        // a list handed over directly.
        Intent start = new Intent("lenovo.sport.module.play.action.START")
                .putParcelableArrayListExtra("musicList", list)
                .putExtra("musicId", 12L)
                .putExtra("albumId", -1L);
        // Flags 0 and start id 1. The later commands use ids 2 and 3.
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1);
        // Up to 300 passes, each one idling the main looper and then sleeping 10 ms, so
        // preparation and playback can happen.
        for (int i = 0; i < 300 && !MusicService.Companion.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(MusicService.Companion.isPlaying());
        assertEquals(12L, MusicService.Companion.getPlayMusicId());

        // No idling follows, so the pause must take effect within the PAUSE command itself.
        controller.withIntent(new Intent("lenovo.sport.module.play.action.PAUSE")).startCommand(0, 2);
        assertFalse(MusicService.Companion.isPlaying());
        // Destroying the service releases its player before the next test.
        controller.destroy();
    }

    @Test
    public void twoQuickNextsPlayTheTrackTwoAhead() throws Exception {
        Context context = BaseApplication.getContext();
        ArrayList<MusicEntity> list = new ArrayList<>();
        // Four tracks with ids 1 to 4, so two nexts from track 1 must land on track 3.
        for (long id = 1; id <= 4; id++) {
            String url = "file:///sdcard/Music/song" + id + ".mp3";
            // The same file URL is queued here and handed to the service in the list.
            QueuedPlayers.addTrack(DataSource.toDataSource(context, Uri.parse(url)));
            MusicEntity track = new MusicEntity(id, url, "Song " + id, "", "local");
            track.setLocalFile(true);
            list.add(track);
        }
        // As on a device, a player call made in the wrong state throws instead of passing silently.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        Intent start = new Intent("lenovo.sport.module.play.action.START")
                .putParcelableArrayListExtra("musicList", list)
                .putExtra("musicId", 1L)
                .putExtra("albumId", -1L);
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class, start).create().startCommand(0, 1);
        // Waits until the service's player is playing the first song's source.
        QueuedPlayers.waitUntilPlaying(MusicService.Companion::getMPlayer, DataSource.toDataSource(context, Uri.parse("file:///sdcard/Music/song1.mp3")));
        assertEquals(1L, MusicService.Companion.getPlayMusicId());

        controller.withIntent(new Intent("lenovo.sport.module.play.action.NEXT")).startCommand(0, 2);
        // Sent right after the first next, without idling, so both commands arrive before the
        // first track change completes.
        controller.withIntent(new Intent("lenovo.sport.module.play.action.NEXT")).startCommand(0, 3);
        QueuedPlayers.waitUntilPlaying(MusicService.Companion::getMPlayer, DataSource.toDataSource(context, Uri.parse("file:///sdcard/Music/song3.mp3")));
        // The id must match the source the player settled on.
        assertEquals(3L, MusicService.Companion.getPlayMusicId());
        controller.destroy();
    }
}
