/*
 * Runs TtsServiceImpl.playTextSocket against a StandInServer that answers the token request and
 * the synthesis request. It registers the audio file the service will play with the shadow media
 * player, then idles until the callback reports code 1. Last it checks the callback codes and what
 * was sent: one token fetch, and a synthesis body carrying the text and the token.
 */
package lenovo.sport.module.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.module.tts.ali.AliSpeech;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** /tts/api reads a short Chinese text through the Aliyun synthesizer (the stand-in server here) and reports the end of playback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TtsServiceTest {

    @Test
    public void shortTextIsSynthesizedAndPlayedToTheEnd() throws Exception {
        // the utility library is set up at app start
        com.blankj.utilcode.util.Utils.init(BaseApplication.getApplication());
        // The app's servers here; the synthesizer answers its speech as audio.
        StandInServer server = new StandInServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = super.dispatch(request);
                // Only synthesis replies are marked as audio; every other reply passes through
                // unchanged.
                return request.getPath().endsWith("/tts") ? answer.setHeader("Content-Type", "audio/mpeg") : answer;
            }
        }.start();
        server.answer(AliSpeech.INSTANCE.getTOKEN_URL(), "\"tok-1\"");
        server.serve(AliSpeech.INSTANCE.getGATEWAY() + "tts", new byte[]{(byte) 0xFF, (byte) 0xFB, 0x10, 0x00});
        // The shadow player can only play a source it knows, so the file the service is expected
        // to write its audio to is registered with a 1000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppPath.getAliConvertVoiceDir() + "tts.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));

        List<Integer> codes = new ArrayList<>();
        new TtsServiceImpl().playTextSocket("你好", "zh", "greeting", new BaseCallback<String>() {
            @Override
            public void callback(int code, String tag) {
                codes.add(code);
            }
        });
        // Up to 300 rounds of 100 ms looper time, enough for the 1000 ms clip to finish.
        for (int i = 0; i < 300 && !codes.contains(1); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(0, (int) codes.get(0));
        assertTrue(codes.toString(), codes.contains(1));

        // The token fetched this one time is the one sent with the synthesis request, as the body
        // check below shows.
        assertEquals(1, server.paths(AliSpeech.INSTANCE.getTOKEN_URL()).size());
        String body = server.bodies(AliSpeech.INSTANCE.getGATEWAY() + "tts").get(0);
        assertTrue(body, body.contains("\"text\":\"你好\"") && body.contains("\"token\":\"tok-1\""));
        server.stop();
    }
}
