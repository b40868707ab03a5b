/*
 * Runs the assistant chat screen, the report page and a simulated watch against a MockWebServer
 * whose dispatcher answers by path. Content-check calls get a safe verdict, the text endpoint
 * streams the answer field as server-sent events, and the token, speech-recognition and
 * language-detection paths return fixed JSON. Each request body is stored in bodies, keyed by its
 * path without the query, so tests can inspect what the app sent. Tests poll with idleUntil, then
 * read the chat list, the note cache or the frames WatchRecorder captured. Those frames are found
 * by their GPT sub-command, joined from 20-byte packets and read as length-prefixed UTF-8 text.
 */
package lenovo.sport.module.gpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import java.util.Calendar;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import android.Manifest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$gpt;
import com.alibaba.android.arouter.routes.ARouter$$Group$$music;
import com.alibaba.android.arouter.routes.ARouter$$Group$$tts;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commonui.dialog.BaseCommonDialog;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify;
import lenovo.sport.feature.device.WatchRecorder;
import lenovo.sport.module.gpt.order.WatchGptAnalyzer;
import lenovo.sport.module.gpt.activity.CollectActivity;
import lenovo.sport.module.gpt.activity.SingGptActivity;
import lenovo.sport.module.gpt.activity.WeeklyActivity;
import lenovo.sport.module.gpt.adapter.ChatAdapter;
import lenovo.sport.module.gpt.entity.ChatGptEntity;
import lenovo.sport.module.gpt.utils.ChatGptCacheMgr;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The assistant against a local server that the "app.server" setting points the app at: it streams
 * the model's answer as server-sent events, passes the content checks and detects the language.
 */
