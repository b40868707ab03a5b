package lenovo.sport.feature.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import lenovo.sport.feature.translate.common.LanguageDataMgr;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Translation jobs against a local translation server that the "app.server" setting points the app at. */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobsTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        System.setProperty("app.server", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("app.server");
        server.shutdown();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void typedTextIsSentToTheTranslatorAndItsAnswerShown() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"from\":\"zh\",\"to\":\"en\",\"trans_result\":[{\"src\":\"你好\",\"dst\":\"Hello\"}]}"));
        TranslateTextActivity screen = Robolectric.buildActivity(TranslateTextActivity.class).setup().get();

        screen.mBinding.etBefore.setText("你好");
        idleUntil(() -> screen.mBinding.tvAfter.getText().length() > 0);

        assertEquals("Hello", screen.mBinding.tvAfter.getText().toString());
        assertEquals(View.VISIBLE, screen.mBinding.clAfter.getVisibility());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        String path = request.getRequestUrl().encodedPath();
        assertTrue(path, path.endsWith("fanyi-api.baidu.com/api/trans/vip/translate"));
        assertEquals("你好", request.getRequestUrl().queryParameter("q"));
        assertEquals(LanguageDataMgr.INSTANCE.getTextRight().getBaiduCode(), request.getRequestUrl().queryParameter("to"));
    }

    @Test
    public void aFailedTranslationHidesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}"));
        TranslateTextActivity screen = Robolectric.buildActivity(TranslateTextActivity.class).setup().get();

        screen.mBinding.etBefore.setText("你好");
        idleUntil(() -> server.getRequestCount() == 1 && !lenovo.sport.feature.translate.common.TranslateHelper.INSTANCE.isWorking());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.mBinding.clAfter.getVisibility());
        assertEquals("", screen.mBinding.tvAfter.getText().toString());
    }
}
