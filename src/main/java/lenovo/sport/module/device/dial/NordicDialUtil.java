/*
 * Installs a watch face on a Nordic device by running a DFU zip through the Nordic DFU library
 * with NordicDfuService. The singleton registers its progress listener when it is constructed.
 * start configures and launches the DFU, sets the installing flag and posts DialEvent(0). The
 * listener then posts DialEvent(1, percent) for progress, DialEvent(2) on success, or
 * DialEvent(-1) on abort or error, and each of those three endings clears the flag and removes the
 * DFU notification.
 */
package lenovo.sport.module.device.dial;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import java.io.File;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.temp.event.DialEvent;
import lenovo.sport.module.device.ota.NordicDfuService;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 表盘安装
 */
public class NordicDialUtil {
    private static final String TAG = "NordicDialUtil";
    private static NordicDialUtil instance;
    /**
     * Guards against a second install; it is set true after a DFU is launched and reset by each
     * terminal listener callback or by setInstalling.
     */
    private boolean installing;

    public NordicDialUtil() {
        // Progress callbacks reach this object only through this registration against the
        // application context.
        DfuServiceListenerHelper.registerProgressListener(BaseApplication.getContext(), dfuProgressListener);
    }

    public static synchronized NordicDialUtil getInstance() {
        if (instance == null) {
            instance = new NordicDialUtil();
        }
        return instance;
    }

    public void start(String macAddress, String caName, String zipPJsonath) {
        // A second call during an install is ignored with just a log line, and no DialEvent is
        // posted for the rejected request.
        if (isInstalling()) {
            LogUtils.i(TAG, "正在OTA中请一个一个来");
            return;
        }
        // The bond is kept and DFU is not forced; the library gets packet receipt notifications
        // every 12 packets, a 400 ms delay before preparing each data object, an MTU of 512 and
        // the buttonless secure-DFU option.
        DfuServiceInitiator initiator = new DfuServiceInitiator(macAddress)
                .setDeviceName(caName)
                .setKeepBond(true)
                .setForceDfu(false)
                .setPacketsReceiptNotificationsEnabled(true)
                .setPacketsReceiptNotificationsValue(12)
                .setPrepareDataObjectDelay(400)
                .setCurrentMtu(512)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);

        // Android 8.0 and later need a notification channel before the DFU service can show its
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(BaseApplication.getContext());
        }

        // The same path is used both for the file Uri and as the path argument.
        initiator.setZip(Uri.fromFile(new File(zipPJsonath)), zipPJsonath);
        initiator.start(BaseApplication.getContext(), NordicDfuService.class);
        // The flag is set once start is requested, not when the device first responds, so an
        // immediate second call is already rejected.
        installing = true;
        EventBus.getDefault().post(new DialEvent(0));
        LogUtils.i("开始OTA");
    }

    private void cancelNotification() {
        // Runs 200 ms later on a Handler bound to the calling thread's Looper, then cancels the
        // library's notification by its fixed id.
        new Handler().postDelayed(() -> {
            NotificationManager mManager = (NotificationManager) BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mManager.cancel(DfuBaseService.NOTIFICATION_ID);
            LogUtils.e(TAG, "通知栏取消");
        }, 200);
    }

    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onProgressChanged(
                String deviceAddress,
                int percent,
                float speed,
                float avgSpeed,
                int currentPart,
                int partsTotal) {
            LogUtils.i(TAG, "percent = " + percent);
            EventBus.getDefault().post(new DialEvent(1, percent));
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LogUtils.i(TAG, "安装成功    " + deviceAddress);
            EventBus.getDefault().post(new DialEvent(2));
            installing = false;
            NordicDialUtil.this.cancelNotification();
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            LogUtils.i(TAG, "安装中止    " + deviceAddress);
            EventBus.getDefault().post(new DialEvent(-1));
            installing = false;
            NordicDialUtil.this.cancelNotification();
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            LogUtils.e(TAG, "安装失败    " + deviceAddress + "    error = " + error + "    errorType = " + errorType + "    message = " + message);
            EventBus.getDefault().post(new DialEvent(-1));
            installing = false;
            NordicDialUtil.this.cancelNotification();
        }
    };

    public boolean isInstalling() {
        return installing;
    }

    /**
     * Lets callers overwrite the flag directly; nothing here checks whether a DFU is really
     * running.
     */
    public void setInstalling(boolean installing) {
        this.installing = installing;
    }

}
