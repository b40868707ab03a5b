/*
 * Drives BleManager, a process-wide singleton, against Robolectric's Bluetooth shadows. The
 * adapter is enabled and the watch's MAC gets a connection interceptor that gives each new
 * BluetoothGatt its service table and wraps its callback. Idling the main looper delivers whatever
 * the manager posts there. The app-facing callbacks append to events and the wrapped gatt callback
 * appends to packets, so each test ends by comparing one ordered log. Because the singleton
 * outlives a test, each test calls init first and ends disconnected or with its reconnect settings
 * put back.
 */
package lenovo.sport.module.device.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lenovo.sport.commponent.module.device.BleDevice;
import lenovo.sport.module.device.lib.callback.BleGattCallback;
import lenovo.sport.module.device.lib.callback.BleNotifyCallback;
import lenovo.sport.module.device.lib.callback.BleScanAndConnectCallback;
import lenovo.sport.module.device.lib.callback.BleWriteCallback;
import lenovo.sport.module.device.lib.exception.BleException;
import lenovo.sport.module.device.lib.scan.BleScanRuleConfig;

/** The app's BLE layer against a Robolectric-shadowed watch: connect, notify, a frame written in MTU packets, a write with no watch. */
@RunWith(RobolectricTestRunner.class)
public class BleManagerTest {

    /**
     * All three tests connect to this address, and the scan rule in the scan test filters on it.
     */
    private static final String MAC = "C0:11:22:33:44:55";
    private static final String SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String WRITE = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    private static final String NOTIFY = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    /**
     * Filled by the callbacks in the order the manager fires them. JUnit makes a new instance per
     * test, so each test starts with both lists empty.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each entry is one characteristic write as the shadowed gatt reported it. A frame larger than
     * one packet shows up here as several entries.
     */
    private final List<byte[]> packets = new ArrayList<>();

    @Test
    public void connectsEnablesNotifyAndWritesFrameInMtuPackets() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice watch = adapter.getRemoteDevice(MAC);
        // Runs watchStandIn on every gatt the app opens to this device, before any connection
        // change is simulated. Without it, service discovery would find nothing and notify and
        // write would have no characteristics to use.
        shadowOf(watch).setGattConnectionInterceptor(this::watchStandIn);

