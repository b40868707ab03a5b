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
import lenovo.sport.feature.health.fatigue.activity.BreathTrainActivity;
import lenovo.sport.module.play.models.MusicEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Breathing training as BreathTrainConfigActivity starts it: a 3-2-1 countdown, then the course's music and as many rounds as the time needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HealthTrainingTest {

    private final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        server.start();
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void breathTrainingPlaysItsMusicThroughTheMusicServiceAfterTheCountdown() throws Exception {
        BasicResponse.BreathingTrainInfo course = new Gson().fromJson("{\"auditionFile\":\"\",\"backgroundMusicFile\":\"https://music.example/sea.mp3\","
                + "\"backgroundMusicId\":12,\"backgroundMusicName\":\"Sea\",\"filePath\":\"https://music.example/guide.mp3\",\"cover\":\"\","
                + "\"description\":\"\",\"duration\":60,\"id\":3,\"name\":\"Calm\",\"playTimes\":0,\"sort\":1,\"memberEnable\":0,"
                + "\"summary\":\"\",\"descInfo\":[]}", BasicResponse.BreathingTrainInfo.class);
        BreathTrainActionBean actions = new BreathTrainActionBean("4-6", 60,
                Arrays.asList(new Actions("in", 4.0, "zoom"), new Actions("out", 6.0, "narrow")));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BreathTrainActivity.class)
                .putExtra("bean", course).putExtra("param_1", actions).putExtra("param_2", 55.0);
        BreathTrainActivity activity = Robolectric.buildActivity(BreathTrainActivity.class, open).setup().get();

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
        MusicEntity track = service.<MusicEntity>getParcelableArrayListExtra("musicList").get(0);
        assertEquals("https://music.example/sea.mp3", track.getUrl());
        assertEquals(12L, service.getLongExtra("musicId", 0));
        // 55 s of 10 s rounds: six rounds, the last one partly
        assertEquals(activity.getString(R.string.fatigue_tip_41, activity.mViewModel.numToChineseNum(6)),
                activity.mBinding.tvFinish02.getText().toString());
    }
}
