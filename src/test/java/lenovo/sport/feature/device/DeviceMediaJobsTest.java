/*
 * Drives the phone screens that send files to the watch, each test under Robolectric with a local
 * server and WatchRecorder, which records the orders sent and lets a test emit watch events.
 * connectWatch stores and connects one watch before each test, and disconnectWatch removes the
 * recorder and stops the server. Tests open screens by route or through the device tab's tiles and
 * answer the file picker's result. They move main-looper work along with waitFor, then check the
 * recorded frames, the zip handed to the watch-face service or the requests the server received.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;

import com.lordanix.watchfacelibrary.LordanixWatchfaceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.DeviceLocal;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.book.LocalEBookActivity;
import lenovo.sport.feature.device.dial.ring.CropRingActivity;
import lenovo.sport.feature.device.dial.ring.CustomRingActivity;
import lenovo.sport.feature.device.dial.ring.bean.LocalRingBean;
import lenovo.sport.feature.device.dial.ring.viewModel.CropRingViewModel;
import lenovo.sport.feature.device.music.LocalMusicActivity;
import lenovo.sport.feature.device.music.library.MusicFragment;
import lenovo.sport.feature.device.music.library.MusicLibraryActivity;
import lenovo.sport.module.device.DeviceTransServiceImpl;
import lenovo.sport.module.device.work.fileTrans.FileTransferMgr;

/**
 * Files made on the phone go to the watch: local music, e-books, cropped rings, and the music library's songs;
 * the watch asks for the AI audio library's songs of a class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceMediaJobsTest {

    /**
     * A new server for each test, started in connectWatch and stopped in disconnectWatch; tests
     * register answers by URL and later read back the paths and bodies it received.
     */
    private StandInServer server;

    @Before
    public void connectWatch() throws Exception {
        server = new StandInServer().start();
        WatchRecorder.install();
        // Hands DeviceTransServiceImpl to WatchRecorder under the /device/transfer/api path before
        // any screen is opened.
        WatchRecorder.provide("/device/transfer/api", new DeviceTransServiceImpl());
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        WatchRecorder.devicePageRoutes();
        // External storage is there, so the app's external cache (the rings' folder) lies in the sandbox.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // As MyApp's start does; worker threads reach the app through it.
        com.blankj.utilcode.util.Utils.init(app);
        // File permissions are granted up front, so picking and reading the song, book and ring
        // files goes ahead without a permission prompt.
        shadowOf(app).grantPermissions(PermissionGroup.getFilePermissions());
        // No push left running by an earlier test of this run (the e-book's and the ring's, which the watch here never finishes).
        lenovo.sport.module.device.trans.SicheTransferMgr.INSTANCE.setInstalling(false);
    }

    @After
    public void disconnectWatch() throws Exception {
        // The recorder is removed before the server stops, so the next test begins with neither
        // left running.
        WatchRecorder.uninstall();
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times, idling the main looper and sleeping 10 ms each round, about three
        // seconds at most, so worker threads get real time while main-thread posts still run. It
        // never fails on timeout: the assertions after it do.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop runs whatever the last check or the final sleep left
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a caller opens by the route (with its extras). */
    private static Intent route(String path, android.os.Bundle extras) {
        // A bare activity is the caller; the Intent that Navigator.start launches from it is taken
        // back, and opened fails the test if nothing was started.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        lenovo.sport.commponent.Navigator.start(caller, path, extras);
        return DeviceFeatureJobsTest.opened(shadowOf(caller).getNextStartedActivity());
    }

    private static void supports(String features) {
        // Reads the stored watch back, replaces its comma-separated list of supported feature
        // types and saves it; this needs the device that connectWatch added, or there is no device
        // to read.
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports(features);
        DeviceDao.addDevice(device);
    }

    /** The song "tune.mp3": two seconds of a mono 8 kHz tone; the stand-in decoder hands the track's PCM on as it is. */
    private static File toneSong() throws Exception {
        int rate = 8000;
        // 8000 samples a second for two seconds, two bytes each: 8000 × 2 × 2 = 32000 bytes of
        // 16-bit little-endian PCM.
        ByteBuffer pcm = ByteBuffer.allocate(rate * 2 * 2).order(ByteOrder.LITTLE_ENDIAN);
        // A 440 Hz sine at amplitude 12000, well inside the 16-bit range of ±32767.
        for (int i = 0; i < rate * 2; i++) pcm.putShort((short) (Math.sin(2 * Math.PI * 440 * i / rate) * 12000));
        // The file itself holds one byte; the extractor track registered for its path below
        // supplies the audio.
        File song = make("tune.mp3", new byte[]{1});
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, rate, 1);
        // 2_000_000 µs matches the two seconds of samples written above.
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()), format, pcm.array());
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG,
                new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        return song;
    }

    private static File make(String name, byte[] content) throws Exception {
        // Files go into the app's external files folder, and Files.write replaces any file of the
        // same name already there.
        File file = new File(BaseApplication.getContext().getExternalFilesDir(null), name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void aPickedMp3GoesToAWatchWithFileTransferInBlocksCutToTheMtu() throws Exception {
        // The watch reports its own file transfer (byte 8, bit 0x20).
        DeviceLocal local = new DeviceLocal();
        local.setByte8(0x20);
        DeviceLocalSupports.save(WatchRecorder.MAC, local);
        // Forty bytes 0 to 39, so any dropped, doubled or shifted byte shows up in the final
        // comparison.
        byte[] song = new byte[40];
        for (int i = 0; i < song.length; i++) song[i] = (byte) i;
        File mp3 = make("song.mp3", song);
        // The device tab's local music tile (156) opens the screen by its route.
        supports("156");
        LocalMusicActivity screen = Robolectric.buildActivity(LocalMusicActivity.class, DeviceFeatureJobsTest.tapTabTile(156)).setup().get();

        // Adding first asks the watch for free memory with type 2 for music; the picker is read
        // only after the emitted answer of 1024.
        screen.findViewById(R.id.ll_add).performClick();
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[2]"));
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 2, 1024);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // Cleared so the recorded orders start with the push itself, which the expected list below
        // relies on.
        WatchRecorder.SENT.clear();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp3)));
        // The push starts asynchronously after the result; waiting for the first recorded order
        // keeps the watch's replies below from arriving before the push has begun.
        waitFor(() -> !WatchRecorder.SENT.isEmpty());

        // The watch accepts the file head, then closes the transfer after the one block.
        FileTransferMgr.INSTANCE.parseDeviceData(new byte[]{(byte) 0xB0, 0, 0, 0});
        // A second watch frame, 0xB1, ends the transfer; idling then lets the closing state and
        // speed orders go out.
        FileTransferMgr.INSTANCE.parseDeviceData(new byte[]{(byte) 0xB1, 0, 0, 3});
        shadowOf(Looper.getMainLooper()).idle();

        List<String> types = WatchRecorder.sentOrders();
        // Speed raised, state frame, head, three data packets for the 40 bytes, closing state
        // frame, speed lowered, in exactly this order.
        assertEquals(Arrays.asList("switchSpeed[true]", "发送本地音乐状态", "文件传输文件头",
                "文件传输文件数据", "文件传输文件数据", "文件传输文件数据", "发送本地音乐状态", "switchSpeed[false]"), types);
        // ISO-8859-1 maps each byte to one char, so the file name and folder can be searched in
        // the head without any byte failing to decode.
        String head = new String(WatchRecorder.SENT.get(2).getBytes(), StandardCharsets.ISO_8859_1);
        assertTrue(head.contains("song.mp3") && head.contains("local_music"));
        // 23-byte MTU: 14 data bytes a packet; the first packet also carries the block length and CRC.
        List<Byte> pushed = new ArrayList<>();
        for (int i = 3; i < 6; i++) {
            byte[] packet = WatchRecorder.SENT.get(i).getBytes();
            // The first data packet's payload starts at byte 9, four bytes later than in the other
            // packets, which start at byte 5; joined, the three payloads must be exactly the song.
            for (int at = i == 3 ? 9 : 5; at < packet.length; at++) pushed.add(packet[at]);
        }
        byte[] received = new byte[pushed.size()];
        for (int i = 0; i < received.length; i++) received[i] = pushed.get(i);
        assertEquals(Arrays.toString(song), Arrays.toString(received));
        // The state frame after the push says "done, no error".
        BleOrderModel done = WatchRecorder.SENT.get(6);
        // Bytes 6 and 7 of the closing state frame carry the state, 1, and the error code, 0.
        assertEquals(1, done.getBytes()[6]);
        assertEquals(0, done.getBytes()[7]);
    }

    @Test
    public void aPickedTextBookIsZippedUnderTheWatchsEBookFolderAndHandedToTheWatchfaceService() throws Exception {
        File book = make("story.txt", "Once upon a time".getBytes(StandardCharsets.UTF_8));
        // A scanned e-book code (QRHandler) opens it by the route /devicePage/localEBook.
        LocalEBookActivity screen = Robolectric.buildActivity(LocalEBookActivity.class, route("/devicePage/localEBook", null)).setup().get();

        screen.findViewById(R.id.add_tv).performClick();
        // E-books ask for free memory with type 3, music with type 2.
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[3]"));
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 3, 1024);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(book)));
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The lambda stores the service it finds in a one-element array, since it cannot assign a
        // local; polling stops at the first started service.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);

        assertEquals(LordanixWatchfaceService.class.getName(), started[0].getComponent().getClassName());
        assertEquals(WatchRecorder.MAC, started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.MAC"));
        // TYPE 3 in the service intent is the same 3 the memory request used for an e-book.
        assertEquals(3, started[0].getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        try (ZipFile zip = new ZipFile(started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            // The book sits in the zip under ex/ebook with its own file name and its UTF-8 text
            // unchanged.
            assertEquals("Once upon a time", new String(zip.getInputStream(zip.getEntry("ex/ebook/story.txt")).readAllBytes(),
                    StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aSongPickedForACustomRingIsCroppedToATaggedMp3AndPushedToTheWatch() throws Exception {
        File song = toneSong();

        // The features list's dial creation tile (163) opens the market's creation tab; it shows the ring card to a
        // watch with personal rings (167), which opens the custom rings. The features list is a signed-in user's.
        supports("163,167");
        lenovo.sport.common.storage.model.UserModel user = new lenovo.sport.common.storage.model.UserModel();
        user.setToken("t1");
        lenovo.sport.common.storage.UserDao.saveUser(user);
        lenovo.sport.feature.device.dial.DialMarketActivity market = Robolectric.buildActivity(
                lenovo.sport.feature.device.dial.DialMarketActivity.class, DeviceFeatureJobsTest.tapFeature(163)).setup().get();
        for (androidx.fragment.app.Fragment f : market.getSupportFragmentManager().getFragments()) {
            // Each fragment of the market is checked, and the ring card is tapped only in the
            // customize fragment.
            if (f instanceof lenovo.sport.feature.device.dial.CustomizeDialFragment) f.requireView().findViewById(R.id.cl_personal_ring).performClick();
        }
        // A song picked there goes to the cropper as "param_1".
        CustomRingActivity rings = Robolectric.buildActivity(CustomRingActivity.class,
                DeviceFeatureJobsTest.opened(shadowOf(market).getNextStartedActivity())).setup().get();
        rings.findViewById(R.id.set_select_ll).performClick();
        Intent pick = shadowOf(rings).getNextStartedActivityForResult().intent;
        shadowOf(rings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // Right after the pick, the rings screen has started the cropper for a result; its intent
        // carries the song's path.
        Intent crop = shadowOf(rings).getNextStartedActivityForResult().intent;
        assertEquals(song.getPath(), crop.getStringExtra("param_1"));
        CropRingActivity cropper = Robolectric.buildActivity(CropRingActivity.class, crop).setup().get();
        // Waits until the cropper has put text in endContent, then confirms with the menu text and
        // waits for it to finish.
        waitFor(() -> ((android.widget.TextView) cropper.findViewById(R.id.endContent)).length() > 0);
        cropper.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();
        waitFor(cropper::isFinishing);
        // The cropper's result is handed to the rings screen by hand, since Robolectric does not
        // pass results between activities built separately.
        shadowOf(rings).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // The saved ring is listed; its button pushes it.
        androidx.recyclerview.widget.RecyclerView list = rings.findViewById(R.id.rv_ring);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A new view model reads the saved rings from storage, so the check sees the file written,
        // not screen state.
        List<LocalRingBean> saved = new CropRingViewModel().loadLocalRingFile();
        assertEquals("tune", saved.get(0).getName());
        byte[] mp3 = Files.readAllBytes(new File(saved.get(0).getFileUrl()).toPath());
        // At most the first 1024 bytes, one char per byte, so indexOf returns byte offsets into
        // the file.
        String tag = new String(mp3, 0, Math.min(mp3.length, 1024), StandardCharsets.ISO_8859_1);
        // The title frame's text is marked UTF-8 (encoding byte 3), as the converter wrote it.
        assertTrue(tag.startsWith("ID3") && tag.contains("tune"));
        // An ID3v2 frame header is 10 bytes (ID, size, flags), so TIT2's offset + 10 is the
        // frame's text encoding byte, where 3 means UTF-8.
        assertEquals(3, mp3[tag.indexOf("TIT2") + 10]);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // Cleared so the index of the ring state order below counts only orders sent by the push.
        WatchRecorder.SENT.clear();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.right_layout).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The started[0] != null guard keeps the service already found, since
        // getNextStartedService returns each start once and a later poll would put null back; the
        // wait also needs the ring state order.
        waitFor(() -> (started[0] != null || (started[0] = shadowOf(app).getNextStartedService()) != null)
                && WatchRecorder.sentOrders().contains("发送个性化铃声状态"));

        // The watch hears that a ring is coming; the watch-face library gets it zipped as the ringtone.
        assertEquals(WatchRecorder.MAC, started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.MAC"));
        try (ZipFile zip = new ZipFile(started[0].getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            // The zipped ringtone must be byte for byte the tagged file the cropper saved.
            assertEquals(Arrays.toString(mp3), Arrays.toString(zip.getInputStream(zip.getEntry("ex/ringtone/ringtone.mp3")).readAllBytes()));
        }
        // State 0 (start), no error.
        byte[] state = WatchRecorder.SENT.get(WatchRecorder.sentOrders().indexOf("发送个性化铃声状态")).getBytes();
        assertEquals(Arrays.toString(new byte[]{0, 0}), Arrays.toString(Arrays.copyOfRange(state, 6, 8)));
    }
    @Test
    public void aSongIsCroppedToARingBesideARingOfAnotherSongWithTheSameWordInItsName() throws Exception {
        File song = toneSong();
        // A ring cropped before from the song "tune live".
        Files.write(new File(lenovo.sport.common.utils.AppPath.getLocalRingDir() + "tune live.mp3").toPath(), new byte[]{1});

        // The custom rings hand the picked song to the cropper as "param_1".
        Intent crop = new Intent(RuntimeEnvironment.getApplication(), CropRingActivity.class).putExtra("param_1", song.getPath());
        // Started directly with the intent the rings screen would build, so only the cropper runs.
        CropRingActivity cropper = Robolectric.buildActivity(CropRingActivity.class, crop).setup().get();
        waitFor(() -> ((android.widget.TextView) cropper.findViewById(R.id.endContent)).length() > 0);
        cropper.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();
        waitFor(cropper::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        List<LocalRingBean> saved = new CropRingViewModel().loadLocalRingFile();
        // The last loaded ring must be named tune, not a name changed because tune live.mp3
        // already holds the same word.
        assertEquals("tune", saved.get(saved.size() - 1).getName());
    }

    @Test
    public void aLibrarySongDownloadedBeforeIsPushedToTheWatchFromTheMusicLibrary() throws Exception {
        DeviceLocal local = new DeviceLocal();
        // Bit 0x20 of byte 8, as in the local music test, so this push also goes by file transfer.
        local.setByte8(0x20);
        DeviceLocalSupports.save(WatchRecorder.MAC, local);
        server.answer(lenovo.sport.common.network.host.Host.INSTANCE.getBreathHost() + "music/localMusic/listMusic",
                "[{\"id\":7,\"name\":\"Rain\",\"icon\":\"\",\"singer\":\"Ann\",\"fileUrl\":\"\",\"fileSize\":1,"
                        + "\"duration\":2,\"playNumStr\":\"1\"}]");
        // A file named after the listed song's id 7 lies in the music download folder, so the song
        // counts as downloaded before.
        Files.write(new File(lenovo.sport.common.utils.AppPath.getLocalMusicDownloadDir() + "7.mp3").toPath(), new byte[]{1, 2, 3});
        // DeviceMusicHelper caches the server's music types, then opens the library with a type's "pageId".
        lenovo.sport.common.storage.CacheManager.INSTANCE.saveString("musicLibrary",
                "[{\"musicType\":0,\"name\":\"AI\",\"icon\":\"\"},{\"musicType\":1,\"name\":\"Story\",\"icon\":\"\"}]");
        android.os.Bundle type = new android.os.Bundle();
        // pageId 0 is the page of the first cached type.
        type.putInt("pageId", 0);
        Intent intent = route("/devicePage/musicLibrary", type);
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class, intent).setup().get();
        androidx.fragment.app.Fragment music = null;
        // The song list is found in the library's MusicFragment; if several were attached, the
        // last one would be kept.
        for (androidx.fragment.app.Fragment f : library.getSupportFragmentManager().getFragments()) if (f instanceof MusicFragment) music = f;
        androidx.recyclerview.widget.RecyclerView songs = music.requireView().findViewById(R.id.rv_music);
        waitFor(() -> songs.getAdapter().getItemCount() > 0);
        songs.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        songs.layout(0, 0, 1080, 1920);
        // Tapping the row's state button first asks for free memory with type 2, as the local
        // music screen does.
        songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_lm_state).performClick();
        assertTrue(WatchRecorder.sentOrders().contains("getAvailableMemory[2]"));
        // Cleared before the memory answer, so the head's index below counts only the push's
        // orders.
        WatchRecorder.SENT.clear();
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 2, 1024);
        waitFor(() -> WatchRecorder.sentOrders().contains("文件传输文件头"));

        String head = new String(WatchRecorder.SENT.get(WatchRecorder.sentOrders().indexOf("文件传输文件头")).getBytes(),
                StandardCharsets.ISO_8859_1);
        // The head names the file by the song id, 7.mp3, under the same local_music folder as a
        // picked song.
        assertTrue(head.contains("7.mp3") && head.contains("local_music"));
    }

    @Test
    public void theMusicLibraryWithOneCachedTypeOpensOnItsFirstPageForPageIdZero() throws Exception {
        lenovo.sport.common.storage.CacheManager.INSTANCE.saveString("musicLibrary",
                "[{\"musicType\":0,\"name\":\"AI\",\"icon\":\"\"}]");
        android.os.Bundle type = new android.os.Bundle();
        type.putInt("pageId", 0);
        MusicLibraryActivity library = Robolectric.buildActivity(MusicLibraryActivity.class,
                route("/devicePage/musicLibrary", type)).setup().get();
        // The first page's refresh runs 300 ms after the start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        androidx.viewpager.widget.ViewPager pager = library.findViewById(R.id.mViewPager);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void theWatchsNextSongWithNothingQueuedIsHandedToThePlayer() throws Exception {
        // Registers the analyzers that WatchRecorder.ANALYZERS holds below.
        new DevicePageServiceImpl().init(RuntimeEnvironment.getApplication());
        // An empty play list means there is no queued song to move to.
        lenovo.sport.module.play.AudioPlayManager.INSTANCE.getPlayList().clear();
        // The watch asks for the next song (state 3) after song 300 of class 4 (group 0x05, command 0x10).
        byte[] next = {(byte) 0xEA, 0, 6, 0, 0x05, 0x10, 4, 0x01, 0x2C, 3};
        // Every registered analyzer gets the frame, both as the array and as a list, as if it came
        // from the watch.
        for (Object analyzer : WatchRecorder.ANALYZERS) {
            ((lenovo.sport.commponent.module.device.BleOrderAnalyzer) analyzer).analyzeOrder(WatchRecorder.MAC, next,
                    lenovo.sport.common.temp.BleUtil.bytesToArrayList(next));
        }
        // Idles 200 ms of looper time so work posted or delayed by the frame runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        List<String> actions = new ArrayList<>();
        // getNextStartedService returns each start once, so the loop drains them all; the NEXT
        // action may be one among several.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            actions.add(started.getAction());
        }
        assertTrue(actions.contains("lenovo.sport.module.play.audio.action.NEXT"));
    }

    @Test
    public void theWatchAsksForTheSongsOfAClassAndGetsTheServersListByIdAndName() throws Exception {
        String songs = lenovo.sport.common.network.host.Host.INSTANCE.getClusterHost() + "aigc/aiMusic/getListByMusicClassify";
        server.answer(songs, "[{\"musicClassify\":4,\"musicType\":1,\"id\":300,\"name\":\"Rain\",\"author\":\"Ann\","
                + "\"link\":\"\",\"introduce\":\"\",\"icon\":\"\",\"duration\":2,\"playNumStr\":\"1\"}]");
        // The device pages register their watch analyzers at start (DevicePageServiceImpl).
        new DevicePageServiceImpl().init(RuntimeEnvironment.getApplication());
        // The watch asks for the songs of class 4 (group 0x05, command 0x0F).
        byte[] ask = {(byte) 0xEA, 0, 4, 0, 0x05, 0x0F, 4};
        for (Object analyzer : WatchRecorder.ANALYZERS) {
            ((lenovo.sport.commponent.module.device.BleOrderAnalyzer) analyzer).analyzeOrder(WatchRecorder.MAC, ask,
                    lenovo.sport.common.temp.BleUtil.bytesToArrayList(ask));
        }
        waitFor(() -> WatchRecorder.sentOrders().contains("ai曲库本地音频列表生成结果"));

        // The class byte 4 from the watch's frame reaches the server as the musicClassify query
        // parameter.
        assertTrue(server.paths(songs).get(0).contains("musicClassify=4"));
        // One song: its id high byte first (300 = 0x012C), then its name and the separator.
        byte[] list = WatchRecorder.SENT.get(WatchRecorder.sentOrders().indexOf("ai曲库本地音频列表生成结果")).getBytes();
        // After the four-byte head come group 0x05 and command 0x0F, a 1 matching the one song,
        // 0x01 0x2C for 300, the name's bytes and the separator '|'.
        assertEquals(Arrays.toString(new byte[]{0x05, 0x0F, 1, 1, 0x2C, 'R', 'a', 'i', 'n', '|'}),
                Arrays.toString(Arrays.copyOfRange(list, 4, list.length)));
    }
}
