package lenovo.sport.module.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$aliiot;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ble;
import com.alibaba.android.arouter.routes.ARouter$$Group$$device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.entity.friend.FriendHomeBean;
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean;
import lenovo.sport.common.network.entity.health.HealthUserCalculateDataBean;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.work.FriendTypeCastTool;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.module.device.lib.BleManager;
import lenovo.sport.module.device.work.DeviceService;

/** The watch jobs from the app's device service to a shadowed watch and back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WatchProtocolTest {

    /**
     * The connect call, the DAO lookups and the cache keys all use this one string.
     */
    private static final String MAC = "C0:11:22:33:44:55";

    private final WatchStandIn watch = new WatchStandIn();
    /**
     * Device-state codes delivered to the listener that connect() registers.
     */
    private final List<Integer> states = new ArrayList<>();
    private DeviceManagerService service;
    private BluetoothDevice device;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        // the device, ble and aliiot routes and providers that an earlier test of this run installed
        // (stand-ins among them) go; ARouter loads them again from the groups installed below
        Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
        // Warehouse keeps routes and providers in static maps, so entries survive across tests in
        // one JVM; reflection reaches them to clear only the three groups this test installs
        // again.
        java.lang.reflect.Field routesField = warehouse.getDeclaredField("routes");
        java.lang.reflect.Field providersField = warehouse.getDeclaredField("providers");
        routesField.setAccessible(true);
        providersField.setAccessible(true);
        java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> routes =
                (java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta>) routesField.get(null);
        java.util.Map<Class<?>, ?> providers = (java.util.Map<Class<?>, ?>) providersField.get(null);
        // Removing through routes.values() edits the map itself; each removed route's destination
        // is also dropped from providers, so no earlier instance is reused.
        routes.values().removeIf(meta -> {
            boolean ours = List.of("device", "ble", "aliiot").contains(meta.getGroup());
            if (ours) providers.remove(meta.getDestination());
            return ours;
        });
        Application app = RuntimeEnvironment.getApplication();
        // Granting connect and scan lets the app's Bluetooth calls pass permission checks, and the
        // adapter is enabled so the app sees Bluetooth on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("W1");
        watch.install(device);
        TestRoutes.install(app, ARouter$$Group$$device.class, ARouter$$Group$$ble.class, ARouter$$Group$$aliiot.class);
        DeviceService deviceService = Robolectric.setupService(DeviceService.class);
        // Registers the service's own onBind result, so the app's bindService to DeviceService
        // receives it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceService.class),
                deviceService.onBind(new Intent(app, DeviceService.class)));
        service = ServiceManager.getDeviceService();
        // as MyApp's analyzerInit does at start: the Ali IoT provider registers its watch analyzer
        ServiceManager.getAliIotService();
    }

    /** Connect handshake: phone system, pairing type, connect request, device info. */
    private void connect() {
        // pairing type: platform 1, BLE supported
        watch.reply(0x20, frame(0xAB, 0xFF, 0x20, 0x80, 1, 1, 0, 0, 0));
        // connection accepted, then the device info: version 1.02
        watch.reply(0xE0, frame(0xAB, 0xFF, 0xE0, 0x80, 0), frame(0xAB, 0xFF, 0x92, 0x80, 1, 2, 0, 0, 0, 0));
        // Registered before connectDevice, so no state change during the handshake is missed.
        service.registerListener((type, code, data) -> states.add(code), EventType.TYPE_DEVICE_STATE);
        service.connectDevice(MAC);
        idle();
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();
        // A second of looper time lets delayed handshake steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * One connection (the BLE layer is a single instance for the whole run, and a disconnect would
     * reach services this run has no route for), the jobs in the order the app runs them.
     */
    @Test
    public void connectThenCommandThenSyncedDataIsStored() {
        // the handshake stores the watch and reports it connected
        connect();
        assertEquals(List.of(0x20, 0xE0), watch.commands().subList(0, 2));
        assertEquals(0, watch.last(0xE0)[6]); // not bound before
        assertEquals(MAC, DeviceDao.getLastDeviceMac());
        assertEquals("1.02", DeviceInfoDao.getDeviceInfoModel(MAC).getOtaVersionCode());
        // The key is a fixed prefix plus the MAC, so the flag is kept per watch.
        assertTrue(CacheManager.INSTANCE.getBoolean("isGetDeviceInfo_" + MAC, false));
        assertTrue(states.contains(DeviceState.STATE_CONNECTED));

        // a command built by the order manager reaches the watch whole
        service.sendData(BleOrderManager.getWatchService().setAlertClock(2, 1, 7, 30, 0x7F, 3));
        // Five seconds of looper time covers queued writes that go out one after another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertArrayEquals(frame(0xAB, 0xFF, 0x73, 0x80, 2, 1, 7, 30, 0x7F, 3), watch.last(0x73));

        // the sync request goes out; the watch's data frame comes back in two packets, is
        // joined, routed to its analyzer and stored. Current steps, kcal, sleep, sober count,
        // then sport minutes 0x012C and count 5.
        watch.reply(0x51, frame(0xAB, 0xFF, 0x51, 0x08, 1, 2, 3, 0, 0, 9, 1, 0, 2, 0, 1, 0x01, 0x2C, 5, 0, 0, 0, 0));
        service.syncData();
        // the data store works on its own queue thread
        waitFor(() -> CacheManager.INSTANCE.getInt("sportCount", 0) != 0);
        assertNotNull(watch.last(0x51));
        // 0x01, 0x2C read high byte first is 300.
        assertEquals(300, CacheManager.INSTANCE.getInt("sportTime", 0));
        assertEquals(5, CacheManager.INSTANCE.getInt("sportCount", 0));

        // the watch's "next" key reaches the phone's player (a watch with music keys, 18)
        Application app = RuntimeEnvironment.getApplication();
        DeviceModel model = DeviceDao.getDevice(MAC);
        model.setSupports("18");
        // Written back through addDevice so the changed supports value is stored before the key
        // frame arrives.
        DeviceDao.addDevice(model);
        // The action byte is 2 here; the audio manager shadow records dispatched media keys.
        watch.send(frame(0xAB, 0xFF, 0x99, 0x80, 2));
        idle();
        List<KeyEvent> keys = shadowOf(app.getSystemService(AudioManager.class)).getDispatchedMediaKeyEvents();
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, keys.get(0).getKeyCode());

        // the watch looks for the phone, which vibrates
        watch.send(frame(0xAB, 0xFF, 0x7D, 0x80, 1));
        idle();
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // the watch asks for the friend after index 0 (name crc 0, time 2000-01-01 00:00);
        // the app pushes that friend's health: the header frame and its second packet, joined
        FriendHomeBean.FriendUserInfo me = new FriendHomeBean.FriendUserInfo(0L, "", null, 1L, "Me", 0L);
        FriendHomeBean.FriendUserInfo ann = new FriendHomeBean.FriendUserInfo(0L, "", null, 2L, "Ann", 0L);
        FriendTypeCastTool.INSTANCE.setFriendHomeBean(new FriendHomeBean(0, null, 0, new ArrayList<>(List.of(me, ann))));
        HealthUserCalculateDataBean health = new HealthUserCalculateDataBean();
        health.setHeartbeatMin(60);
        health.setHeartbeatMax(120);
        // 0x01020304 makes the byte order visible: it must appear high byte first at offsets 28 to
        // 31.
        health.setStep(0x01020304);
        FriendUserAllDataBean friend = new FriendUserAllDataBean();
        friend.setFriendUserBasicData(ann);
        friend.setUserId(2L);
        friend.setUserRecentlyInfoVo(health);
        FriendTypeCastTool.INSTANCE.setFriendAllDataArray(new ArrayList<>(List.of(friend)));
        watch.send(frame(0xAB, 0xFF, 0xC1, 0x80, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0));
        waitFor(() -> watch.last(0xC6) != null);
        byte[] friendHealth = watch.last(0xC6);
        assertEquals(32, friendHealth.length);
        assertEquals(60, friendHealth[8]);
        assertEquals(120, friendHealth[9]);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Arrays.copyOfRange(friendHealth, 28, 32));

        // the watch asks to read the Alipay socket before it opened one; the app answers 255
        watch.send(frame(0xEA, 0x00, 0x23, 0x04));
        waitFor(() -> watch.last(0x23) != null);
        assertArrayEquals(frame(0xEA, 0x00, 0x23, 0x04, 0xFF), watch.last(0x23));
    }

    /**
     * Runs the main looper on (its queued writes go out one after another) until the condition
     * holds; the app answers some frames from its own threads.
     */
    private static void waitFor(BooleanSupplier condition) {
        // 150 rounds, each advancing the main looper 100 ms and sleeping 50 ms, give other threads
        // about 7.5 seconds before the caller's next assertion fails; the final idle runs anything
        // the last round posted.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** head, length, third byte, command, action, data. */
    static byte[] frame(int head, int third, int cmd, int action, int... data) {
        // Six fixed bytes plus the data; the length in bytes 1 and 2 counts everything after the
        // first three. For example, frame(0xAB, 0xFF, 0x73, 0x80, 2, 1, 7, 30, 0x7F, 3) is 12
        // bytes with length 9, and each int is cut to its low byte.
        byte[] f = new byte[6 + data.length];
        f[0] = (byte) head;
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) third;
        f[4] = (byte) cmd;
        f[5] = (byte) action;
        for (int i = 0; i < data.length; i++) f[6 + i] = (byte) data[i];
        return f;
    }
}
