/*
 * Runs the translation features against a MockWebServer whose base URL is written to the
 * "app.server" system property before each test and cleared after it. Each test drives a screen or
 * the watch recorder and waits with idleUntil for the result to show. It then takes the recorded
 * requests to check their paths, query parameters and, for pictures, the multipart body and its
 * signature. Single-answer tests enqueue one response; the speech tests install a dispatcher that
 * answers by path.
 */
package lenovo.sport.feature.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import android.Manifest;

import com.alibaba.android.arouter.core.TestRoutes;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;
import com.alibaba.android.arouter.routes.ARouter$$Group$$music;
import com.alibaba.android.arouter.routes.ARouter$$Group$$translate;
import com.alibaba.android.arouter.routes.ARouter$$Group$$tts;

import java.util.HashMap;
import java.util.Map;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.utils.CryptTools;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.WatchRecorder;
import lenovo.sport.feature.translate.common.LanguageDataMgr;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Translation jobs against a local translation server that the "app.server" setting points the app at. */
@RunWith(RobolectricTestRunner.class)
public class TranslateJobsTest {

    /**
     * JUnit creates a new test instance for every test, so each test gets its own server and its
     * own request queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // The property is set after start() because url() needs the bound port. Request paths then
        // carry the public host after this base, which is why the checks below use endsWith.
        System.setProperty("app.server", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // The property is cleared before shutdown, so nothing run later in the same JVM resolves
        // against a closed port.
        System.clearProperty("app.server");
        server.shutdown();
    }

    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The loop gives up after 200 rounds (about 10 s of real time, 20 s of looper time)
        // without failing, and leaves the caller's assertions to report the miss.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // idleFor also runs tasks posted up to 100 ms ahead, which a plain idle() would leave
            // queued. The sleep below gives background threads time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void typedTextIsSentToTheTranslatorAndItsAnswerShown() throws Exception {
        // The queued body answers the first request whatever its path; the path is checked
        // afterwards from the recorded request.
        server.enqueue(new MockResponse().setBody(
                "{\"from\":\"zh\",\"to\":\"en\",\"trans_result\":[{\"src\":\"你好\",\"dst\":\"Hello\"}]}"));
        TranslateTextActivity screen = Robolectric.buildActivity(TranslateTextActivity.class).setup().get();

        // Only setText is called, with no button press, so the test waits for tvAfter to fill in
        // on its own.
        screen.mBinding.etBefore.setText("你好");
        idleUntil(() -> screen.mBinding.tvAfter.getText().length() > 0);

        assertEquals("Hello", screen.mBinding.tvAfter.getText().toString());
        assertEquals(View.VISIBLE, screen.mBinding.clAfter.getVisibility());
        // takeRequest waits up to 1 s and returns null if nothing arrived, which would then fail
        // on the next line.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        String path = request.getRequestUrl().encodedPath();
        assertTrue(path, path.endsWith("fanyi-api.baidu.com/api/trans/vip/translate"));
        assertEquals("你好", request.getRequestUrl().queryParameter("q"));
        // The expected target is whatever LanguageDataMgr holds as the text screen's right
        // language, so the check holds for any stored pair.
        assertEquals(LanguageDataMgr.INSTANCE.getTextRight().getBaiduCode(), request.getRequestUrl().queryParameter("to"));
    }

    @Test
    public void aFailedTranslationHidesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}"));
        TranslateTextActivity screen = Robolectric.buildActivity(TranslateTextActivity.class).setup().get();

        screen.mBinding.etBefore.setText("你好");
        // The wait ends once exactly one request was made and TranslateHelper reports no work in
        // flight. The extra idle() then runs anything the failure posted to the main thread before
        // the views are checked.
        idleUntil(() -> server.getRequestCount() == 1 && !lenovo.sport.feature.translate.common.TranslateHelper.INSTANCE.isWorking());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, screen.mBinding.clAfter.getVisibility());
        assertEquals("", screen.mBinding.tvAfter.getText().toString());
    }

    /**
     * A photo taken on the camera screen (opened from the translation home) goes, compressed, to Baidu's picture
     * translation in the screen's language pair; the picture it returns is shown and the scan animation ends.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoIsTranslatedAndTheReturnedPictureShown() throws Exception {
        // The answer is a 40 × 30 red picture, unlike the 200 × 150 white photo, so the bitmap
        // shown can be told apart from the one taken.
        Bitmap answer = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        answer.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        answer.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.enqueue(new MockResponse().setBody("{\"error_code\":\"0\",\"error_msg\":\"success\",\"data\":{\"pasteImg\":\""
                + java.util.Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}}"));
        TranslateHomeActivity home = Robolectric.buildActivity(TranslateHomeActivity.class).setup().get();
        home.mBinding.ivCamera.performClick();
        // The camera screen is built from the intent the home screen started, so it receives the
        // same extras a real launch would.
        TranslateCameraActivity screen = Robolectric.buildActivity(TranslateCameraActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // the right-hand language is dragged to the wheel's last entry (Portuguese)
        screen.mBinding.tvRight.performClick();
        // The press starts at y = 500 and the move and release come at y = -5000: one long upward
        // drag that carries the wheel to its last entry.
        screen.mBinding.wpRight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 500, 0));
        screen.mBinding.wpRight.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 1, -5000, 0));
        screen.mBinding.wpRight.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 1, -5000, 0));
        screen.mBinding.llConfirm.performClick();
        screen.mBinding.llTake.performClick();
        // the camera hands over its photo as it would to the screen's listener
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // PictureResult.Stub's constructor is not public, so reflection creates an instance whose
        // data, format and size are filled in by hand.
        java.lang.reflect.Constructor<PictureResult.Stub> stub = PictureResult.Stub.class.getDeclaredConstructor();
        stub.setAccessible(true);
        PictureResult.Stub taken = stub.newInstance();
        taken.data = jpeg.toByteArray();
        taken.format = PictureFormat.JPEG;
        taken.size = new Size(200, 150);
        // CameraView keeps its engine callback in a private field. Reading it lets
        // dispatchOnPictureTaken reach the screen's listener along the same route a real capture
        // takes.
        java.lang.reflect.Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        ((CameraEngine.Callback) callbacks.get(screen.mBinding.cameraView)).dispatchOnPictureTaken(taken);
        // until the translated picture (40 px wide) replaces the photo
        idleUntil(() -> screen.mBinding.ivContent.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) screen.mBinding.ivContent.getDrawable()).getBitmap().getWidth() == 40);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        String path = request.getRequestUrl().encodedPath();
        assertTrue(path, path.endsWith("fanyi-api.baidu.com/api/trans/sdk/picture"));
        assertEquals("zh", request.getRequestUrl().queryParameter("from"));
        assertEquals("pt", request.getRequestUrl().queryParameter("to"));
        // The boundary is taken from the Content-Type header by dropping everything up to
        // "boundary=", and the first part must be the image field.
        MultipartReader parts = new MultipartReader(request.getBody(), request.getHeader("Content-Type").replaceAll(".*boundary=", ""));
        MultipartReader.Part image = parts.nextPart();
        assertTrue(image.headers().get("Content-Disposition").contains("name=\"image\""));
        // The md5 is taken over the bytes actually uploaded, after compression, not over the
        // original JPEG. The sign parameter must then equal the md5 of the appid, this hash, the
        // salt and two fixed strings, joined in that order.
        String md5 = okio.ByteString.of(image.body().readByteArray()).md5().hex();
        HttpUrl url = request.getRequestUrl();
        assertEquals(CryptTools.md5Encrypt(url.queryParameter("appid") + md5 + url.queryParameter("salt") + "APICUIDmac" + "YOUR_BAIDU_SECRET_KEY"),
                url.queryParameter("sign"));
        // Once the answer is shown, the scan animation must be both hidden and stopped.
        assertEquals(View.GONE, screen.mBinding.ivAnim.getVisibility());
        assertFalse(screen.getAnim().isRunning());
        Bitmap shown = ((BitmapDrawable) screen.mBinding.ivContent.getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        // Pixel (20, 15) lies in the middle of the 40 × 30 answer, which was painted red above.
        assertEquals(Color.RED, shown.getPixel(20, 15));
    }

    @Test
    public void speechRecordedOnTheWatchIsTranslatedAndStreamedBack() throws Exception {
        // The dispatcher is installed before the recorder starts, so every request the recording
        // makes is answered by path.
        recogniseAndTranslate();
        WatchRecorder.install();
        // the recorder empties ARouter's tables: the groups the recording goes through come back
        TestRoutes.install(BaseApplication.getApplication(), ARouter$$Group$$translate.class, ARouter$$Group$$music.class, ARouter$$Group$$tts.class);
        ServiceManager.getTranslateService();
        shadowOf(BaseApplication.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // the watch starts the recording (state 0), then stops it (state 1)
        WatchRecorder.emit(EventType.TYPE_RECORDING_OPERATE, 0, recording(0));
        // The 300 ms pause gives the started recording time to run before the stop event arrives.
        Thread.sleep(300);
        WatchRecorder.emit(EventType.TYPE_RECORDING_OPERATE, 0, recording(1));
        // Each frame with completion code 2 adds a "|", so a non-empty result means the closing
        // frames have been sent.
        idleUntil(() -> answerFrames(2).length() > 0);

        // the answer goes to the watch one character a frame, then the closing frames
        assertEquals("Good morning", answerFrames(0));
        RecordedRequest translate = null;
        // getRequestCount counts every request made, so taking that many drains the queue. The
        // last translate request seen is the one kept.
        for (int i = server.getRequestCount(); i > 0; i--) {
            RecordedRequest r = server.takeRequest();
            if (r.getPath().contains("/api/trans/vip/translate?")) translate = r;
        }
        assertEquals("早上好", translate.getRequestUrl().queryParameter("q"));
        assertEquals("en", translate.getRequestUrl().queryParameter("to"));
    }

    @Test
    public void speechHeldOnOneSideIsTranslatedIntoTheOthersLanguageAndListed() throws Exception {
        recogniseAndTranslate();
        shadowOf(BaseApplication.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TranslateHomeActivity screen = Robolectric.buildActivity(TranslateHomeActivity.class).setup().get();
        View speak = screen.mBinding.tvSpeakLeft;

        // ACTION_DOWN and ACTION_UP 300 ms apart stand for holding the left speak button and
        // letting go.
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(300);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 300, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        java.util.List<lenovo.sport.feature.translate.entity.TalkEntity> talks =
                ((lenovo.sport.feature.translate.adapter.TalkAdapter) screen.mBinding.rvTalk.getAdapter()).getData();
        // talks is the adapter's live list, so the wait sees the talk added after the recording
        // ends.
        idleUntil(() -> "Good morning".equals(talks.get(talks.size() - 1).getAfterStr()));

        lenovo.sport.feature.translate.entity.TalkEntity talk = talks.get(talks.size() - 1);
        assertEquals("早上好", talk.getBeforeStr());
        assertEquals("Good morning", talk.getAfterStr());
        // The talk must be marked as spoken on the left, and its translation must target the home
        // screen's right language.
        assertTrue(talk.isLeft());
        String to = LanguageDataMgr.INSTANCE.getHomeRight().getBaiduCode();
        RecordedRequest translate = null;
        for (int i = server.getRequestCount(); i > 0; i--) {
            RecordedRequest r = server.takeRequest();
            if (r.getPath().contains("/api/trans/vip/translate?")) translate = r;
        }
        assertEquals(to, translate.getRequestUrl().queryParameter("to"));
    }

    /** The server recognises every recording as 早上好 and translates it as Good morning. */
    private void recogniseAndTranslate() {
        // A dispatcher replaces the enqueued-response queue, so every request is answered by this
        // method.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/ali/token")) return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":\"tok-1\"}");
                if (path.contains("/stream/v1/asr?")) return new MockResponse().setBody("{\"status\":20000000,\"message\":\"SUCCESS\",\"result\":\"早上好\"}");
                if (path.contains("/api/trans/vip/translate?")) return new MockResponse().setBody("{\"trans_result\":[{\"src\":\"早上好\",\"dst\":\"Good morning\"}]}");
                // Any other path gets a 404 instead of a stalled call, so an unexpected request
                // fails quickly.
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    private static Map<String, Integer> recording(int state) {
        // A new map is built on every call, so the start and stop events never share an object.
        Map<String, Integer> event = new HashMap<>();
        event.put("type", 1);
        event.put("state", state);
        event.put("maxNum", 30);
        return event;
    }

    /** The text of the translation frames (16 04) sent to the watch with this completion code; for code 2 a marker per frame. */
    private static String answerFrames(int complete) {
        StringBuilder text = new StringBuilder();
        // SENT holds the frames in send order, so the text is appended in the order the watch
        // receives it.
        for (BleOrderModel model : WatchRecorder.SENT) {
            byte[] b = model.getBytes();
            // A frame counts when it is longer than 10 bytes, bytes 4 and 5 are 0x16 and 4, and
            // byte 7 equals the requested code.
            if (b.length > 10 && b[4] == 0x16 && b[5] == 4 && b[7] == complete) {
                // The text length is the big-endian pair at bytes 9 and 10, read as unsigned. For
                // example, 0x00 0x01 gives one UTF-8 byte read from byte 11.
                text.append(complete == 2 ? "|" : new String(b, 11, (b[9] & 0xFF) * 256 + (b[10] & 0xFF), java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return text.toString();
    }
}
