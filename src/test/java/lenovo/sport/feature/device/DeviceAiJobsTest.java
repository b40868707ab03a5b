/*
 * Runs the AI dial and AI album features end to end under Robolectric. An overridden StandInServer
 * answers the app's HTTP calls, WatchRecorder captures the orders sent to the watch and the
 * watch-face service start, and fromWatch feeds hand-built watch frames to every analyzer that
 * DevicePageServiceImpl registered. connectWatch must run before each test: it stores one
 * connected square watch, clears cached key-value data, grants file access and resets the transfer
 * flag. Each test opens a screen from a tile, drives it with watch frames, server answers and
 * clicks, then checks the recorded orders, the started intents and the zip handed to the watch.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.commponent.module.ai.DeviceChannel;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleOrderAnalyzer;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.aiAlbum.AiGcAlbumActivity;
import lenovo.sport.feature.device.aiAlbum.AiGcAlbumDialActivity;
import lenovo.sport.feature.device.aigc.AiDialHistoryBean;
import lenovo.sport.feature.device.aigc.AiDialPlateActivity;
import lenovo.sport.feature.device.aigc.AiGcDialogActivity;
import lenovo.sport.feature.device.aigc.utils.AiGcManager;
import lenovo.sport.module.device.DeviceTransServiceImpl;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The AI dial: a prompt the watch spoke is drawn by the server, checked, and pushed to the watch as an
 * AIGC dial; the AI album: a drawn picture is cropped to the watch's shape and pushed as an album dial.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceAiJobsTest {

    /** The picture content check answers in its own form, not the app's envelope. */
    private static final String IMAGE_CHECK = "fengkongcloud.com/image/v4";

    /** The server's styles of the album dial: one colour (blue), one style (font 2, module 7). */
    private static final String STYLES = "{\"colorList\":[{\"name\":\"Blue\",\"rgbR\":0,\"rgbG\":0,\"rgbB\":255}],"
            + "\"styleList\":[{\"name\":\"Plain\",\"font\":2,\"topImage\":\"\",\"middleImage\":\"\",\"bottomImage\":\"\","
            + "\"bottomFirmwareModuleId\":7}]}";

    /**
     * Created anew in connectWatch for every test; tests register their answers on it with answer
     * or answerRaw and read request bodies back through bodies.
     */
    private StandInServer server;

    @Before
    public void connectWatch() throws Exception {
        // The override answers only the picture content check itself; every other path falls
        // through to the answers the test registered.
        server = new StandInServer() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by substring, so any host whose path contains the check's path gets the
                // same PASS verdict, and the drawing flow in the first test always passes the
                // check.
                if (request.getPath().contains(IMAGE_CHECK)) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":1100,"
                            + "\"message\":\"ok\",\"requestId\":\"r1\",\"riskLevel\":\"PASS\",\"riskLabel1\":\"normal\","
                            + "\"riskLabel2\":\"\",\"riskLabel3\":\"\"}");
                }
                // Other paths fall back to the base dispatch, which serves what the test
                // registered with answer or answerRaw.
                return super.dispatch(request);
            }
        }.start();
        // The recorder is installed before services are provided to it and before the device is
        // stored; disconnectWatch uninstalls it after each test.
        WatchRecorder.install();
        WatchRecorder.provide("/device/transfer/api", new DeviceTransServiceImpl());
        // The device tab asks the OTA service whether an update is installing.
        WatchRecorder.provide("/device/ota/api", new lenovo.sport.module.device.DeviceOtaServiceImpl());
        // The app's key-value store (the AI dial history among it) outlives a test in this JVM.
        CacheManager.INSTANCE.clearAll();
        // A square 240 x 240 watch (screen code 1) with the AI dial (160) and its own transfer (123).
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        // 174 is the album tile that the third test opens through tapFeature(174); the other two
        // codes are the ones named in the comment above.
        device.setSupports("123,160,174");
        device.setBluetoothName("W1");
        DeviceDao.addDevice(device);
        // Marking this MAC as the last device lets screens that look up the last used watch find
        // the one just stored.
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        // Setting CONNECTED makes the code under test treat this MAC as a live Bluetooth link.
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        DeviceInfoModel info = new DeviceInfoModel();
        info.setMac(WatchRecorder.MAC);
        info.setByte18(0x01);
        info.setOtaVersionCode("1.02");
        DeviceInfoDao.save(info);
        // Storage is reported as mounted because the flows write pictures and zip files to disk.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // As MyApp's start does: the top activity and worker threads reach the app through it.
        com.blankj.utilcode.util.Utils.init(app);
        // File permissions are granted up front so the screens go on to save and crop pictures
        // without stopping at a permission request.
        shadowOf(app).grantPermissions(PermissionGroup.getFilePermissions());
        // The device pages register their watch analyzers at start (DevicePageServiceImpl).
        new DevicePageServiceImpl().init(app);
        // A push left running by an earlier test in this JVM would block the next install.
        lenovo.sport.module.device.trans.SicheTransferMgr.INSTANCE.setInstalling(false);
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    /** A frame from the watch, handed to every registered analyzer as the device service does. */
    private static void fromWatch(int... frame) {
        byte[] bytes = new byte[frame.length];
        List<Integer> datas = new ArrayList<>();
        for (int i = 0; i < frame.length; i++) {
            bytes[i] = (byte) frame[i];
            datas.add(frame[i] & 0xFF);
        }
        // ANALYZERS holds what DevicePageServiceImpl.init registered in connectWatch, so a frame
        // reaches the same analyzers it would at runtime.
        for (Object analyzer : WatchRecorder.ANALYZERS) {
            ((BleOrderAnalyzer) analyzer).analyzeOrder(WatchRecorder.MAC, bytes, datas);
        }
    }

    /**
     * Returns a 320 x 320 picture of one colour as PNG, Base64 encoded. It is larger than the 240
     * x 240 screen, so cropping has real work to do.
     */
    private static String png(int color) {
        Bitmap picture = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * Returns the first recorded order of the given type, or null if there is none. It iterates
     * over a copy because worker threads may still append to SENT while it runs.
     */
    private static BleOrderModel sent(String type) {
        for (BleOrderModel model : new ArrayList<>(WatchRecorder.SENT)) if (model.getType().equals(type)) return model;
        return null;
    }

    @Test
    public void aPromptSpokenOnTheWatchIsDrawnCheckedAndPushedToTheWatchAsAnAigcDial() throws Exception {
        // The exquisite dial list is answered with an empty array, so the AI dial screen loads
        // with nothing listed.
        server.answer(Host.INSTANCE.getClusterHost() + "aigc/aigcExquisiteDial/getAigcExquisiteDialList", "[]");
        // The drawing endpoint's URL is kept so its request body can be checked afterwards.
        String submit = DeviceChannel.INSTANCE.textGenerationImage();
        // The drawing answer carries the picture itself, Base64 encoded, in imageUrl.
        server.answer(submit, "[{\"imageUrl\":\"" + png(Color.RED) + "\",\"revisedPrompt\":\"\"}]");
        // Tile 160 of the device tab opens the AI dial screen; the watch's recording, recognition and
        // translation left the prompt and its English form behind.
        AiDialPlateActivity plate = Robolectric.buildActivity(AiDialPlateActivity.class, DeviceFeatureJobsTest.tapTabTile(160)).setup().get();
        // The prompt is stored only after the screen is set up, so it is read when the watch asks
        // for the picture and not at start.
        CacheManager.INSTANCE.saveString("AI_GC_INFO", "红色狐狸");
        CacheManager.INSTANCE.saveString("AI_GC_INFO_CONVERT", "a red fox");

        // The watch asks for the picture (group 0x11, command 0x05).
        fromWatch(0xEA, 0, 4, 0, 0x11, 0x05, 1);
        Intent[] started = new Intent[1];
        // Polls until the watch-face service has been started; the one-element array carries the
        // intent out of the lambda.
        StandInServer.waitFor(() -> (started[0] = WatchRecorder.watchfaceServiceStarted()) != null);

        // The drawing request carries the English form of the prompt, not the spoken one.
        assertTrue(server.bodies(submit).get(0).contains("a red fox"));
        // Before the dial is pushed, the screen opens the check dialog screen.
        assertEquals(AiGcDialogActivity.class.getName(), shadowOf(plate).getNextStartedActivity().getComponent().getClassName());
        // The watch hears that the picture was made (6A04, result 1), then the link speeds up for the dial.
        BleOrderModel created = sent("发送aigc表盘图片生成结果");
        // Byte 6 of the result order holds the outcome: 1 here means a picture was made.
        assertEquals(1, created.getBytes()[6]);
        assertTrue(WatchRecorder.sentOrders().contains("switchSpeed[true]"));
        assertEquals(WatchRecorder.MAC, started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.MAC"));
        // Type 3 is the push type the album dial and the ephemeris push also use.
        assertEquals(3, started[0].getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        try (ZipFile zip = new ZipFile(started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            assertTrue(zip.stream().anyMatch(e -> e.getName().endsWith("resource/ai_clock_bg.bin")));
        }
        // The picture is kept in the AI dial history under the spoken prompt.
        List<AiDialHistoryBean> history = AiGcManager.INSTANCE.getHistoryCache();
        assertEquals(1, history.size());
        assertEquals("红色狐狸", history.get(0).getName());
        // The history keeps the picture as a file path on disk, and the file must exist.
        assertTrue(new File(history.get(0).getIcon()).exists());
    }

    @Test
    public void aDrawingAnswerCutOffMidwayTellsTheWatchThatNoPictureWasMade() throws Exception {
        server.answer(Host.INSTANCE.getClusterHost() + "aigc/aigcExquisiteDial/getAigcExquisiteDialList", "[]");
        // The body ends in the middle of the JSON array, so parsing the answer fails partway.
        server.answerRaw(DeviceChannel.INSTANCE.textGenerationImage(), "{\"code\":200,\"data\":[");
        Robolectric.buildActivity(AiDialPlateActivity.class, DeviceFeatureJobsTest.tapTabTile(160)).setup().get();
        CacheManager.INSTANCE.saveString("AI_GC_INFO", "红色狐狸");
        CacheManager.INSTANCE.saveString("AI_GC_INFO_CONVERT", "a red fox");

        fromWatch(0xEA, 0, 4, 0, 0x11, 0x05, 1);
        // Waits for the result order, because the failure is reported from a worker thread.
        StandInServer.waitFor(() -> sent("发送aigc表盘图片生成结果") != null);
        // The watch hears that no picture was made (result 0) instead of waiting on.
        BleOrderModel result = sent("发送aigc表盘图片生成结果");
        assertTrue(result != null);
        // A 0 in byte 6 means no picture was made.
        assertEquals(0, result.getBytes()[6]);
    }

    @Test
    public void aDrawnPictureChosenInTheAiAlbumIsCroppedToTheWatchAndPushedToItAsAnAlbumDial() throws Exception {
        // The picture is written as a real PNG in the cache directory, so the album can show and
        // crop it.
        File picture = new File(BaseApplication.getContext().getCacheDir(), "aigc_1.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(Base64.getDecoder().decode(png(Color.BLUE)));
        }
        // The history entry is given an id, the file path and a name, as the AI dial flow stores
        // it.
        AiGcManager.INSTANCE.saveCache(new AiDialHistoryBean("305", picture.getPath(), "blue sea"));
        // Tile 174 of the features list (a signed-in user's) opens the album; it asks the watch how many pictures an album dial holds.
        lenovo.sport.common.storage.model.UserModel user = new lenovo.sport.common.storage.model.UserModel();
        user.setToken("t1");
        // A user with a token is stored, because the album tile is only reachable for a signed-in
        // user.
        lenovo.sport.common.storage.UserDao.saveUser(user);
        AiGcAlbumActivity album = Robolectric.buildActivity(AiGcAlbumActivity.class, DeviceFeatureJobsTest.tapFeature(174)).setup().get();
        // Opening the album sends exactly one order, the request for the album's maximum picture
        // count.
        assertEquals(Collections.singletonList("发送请求ai表盘相册最大数量"), WatchRecorder.sentOrders());
        // The watch answers with group 0x11 and command 0x07 and a maximum of 3 pictures; this
        // value later shows as the /3 in the counter and travels as imgMaxSize.
        fromWatch(0xEA, 0, 4, 0, 0x11, 0x07, 3);

        album.findViewById(lenovo.sport.commonui.R.id.layout_menu_img).performClick();
        RecyclerView pictures = album.findViewById(R.id.ai_album_rv);
        // The list is measured and laid out by hand; without a layout pass
        // findViewHolderForAdapterPosition finds no holder for position 0.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, 1920);
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        // After one pick the counter reads 1 out of the watch's maximum of 3.
        assertEquals("1/3", ((android.widget.TextView) album.findViewById(R.id.ai_album_max_size)).getText().toString());
        album.findViewById(R.id.ai_album_create).performClick();

        // The crop is recorded both as started for a result and as started. The first intent is
        // used to deliver the result, the second to build the crop screen.
        Intent crop = shadowOf(album).getNextStartedActivityForResult().intent;
        Intent started = shadowOf(album).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop keeps the watch's 240 x 240 square; the crop screen writes the cut picture to the output Uri.
        assertEquals(240f, crop.getFloatExtra(com.yalantis.ucrop.UCrop.EXTRA_ASPECT_RATIO_X, 0f), 0f);
        assertEquals(240f, crop.getFloatExtra(com.yalantis.ucrop.UCrop.EXTRA_ASPECT_RATIO_Y, 0f), 0f);
        android.net.Uri output = crop.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI);
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, started).setup().get();
        // Draining the main looper lets the crop screen finish its work, set RESULT_OK and close.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(cropScreen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop result is handed back to the album as if it came through onActivityResult,
        // which starts the dial screen.
        shadowOf(album).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        Intent dial = shadowOf(album).getNextStartedActivity();
        assertEquals(AiGcAlbumDialActivity.class.getName(), dial.getComponent().getClassName());
        assertEquals(WatchRecorder.MAC, dial.getStringExtra("mac"));
        // imgMaxSize passes on the 3 the watch reported earlier.
        assertEquals(3, dial.getIntExtra("imgMaxSize", 0));
        // Only the cropped output is passed on; the original picture in the cache directory is
        // not.
        assertEquals(Collections.singletonList(output.getPath()), dial.getStringArrayListExtra("imgPaths"));
        File cropped = new File(output.getPath());
        assertTrue(cropped.exists());
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(cropped.getPath(), size);
        // The 240:240 ratio keeps the whole 320 x 320 picture as its largest centred square.
        assertEquals(320, size.outWidth);
        assertEquals(320, size.outHeight);

        // The album dial screen loads its styles, hears the watch's free memory and installs the picture.
        server.answer(Host.INSTANCE.getMainHost() + "galleryDial/listStyle", STYLES);
        AiGcAlbumDialActivity dialScreen = Robolectric.buildActivity(AiGcAlbumDialActivity.class, dial).setup().get();
        RecyclerView styles = dialScreen.findViewById(R.id.rv_style);
        // Waits for the one style in STYLES to reach the adapter.
        StandInServer.waitFor(() -> styles.getAdapter().getItemCount() == 1);
        // The dial screen asks the watch for its free memory, with the argument 1.
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[1]"));
        // The watch reports 4096 free. SENT is then cleared so the later assertions see only the
        // orders that follow Install.
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 1, 4096);
        WatchRecorder.SENT.clear();
        dialScreen.findViewById(R.id.btn_install).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent pushed = WatchRecorder.watchfaceServiceStarted();
        assertEquals(WatchRecorder.MAC, pushed.getStringExtra("com.lordanix.watchfacelibrary.extra.MAC"));
        assertEquals(3, pushed.getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        try (ZipFile zip = new ZipFile(pushed.getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            // The one chosen picture, as the album's first.
            assertEquals(1, zip.size());
            assertTrue(zip.entries().nextElement().getName().endsWith("resource/ai_album_watch_0.bin"));
        }
        // The watch-face library reports that the watch took the file (state 0).
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
                        .putExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The watch hears the album transfer (type 2) start and succeed, then the dial's style.
        assertEquals(Arrays.asList("switchSpeed[true]", "发送菜单背景状态", "发送菜单背景状态", "自定义表盘 新样式"),
                WatchRecorder.sentOrders());
        // Bytes 6 to 8 of the second and third orders differ only in the middle byte: 0 when the
        // transfer starts and 1 when it succeeds, with type 2 first.
        assertEquals(Arrays.toString(new byte[]{2, 0, 0}), Arrays.toString(Arrays.copyOfRange(WatchRecorder.SENT.get(1).getBytes(), 6, 9)));
        assertEquals(Arrays.toString(new byte[]{2, 1, 0}), Arrays.toString(Arrays.copyOfRange(WatchRecorder.SENT.get(2).getBytes(), 6, 9)));
        // Blue, font 2, on the left (4), module 7.
        assertEquals(Arrays.toString(new byte[]{0, 0, (byte) 255, 2, 4, 7}),
                Arrays.toString(Arrays.copyOfRange(WatchRecorder.SENT.get(3).getBytes(), 6, 12)));
    }
}
