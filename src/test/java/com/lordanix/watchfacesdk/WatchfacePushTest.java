/*
 * Pushes a one-entry watch-face zip through the SDK to a Bluetooth device that Robolectric
 * shadows, then checks what the device side received. A connection interceptor runs watchStandIn,
 * which serves one writable, notifying characteristic and wraps the SDK's GATT callback so that
 * each write goes through receive(). receive() joins packs into requests, logs them into the
 * instance fields, and returns a reply pack that the wrapper delivers as a notification. The tests
 * read those fields only after polling the main looper until the manager's callback or a broadcast
 * reports an end. The same zip and interceptor then serve a second push through the dial service,
 * with entireStartStatus changed first.
 */
package com.lordanix.watchfacesdk;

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
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.error.SFErrorCode;
import com.lordanix.siflicore.module.IModule;
import com.lordanix.siflicore.module.SFModuleCallback;
import com.lordanix.siflicore.util.CRC32MPEG2;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;
import com.lordanix.watchfacesdk.modules.pushfile.SFPushFileModule;
import com.lordanix.watchfacesdk.packet.response.SFWatchfaceVideoDataResponse;
import com.lordanix.watchfacesdk.task.SFWatchfaceSendVideoTask;
import com.lordanix.watchfacelibrary.LordanixWatchfaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A watch-face zip pushed through SFWatchfaceFilePushManager, the shell, the serial transport and
 * the BLE engine to a shadowed watch that decodes every request and answers like the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchfacePushTest {

    private static final String MAC = "C0:11:22:33:44:66";
    private static final UUID SERVICE = UUID.fromString("00000000-0000-0000-6473-5F696C666973");
    private static final UUID CHARACTERISTIC = UUID.fromString("00000000-0000-0200-6473-5F696C666973");
    private static final int DEVICE_MAX_DATA = 400;

    /**
     * Every command number decoded from a whole request, in arrival order; the first test compares
     * the full sequence.
     */
    private final List<Integer> commands = new ArrayList<>();
    /**
     * The index field of each file-data request (command 4), in arrival order.
     */
    private final List<Integer> dataIndexes = new ArrayList<>();
    /**
     * The slices of all data requests, joined in arrival order; it is never reset, so it is read
     * before the second push begins.
     */
    private final ByteArrayOutputStream fileOnWatch = new ByteArrayOutputStream();
    /**
     * The request being assembled; every pack appends to it, and a pack with a 4-byte header
     * replaces it with a fresh one first.
     */
    private ByteArrayOutputStream request = new ByteArrayOutputStream();
    /**
     * Total request length taken from the opening pack; receive() holds back its reply until the
     * joined bytes reach it.
     */
    private int requestLength;
    private String fileName;
    private int fileLength;
    private SFError error;
    private boolean done;
    private boolean success;
    /** What the watch answers to entire start; 30 is one of its "no space" codes. */
    private int entireStartStatus = 0;

    /**
     * Only onComplete records anything; its done flag is what the polling loop after the push
     * waits on.
     */
    private final SFWatchfaceFilePushManagerCallback callback = new SFWatchfaceFilePushManagerCallback() {
        @Override public void onProgress(long current, long total) { }
        @Override public void onManagerStatusChanged(int status) { }
        @Override public void onComplete(boolean ok, SFError err) { done = true; success = ok; error = err; }
    };

    @Test
    public void pushesZipAsSequencedSlicesWithCrcTailAndReportsRefusal() throws Exception {
        // Grants the permission, reports the LE feature and enables the adapter; the interceptor
        // set below runs watchStandIn on each GATT opened to this device.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice watch = adapter.getRemoteDevice(MAC);
        shadowOf(watch).setGattConnectionInterceptor(this::watchStandIn);

        // Content varies with position (i times 7, cut to a byte), so a slice placed at the wrong
        // offset fails the byte comparison below.
        byte[] face = new byte[1000];
        for (int i = 0; i < face.length; i++) {
            face[i] = (byte) (i * 7);
        }
        // A zip with a single entry; the name the watch receives is that entry's path with a
        // leading slash.
        File zip = new File(app.getFilesDir(), "face.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("res/a.bin"));
            out.write(face);
            out.closeEntry();
        }

        SFWatchfaceFilePushManager manager = SFWatchfaceFilePushManager.getInstance();
        manager.init(app);
        manager.setCallback(callback);
        manager.pushWatchfaceFile(MAC, 3, zip.getAbsolutePath(), true);
        // Up to 3000 rounds, each advancing the main looper's clock by 10 ms and sleeping 2 ms so
        // other threads can run; the loop ends as soon as onComplete sets done.
        for (int i = 0; i < 3000 && !done; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }

        assertTrue("push finished, error " + error, done && success);
        // Entire start, file start, three file-data requests for the 1008 bytes under the 400-byte
        // maximum the watch advertised, then commands 6 and 8.
        assertEquals(Arrays.asList(0, 2, 4, 4, 4, 6, 8), commands);
        assertEquals("/res/a.bin", fileName);
        // 1000 bytes, 4 padding bytes (to a multiple of 4, always at least one) and the 4-byte CRC.
        assertEquals(1008, fileLength);
        // Data slices are numbered from 1.
        assertEquals(Arrays.asList(1, 2, 3), dataIndexes);
        byte[] received = fileOnWatch.toByteArray();
        assertEquals(1008, received.length);
        assertArrayEquals(face, Arrays.copyOf(received, 1000));
        // The CRC sits little-endian in the last four bytes and is computed over the 1000 data
        // bytes plus the 4 padding bytes.
        int crc = ByteBuffer.wrap(received, 1004, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
        assertEquals(CRC32MPEG2.CRC32MPEG2GetValue(Arrays.copyOf(received, 1004)), crc);

        // The dial job's service: a watch without space refuses, and the broadcast carries its code.
        entireStartStatus = 30;
        // The state and response extras of the broadcast, -1 until it arrives; the loop below
        // waits on state[0].
        int[] state = {-1, -1};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                state[0] = intent.getIntExtra(LordanixWatchfaceService.EXTRA_WATCHFACE_STATE, -1);
                state[1] = intent.getIntExtra(LordanixWatchfaceService.EXTRA_WATCHFACE_RESPONSE, -1);
            }
        }, new IntentFilter(LordanixWatchfaceService.BROADCAST_WATCHFACE_STATE));
        // Under Robolectric, startActionWatchface only records a started-service intent;
        // getNextStartedService takes it, and the controller creates the service and delivers the
        // intent with start id 1.
        LordanixWatchfaceService.startActionWatchface(app, zip.getAbsolutePath(), MAC, 3);
        ServiceController<LordanixWatchfaceService> service = Robolectric.buildService(LordanixWatchfaceService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (int i = 0; i < 3000 && state[0] == -1; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
        // The refusal surfaces as the SDK's device error code, with the watch's raw status in the
        // response extra.
        assertEquals(SFErrorCode.SF_DEVICE_ERROR_CODE, state[0]);
        assertEquals(30, state[1]);
        // Destroys the service created above.
        service.destroy();
    }

    @Test
    public void terminateBeforeAnyPushSendsTheTerminateRequest() throws Exception {
        // Copy-on-write, so the polling loop can read the list while the module adds to it.
        List<byte[]> sent = new CopyOnWriteArrayList<>();
        SFPushFileModule module = new SFPushFileModule();
        module.setCallback(new SFModuleCallback() {
            @Override public void sfModuleFileProgress(IModule m, long deviceDataLen, long totalLen) { }
            @Override public void sfModuleCompletion(IModule m, boolean isSuc, SFError err) { }
            @Override public void sfModuleSendDataRequest(IModule m, byte[] data) { sent.add(data); }
            @Override public void sfModuleReconnectRequest(IModule m) { }
            @Override public void sfModuleDisconnectRequest(IModule m) { }
            @Override public boolean sfModuleIsHandShake() { return true; }
        });
        // Called on a fresh module that has pushed nothing; exactly one request must come out
        // through sfModuleSendDataRequest.
        module.terminate();
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertEquals(1, sent.size());
    }

    @Test
    public void aVideoFrameRefusedByTheWatchLeavesTheSenderFreeForTheNext() {
        // A task built with the 400-byte maximum gets one 100-byte frame, then a response built
        // from 5 and 0; afterwards isBusy must be false so another frame can go out.
        SFWatchfaceSendVideoTask task = new SFWatchfaceSendVideoTask(DEVICE_MAX_DATA);
        task.sendVideoFrame(new byte[100]);
        task.handleRspPacket(new SFWatchfaceVideoDataResponse(5, 0));
        assertFalse(task.isBusy());
    }

    /** The watch: the SDK's service, and the device side of the protocol behind it. */
    private void watchStandIn(BluetoothGatt gatt) {
        // One primary service with one characteristic that is written to and notifies; its 0x2902
        // descriptor is the standard client characteristic configuration, which a client writes to
        // turn notifications on.
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        // allowCharacteristicNotification lets the shadow accept a request to enable notifications
        // on this characteristic.
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(characteristic);
        // The SDK's own callback, kept so the wrapper below can forward every event to it
        // unchanged.
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
            @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
            @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) { app.onDescriptorWrite(g, d, status); }
            @Override public void onMtuChanged(BluetoothGatt g, int mtu, int status) { app.onMtuChanged(g, mtu, status); }
            // Decodes the write first, reports it complete, and only then delivers any reply as a
            // notification, so the SDK sees its write finish before the answer arrives.
            @Override public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] reply = receive(c.getValue());
                app.onCharacteristicWrite(g, c, status);
                if (reply != null) {
                    app.onCharacteristicChanged(g, c, reply);
                }
            }
        });
        // Tells the SDK's callback at once that the link is up; everything after that runs through
        // the wrapper installed above.
        app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** One serial-transport pack from the phone; the reply pack once a request is whole. */
    private byte[] receive(byte[] pack) {
        // Byte 1 is a flag. A flag of 0 or 1 opens a request with a 4-byte header whose bytes 2
        // and 3 hold the request length little-endian; any other flag continues the request after
        // a 2-byte header.
        int flag = pack[1];
        int header = flag == 0 || flag == 1 ? 4 : 2;
        if (header == 4) {
            request = new ByteArrayOutputStream();
            requestLength = le(pack, 2, 2);
        }
        request.write(pack, header, pack.length - header);
        // Flags 1 and 2 mean more packs follow, and a request shorter than its declared length
        // also waits; only a whole request is decoded and answered.
        if (flag == 1 || flag == 2 || request.size() < requestLength) {
            return null;
        }
        byte[] req = request.toByteArray();
        // The first two bytes are the command and the next two the length after those four. For
        // the file start of /res/a.bin that is 4 + 2 + 10 = 16 in a 20-byte request.
        int command = le(req, 0, 2);
        assertEquals(req.length - 4, le(req, 2, 2));
        commands.add(command);
        switch (command) {
            case 0: // entire start: status 0, max data length, version 0 (no space request)
                // 400 goes out as low byte 144 and high byte 1.
                return reply(1, entireStartStatus, DEVICE_MAX_DATA & 0xFF, DEVICE_MAX_DATA >> 8, 0, 0);
            case 2: // file start: length and name
                // File length in bytes 4 to 7, name length in bytes 8 and 9, then the name in
                // UTF-8.
                fileLength = le(req, 4, 4);
                fileName = new String(req, 10, le(req, 8, 2), StandardCharsets.UTF_8);
                return reply(3, 0);
            case 4: // file data: index and slice
                int index = le(req, 4, 4);
                dataIndexes.add(index);
                fileOnWatch.write(req, 8, req.length - 8);
                // Echoes the index as one byte followed by three zeros, which equals its
                // little-endian form while it stays below 256.
                return reply(5, 0, index, 0, 0, 0);
            case 6:
                return reply(7, 0);
            case 8:
                return reply(9, 0);
            // Any other command gets no reply.
            default:
                return null;
        }
    }

    /**
     * Builds a single-pack reply. The 4-byte header holds the category, flag 0 and the body length
     * in byte 2; the body holds command and status as two-byte little-endian values, then the
     * extra bytes. For example, reply(3, 0) gives 4, 0, 4, 0, 3, 0, 0, 0. Only low bytes are
     * written, which is enough for the values used here.
     */
    private static byte[] reply(int command, int status, int... more) {
        byte[] pack = new byte[4 + 4 + more.length];
        pack[0] = 4; // the watch-face shell's category
        pack[2] = (byte) (4 + more.length);
        pack[4] = (byte) command;
        pack[6] = (byte) status;
        for (int i = 0; i < more.length; i++) {
            pack[8 + i] = (byte) more[i];
        }
        return pack;
    }

    /**
     * Reads length bytes little-endian by starting at the highest byte and shifting the earlier
     * result left; bytes 0x90, 0x01 give 0x190, that is 400.
     */
    private static int le(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
