/*
 * A bound service through which a client connects to one watch by MAC address, sends zip files to
 * it and disconnects. The client binds, takes the WFBinder, sets an OnWFListener, then calls
 * connectDevice before sendFile; the MAC given to connectDevice is kept so sendFile can default to
 * it. The service registers itself as the callback of the shared SFBLEManager and
 * SFWatchfaceFilePushManager singletons, turning their link events into connection states posted
 * on the main thread and their push results into onFileSend codes.
 */
package com.lordanix.watchfacelibrary;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.clj.sfcfastble.data.BleDevice;
import com.lordanix.siflicore.blecore.SFBLEManager;
import com.lordanix.siflicore.blecore.SFBLEManagerCallback;
import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

import java.util.List;

/**
 * Bound service that keeps a link to one watch open and sends zip files over it, one after the
 * other, through {@link SFWatchfaceFilePushManager}; events go to one {@link OnWFListener}.
 */
public class LordanixWFService extends Service implements SFBLEManagerCallback, SFWatchfaceFilePushManagerCallback {

    private static final String TAG = "LordanixWFService";

    /**
     * One binder for all clients, so every bound client drives the same connection and the same
     * listener.
     */
    private final WFBinder binder = new WFBinder();
    /**
     * Main-looper handler, so connection events reach the listener on the UI thread whichever
     * thread raised them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnWFListener listener;
    /**
     * Set by connectDevice and used as the default target of sendFile; null until then.
     */
    private String mac;

    public class WFBinder extends Binder {

        public LordanixWFService getService() {
            return LordanixWFService.this;
        }

        /** Opens the link; onConnectionState tells the outcome. */
        public void connectDevice(String mac) {
            LordanixWFService.this.mac = mac;
            // Must be set before connecting, otherwise the handshake and failure events of this
            // link would not reach this service.
            SFBLEManager.getInstance().setManagerCallback(LordanixWFService.this);
            SFBLEManager.getInstance().connectToMAC(mac, false);
        }

        /**
         * Pushes the zip at zipPath to mac (null: the device of connectDevice) with the SDK push
         * type; byteAlign other than 0 pads each file and adds its CRC. onFileSend tells the outcome.
         */
        public void sendFile(String zipPath, String mac, int type, int byteAlign) {
            SFWatchfaceFilePushManager manager = SFWatchfaceFilePushManager.getInstance();
            // Set on every send because LordanixWatchfaceService installs itself on the same
            // singleton manager.
            manager.setCallback(LordanixWFService.this);
            // byteAlign is only tested against zero, so 1 and 4 both turn on padding with CRC.
            manager.pushWatchfaceFile(mac == null ? LordanixWFService.this.mac : mac, type, zipPath, byteAlign != 0);
        }

        public void disconnectDevice() {
            // Stops any push in progress before dropping the link.
            SFWatchfaceFilePushManager.getInstance().stop();
            SFBLEManager.getInstance().disconnect();
        }
    }

    public void setOnWFListener(OnWFListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialises the push manager when the service is created, before any binder call can
        // push.
        SFWatchfaceFilePushManager.getInstance().init(getApplication());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * State 0 means the link is up; any other value is an error code.
     */
    private void connectionState(final int state) {
        handler.post(() -> {
            if (listener != null) {
                listener.onConnectionState(state);
            }
        });
    }

    @Override
    public void onHandShake(int mtu) {
        SFLog.i(TAG, "link up %s mtu %d", mac, mtu);
        // 0 is sent only after the handshake, not on the raw connect in onDeviceConnected, so the
        // listener hears of success once the link can carry data with a known MTU.
        connectionState(0);
    }

    @Override
    public void onHandShakeFail(SFError err) {
        connectionState(err.getCode());
    }

    @Override
    public void onDeviceConnectFail(SFError err) {
        connectionState(err.getCode());
    }

    @Override
    public void onDeviceDisconnected(SFError error) {
        connectionState(error.getCode());
    }

    @Override
    public void onComplete(boolean success, SFError error) {
        if (listener != null) {
            // Called directly rather than posted, so this runs on the push manager's callback
            // thread, unlike the connection events. A failure without an error object becomes -1.
            listener.onFileSend(success ? 0 : (error == null ? -1 : error.getCode()));
        }
    }

    @Override
    public void onProgress(long current, long total) {
    }

    @Override
    public void onManagerStatusChanged(int status) {
    }

    @Override
    public void onScanBegin() {
    }

    @Override
    public void onScaningDevice(BleDevice bleDevice) {
    }

    @Override
    public void onScanFinish(List<BleDevice> devList) {
    }

    @Override
    public void onScanTimeout() {
    }

    @Override
    public void onDeviceConnected(BleDevice bleDevice) {
    }

    @Override
    public void onNotifyData(byte[] data) {
    }

    @Override
    public void onWriteFail(SFError error) {
    }

    @Override
    public void onWriteListDataDone() {
    }

    @Override
    public void onDestroy() {
        // Drops the link when the service is destroyed, for example after the last client unbinds.
        SFBLEManager.getInstance().disconnect();
        super.onDestroy();
    }
}