@RunWith(RobolectricTestRunner.class)
public class GptJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test starts its own server on its own
     * port.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Keyed by path without its query string, so a later request to the same path replaces the
     * earlier body and assertions see the last one. It is a concurrent map because the dispatcher
     * writes from the server's threads while the test thread reads.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * The default contents join to "Why did the runner stop? A cramp." (33 characters). Each
     * answer used here ends with a status 3 event. It is volatile because tests replace it on
     * their own thread before the dispatcher reads it on the server's thread.
     */
    private volatile String answer = event(1, "Why did the runner ") + event(2, "stop? ") + event(3, "A cramp.");
    /** How long the output check of an answer's first chunk takes to reply. */
    private volatile long firstCheckMillis = 0;

    /**
     * Builds one event: a "data: " line with a JSON envelope holding status, content and role 2,
     * ended by a blank line that separates it from the next event. The content is inserted without
     * escaping, so it must not contain quotes or backslashes.
     */
    static String event(int status, String content) {
        return "data: {\"code\":0,\"msg\":\"ok\",\"traceId\":\"t1\",\"data\":{\"status\":" + status
                + ",\"content\":\"" + content + "\",\"role\":2}}\n\n";
    }

    /**
     * The dispatcher must be set before start. The property can only be set after start, once the
     * port is known. TestRoutes must follow WatchRecorder.install, which empties the routing
     * tables.
     */
    @Before
    public void startServer() throws Exception {
        // The checks run top to bottom, and the first path that matches decides the response.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path includes any query string, such as the one the recognition request
                // carries.
                String path = request.getPath();
                // readUtf8 consumes the recorded body, so it is read once here and reused for both
                // storing and matching.
                String body = request.getBody().readUtf8();
                // For example, "/stream/v1/asr?x=1" is stored under "/stream/v1/asr".
                bodies.put(path.contains("?") ? path.substring(0, path.indexOf('?')) : path, body);
                // Any content-check path gets an IsSafe "1" verdict. Only a body containing
                // "isFirst":1 is delayed by firstCheckMillis, which lets a test make the first
                // chunk's check reply after the later ones. With the default 0 there is no delay.
                if (path.contains("/rcs/llm/")) {
                    return new MockResponse().setBody("{\"ret_code\":\"0\",\"request_id\":\"req-1\",\"ret_data\":{\"IsSafe\":\"1\"}}")
                            .setHeadersDelay(body.contains("\"isFirst\":1") ? firstCheckMillis : 0, TimeUnit.MILLISECONDS);
                }
                // The whole answer goes out as one event-stream body, so the app must split it
                // into events itself.
                if (path.endsWith("/lenovo/function/textToTextStream")) {
                    return new MockResponse().setHeader("Content-Type", "text/event-stream")
                            .setBody(answer);
                }
                // Returns a fixed token for the calls that follow it.
                if (path.endsWith("/ali/token")) {
                    return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":\"tok-1\"}");
                }
                // Matching on "?" catches only recognition requests that carry a query. The
                // recognised text equals the question the watch tests expect.
                if (path.contains("/stream/v1/asr?")) {
                    return new MockResponse().setBody("{\"status\":20000000,\"message\":\"SUCCESS\",\"result\":\"Tell me a joke\"}");
                }
                // Detection always reports "en", which the typed-question test waits for.
                if (path.startsWith("/mt.aliyuncs.com/")) {
                    return new MockResponse().setBody("{\"RequestId\":\"r1\",\"DetectedLanguage\":\"en\"}");
                }
                // Any other path gets a 404, so an unexpected call fails instead of getting a
                // made-up reply.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The root URL includes the port picked at start, so the app's requests land on this
        // server.
        System.setProperty("app.server", server.url("/").toString());
        // The watch tests read what it collects: SENT, sentOrders() and ANALYZERS.
        WatchRecorder.install();
        // the recorder empties ARouter's tables: the groups the watch's question goes through come back
        TestRoutes.install(BaseApplication.getApplication(), ARouter$$Group$$gpt.class, ARouter$$Group$$music.class, ARouter$$Group$$tts.class);
    }

    @After
    public void stopServer() throws Exception {
        // Clearing the property keeps a later test's app from pointing at this server once it is
        // shut down.
        System.clearProperty("app.server");
        server.shutdown();
    }

    /**
     * Tries at most 200 times. Each pass moves the main looper 100 ms ahead and sleeps 50 ms of
     * real time so the network threads can progress, which is about 10 s of real time at most. On
     * timeout it returns quietly, and the assertions after it report the failure.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void aTypedQuestionIsAnsweredFromTheStreamAndItsLanguageDetected() throws Exception {
        // setup() takes the screen through create, start and resume, so its views and adapter
        // exist.
        SingGptActivity screen = Robolectric.buildActivity(SingGptActivity.class).setup().get();
        // This is the adapter's live list, so the condition inside idleUntil sees entries as they
        // arrive.
        List<ChatGptEntity> chat = ((ChatAdapter) screen.mBinding.qtGptRv.getAdapter()).getData();

        screen.mBinding.qtGptInput.setText("Tell me a joke");
        screen.mBinding.qtGptSend.performClick();
        // the language can be detected before the output check lets the answer show
        idleUntil(() -> !chat.isEmpty() && "en".equals(chat.get(chat.size() - 1).getLanguageCode())
                && chat.get(chat.size() - 1).isComplete() && chat.get(chat.size() - 1).getAnswer() != null);

        // The newest entry is the one for the question just sent.
        ChatGptEntity last = chat.get(chat.size() - 1);
        assertEquals("Tell me a joke", last.getQuestion());
        assertEquals("Why did the runner stop? A cramp.", last.getAnswer());
        assertTrue(last.isComplete());
        assertEquals("en", last.getLanguageCode());
        // The key is the app's gateway path under the server root, with the query removed.
        String asked = bodies.get("/gateway.bravo.example/gateway/machine/v1/lenovo/function/textToTextStream");
        assertTrue(asked, asked.contains("\"content\":\"Tell me a joke\""));
        // shorter than one 50-character batch, the answer went through the output check in one piece
        String checked = bodies.get("/afd.bj.baidubce.com/rcs/llm/output/analyze");
        assertTrue(checked, checked.contains("\"content\":\"Why did the runner stop? A cramp.\""));
    }

    @Test
    public void aQuestionSpokenOnTheWatchIsRecognisedAnsweredAndSentBack() throws Exception {
        // The watch must be stored and current before the analyzer sees its frames.
        pairWatch();
        askOnTheWatch();
        // Waits for a 0x04 frame that actually carries text.
        idleUntil(() -> answerFrame() != null);

        // The question frame may hold text before the question, so only its end is compared.
        byte[] question = frame(0x03);
        assertEquals(1, question[6]);
        assertTrue(text(question), text(question).endsWith("Tell me a joke"));
        byte[] answer = answerFrame();
        assertEquals(1, answer[6]);
        assertEquals("Why did the runner stop? A cramp.", text(answer));
        assertTrue(bodies.get("/gateway.bravo.example/gateway/machine/v1/lenovo/function/textToTextStream").contains("Tell me a joke"));
    }

    /**
     * Covers a full path: the answer arrives, the reminder is set in the dialog, and a note goes
     * to the watch and shows in the list of notes.
     */
    @Test
    public void aReminderSetOnAnAnswerIsPushedToTheWatchAndListedWithTheNotes() throws Exception {
        pairWatch();
        // The switch is saved before the screen opens so the screen reads it as on.
        CacheManager.INSTANCE.saveBoolean("chat_gpt_switch", true);
        SingGptActivity screen = Robolectric.buildActivity(SingGptActivity.class).setup().get();
        List<ChatGptEntity> chat = ((ChatAdapter) screen.mBinding.qtGptRv.getAdapter()).getData();
        screen.mBinding.qtGptInput.setText("Tell me a joke");
        screen.mBinding.qtGptSend.performClick();
        // Only completion matters here, because the reminder is set on the finished entry.
        idleUntil(() -> !chat.isEmpty() && chat.get(chat.size() - 1).isComplete());

        RecyclerView list = screen.mBinding.qtGptRv;
        // A RecyclerView binds no rows until it is measured and laid out. Without these two calls,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(chat.size() - 1).itemView.findViewById(R.id.item_chat_gpt_remind).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // One more looper pass lets the dialog's views settle before they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        BaseCommonDialog dialog = (BaseCommonDialog) ShadowDialog.getLatestDialog();
        // tomorrow at 09:30
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        WheelDatePicker date = dialog.findViewById(R.id.chat_remind_date_pick);
        // The picker takes a 1-based month, while Calendar's month is 0-based.
        date.setYearAndMonth(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        date.setSelectedDay(day.get(Calendar.DAY_OF_MONTH));
        ((WheelPicker) dialog.findViewById(R.id.chat_remind_hour_picker)).setSelectedItemPosition(9);
        ((WheelPicker) dialog.findViewById(R.id.chat_remind_minute_picker)).setSelectedItemPosition(30);
        // Confirming the dialog saves the reminder and sends it to the watch.
        dialog.mBinding.dialogBottomRightBtn.performClick();

        // the watch's notes are cleared, then the note goes: id, year-2000, month, day, hour, minute, then the question
        assertTrue(WatchRecorder.sentOrders().contains("Chat Gpt清除备忘录"));
        // The note frame spans several packets, so it is joined before it is read.
        byte[] note = joined(frame(0x05));
        assertEquals(day.get(Calendar.YEAR) - 2000, note[8]);
        assertEquals(day.get(Calendar.MONTH) + 1, note[9]);
        assertEquals(day.get(Calendar.DAY_OF_MONTH), note[10]);
        assertEquals(9, note[11]);
        assertEquals(30, note[12]);
        // The text length is big-endian in bytes 13 and 14, and the text starts at byte 16. For
        // "Tell me a joke" those bytes are 0 and 14.
        assertEquals("Tell me a joke", new String(note, 16, (note[13] & 0xFF) * 256 + (note[14] & 0xFF), StandardCharsets.UTF_8));
        // The notes screen is opened only after confirming, so its list already holds the saved
        // note.
        CollectActivity notes = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(1, notes.mBinding.rvCollect.getAdapter().getItemCount());
    }

    @Test
    public void aStreamedAnswerOfWholeBatchesIsEndedOnTheWatch() throws Exception {
        // 50 characters: one whole output batch, nothing left over when the stream ends
        answer = event(1, "Run slowly at first, then ") + event(3, "speed up in the last mile.");
        pairWatch();
        // Switches this watch to streamed answers. Because the cache is a shared singleton, it is
        // set back right after the wait.
        ChatGptCacheMgr.INSTANCE.setSupportSteam(WatchRecorder.MAC, 1);
        askOnTheWatch();
        // the streamed answer closes with an end frame (completion 2)
        idleUntil(() -> frame(0x08) != null && frame(0x08)[7] == 2);
        ChatGptCacheMgr.INSTANCE.setSupportSteam(WatchRecorder.MAC, 0);

        // The condition is asserted again because idleUntil returns quietly on timeout.
        assertEquals(2, frame(0x08)[7]);
    }

    /** The report page's answer is kept whole with the reminder set on it, once its output check has passed. */
    @Test
    public void aReminderSetOnAGeneratedReportKeepsTheWholeAnswer() throws Exception {
        // The report page sends the typed text to the same streaming endpoint.
        WeeklyActivity screen = Robolectric.buildActivity(WeeklyActivity.class).setup().get();
        screen.mBinding.viewWeeklyEdit.etGptContent.setText("Finished the sprint");
        screen.findViewById(R.id.ai_layout).performClick();
        TextView result = screen.findViewById(R.id.tv_result);
        // The answer shows only after its output check has replied.
        idleUntil(() -> "Why did the runner stop? A cramp.".equals(result.getText().toString()));

        // The first tap opens the reminder dialog, and the 100 ms idle lets it show.
        screen.findViewById(R.id.add_remind_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        BaseCommonDialog dialog = (BaseCommonDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        WheelDatePicker date = dialog.findViewById(R.id.chat_remind_date_pick);
        date.setYearAndMonth(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        date.setSelectedDay(day.get(Calendar.DAY_OF_MONTH));
        dialog.mBinding.dialogBottomRightBtn.performClick();

        // The notes are read before the second tap, because that tap takes the reminder off again.
        List<ChatGptEntity> notes = ChatGptCacheMgr.INSTANCE.getNotes();
        String kept = notes.get(notes.size() - 1).getAnswer();
        // a second tap takes the reminder off again
        screen.findViewById(R.id.add_remind_layout).performClick();
        assertEquals("Why did the runner stop? A cramp.", kept);
    }

    /** A long report is checked in two chunks; when the first chunk's check replies last, the report still reads in order. */
    @Test
    public void aReportCheckedInTwoChunksReadsInOrderWhenTheFirstCheckRepliesLast() throws Exception {
        // 26 + 26 + 16 characters make the 68-character answer, long enough to be checked in two
        // chunks.
        answer = event(1, "Run slowly at first, then ") + event(2, "speed up in the last mile.") + event(3, " Then walk home.");
        // The first chunk's check replies one second late, so the second chunk's check replies
        // first.
        firstCheckMillis = 1000;
        WeeklyActivity screen = Robolectric.buildActivity(WeeklyActivity.class).setup().get();
        screen.mBinding.viewWeeklyEdit.etGptContent.setText("Finished the sprint");
        screen.findViewById(R.id.ai_layout).performClick();
        TextView result = screen.findViewById(R.id.tv_result);
        // A length of 68 means every chunk has been shown.
        idleUntil(() -> result.getText().length() == 68);

        assertEquals("Run slowly at first, then speed up in the last mile. Then walk home.", result.getText().toString());
    }

    /** A long chat answer is checked in two chunks; when the first chunk's check replies last, the answer still reads in order. */
    @Test
    public void aChatAnswerCheckedInTwoChunksReadsInOrderWhenTheFirstCheckRepliesLast() throws Exception {
        // Uses the same two-chunk answer and late first check as the report test, this time on the
        // chat screen.
        answer = event(1, "Run slowly at first, then ") + event(2, "speed up in the last mile.") + event(3, " Then walk home.");
        firstCheckMillis = 1000;
        SingGptActivity screen = Robolectric.buildActivity(SingGptActivity.class).setup().get();
        List<ChatGptEntity> chat = ((ChatAdapter) screen.mBinding.qtGptRv.getAdapter()).getData();
        screen.mBinding.qtGptInput.setText("How should I run?");
        screen.mBinding.qtGptSend.performClick();
        // The answer is read only at its full length of 68 characters.
        idleUntil(() -> !chat.isEmpty() && chat.get(chat.size() - 1).getAnswer() != null && chat.get(chat.size() - 1).getAnswer().length() == 68);

        assertEquals("Run slowly at first, then speed up in the last mile. Then walk home.", chat.get(chat.size() - 1).getAnswer());
    }

    /** A long answer to the watch is checked in two chunks; when the first chunk's check replies last, the watch and the saved answer still read in order. */
    @Test
    public void aWatchAnswerCheckedInTwoChunksReadsInOrderWhenTheFirstCheckRepliesLast() throws Exception {
        // Uses the same two-chunk answer and late first check, this time for a question asked on
        // the watch.
        answer = event(1, "Run slowly at first, then ") + event(2, "speed up in the last mile.") + event(3, " Then walk home.");
        firstCheckMillis = 1000;
        pairWatch();
        askOnTheWatch();
        // The cache is read under the first classify value.
        ChatGptClassify classify = ChatGptClassify.values()[0];
        idleUntil(() -> ChatGptCacheMgr.INSTANCE.getLastEntity(classify) != null && ChatGptCacheMgr.INSTANCE.getLastEntity(classify).getAnswer() != null
                && ChatGptCacheMgr.INSTANCE.getLastEntity(classify).getAnswer().length() == 68);

        assertEquals("Run slowly at first, then speed up in the last mile. Then walk home.", ChatGptCacheMgr.INSTANCE.getLastEntity(classify).getAnswer());
        // The frame sent to the watch must also read in order.
        assertEquals("Run slowly at first, then speed up in the last mile. Then walk home.", text(answerFrame()));
    }

    /** Stores a watch with the assistant (support 133) as the one in use. */
    private static void pairWatch() {
        DeviceModel watch = new DeviceModel();
        watch.setMac(WatchRecorder.MAC);
        watch.setSupports("133");
        DeviceDao.addDevice(watch);
        // Saving the last device MAC makes this watch the current one.
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
    }

    /** The watch records a question: it starts the recording (05 02 00), then ends it (05 02 01). */
    private static void askOnTheWatch() throws Exception {
        // Grants the microphone permission so starting a recording is not refused.
        shadowOf(BaseApplication.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Called only for its effect of creating the GPT service, since its result is unused. The
        // cast below takes the first analyzer WatchRecorder collected to be the GPT one.
        ServiceManager.getGPTService();
        WatchGptAnalyzer analyzer = (WatchGptAnalyzer) WatchRecorder.ANALYZERS.get(0);
        watchSends(analyzer, 0xEA, 0, 0, 0, 0x05, 0x02, 0x00);
        // 300 ms of real time pass between starting and ending the recording.
        Thread.sleep(300);
        watchSends(analyzer, 0xEA, 0, 0, 0, 0x05, 0x02, 0x01);
    }

    /**
     * analyzeOrder takes the frame both as bytes and as ints. A value such as 0xEA turns negative
     * as a byte but stays 234 in the list.
     */
    private static void watchSends(WatchGptAnalyzer analyzer, int... values) {
        byte[] bytes = new byte[values.length];
        List<Integer> datas = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
            datas.add(values[i]);
        }
        analyzer.analyzeOrder(WatchRecorder.MAC, bytes, datas);
    }

    /** The last frame sent to the watch with this GPT sub-command (byte 5). */
    private static byte[] frame(int sub) {
        // Scans every sent frame and keeps the last match, or returns null when none matches.
        byte[] found = null;
        for (BleOrderModel model : WatchRecorder.SENT) {
            byte[] b = model.getBytes();
            // The length check ensures bytes 4 and 5 exist and that something follows them.
            if (b.length > 6 && (b[4] & 0xFF) == 0x05 && (b[5] & 0xFF) == sub) found = b;
        }
        return found;
    }

    private static byte[] answerFrame() {
        byte[] b = frame(0x04);
        // A 0x04 frame with empty text counts as absent, so waiting on it goes on until text
        // arrives.
        return b != null && text(b).length() > 0 ? b : null;
    }

    /** A frame joined from its 20-byte packets, each after the first led by its index. */
    private static byte[] joined(byte[] packets) {
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        // The first packet has no index byte and is copied whole, up to 20 bytes.
        frame.write(packets, 0, Math.min(20, packets.length));
        for (int at = 20; at < packets.length; at += 20) {
            // Each later packet skips its leading index. For example, 45 bytes of packets give 20
            // + 19 + 4 = 43 frame bytes.
            frame.write(packets, at + 1, Math.min(20, packets.length - at) - 1);
        }
        return frame.toByteArray();
    }

    /** The text of a result frame: length at 7..8, text from 10. */
    private static String text(byte[] packets) {
        byte[] b = joined(packets);
        // The length is big-endian, so bytes 0 and 33 at 7 and 8 give 33 bytes, the length of the
        // default answer.
        return new String(b, 10, (b[7] & 0xFF) * 256 + (b[8] & 0xFF), StandardCharsets.UTF_8);
    }
}
