/*
 * Connects a shadowed watch through the app's real DeviceService and follows the transit-code path
 * onto the file channel. WatchStandIn serves the command channel and answers the frames registered
 * with reply(). After the first connection, the test adds a file service to the same shadowed GATT
 * and wraps the callback: writes to FILE_WRITE are copied into written and acknowledged straight
 * to the app's callback, while all other events go to WatchStandIn. A second connection report
 * then lets the app use the file service. The test waits on written for the A0 head, injects the
 * B0 acceptance itself and waits for the A1 block.
 */
package lenovo.sport.aliiot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.routes.ARouter$$Group$$aliiot;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ble;
import com.alibaba.android.arouter.routes.ARouter$$Group$$device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.module.device.WatchStandIn;
import lenovo.sport.module.device.work.DeviceService;

/**
 * Transit code: a watch that reports the new transit code (pairing type byte 8, bit 2) gets
 * the file channel opened; the Ali IoT side then asks the watch for its device auth (file head
 * A0, "wearos"), and once the watch accepts the head (B0 on the file channel) the first block
 * (A1) goes out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BusCodeTest {

    private static final String MAC = "C0:11:22:33:44:55";
    private static final UUID FILE_SERVICE = UUID.fromString("6e400011-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID FILE_WRITE = UUID.fromString("6e400012-b5a3-f393-e0a9-e50e24dcca9e");
    private static final UUID FILE_NOTIFY = UUID.fromString("6e400013-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * Every value written to FILE_WRITE, cloned so that a later write to the same characteristic
     * cannot change a kept packet.
     */
    private final List<byte[]> written = new ArrayList<>();

    @Test
    public void aNewTransitCodeWatchGetsTheAuthRequestAndItsFirstBlock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName("W1");
        WatchStandIn watch = new WatchStandIn();
        watch.install(device);
        // Installs the device, ble and aliiot route groups before any ServiceManager lookup.
        TestRoutes.install(app, ARouter$$Group$$device.class, ARouter$$Group$$ble.class, ARouter$$Group$$aliiot.class);
        // Starts DeviceService and makes a bindService to its component return this instance's
        // binder.
        DeviceService deviceService = Robolectric.setupService(DeviceService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DeviceService.class),
                deviceService.onBind(new Intent(app, DeviceService.class)));
        DeviceManagerService service = ServiceManager.getDeviceService();
        // Called for its effect alone; the returned service is not kept.
        ServiceManager.getAliIotService();

        // pairing type: platform 1, BLE, byte 8 = 0x04 (new transit code, no file transfer)
        watch.reply(0x20, frame(0x20, 1, 1, 0x04, 0, 0));
        watch.reply(0xE0, frame(0xE0, 0), frame(0x92, 1, 2, 0, 0, 0, 0));
        service.connectDevice(MAC);
        idle();
        // the watch also offers the file channel; every packet the app writes is kept
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // File service: a write characteristic and a notify characteristic with the standard
        // 0x2902 configuration descriptor; allowCharacteristicNotification lets the app turn
        // notifications on for it.
        BluetoothGattService files = new BluetoothGattService(FILE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic fileNotify = new BluetoothGattCharacteristic(FILE_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        fileNotify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        files.addCharacteristic(new BluetoothGattCharacteristic(FILE_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        files.addCharacteristic(fileNotify);
        shadowGatt.addDiscoverableService(files);
        shadowGatt.allowCharacteristicNotification(fileNotify);
        // standIn is the callback WatchStandIn installed. appCallback is the app's own callback,
        // read by reflection from WatchStandIn's private app field; getDeclaredField throws if
        // that field is renamed.
        BluetoothGattCallback standIn = shadowGatt.getGattCallback();
        Field appField = WatchStandIn.class.getDeclaredField("app");
        appField.setAccessible(true);
        BluetoothGattCallback appCallback = (BluetoothGattCallback) appField.get(watch);
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { standIn.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { standIn.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { standIn.onDescriptorWrite(g, d, status); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { standIn.onMtuChanged(g, mtu, status); }
            // Writes to FILE_WRITE never reach WatchStandIn: they are kept and acknowledged to the
            // app directly. Every other write goes to WatchStandIn.
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (!FILE_WRITE.equals(c.getUuid())) {
                    standIn.onCharacteristicWrite(g, c, status);
                    return;
                }
                written.add(c.getValue().clone());
                appCallback.onCharacteristicWrite(g, c, status);
            }
        });
        // Reports the connection again now that the file service exists; the head checked below
        // only appears once the app writes to FILE_WRITE.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        idle();

        waitFor(() -> firstWith(0xA0) != null);
        assertNotNull("no file head reached the watch", firstWith(0xA0));
        // ISO-8859-1 maps each byte to one char, so contains works on the raw bytes.
        String head = new String(firstWith(0xA0), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(head, head.contains(BusCodeManager.FND));

        // the watch accepts the head on the file channel: block 0, packet 0 follows
        byte[] accept = {(byte) 0xB0, 0, 0, 0};
        fileNotify.setValue(accept);
        appCallback.onCharacteristicChanged(gatt, fileNotify, accept);
        waitFor(() -> firstWith(0xA1) != null);
        byte[] block = firstWith(0xA1);
        // The first A1 packet carries zero in bytes 1 to 4.
        assertTrue(block[1] == 0 && block[2] == 0 && block[3] == 0 && block[4] == 0);
    }

    private byte[] firstWith(int lead) {
        // Scans a copy of written, so packets the callback adds meanwhile don't disturb the loop.
        // Packets of 4 bytes or fewer are skipped, and null means nothing matched yet.
        for (byte[] packet : new ArrayList<>(written)) {
            if (packet.length > 4 && (packet[0] & 0xFF) == lead) return packet;
        }
        return null;
    }

    /** A watch frame: head AB, length, FF, command, action 0x80, data. */
    private static byte[] frame(int cmd, int... data) {
        // Bytes 1 and 2 hold the length big-endian, counting everything after them; frame(0xE0, 0)
        // is 7 bytes: AB 00 04 FF E0 80 00.
        byte[] f = new byte[6 + data.length];
        f[0] = (byte) 0xAB;
        f[1] = (byte) ((f.length - 3) >> 8);
        f[2] = (byte) (f.length - 3);
        f[3] = (byte) 0xFF;
        f[4] = (byte) cmd;
        f[5] = (byte) 0x80;
        for (int i = 0; i < data.length; i++) f[6 + i] = (byte) data[i];
        return f;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 150 rounds of 100 ms looper time and 50 ms real sleep, about 7.5 s of real time,
        // then a final idle for tasks the last step posted.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        idle();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; the clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
