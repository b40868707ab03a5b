/*
 * Robolectric tests that drive the breathing-training and sleep-music screens against a
 * StandInServer that answers fixed JSON per URL. They check what the screens show and the intent
 * each one sends to start the music service. Every test waits by idling the main looper until a
 * condition holds, either through StandInServer.waitFor or a counted loop with short sleeps. To
 * check playback, a test drains the application's started services until one with the START action
 * turns up. It then reads the track list and music id from that intent's extras.
 */
package lenovo.sport.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.util.Arrays;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.entity.BasicResponse;
import lenovo.sport.feature.health.bean.Actions;
import lenovo.sport.feature.health.bean.BreathTrainActionBean;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.feature.health.fatigue.activity.BreathTrainActivity;
import lenovo.sport.feature.health.fatigue.activity.BreathTrainConfigActivity;
import lenovo.sport.feature.health.fatigue.activity.BreathTrainListActivity;
import lenovo.sport.feature.health.fatigue.activity.BreathMusicActivity;
import lenovo.sport.feature.health.sleep.SleepMusicActivity;
import lenovo.sport.feature.health.sleep.SleepMusicListFragment;
import lenovo.sport.feature.health.sleep.SleepMusicTabFragment;
import androidx.recyclerview.widget.RecyclerView;
import lenovo.sport.module.play.models.MusicEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Breathing training as BreathTrainConfigActivity starts it, and sleep music from its task: each plays through the music service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthTrainingTest {

    private final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        server.start();
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Stopping the server after each test lets the next test start a fresh one.
     */
    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void breathTrainingPlaysItsMusicThroughTheMusicServiceAfterTheCountdown() throws Exception {
        // The course is parsed with Gson so its fields are filled from JSON. Its
        // backgroundMusicFile and backgroundMusicId, not the guide's filePath, are what the
        // started service must carry.
        BasicResponse.BreathingTrainInfo course = new Gson().fromJson("{\"auditionFile\":\"\",\"backgroundMusicFile\":\"https://music.example/sea.mp3\","
                + "\"backgroundMusicId\":12,\"backgroundMusicName\":\"Sea\",\"filePath\":\"https://music.example/guide.mp3\",\"cover\":\"\","
                + "\"description\":\"\",\"duration\":60,\"id\":3,\"name\":\"Calm\",\"playTimes\":0,\"sort\":1,\"memberEnable\":0,"
                + "\"summary\":\"\",\"descInfo\":[]}", BasicResponse.BreathingTrainInfo.class);
        // The two actions take 4 s and 6 s, so one round of this script lasts 10 s.
        BreathTrainActionBean actions = new BreathTrainActionBean("4-6", 60,
                Arrays.asList(new Actions("in", 4.0, "zoom"), new Actions("out", 6.0, "narrow")));
        // The course goes in as "bean", the script as "param_1" and the training length of 55
        // seconds as "param_2".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BreathTrainActivity.class)
                .putExtra("bean", course).putExtra("param_1", actions).putExtra("param_2", 55.0);
        BreathTrainActivity activity = Robolectric.buildActivity(BreathTrainActivity.class, open).setup().get();

        // The loop allows up to 800 tries of about 10 ms each, so the wait covers the countdown
        // before the music starts. Each getNextStartedService call removes one started intent, so
        // intents for other services are skipped. The loop ends at the first intent with the START
        // action.
        Intent service = null;
        for (int i = 0; i < 800 && service == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && "lenovo.sport.module.play.action.START".equals(next.getAction())) {
                service = next;
            }
        }
        assertTrue("no music started", service != null);
        // The first entry of "musicList" must be the background music URL from the course.
        MusicEntity track = service.<MusicEntity>getParcelableArrayListExtra("musicList").get(0);
        assertEquals("https://music.example/sea.mp3", track.getUrl());
        // getLongExtra defaults to 0 here, so a missing "musicId" fails the check against 12.
        assertEquals(12L, service.getLongExtra("musicId", 0));
        // 55 s of 10 s rounds: six rounds, the last one partly
        assertEquals(activity.getString(R.string.fatigue_tip_41, activity.mViewModel.numToChineseNum(6)),
                activity.mBinding.tvFinish02.getText().toString());
    }

    /** The training list's course opens its config screen, which offers the durations and rounds of the course's bundled script. */
    @Test
    public void aListedBreathingCourseOpensItsConfigWithItsScriptsDurations() throws Exception {
        // A user with a uid and token is saved before the list screen is built.
        UserModel user = new UserModel();
        user.setUid(9);
        user.setToken("token");
        UserDao.saveUser(user);
        // Every answered URL is this breath host followed by the music API path.
        String music = lenovo.sport.common.network.host.Host.INSTANCE.getBreathHost();
        String course = "{\"auditionFile\":\"\",\"cover\":\"\",\"description\":\"\",\"duration\":60,\"id\":2022112400000015,"
                + "\"name\":\"Balance\",\"playTimes\":0,\"sort\":1,\"memberEnable\":0,\"summary\":\"\",\"descInfo\":[]}";
        // answer returns the server, so the page list and the course detail are registered in one
        // chain. The same course JSON serves both.
        server.answer(music + "music/api/breathingTraining/pageList", "{\"pageNum\":1,\"pageSize\":10,\"total\":1,\"data\":[" + course + "]}")
                .answer(music + "music/api/breathingTraining/getDetail/2022112400000015", course);
        BreathTrainListActivity list = Robolectric.buildActivity(BreathTrainListActivity.class).setup().get();
        RecyclerView courses = list.mBinding.recyclerView;
        StandInServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
        // Measuring and laying out the RecyclerView makes it create view holders. Without this,
        // findViewHolderForAdapterPosition would return null.
        courses.measure(0, 0);
        courses.layout(0, 0, 1080, 1920);
        courses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row's click started is reused to build the config screen, so it gets the
        // same extras.
        Intent open = shadowOf(list).getNextStartedActivity();

        BreathTrainConfigActivity config = Robolectric.buildActivity(BreathTrainConfigActivity.class, open).setup().get();
        // The title shows the course name only once the course has been loaded into the config
        // screen.
        StandInServer.waitFor(() -> "Balance".contentEquals(config.mBinding.tvTitle.getText()));
        // its script (breath/pingheng.json): at most 300 s, rounds of 4 s in and 4 s out
        assertEquals(5, config.mBinding.wheelPicker.getData().size());
        assertEquals(config.getString(R.string.fatigue_tip_11, 23, 3), config.mBinding.tvTip.getText().toString());
    }

    /**
     * The sleep-music task opens /health/sleepMusic; its first tab lists the server's sleep music (category 3), and
     * a track's play button opens the player, which plays the server's file through the music service.
     */
    @Test
    public void sleepMusicFromTheTaskPlaysTheListedTrackThroughTheMusicService() throws Exception {
        // An empty type list for category 3 leaves only the leading tab. The page list returns one
        // track with id 7, and only its detail carries the file URL.
        String music = lenovo.sport.common.network.host.Host.INSTANCE.getBreathHost();
        server.answer(music + "music/api/musicType/listType/3", "[]")
                .answer(music + "music/api/music/pageList", "{\"pageNum\":1,\"pageSize\":50,\"total\":1,\"data\":[{\"cover\":\"\","
                        + "\"id\":7,\"pageLabel\":\"\",\"listLabel\":\"\",\"memberEnable\":0,\"name\":\"Rain\",\"playTimes\":3,\"sort\":1,\"duration\":300}]}")
                .answer(music + "music/api/music/getDetail/7", "{\"id\":7,\"name\":\"Rain\",\"filePath\":\"https://music.example/rain.mp3\","
                        + "\"cover\":\"\",\"backgroundImg\":\"\",\"auditionFile\":\"\",\"cornerMark\":\"\",\"duration\":300}");
        // The route table of the health group is loaded straight from the generated ARouter group
        // class. This makes the intent target whatever class is registered for
        // "/health/sleepMusic".
        java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> routes = new java.util.HashMap<>();
        new com.alibaba.android.arouter.routes.ARouter$$Group$$health().loadInto(routes);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), routes.get("/health/sleepMusic").getDestination()).putExtra("param_1", 1);
        SleepMusicActivity screen = Robolectric.buildActivity(SleepMusicActivity.class, open).setup().get();
        // A one-element array lets the lambda below store the list it finds, because captured
        // locals must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // The fragments are searched again on every poll, and only fragments whose view exists are
        // read.
        StandInServer.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof SleepMusicListFragment && f.getView() != null) list[0] = ((SleepMusicListFragment) f).mBinding.recyclerView;
            }
            return list[0] != null && list[0].getAdapter().getItemCount() == 1;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        // The click goes to the play button inside the row, not to the row itself.
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPlay).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(BreathMusicActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getBooleanExtra("param_1", false));

        // The player is built only so it starts playback; the activity itself is not kept.
        Robolectric.buildActivity(BreathMusicActivity.class, player).setup();
        Intent service = null;
        for (int i = 0; i < 500 && service == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && "lenovo.sport.module.play.action.START".equals(next.getAction())) {
                service = next;
            }
        }
        assertTrue("no music started", service != null);
        // The URL comes from the getDetail answer's filePath, which the page list entry does not
        // carry.
        assertEquals("https://music.example/rain.mp3", service.<MusicEntity>getParcelableArrayListExtra("musicList").get(0).getUrl());
        assertEquals(7L, service.getLongExtra("musicId", 0));
    }

    /** The sleep-music tabs fetched again, as when a page's view is built anew, still show once: the leading tab, then the server's types. */
    @Test
    public void sleepMusicTabsFetchedAgainShowOnce() throws Exception {
        String music = lenovo.sport.common.network.host.Host.INSTANCE.getBreathHost();
        // Category 3 answers one type named "Rain" and category 4 answers "Piano". The empty page
        // list keeps each tab's track list empty.
        server.answer(music + "music/api/musicType/listType/3", "[{\"id\":1,\"typeId\":5,\"name\":\"Rain\",\"categoryId\":3}]")
                .answer(music + "music/api/musicType/listType/4", "[{\"id\":2,\"typeId\":6,\"name\":\"Piano\",\"categoryId\":4}]")
                .answer(music + "music/api/music/pageList", "{\"pageNum\":1,\"pageSize\":50,\"total\":0,\"data\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SleepMusicActivity.class).putExtra("param_1", 1);
        SleepMusicActivity screen = Robolectric.buildActivity(SleepMusicActivity.class, open).setup().get();
        SleepMusicTabFragment[] page = new SleepMusicTabFragment[1];
        StandInServer.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Among the tab pages, the one with "param_1" of 1 is chosen. Waiting for 2 tabs
                // means the leading tab and the category-3 type are both shown.
                if (f instanceof SleepMusicTabFragment && f.getView() != null && f.requireArguments().getInt("param_1") == 1) page[0] = (SleepMusicTabFragment) f;
            }
            return page[0] != null && page[0].mBinding.tabLayout.getTabCount() == 2;
        });
        // Requesting category 3 again repeats the fetch a rebuilt page view would make.
        page[0].mViewModel.tabData(3);
        // Two recorded requests to the category-3 URL mean the first load and this repeat both
        // reached the server.
        StandInServer.waitFor(() -> server.paths(music + "music/api/musicType/listType/3").size() == 2);
        // waitFor only saw that the request arrived. The sleep and idle let its reply be handled
        // on the main thread before the checks.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        com.google.android.material.tabs.TabLayout tabs = page[0].mBinding.tabLayout;
        // The tab count and the pager's item count both staying at 2 show the repeated reply added
        // no duplicate tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, page[0].mBinding.viewpage.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.tip_21_0127_02), tabs.getTabAt(0).getText().toString());
        assertEquals("Rain", tabs.getTabAt(1).getText().toString());
    }
}
