/*
 * A started service that sends one zip to a watch. startActionWatchface packs path, MAC and type
 * into an Intent; onStartCommand configures the shared SFWatchfaceFilePushManager with this
 * service as callback and starts the push; the callbacks turn progress and the final result into
 * local broadcasts. The static updateFromPhone flag is read at each start, so setUpdateFromPhone
 * must run before startActionWatchface to affect that push, and stopActionWatchface destroys the
 * service, which stops the manager.
 */
package com.lordanix.watchfacelibrary;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lordanix.siflicore.error.SFError;
import com.lordanix.siflicore.log.SFLog;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.lordanix.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

/**
 * Started service that pushes one watch-face zip to a watch through {@link SFWatchfaceFilePushManager}
 * and reports progress (percent) and the end state as local broadcasts.
 */
public class LordanixWatchfaceService extends Service implements SFWatchfaceFilePushManagerCallback {

    private static final String TAG = "LordanixWatchfaceService";

    public static final String BROADCAST_WATCHFACE_STATE = "com.lordanix.watchfacelibrary.broadcast.BROADCAST_WATCHFACE_STATE";
    public static final String BROADCAST_PROGRESS = "com.lordanix.watchfacelibrary.broadcast.BROADCAST_PROGRESS";
    /** 0 on success, else the SFError code. */
    public static final String EXTRA_WATCHFACE_STATE = "Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_STATE";
    /** The watch's own error code, 0 when the failure did not come from the watch. */
    public static final String EXTRA_WATCHFACE_RESPONSE = "Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_RESPONSE";
    public static final String EXTRA_WATCHFACE_PROGRESS = "Lordanix.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS";

    private static final String EXTRA_PATH = "com.lordanix.watchfacelibrary.extra.PATH";
    private static final String EXTRA_MAC = "com.lordanix.watchfacelibrary.extra.MAC";
    private static final String EXTRA_TYPE = "com.lordanix.watchfacelibrary.extra.TYPE";

    /** Pushes of the next start use the high-speed link (set for the watches that update from the phone). */
    private static boolean updateFromPhone = false;

    /**
     * Static, so the value outlives the service and applies to every later start until changed
     * again.
     */
    public static void setUpdateFromPhone(boolean fromPhone) {
        updateFromPhone = fromPhone;
    }

    /** Pushes the zip at path to the watch with this MAC; type is the push type of the SDK. */
    public static void startActionWatchface(Context context, String path, String mac, int type) {
        Intent intent = new Intent(context, LordanixWatchfaceService.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_MAC, mac);
        intent.putExtra(EXTRA_TYPE, type);
        // Each call delivers a new Intent to the running service, creating it first if needed; a
        // call while a push runs starts another push on the same manager.
        context.startService(intent);
    }

    public static void stopActionWatchface(Context context) {
        context.stopService(new Intent(context, LordanixWatchfaceService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // Nothing to push without the extras; START_NOT_STICKY keeps the system from
            // recreating the service after it is killed.
            return START_NOT_STICKY;
        }
        SFWatchfaceFilePushManager manager = SFWatchfaceFilePushManager.getInstance();
        // init, the callback and the speed mode are set again on every start because
        // LordanixWFService uses the same manager singleton.
        manager.init(getApplication());
        manager.setCallback(this);
        manager.setUseHighSpeedMode(updateFromPhone);
        SFLog.i(TAG, "push %s to %s", intent.getStringExtra(EXTRA_PATH), intent.getStringExtra(EXTRA_MAC));
        // The last argument is false, so this service never requests byte alignment with CRC; a
        // missing path or MAC extra is passed on as null.
        manager.pushWatchfaceFile(intent.getStringExtra(EXTRA_MAC), intent.getIntExtra(EXTRA_TYPE, 0),
                intent.getStringExtra(EXTRA_PATH), false);
        return START_NOT_STICKY;
    }

    @Override
    public void onProgress(long current, long total) {
        // Integer percent, e.g. 512 of 2048 gives 25; the product is computed in long so large
        // files do not overflow, and a total of 0 reports 0 instead of dividing by zero.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(BROADCAST_PROGRESS).putExtra(EXTRA_WATCHFACE_PROGRESS, percent));
    }

    @Override
    public void onManagerStatusChanged(int status) {
        SFLog.i(TAG, "status %d", status);
    }

    @Override
    public void onComplete(boolean success, SFError error) {
        // State is 0 on success, the SFError code on failure, or -1 when a failure came without an
        // error object; the response is 0 when there is no error object.
        Intent intent = new Intent(BROADCAST_WATCHFACE_STATE)
                .putExtra(EXTRA_WATCHFACE_STATE, success ? 0 : (error == null ? -1 : error.getCode()))
                .putExtra(EXTRA_WATCHFACE_RESPONSE, error == null ? 0 : error.getDeviceErrorCode());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Ending the service stops the push through the shared manager.
        SFWatchfaceFilePushManager.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