        BleManager manager = BleManager.getInstance();
        manager.init(app);
        manager.connect(MAC, new BleGattCallback() {
            @Override public void onStartConnect(BleDevice device) { events.add("start " + device.getMac()); }
            @Override public void onConnectFail(BleDevice device, BleException e) { events.add("fail " + e); }
            @Override public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) { events.add("connected"); }
            @Override public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) { events.add("disconnected " + active); }
        });
        // connect moves the state to connecting at once, before the shadow reports any link.
        assertEquals(BleManager.AUTO_STATE_CONNECTING, manager.getAutoConnectSate());
        // The shadow only reports the connection; the manager's follow-up work waits for the
        // looper idle on the next line.
        shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Runs everything the manager queued on the main thread. isConnected is only checked after
        // this.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isConnected(MAC));

        BleDevice device = manager.getConnectedDeviceByMac(MAC);
        manager.notify(device, SERVICE, NOTIFY, new BleNotifyCallback() {
            @Override public void onNotifySuccess(String mac) { events.add("notify " + mac); }
            @Override public void onNotifyFailure(String mac, BleException e) { events.add("notify fail " + e); }
            @Override public void onCharacteristicChanged(byte[] data) { }
        });
        // Notify success is only reported after this idle, and it comes before any write event in
        // the expected log.
        shadowOf(Looper.getMainLooper()).idle();

        // Forty-five bytes do not fit in one 20-byte packet: they split into 20 + 20 + 5.
        byte[] frame = new byte[45];
        for (int i = 0; i < frame.length; i++) {
            // The values wrap past 0xFF, but 45 consecutive values are still all distinct, so a
            // reordered or dropped packet changes the joined bytes.
            frame[i] = (byte) (0xAB + i);
        }
        BleWriteCallback written = new BleWriteCallback() {
            @Override public void onWriteSuccess(int current, int total, byte[] justWrite) { events.add("write " + current + "/" + total); }
            @Override public void onWriteFailure(BleException e) { events.add("write fail " + e); }
        };
        // With these arguments the manager sends the frame as three packets and reports progress
        // once per packet, as 1/3, 2/3 and 3/3.
        manager.write(device, SERVICE, WRITE, frame, true, 0, written);
        shadowOf(Looper.getMainLooper()).idle();

        // The whole sequence is checked at once: start and connect before notify, and notify
        // before the three write steps.
        assertEquals(List.of("start " + MAC, "connected", "notify " + MAC, "write 1/3", "write 2/3", "write 3/3"), events);
        // Default MTU 23: 20 bytes a packet, in order, nothing lost.
        assertEquals(20, packets.get(0).length);
        // The last packet holds only what is left over: 45 - 2 × 20 = 5 bytes.
        assertEquals(5, packets.get(2).length);
        // Joining the recorded packets in arrival order must give back the exact frame, so no byte
        // was lost, duplicated or reordered.
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        packets.forEach(joined::writeBytes);
        assertArrayEquals(frame, joined.toByteArray());

        // The disconnect comes from the app, so the manager reports it with active true once the
        // shadow confirms the link is down.
        manager.disconnectDevice(MAC);
        shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("disconnected true", events.get(events.size() - 1));
        // After the disconnect the manager keeps no connected device, so the next line passes null
        // as the device.
        assertEquals(null, manager.getConnectedDevice());
        // A write while the watch is away (to the connected device, none) fails through its callback.
        manager.write(manager.getConnectedDevice(), SERVICE, WRITE, frame, true, 0, written);
        assertTrue(events.get(events.size() - 1).startsWith("write fail "));
    }

    /**
     * The watch appears in the scan, the scan stops, and the manager then connects to it as one
     * automatic sequence.
     */
    @Test
    public void scanAndConnectStopsAtTheWatchWithTheMac() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice watch = adapter.getRemoteDevice(MAC);
        shadowOf(watch).setGattConnectionInterceptor(this::watchStandIn);

        // Advertisements the scan will see: another device, then the watch twice.
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        // parseFromBytes is not public API, so it is called through reflection. All three results
        // share this one record.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ReflectionHelpers.ClassParameter.from(byte[].class, new byte[]{2, 1, 6}));
        // A stronger signal from a different MAC comes first. The MAC rule must skip it, because
        // the expected log has no 'found' event for it.
        scanner.addScanResult(new ScanResult(adapter.getRemoteDevice("C0:11:22:33:44:99"), record, -50, 1));
        scanner.addScanResult(new ScanResult(watch, record, -60, 2));
        // The watch advertises a second time, but the expected log has only one 'found' event and
        // one connect.
        scanner.addScanResult(new ScanResult(watch, record, -61, 3));

        BleManager manager = BleManager.getInstance();
        manager.init(app);
        // The timeout does not matter here, because the matching result is already queued when the
        // scan starts.
        manager.initScanRule(new BleScanRuleConfig.Builder().setDeviceMac(MAC).setScanTimeOut(10000).build());
        manager.scanAndConnect(new BleScanAndConnectCallback() {
            @Override public void onScanStarted(boolean success) { events.add("scan " + success); }
            @Override public void onScanning(BleDevice device) { events.add("found " + device.getMac()); }
            @Override public void onScanFinished(BleDevice result) { events.add("finished " + (result == null ? null : result.getMac())); }
            @Override public void onStartConnect(BleDevice device) { events.add("start " + device.getMac()); }
            @Override public void onConnectFail(BleDevice device, BleException e) { events.add("fail " + e); }
            @Override public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) { events.add("connected"); }
            @Override public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) { }
        });
        // Before the looper runs, the manager is already scanning, and it already counts the MAC
        // as connecting.
        assertEquals(BleManager.AUTO_STATE_SCANNING, manager.getAutoConnectSate());
        assertTrue(manager.isConnecting(MAC));

        shadowOf(Looper.getMainLooper()).idle();
        // After the match, no scan is left running on the shadowed scanner.
        assertTrue(scanner.getActiveScans().isEmpty());
        shadowOf(watch).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();

        // The scan finishes with the watch as its result before the connect starts, so scan and
        // connect never overlap.
        assertEquals(List.of("scan true", "found " + MAC, "finished " + MAC, "start " + MAC, "connected"), events);
        assertEquals(BleManager.AUTO_STATE_CONNECTED, manager.getAutoConnectSate());
        // Leaves the singleton with no connected device for the next test.
        manager.disconnectAllDevice();
    }

    /**
     * Two retries allowed means three connection attempts in all. Only the last failure reaches
     * the app.
     */
    @Test
    public void failedConnectIsRetriedThenReported() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // No interceptor here: the link never comes up, so no services are needed.
        BluetoothDevice watch = adapter.getRemoteDevice(MAC);

        BleManager manager = BleManager.getInstance();
        manager.init(app);
        // Allows 2 retries with a 5000 ms wait before each one. The line at the end of the test
        // puts both back to 0.
        manager.setReConnectCount(2, 5000);
        manager.connect(MAC, new BleGattCallback() {
            @Override public void onStartConnect(BleDevice device) { }
            @Override public void onConnectFail(BleDevice device, BleException e) { events.add("fail " + e.getGattStatus()); }
            @Override public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) { events.add("connected"); }
            @Override public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) { }
        });
        for (int attempt = 1; attempt <= 3; attempt++) {
            // Each attempt opens a new gatt on the device, so after n attempts the shadow holds n
            // of them: 1, then 2, then 3.
            assertEquals(attempt, shadowOf(watch).getBluetoothGatts().size());
            // The link drops before it is up (the stack's error 133).
            shadowOf(watch).simulateGattConnectionChange(133, BluetoothProfile.STATE_DISCONNECTED);
            shadowOf(Looper.getMainLooper()).idle();
            if (attempt < 3) {
                // After the 1st and 2nd failures, the manager waits for a retry instead of
                // reporting the failure.
                assertEquals(BleManager.AUTO_STATE_RECONNECT_WAIT, manager.getAutoConnectSate());
                // Advancing the looper's clock by the full 5000 ms wait fires the retry, which
                // opens the next gatt checked at the top of the loop.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
            }
        }
        // Only the third failure is reported, once, and it carries the gatt status 133 from the
        // simulated drop.
        assertEquals(List.of("fail 133"), events);
        // After the retries run out, the state goes back to idle rather than staying in reconnect
        // wait.
        assertEquals(BleManager.AUTO_STATE_IDLE, manager.getAutoConnectSate());
        // Puts the singleton's retry settings back so later tests connect without retrying.
        manager.setReConnectCount(0, 0);
    }

    /** The watch: one UART-like service, and a record of every packet written to it. */
    private void watchStandIn(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString(NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // The notify characteristic gets a writable descriptor, and descriptor writes are
        // forwarded to the app below. That lets notify setup finish in
        // connectsEnablesNotifyAndWritesFrameInMtuPackets.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        // Tells the shadow to let notifications be enabled on this characteristic for this gatt.
        shadow.allowCharacteristicNotification(notify);
        // The app's own callback is read before the wrapper replaces it, so every forwarded event
        // still reaches the manager.
        BluetoothGattCallback app = shadow.getGattCallback();
        // Only connection, discovery, descriptor-write and characteristic-write events are
        // forwarded. Other gatt callbacks do not reach the app.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The value is copied at callback time, so the record holds the bytes of that
                // packet. It is recorded before the app hears of the write and sends the next
                // packet.
                packets.add(c.getValue().clone());
                app.onCharacteristicWrite(g, c, status);
            }
        });
    }
}
