/*
 * Runs the picture and video dial editors, the menu wallpaper and the watch gallery under
 * Robolectric against a recorded watch with an 8x8 screen. pick drives the real picture selector
 * and its crop screen, handing each screen a one-colour PNG. openFromCreationTab opens an editor
 * from the dial market's creation tab, and the screen's install button then starts the push.
 * Pushes over the link are checked through WatchRecorder's sent orders; zipped pushes through the
 * watch-face service intent and its zip entries. The static minutes counter moves the main
 * looper's clock forward, so each test starts later than the one before.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordanix.watchfacelibrary.LordanixWatchfaceService;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceLocal;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.commonui.dialog.LoadingDialog;
import lenovo.sport.commponent.module.ble.BleOrderModel;
import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.dial.CustomizeDialFragment;
import lenovo.sport.feature.device.dial.DialMarketActivity;
import lenovo.sport.feature.device.dial.album.AlbumDialNewActivity;
import lenovo.sport.feature.device.dial.menuWallpaper.CustomMenuWallpaperActivity;
import lenovo.sport.feature.device.dial.puzzle.PuzzleDialActivity;
import lenovo.sport.feature.device.dial.video.VideoDialActivity;
import lenovo.sport.feature.device.dial.video.VideoDialCropActivity;
import lenovo.sport.feature.device.gallery.DeviceGalleryActivity;
import lenovo.sport.module.device.DeviceTransServiceImpl;

/**
 * Pictures picked on the phone go to the watch: the album dial, the puzzle dial,
 * the menu wallpaper and the watch gallery; a picked video for the video dial goes to the trimmer. Each screen opens the real
 * picture selector; the test hands the selector a picture file as a new picture (its camera result), and the
 * selector crops it with the app's crop engine and compresses it before the screen gets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DevicePictureJobsTest {

    /** The server's styles of the album and video dials: one colour (blue), one style (font 2, module 7). */
    private static final String STYLES = "{\"colorList\":[{\"name\":\"Blue\",\"rgbR\":0,\"rgbG\":0,\"rgbB\":255}],"
            + "\"styleList\":[{\"name\":\"Plain\",\"font\":2,\"topImage\":\"\",\"middleImage\":\"\",\"bottomImage\":\"\","
            + "\"bottomFirmwareModuleId\":7}]}";

    /**
     * Static, so it keeps counting across this class's tests: the first test idles 1 minute, the
     * third 3.
     */
    private static int minutes;
    private StandInServer server;

    @Before
    public void connectWatch() throws Exception {
        // Robolectric's log goes to standard output, so the screens' logs show in the test output.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server = new StandInServer().start();
        WatchRecorder.install();
        WatchRecorder.provide("/device/transfer/api", new DeviceTransServiceImpl());
        Application app = RuntimeEnvironment.getApplication();
        // The connected device wraps the adapter's remote device for the stored MAC.
        WatchRecorder.CONNECTED = new BleDevice(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        device.setCode("W1");
        device.setBluetoothName("W1");
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        DeviceInfoModel info = new DeviceInfoModel();
        info.setMac(WatchRecorder.MAC);
        // The device row, its code and name, and its OTA version are stored before any screen
        // opens, so screens reading them find this watch.
        info.setOtaVersionCode("1.02");
        DeviceInfoDao.save(info);
        // A watch of platform 1 (pictures go over the link as RGB565 blocks) with a square 8x8 screen.
        DeviceLocal local = new DeviceLocal();
        local.setByte6(1);
        DeviceLocalSupports.save(WatchRecorder.MAC, local);
        // 8x8 pixels at 2 bytes each in RGB565 makes 128 bytes a picture, the size the album test
        // checks.
        DeviceLocalSupports.saveScreen(WatchRecorder.MAC, 8, 8, 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        com.blankj.utilcode.util.Utils.init(app);
        shadowOf(app).grantPermissions(PermissionGroup.getFilePermissions());
        // The picture selector handles the picture as a camera result, so camera permissions are
        // granted too.
        shadowOf(app).grantPermissions(PermissionGroup.CAMERA_PERMISSIONS);
        lenovo.sport.module.device.trans.SicheTransferMgr.INSTANCE.setInstalling(false);
        // The selector and the install buttons ignore a tap soon after the last one, which they keep across tests
        // (the clock starts anew each test): each test starts a minute after the one before.
        minutes++;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    /**
     * Up to 500 rounds of 10 ms, about 5 s, as cropping and compression run on worker threads; it
     * never fails on timeout.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measured and laid out at 1080 by 1920 so the list binds its rows; without this
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** A PNG of one colour, as a phone's picture. */
    private static File picture(String name, int width, int height, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        // Written into the app's Pictures folder, where the selector can build a LocalMedia from
        // the path.
        File file = new File(BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * The picture selector the screen opened gets the picture as a new one (its camera result): it selects it,
     * has the app's crop engine crop it (the crop screen runs), compresses it and hands it to the screen.
     */
    private static void pick(Activity screen, File picture) throws Exception {
        // getNextStartedActivity removes the intent, so each screen must start the selector once
        // per pick.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), opened.getComponent().getClassName());
        PictureSelectorSupporterActivity selector = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, opened).setup().get();
        PictureSelectorFragment grid = (PictureSelectorFragment) selector.getSupportFragmentManager()
                .findFragmentByTag(PictureSelectorFragment.TAG);
        // Handing the picture over as a camera result selects it at once; the selector then opens
        // the crop screen.
        grid.dispatchCameraMediaResult(LocalMedia.generateLocalMedia(selector, picture.getPath()));
        ShadowActivity.IntentForResult crop = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        waitFor(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // Robolectric does not hand a result from one built activity to another, so the crop's
        // code and intent are passed to the selector by hand.
        shadowOf(selector).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(selector::isFinishing);
        assertTrue(selector.isFinishing());
    }

    /** The dial market's creation tab (CustomizeDialFragment), as the device tab opens it with "initPage" "custom". */
    private static Intent openFromCreationTab(int card) {
        // The intent has the market's class and "initPage" "custom", so the market opens on its
        // creation tab.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), DialMarketActivity.class).putExtra("initPage", "custom");
        DialMarketActivity market = Robolectric.buildActivity(DialMarketActivity.class, tab).setup().get();
        Fragment custom = null;
        for (Fragment f : market.getSupportFragmentManager().getFragments()) if (f instanceof CustomizeDialFragment) custom = f;
        // card is a view id on the creation tab; if no CustomizeDialFragment is found, custom
        // stays null and this line throws.
        custom.requireView().findViewById(card).performClick();
        return shadowOf(market).getNextStartedActivity();
    }

    private static void supports(String flags) {
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports(flags);
        DeviceDao.addDevice(device);
    }

    private static java.util.List<String> entries(Intent watchfaceStart) throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Opens the zip named by the service intent's PATH extra and lists its entry names.
        try (ZipFile zip = new ZipFile(watchfaceStart.getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            zip.stream().forEach(e -> names.add(e.getName()));
        }
        return names;
    }

    /** The watch-face library's report of the transfer's end (state 0: the watch took the file). */
    private static void watchfaceReports(int state) {
        // Sent through LocalBroadcastManager; the idle that follows delivers it to the screen's
        // receiver on the main looper.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent("com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE")
                        .putExtra("Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE", state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAlbumDialFromAPickedPictureGoesToTheWatchAsRgb565WithItsStyle() throws Exception {
        // Flag 136 makes the album card open AlbumDialNewActivity, as the next assert checks.
        supports("136");
        server.answer(Host.INSTANCE.getMainHost() + "galleryDial/listStyle", STYLES);
        // The album card opens the new editor on a watch with flag 136.
        Intent editorIntent = openFromCreationTab(R.id.cl_album);
        assertEquals(AlbumDialNewActivity.class.getName(), editorIntent.getComponent().getClassName());

        AlbumDialNewActivity editor = Robolectric.buildActivity(AlbumDialNewActivity.class, editorIntent).setup().get();
        RecyclerView styles = editor.findViewById(R.id.rv_style);
        waitFor(() -> styles.getAdapter().getItemCount() == 1);
        RecyclerView pictures = editor.findViewById(R.id.rv_img);
        // Row 0 is the tile that opens the picker; the picked picture becomes row 1, so the count
        // goes from 1 to 2.
        laidOut(pictures).findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(editor, picture("red.png", 16, 12, 0xFF0000));
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(2, pictures.getAdapter().getItemCount());
        laidOut(pictures).findViewHolderForAdapterPosition(1).itemView.performClick();
        WatchRecorder.SENT.clear();
        editor.findViewById(R.id.btn_install).performClick();
        // The watch asks for the one block of the picture, then for the block after it.
        WatchRecorder.emit(EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("switchSpeed[true]", "自定义表盘-背景图片个数", "发送图片", "发送图片信息",
                "自定义表盘 新样式", "发送是拼图表盘"), WatchRecorder.sentOrders());
        // 8x8 pixels in RGB565, in packets of 124 bytes after a 4-byte head.
        byte[] content = WatchRecorder.SENT.get(3).getBytes();
        // The 128 picture bytes do not fit one 124-byte packet, so they go as 124 and 4; each
        // packet adds a 4-byte head, giving 128 + 4 * 2 = 136.
        assertEquals(128 + 4 * 2, content.length);
        byte[] style = WatchRecorder.SENT.get(4).getBytes();
        // Bytes 6 to 11: the colour 0, 0, 255 for blue, font 2, the value 4, and module 7, all
        // from STYLES.
        assertEquals(Arrays.toString(new byte[]{0, 0, (byte) 255, 2, 4, 7}), Arrays.toString(Arrays.copyOfRange(style, 6, 12)));
    }

    @Test
    public void aPuzzleDialFromAPickedPictureGoesToTheWatchMarkedAsAPuzzle() throws Exception {
        supports("140");
        server.answer(Host.INSTANCE.getMainHost() + "auth/dialMarketScreen/getdeafultdials",
                "[{\"imgUrl\":\"\",\"color\":\"255,255,0\",\"font\":3}]");
        Intent editorIntent = openFromCreationTab(R.id.cl_puzzle);
        assertEquals(PuzzleDialActivity.class.getName(), editorIntent.getComponent().getClassName());

        PuzzleDialActivity editor = Robolectric.buildActivity(PuzzleDialActivity.class, editorIntent).setup().get();
        RecyclerView styles = editor.findViewById(R.id.rv_style);
        waitFor(() -> styles.getAdapter().getItemCount() == 1);
        RecyclerView pictures = editor.findViewById(R.id.rv_img);
        laidOut(pictures).findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(editor, picture("green.png", 12, 12, 0x00FF00));
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(2, pictures.getAdapter().getItemCount());
        WatchRecorder.SENT.clear();
        editor.findViewById(R.id.btn_install).performClick();
        WatchRecorder.emit(EventType.TYPE_DEVICE_ALBUM_DIAL_TRANSFER, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("switchSpeed[true]", "自定义表盘-背景图片个数", "发送图片", "发送图片信息",
                "发送样式", "发送是拼图表盘"), WatchRecorder.sentOrders());
        // Yellow, font 3, at the first location (top).
        byte[] style = WatchRecorder.SENT.get(4).getBytes();
        // Bytes 5 to 9: red 255, green 255, blue 0, font 3 and location 1.
        assertEquals(Arrays.toString(new byte[]{(byte) 255, (byte) 255, 0, 3, 1}), Arrays.toString(Arrays.copyOfRange(style, 5, 10)));
        byte[] puzzle = WatchRecorder.SENT.get(5).getBytes();
        // The last byte of the puzzle frame is 1 for a puzzle dial.
        assertEquals(1, puzzle[puzzle.length - 1]);
    }

    @Test
    public void aCustomMenuWallpaperIsZippedForTheWatchAndItsEndReportedToTheWatch() throws Exception {
        supports("157,123");
        Intent editorIntent = openFromCreationTab(R.id.cl_menu);
        assertEquals(CustomMenuWallpaperActivity.class.getName(), editorIntent.getComponent().getClassName());

        CustomMenuWallpaperActivity editor = Robolectric.buildActivity(CustomMenuWallpaperActivity.class, editorIntent).setup().get();
        RecyclerView pictures = editor.findViewById(R.id.rv_img);
        laidOut(pictures).findViewHolderForAdapterPosition(0).itemView.performClick();
        pick(editor, picture("blue.png", 10, 10, 0x0000FF));
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(2, pictures.getAdapter().getItemCount());
        // Scrolled so row 1 is bound before the layout pass selects it.
        pictures.scrollToPosition(1);
        laidOut(pictures).findViewHolderForAdapterPosition(1).itemView.performClick();
        WatchRecorder.SENT.clear();
        editor.findViewById(R.id.btn_install).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The menu wallpaper goes zipped through the watch-face service rather than as link
        // orders.
        Intent started = WatchRecorder.watchfaceServiceStarted();
        assertEquals(3, started.getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        assertEquals(WatchRecorder.MAC, started.getStringExtra("com.lordanix.watchfacelibrary.extra.MAC"));
        // The zip holds only the wallpaper, as ex/resource/theme_bg.bin.
        assertEquals(java.util.Collections.singletonList("ex/resource/theme_bg.bin"), entries(started));
        watchfaceReports(0);
        // One state order goes out when the push starts and one after the report of state 0.
        assertEquals(Arrays.asList("发送菜单背景状态", "发送菜单背景状态"), WatchRecorder.sentOrders());
        assertEquals(0, WatchRecorder.SENT.get(0).getBytes()[7]);
        // Bytes 7 and 8 of the second state order are 1 and 0.
        assertEquals(Arrays.toString(new byte[]{1, 0}), Arrays.toString(Arrays.copyOfRange(WatchRecorder.SENT.get(1).getBytes(), 7, 9)));
    }

    @Test
    public void aPhotoForTheWatchGalleryIsAskedRoomForThenZippedWithItsThumbnailUnderTheWatchsPosition() throws Exception {
        supports("176,123");
        lenovo.sport.common.storage.model.UserModel user = new lenovo.sport.common.storage.model.UserModel();
        user.setToken("token");
        lenovo.sport.common.storage.UserDao.saveUser(user);
        // The device tab's features list opens the gallery for tile 176.
        lenovo.sport.watch.android.view.device.DeviceFeaturesActivity features =
                Robolectric.buildActivity(lenovo.sport.watch.android.view.device.DeviceFeaturesActivity.class).setup().get();
        // The gallery intent assert below checks that row 0 of this features list is the gallery
        // tile.
        laidOut(features.findViewById(R.id.features_rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent galleryIntent = shadowOf(features).getNextStartedActivity();
        assertEquals(DeviceGalleryActivity.class.getName(), galleryIntent.getComponent().getClassName());

        DeviceGalleryActivity gallery = Robolectric.buildActivity(DeviceGalleryActivity.class, galleryIntent).setup().get();
        gallery.findViewById(R.id.device_gallery_tv).performClick();
        assertTrue(WatchRecorder.sentOrders().contains("获取本地相册是否支持传输的信息"));
        android.os.Bundle room = new android.os.Bundle();
        // The watch reports room for 5 more photos and position 3; the 3 shows up in the zip entry
        // names below.
        room.putInt("residueNum", 5);
        room.putInt("imgPosition", 3);
        WatchRecorder.emit(EventType.TYPE_DEVICE_GALLERY, 0, room);
        waitFor(() -> shadowOf(gallery).peekNextStartedActivity() != null);
        pick(gallery, picture("photo.png", 16, 16, 0xFF8000));
        // The gallery asks for memory with argument 1; the reply with 4096 lets the zip be built
        // and the service started.
        waitFor(() -> WatchRecorder.sentOrders().contains("getAvailableMemory[1]"));
        WatchRecorder.emit(EventType.TYPE_AVAILABLE_MEMORY, 1, 4096);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = WatchRecorder.watchfaceServiceStarted()) != null);

        assertEquals(3, started[0].getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        // Both the photo and its thumbnail are named by the position 3 reported by the watch.
        assertTrue(entries(started[0]).containsAll(Arrays.asList("ex/resource/album_photo_3.bin", "ex/resource/album_photo_thumb_3.bin")));
        waitFor(() -> WatchRecorder.sentOrders().contains("发送aigc表盘图片"));
        assertTrue(WatchRecorder.sentOrders().contains("switchSpeed[true]"));
    }

    @Test
    public void aPickedVideoWhoseTrimFailsLeavesTheCropScreenOpenAndNothingForTheWatch() throws Exception {
        supports("184,123");
        server.answer(Host.INSTANCE.getMainHost() + "galleryDial/listStyle", STYLES);
        // Each media player reports a 5000 ms duration, matching the retriever's metadata below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent dialIntent = openFromCreationTab(R.id.cl_video);
        assertEquals(VideoDialActivity.class.getName(), dialIntent.getComponent().getClassName());

        VideoDialActivity dial = Robolectric.buildActivity(VideoDialActivity.class, dialIntent).setup().get();
        RecyclerView videos = dial.findViewById(R.id.rv_img);
        laidOut(videos).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(dial).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Cleared so the later peek sees only what the screen starts after the video comes back.
        shadowOf(dial).clearNextStartedActivities();
        // A 5 s video as the file picker hands it back; Robolectric's retriever is told what a phone reads from it.
        File video = new File(BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "clip.mp4");
        // Eight bytes of an MP4 box head: size 24, then type ftyp; the retriever's values come
        // from the shadow, not from these bytes.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        android.net.Uri uri = android.net.Uri.fromFile(video);
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(dial, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // Its first frame, read from the copy the screen makes (the shadow's getFrameAtTime() looks at time 1).
        ShadowMediaMetadataRetriever.addFrame(AppPath.getVideoFileDir() + "copy_video.mp4", 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        shadowOf(dial).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> shadowOf(dial).peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadowOf(dial).getNextStartedActivityForResult().intent;
        assertEquals(VideoDialCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        VideoDialCropActivity crop = Robolectric.buildActivity(VideoDialCropActivity.class, cropIntent).setup().get();
        // Save starts the trim and shows a LoadingDialog while it runs.
        crop.findViewById(R.id.tv_save).performClick();
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // The trim fails (FFmpegKit's stand-in): the loading closes, the crop screen stays without a result.
        waitFor(() -> !loading.isShowing());
        assertTrue(!loading.isShowing() && !crop.isFinishing());
        // The list still holds only its add tile, since no trimmed video came back.
        assertEquals(1, videos.getAdapter().getItemCount());
        // No switchSpeed[true] order went out, so no push to the watch started.
        assertTrue(!WatchRecorder.sentOrders().contains("switchSpeed[true]"));
    }

}
