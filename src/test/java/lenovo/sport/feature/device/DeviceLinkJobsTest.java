/*
 * Robolectric tests drive firmware update and pairing against WatchStandIn, a watch that answers
 * command frames on a shadowed Bluetooth device, and a local server. setUp clears the stored
 * watches, saves a signed-in user, grants the BLE permissions, enables the adapter, installs the
 * watch on the device for MAC, and binds DeviceService so ServiceManager reaches a live service.
 * Each test scripts the handshake replies with watchAnswersHandshake before connecting, simulates
 * the GATT connection, and waits with waitFor on the looper clock. tearDown drops the link and
 * stops the server. frame builds every byte frame the watch sends.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.util.ReflectionHelpers;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.feature.device.connect.DeviceConnectActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.feature.device.update.DeviceUpdateActivity;
import lenovo.sport.module.device.WatchStandIn;
import lenovo.sport.module.device.work.DeviceService;
import lenovo.sport.watch.android.view.MainActivity;
import lenovo.sport.watch.android.view.device.home.DeviceHomeFragment;

/**
 * Firmware update of a connected watch: the update screen asks the server and offers its
 * version; Update downloads the file and starts the install, whose failure resets the screen.
 * Pairing: the device tab's add entry opens the connect screen, which lists the advertised watch;
 * Connect links it, the watch answers the pairing, the screen shows success and the tab binds it on the server;
 * the home tab under it starts its sync on the connect.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkJobsTest {

    /**
     * The MAC of the one watch both tests use, for the shadowed device and for the stored model
     * alike.
     */
    private static final String MAC = "C0:11:22:33:44:66";

    private final WatchStandIn watch = new WatchStandIn();
    private final StandInServer server = new StandInServer();
    /**
     * Set in setUp and used again in tearDown to report the disconnect.
     */
    private BluetoothDevice device;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The app's key-value store (the watches, their info) outlives a test in this JVM: each test starts without a watch.
        CacheManager.INSTANCE.clearAll();
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("t7");
        // A user with uid and token is saved before any screen runs, so the app's requests go out
        // as a signed-in user.
        UserDao.saveUser(user);
        Application app = RuntimeEnvironment.getApplication();
        // From API 31, BLE calls need these runtime permissions, so they are granted before the
        // watch or the service touch the adapter.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // The name W1 matches the name the tests store and the one the connect screen's cached
        // name list expects.
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("W1");
        watch.install(device);
        // A bind the app's start already asked for is answered (without a service) first.
        idle();
        // The service is created here, and its binder is handed out for any bindService to that
        // component, so later binds get this instance.
        DeviceService deviceService = Robolectric.setupService(DeviceService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceService.class),
                deviceService.onBind(new Intent(app, DeviceService.class)));
    }

    @After
    public void tearDown() throws Exception {
        // The BLE layer is one per process: the link (either test's) is dropped so the next test connects afresh.
        lenovo.sport.module.device.lib.BleManager.getInstance().disconnectAllDevice();
        // The platform side reports the link down too, so the app's callbacks see it closed.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // The disconnect callbacks run before the server stops.
        idle();
        server.stop();
    }

    /** The watch's answers to the connect handshake: pairing type (platform 1, BLE), accepted, version 1.02. */
    private void watchAnswersHandshake() {
        // Each reply maps a command the app sends to the frames the watch answers with; the 0xE0
        // request gets two frames in order.
        watch.reply(0x20, frame(0x20, 1, 1, 0, 0, 0));
        watch.reply(0xE0, frame(0xE0, 0), frame(0x92, 1, 2, 0, 0, 0, 0));
    }

    @Test
    public void theUpdateScreenOffersTheServersVersionDownloadsItAndResetsWhenTheInstallFails() throws Exception {
        // A bound watch of the new firmware line (support 123), connected, 80% battery.
        DeviceModel bound = new DeviceModel();
        bound.setMac(MAC);
        bound.setName("W1");
        bound.setBluetoothName("W1");
        bound.setCode("7");
        bound.setSupports("123");
        DeviceDao.addDevice(bound);
        watchAnswersHandshake();
        // The connect goes through the bound service; the idle lets it open the GATT link before
        // the connection change is simulated.
        ServiceManager.getDeviceService().connectDevice(MAC);
        idle();
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Device info is stored from the handshake answers, so its presence shows the connect
        // finished.
        waitFor(() -> lenovo.sport.common.storage.DeviceInfoDao.getDeviceInfoModel(MAC) != null);
        // A 0x91 frame whose data is 0 and 80, sent unprompted once connected.
        watch.send(frame(0x91, 0, 80));
        idle();

        // The server offers 1.05.
        String fileUrl = "https://files.alpha.example/ota/w1-1.05.zip";
        // The answer is set before the screen opens, because the screen asks for the version as it
        // starts.
        server.answer(Host.INSTANCE.getMainHost() + "sys/firmwaresiche/update",
                "{\"nextVersion\":\"1.05\",\"fileUrl\":\"" + Host.at(fileUrl) + "\",\"fileSize\":5,\"updateMsg\":\"Fixes\"}");

        // The device tab's update row opens the screen.
        DeviceUpdateActivity screen = Robolectric.buildActivity(DeviceUpdateActivity.class).setup().get();
        TextView version = screen.mBinding.tvValue;
        // The version arrives from a request, so the test waits until the text shows it.
        waitFor(() -> "1.05".contentEquals(version.getText()));
        assertEquals("1.05", version.getText().toString());
        assertEquals(View.VISIBLE, screen.mBinding.btnUpdata.getVisibility());

        // The file behind the offer: an archive with one app image.
        ByteArrayOutputStream archive = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            zip.putNextEntry(new ZipEntry("ota/outapp.bin"));
            // Five bytes, matching the fileSize of 5 the server's answer gives.
            zip.write(new byte[]{1, 2, 3, 4, 5});
            zip.closeEntry();
        }
        byte[] firmware = archive.toByteArray();
        // The server now hands these bytes out at the file URL it offered.
        server.serve(fileUrl, firmware);
        WatchRecorder.answerDownloads();

        // Update: the file is downloaded, then the install starts; the watch's DFU ends at once without
        // success, and the screen offers the update again.
        // The OTA cache is a fixed folder here (no external storage): only the file this tap adds counts.
        File cache = new File(AppPath.getAppOTACache());
        // Names already in the cache are remembered, so leftovers from other runs are not mistaken
        // for this download.
        Set<String> before = new HashSet<>(Arrays.asList(cache.list()));
        screen.mBinding.btnUpdata.performClick();
        String installing = screen.getString(R.string.tip_1123_1);
        // Waits up to 1000 clock steps, longer than waitFor's 300, because the download and the
        // failed install both have to finish.
        WatchRecorder.waitForClock(() -> installing.contentEquals(screen.mBinding.tvStatus.getText())
                && screen.mBinding.llProgress.getVisibility() == View.GONE, 1000);
        assertFalse(server.bodies(fileUrl).isEmpty());
        // Only a new file ending in "_ota.zip" counts.
        File[] saved = cache.listFiles((dir, name) -> name.endsWith("_ota.zip") && !before.contains(name));
        assertEquals(1, saved.length);
        byte[] downloaded = Files.readAllBytes(saved[0].toPath());
        // The file is deleted, so the fixed cache folder does not collect downloads across runs.
        saved[0].delete();
        assertArrayEquals(firmware, downloaded);
        assertEquals(installing, screen.mBinding.tvStatus.getText().toString());
        assertEquals(View.GONE, screen.mBinding.llProgress.getVisibility());
        assertTrue(screen.mBinding.btnUpdata.isClickable());
        assertEquals("1.05", version.getText().toString());
        // The failed install has ended, so the OTA service no longer reports one running.
        assertFalse(ServiceManager.getOtaService().isInstalling());
    }

    @Test
    public void theDeviceTabsAddOpensTheConnectScreenWhichPairsTheAdvertisedWatchAndTheTabBindsIt() throws Exception {
        // The server's name list, cached by an earlier scan; the watch W1 advertises.
        CacheManager.INSTANCE.saveString("cache_key_ble_names", "[\"W1\"]");
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // The parser is not public, so it is called by reflection on a three-byte advertisement.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, new byte[]{2, 1, 6}));
        // The scanner hands back this result for device with RSSI -60.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -60, 1));
        // A phone with BLE and its location on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        watchAnswersHandshake();
        // The bind answer echoes the watch, so the tab can store it as bound.
        server.answer(Host.INSTANCE.getMainHost() + "user/auth/device/connect",
                "{\"mac\":\"" + MAC + "\",\"name\":\"W1\",\"bluetoothName\":\"W1\",\"code\":\"0\"}");

        // The main screen, under the connect screen; its device tab's add entry opens /devicePage/connect.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is selected so the device tab is created. If it were not, the loop below
        // would leave tab null and the next line would throw.
        main.mBinding.tabLayout.getTabAt(2).select();
        idle();
        DeviceHomeFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceHomeFragment) tab = (DeviceHomeFragment) f;
        }
        RecyclerView watches = tab.mBinding.rvDevice;
        watches.measure(0, 0);
        // Laid out so the first row exists to click.
        watches.layout(0, 0, 1000, 400);
        watches.getChildAt(0).findViewById(lenovo.sport.watch.android.R.id.ll_main).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceConnectActivity.class.getName(), open.getComponent().getClassName());

        DeviceConnectActivity screen = Robolectric.buildActivity(DeviceConnectActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_scan_device);
        // Scanning runs on posted work, so the test waits until exactly one row is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Connect is in the first and only row.
        list.getChildAt(0).findViewById(R.id.device_scan_connect).performClick();
        idle();
        // The name the scan saw is kept, so Connect opens the link at once, without a second scan.
        assertEquals(1, shadowOf(device).getBluetoothGatts().size());
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // The watch answers the pairing frame (0x20) and the connect request, and sends its info:
        // the screen shows success, and the device tab binds the watch on the server.
        View success = screen.findViewById(R.id.device_connect_success);
        // Both the success view and the bind request have to appear; the bind follows the screen's
        // success.
        waitFor(() -> success.getVisibility() == View.VISIBLE && !server.bodies("user/auth/device/connect").isEmpty());
        assertTrue(watch.commands().contains(0x20));
        assertEquals(View.VISIBLE, success.getVisibility());
        String bind = server.bodies("user/auth/device/connect").get(0);
        assertTrue(bind, bind.contains("\"mac\":\"" + MAC + "\""));
        // The stored watch stops being temporary once the server's bind answer is handled.
        waitFor(() -> !DeviceDao.getDevice(MAC).isTemp());
        assertFalse(DeviceDao.getDevice(MAC).isTemp());
        // The home tab under it refreshes on the connect: its sync asks the watch for its data (0x51).
        waitFor(() -> watch.commands().contains(0x51));
        assertTrue(watch.commands().contains(0x51));
    }

    /** Runs the main looper on in steps of its clock (the app delays some of its posts) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 is the step limit passed to the recorder's clock wait.
        WatchRecorder.waitForClock(condition, 300);
    }

    private static void idle() {
        // Runs only what is due now on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A watch frame: head AB, length, FF, command, action 0x80, data. */
    private static byte[] frame(int cmd, int... data) {
        // Six header bytes, then one byte per data value.
        byte[] f = new byte[6 + data.length];
        f[0] = (byte) 0xAB;
        // The length counts everything after the first three bytes, split into high and low bytes.
        // For example, frame(0x20, 1, 1, 0, 0, 0) has 11 bytes, so it gets 0 and 8, and
        // frame(0x92, …) with six values gets 0 and 9.
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) 0xFF;
        f[4] = (byte) cmd;
        f[5] = (byte) 0x80;
        // Each value is cast to a byte, so only its low 8 bits are kept.
        for (int i = 0; i < data.length; i++) f[6 + i] = (byte) data[i];
        return f;
    }
}
