/*
 * Stands in for the watch at the GATT layer. install hooks Robolectric's connection interceptor,
 * and onGatt builds the service and wraps the app's callback. Each write the app makes goes
 * through onCharacteristicWrite into received, which joins packets into frames and sends any
 * queued reply through send. send pushes notifications straight into the app's callback on the
 * calling thread. partial and expected hold one frame at a time across writes, so packets must
 * arrive in order and without interleaving.
 */
package lenovo.sport.module.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Test double of the watch, reached through Robolectric's Bluetooth shadows: it offers the watch
 * service (write and notify characteristics), joins the app's packets back into frames (first
 * packet whole, each further packet an index byte and data, total length from bytes 1..2), keeps
 * every frame it received, and answers a frame with the reply frames the test gave for its command
 * byte, sent as notifications cut the same way.
 */
public class WatchStandIn {

    /**
     * The service and its write and notify characteristics are created under exactly these UUIDs.
     */
    static final String SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    static final String WRITE = "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    static final String NOTIFY = "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    /**
     * Public so tests can read the full log; commands() and last() only read it.
     */
    public final List<byte[]> frames = new ArrayList<>();
    /**
     * Keyed by command byte; reply() replaces any earlier list for the same command, and the list
     * is sent every time a matching frame arrives, not just once.
     */
    private final Map<Integer, List<byte[]>> replies = new HashMap<>();
    /**
     * Bytes of the frame being joined; empty means the next packet is treated as a first packet,
     * and expected then holds that frame's total size.
     */
    private final ByteArrayOutputStream partial = new ByteArrayOutputStream();
    private int expected;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    public void install(BluetoothDevice device) {
        shadowOf(device).setGattConnectionInterceptor(this::onGatt);
    }

    /** Frames the watch sends when it receives a frame with this command byte (byte 4). */
    public void reply(int command, byte[]... frames) {
        replies.put(command, Arrays.asList(frames));
    }

    /** Commands (byte 4) of the received frames, in order. */
    public List<Integer> commands() {
        List<Integer> list = new ArrayList<>();
        for (byte[] f : frames) {
            list.add(f[4] & 0xFF);
        }
        return list;
    }

    /**
     * The newest match wins, so a repeated command is checked by its latest frame; null if none
     * arrived.
     */
    public byte[] last(int command) {
        for (int i = frames.size() - 1; i >= 0; i--) {
            if ((frames.get(i)[4] & 0xFF) == command) return frames.get(i);
        }
        return null;
    }

    /** Sends a frame to the app in packets of at most 20 bytes. */
    public void send(byte[] frame) {
        // A frame of 20 bytes or fewer goes in one packet. Longer ones continue at offset 20 in
        // packets of an index byte plus up to 19 bytes, numbered from 0; a 32-byte frame becomes
        // bytes 0 to 19, then index 0 followed by bytes 20 to 31.
        int first = Math.min(20, frame.length);
        notifyPacket(Arrays.copyOfRange(frame, 0, first));
        for (int at = first, index = 0; at < frame.length; at += 19, index++) {
            byte[] packet = new byte[Math.min(19, frame.length - at) + 1];
            packet[0] = (byte) index;
            System.arraycopy(frame, at, packet, 1, packet.length - 1);
            notifyPacket(packet);
        }
    }

    private void notifyPacket(byte[] packet) {
        // setValue keeps the characteristic in step with the packet, and the three-argument
        // callback delivers it synchronously.
        notify.setValue(packet);
        app.onCharacteristicChanged(gatt, notify, packet);
    }

    private void received(byte[] packet) {
        if (partial.size() == 0) {
            // A first packet under 3 bytes has no length field and is dropped.
            if (packet.length < 3) return;
            // The total size is the declared length plus the 3 header bytes.
            expected = ((packet[1] & 0xFF) << 8 | (packet[2] & 0xFF)) + 3;
            partial.write(packet, 0, packet.length);
        } else {
            // Later packets lose their index byte; the index value itself is not checked.
            partial.write(packet, 1, packet.length - 1);
        }
        // Joining completes once the size reaches expected, so extra bytes in the last packet stay
        // in the frame.
        if (partial.size() < expected) return;
        byte[] frame = partial.toByteArray();
        partial.reset();
        frames.add(frame);
        // Replies go out from inside the write callback, so the app receives them right after its
        // own write is reported.
        List<byte[]> answer = replies.get(frame[4] & 0xFF);
        if (answer != null) {
            for (byte[] f : answer) send(f);
        }
    }

    private void onGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(UUID.fromString(NOTIFY),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        // 0x2902 is the standard client characteristic configuration descriptor, which enabling
        // notifications writes to.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        // The app's callback is captured before the shadow's is replaced, so every event still
        // reaches it.
        app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Cloned before the app's callback runs, so a later change to the characteristic
                // value cannot alter the packet being joined.
                byte[] packet = c.getValue().clone();
                app.onCharacteristicWrite(g, c, status);
                received(packet);
            }
        });
    }
}
