/*
 * Opens the album list screen against a local server and checks that choosing the first album
 * fills the shared play list and starts the music service. The server answers the featured list
 * with two albums, and answers the details of album 11 only. The test waits for the sheet's list,
 * taps the first row's control, and waits for MusicPlayManager's list to hold both songs. It then
 * reads the stored album id and the START intent.
 */
package lenovo.sport.feature.sport;

import static lenovo.sport.common.network.StandInServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.SportMusicManager;
import lenovo.sport.feature.sport.activity.music.SportAlbumListActivity;
import lenovo.sport.feature.sport.databinding.DialogAlbumListBinding;
import lenovo.sport.feature.sport.databinding.ItemAlbumListBinding;
import lenovo.sport.module.play.MusicPlayManager;
import lenovo.sport.module.play.MusicService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The workout music sheet lists the featured albums of the sport server; choosing one plays its songs. */
@RunWith(RobolectricTestRunner.class)
public class SportMusicTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // start returns the server itself, so starting and keeping it is one expression.
        server = new StandInServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void choosingAnAlbumPlaysItsSongs() throws Exception {
        String sport = Host.INSTANCE.getSportHost();
        server.answer(sport + "systemFavorites/list", "{\"pageNum\":1,\"total\":2,\"data\":[{\"favoritesId\":11,"
                + "\"favoritesName\":\"Morning run\",\"count\":2},{\"favoritesId\":12,\"favoritesName\":\"Tempo\",\"count\":1}]}");
        server.answer(sport + "systemFavorites/getInfo/11", "{\"favoritesName\":\"Morning run\",\"count\":2,\"musicList\":"
                + "[{\"musicId\":101,\"musicName\":\"One\",\"filePath\":\"https://music.example/1.mp3\"},"
                + "{\"musicId\":102,\"musicName\":\"Two\",\"filePath\":\"https://music.example/2.mp3\"}]}");
        // The sheet is a fragment tagged AlbumListDialog, and idling lets its transaction commit
        // so findFragmentByTag finds it.
        SportAlbumListActivity activity = Robolectric.buildActivity(SportAlbumListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("AlbumListDialog");
        // Binding the sheet's view gives typed access to its list.
        RecyclerView albums = DialogAlbumListBinding.bind(sheet.getView()).rvSongList;
        waitFor(() -> albums.getAdapter().getItemCount() == 2);
        // The width is exact and the height at most 2000, so both rows get holders once layout
        // fixes that area.
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        albums.layout(0, 0, 1080, 2000);
        ItemAlbumListBinding first = ItemAlbumListBinding.bind(albums.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Morning run", first.tvFeaturedPlayContent.getText().toString());

        // tvSate is the row's control that chooses the album, and only album 11 has its details
        // answered.
        first.tvSate.performClick();
        // MusicPlayManager.INSTANCE is shared, so the wait ends once its play list holds both
        // songs of the answer.
        waitFor(() -> MusicPlayManager.INSTANCE.getPlayList().size() == 2);

        assertEquals(11L, SportMusicManager.getAlbumId());
        assertEquals(2, MusicPlayManager.INSTANCE.getPlayList().size());
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicService.class.getName(), play.getComponent().getClassName());
        assertEquals("lenovo.sport.module.play.action.START", play.getAction());
        // The service starts on the first song, 101, and carries the album id 11.
        assertEquals(101L, play.getLongExtra("musicId", 0));
        assertEquals(11L, play.getLongExtra("albumId", 0));
    }
}
