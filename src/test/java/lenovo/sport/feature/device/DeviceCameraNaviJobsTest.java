/*
 * Tests the remote camera shutter, the text barrage, watch navigation and the GPS ephemeris push.
 * Watch frames are built by hand and passed straight to one named analyzer each, not through a
 * registered list, and the orders WatchRecorder captured are then compared. connectWatch stores a
 * watch with no features and an empty user; each test first calls supports with the feature codes
 * its tile needs and relay for the event types its screen listens to. idle drains the main looper
 * so that posted UI work, finishing and toasts have happened before the asserts run.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.barrage.BarrageActivity;
import lenovo.sport.feature.device.barrage.BarrageSelectActivity;
import lenovo.sport.feature.device.navi.BMapNavigationActivity;
import lenovo.sport.feature.device.setting.CameraActivity;
import lenovo.sport.module.device.DeviceTransServiceImpl;
import lenovo.sport.module.device.work.DeviceEventMgr;
import lenovo.sport.module.device.work.analyzer.CameraControlAnalyzer;
import lenovo.sport.module.device.work.analyzer.CommonAnalyzer;
import lenovo.sport.module.device.work.analyzer.OtherAnalyzer;
import lenovo.sport.watch.android.view.device.DeviceFeaturesActivity;

/**
 * Remote camera shutter, the text barrage, turn-by-turn navigation on the watch and the
 * GPS ephemeris the watch asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceCameraNaviJobsTest {

    /** The app's servers here (the device tab asks them for its app market and dials). */
    private final StandInServer server = new StandInServer();

    @Before
    public void connectWatch() throws Exception {
        server.start();
        // The navigation route path is mapped to BMapNavigationActivity, so the navigation tile's
        // route resolves to that screen.
        WatchRecorder.install("/devicePage/navi/home", BMapNavigationActivity.class);
        WatchRecorder.provide("/device/transfer/api", new DeviceTransServiceImpl());
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        // An empty user is saved so the screens find a current user; the navigation test also
        // builds its history key from UserDao.getUid().
        UserDao.saveUser(new UserModel());
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.getFilePermissions());
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    /**
     * Replaces the stored device's whole feature list and saves it again; for example
     * supports("17") leaves only the camera tile available.
     */
    private static void supports(String features) {
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports(features);
        DeviceDao.addDevice(device);
    }

    /** As the device service does: what the analyzers report goes to the listeners the screens registered. */
    private static void relay(EventType... types) {
        // Each given type gets WatchRecorder::emit as its listener, so events that analyzers
        // report reach the listeners the screens registered.
        for (EventType type : types) DeviceEventMgr.register(type, WatchRecorder::emit);
    }

    /** A watch frame as the link hands it to its analyzers. */
    private static List<Integer> values(byte[] frame) {
        // Bytes are turned into unsigned values, so 0xAB becomes 171 and not -85.
        List<Integer> list = new ArrayList<>();
        for (byte b : frame) list.add(b & 0xFF);
        return list;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCameraScreenTurnsTheWatchsShutterOnAndOffAndCloses() throws Exception {
        supports("17");
        relay(EventType.TYPE_DEVICE_TAKE);
        // The features list's camera tile (17) opens the screen for the connected watch once the camera may be used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroup.CAMERA_PERMISSIONS);
        Intent open = DeviceFeatureJobsTest.tapFeature(17);
        // The tile passes the connected watch's MAC to the camera screen.
        assertEquals(WatchRecorder.MAC, open.getStringExtra("mac"));
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, open).setup();
        // Opening the screen speeds up the link and then turns the watch's shutter on.
        assertEquals(java.util.Arrays.asList("switchSpeed[true]", "setSharkTakePhoto[1]"), WatchRecorder.sentOrders());

        // The watch's shutter frame reaches the screen, which asks the camera view for a picture.
        byte[] shutter = {(byte) 0xAB, 0, 5, 0, 0x79, 0, 0, 0};
        new CommonAnalyzer().analyzeOrder(WatchRecorder.MAC, shutter, values(shutter));
        idle();
        // The watch leaves its camera: the screen closes and turns the watch's shutter and preview off.
        byte[] leave = {(byte) 0xEA, 0, 3, 0, 0x15, 5};
        new OtherAnalyzer().analyzeOrder(WatchRecorder.MAC, leave, values(leave));
        idle();
        // The screen is already finishing before its lifecycle is driven down. pause, stop and
        // destroy then run the teardown that turns the shutter and preview off and slows the link
        // twice.
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertEquals(java.util.Arrays.asList("switchSpeed[true]", "setSharkTakePhoto[1]", "setSharkTakePhoto[0]",
                "sendCameraPreviewState[false]", "switchSpeed[false]", "switchSpeed[false]"), WatchRecorder.sentOrders());
    }

    @Test
    public void aTextBarrageIsPushedAsBulletScreenThenItsColoursAndTextFollow() throws Exception {
        supports("180");
        Intent open = DeviceFeatureJobsTest.tapFeature(180);
        // The barrage tile opens the selection screen, and its text item starts BarrageActivity.
        BarrageSelectActivity select = Robolectric.buildActivity(BarrageSelectActivity.class, open).setup().get();
        select.findViewById(R.id.text_barrage_ll).performClick();
        Intent text = shadowOf(select).getNextStartedActivity();
        BarrageActivity screen = Robolectric.buildActivity(BarrageActivity.class, text).setup().get();
        ((EditText) screen.findViewById(R.id.content_edt)).setText("Hi");
        screen.findViewById(R.id.tv_send).performClick();
        // The file header is sent from a worker, so the test polls for it.
        waitFor(() -> WatchRecorder.sentOrders().contains("文件传输文件头"));

        // The stand-in PAR encoder gives no image: bullet.bin is announced to the watch with size 0.
        assertEquals(java.util.Arrays.asList("switchSpeed[true]", "sendBulletState[0, 0]", "文件传输文件头"), WatchRecorder.sentOrders());
        // ISO-8859-1 maps each byte to one char, so the binary size bytes stay at their offsets in
        // the string.
        String head = new String(WatchRecorder.SENT.get(2).getBytes(), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(head.contains("bullet.bin"));
        // The four chars right after bullet_screen hold the file size; all zeros means size 0.
        int size = head.indexOf("bullet_screen") + "bullet_screen".length();
        assertEquals("\0\0\0\0", head.substring(size, size + 4));
        // Send stays disabled while the transfer is open.
        assertTrue(!screen.findViewById(R.id.tv_send).isEnabled());
        // The watch refuses the file: it hears of the failure, and Send is open again.
        lenovo.sport.module.device.work.fileTrans.FileTransferMgr.INSTANCE.parseDeviceData(new byte[]{(byte) 0xB0, 0, 0, 1});
        idle();
        assertEquals(java.util.Arrays.asList("switchSpeed[true]", "sendBulletState[0, 0]", "文件传输文件头",
                "sendBulletState[1, 1]", "switchSpeed[false]"), WatchRecorder.sentOrders());
        assertTrue(screen.findViewById(R.id.tv_send).isEnabled());
    }

    @Test
    public void navigationAsksTheWatchFirstAndTheFailingEngineIsReported() throws Exception {
        supports("152");
        // Fine, coarse and background location are all granted, so the navigation start is not
        // held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Application app = RuntimeEnvironment.getApplication();
        // The GPS provider is turned on and the active network gets the internet capability, so
        // the screen's location and network checks find both.
        shadowOf(app.getSystemService(android.location.LocationManager.class)).setProviderEnabled("gps", true);
        android.net.ConnectivityManager network = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // One saved place under the user's history key gives the destination list an item at
        // position 0.
        lenovo.sport.common.storage.CacheManager.INSTANCE.saveData(UserDao.getUid() + "_BaiduNavi_search_history",
                java.util.Collections.singletonList(new lenovo.sport.feature.device.bean.NaviSearchBean(
                        new com.baidu.mapapi.model.LatLng(30.25, 120.15), "West Lake", "Hangzhou", "p1")));
        relay(EventType.TYPE_DEVICE_MAP_NAVI_STATUS);
        // ARouter.init would set its interceptor service; the route goes through it.
        java.lang.reflect.Field interceptors = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        interceptors.set(null, new com.alibaba.android.arouter.core.InterceptorServiceImpl());

        // The device tab's navigation tile (152) sets the map up and opens the route.
        Intent open = DeviceFeatureJobsTest.tapTabTile(152);
        BMapNavigationActivity screen = Robolectric.buildActivity(BMapNavigationActivity.class, open).setup().get();
        // The destination is picked from the saved history.
        screen.findViewById(R.id.route_end_edt).requestFocus();
        RecyclerView places = screen.findViewById(R.id.recyclerView);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out by hand creates the view holder for position 0.
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        places.layout(0, 0, 1080, 1920);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        screen.findViewById(R.id.start_navi).performClick();
        // The mode dialog of the first start sets its buttons once it is attached to the window.
        idle();
        // The dialog's right button confirms the mode, after which the screen asks the watch for
        // its navigation status.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // The navigation status check is the last order sent before the watch answers.
        assertEquals("checkDeviceNaviStatus[]", WatchRecorder.SENT.get(WatchRecorder.SENT.size() - 1).getType());

        // The watch is ready (state 0): the engine starts, fails here, and the user is told; the watch hears nothing more.
        int sent = WatchRecorder.SENT.size();
        // The last byte is the watch's state, 0 meaning ready.
        byte[] ready = {(byte) 0xEA, 0, 3, 0, 0x09, 0x01, 0};
        new lenovo.sport.module.device.work.analyzer.MapNaviAnalyzer().analyzeOrder(WatchRecorder.MAC, ready, values(ready));
        idle();
        // The failure reaches the user as the retry-route toast.
        assertEquals(screen.getString(R.string.navi_fail_route_again), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, WatchRecorder.SENT.size());
    }

    @Test
    public void theEphemerisTheWatchAsksForIsDownloadedAndPushedToIt() throws Exception {
        byte[] file = {1, 2, 3, 4, 5, 6, 7, 8};
        // The ephemeris URL serves exactly these eight bytes, which are later expected unchanged
        // inside the zip.
        server.serve("https://ephemeris.example/gpsbds", file);
        WatchRecorder.answerDownloads();
        // The watch asks for its GPS ephemeris (0x1B, 0x01).
        byte[] ask = {(byte) 0xEA, 0, 3, 0, 0x1B, 0x01};
        // The ask goes straight to GpsAnalyzer, which starts the download.
        new lenovo.sport.module.device.work.analyzer.GpsAnalyzer().analyzeOrder(WatchRecorder.MAC, ask, values(ask));

        // The file is zipped under the watch's name for it and pushed (type 3); the watch hears the push start.
        Intent[] pushed = new Intent[1];
        WatchRecorder.waitForClock(() -> (pushed[0] = WatchRecorder.watchfaceServiceStarted()) != null);
        assertEquals(3, pushed[0].getIntExtra("com.lordanix.watchfacelibrary.extra.TYPE", -1));
        try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(pushed[0].getStringExtra("com.lordanix.watchfacelibrary.extra.PATH"))) {
            // The zip entry must hold exactly the downloaded bytes.
            org.junit.Assert.assertArrayEquals(file, zip.getInputStream(zip.getEntry("dyn/gps/agnss.bin")).readAllBytes());
        }
        // The watch took the file: it hears that the push ended well.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
                new Intent(com.lordanix.watchfacelibrary.LordanixWatchfaceService.BROADCAST_WATCHFACE_STATE)
                        .putExtra(com.lordanix.watchfacelibrary.LordanixWatchfaceService.EXTRA_WATCHFACE_STATE, 0));
        idle();
        // The watch hears the push start and then end; only the first argument changes, from 0 to
        // 1.
        assertEquals(java.util.Arrays.asList("sendEphemerisState[0, 0, false]", "sendEphemerisState[1, 0, false]"), WatchRecorder.sentOrders());
    }

    /**
     * A shorter name for StandInServer.waitFor, which polls until the condition holds.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        StandInServer.waitFor(condition);
    }
}
