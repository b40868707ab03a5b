/*
 * Runs a repeating auto-connect loop for the stored current device as a single shared instance. A
 * Handler-posted runnable reads the device, checks the preconditions in canConnect and the backoff
 * in AutoStrategy, and asks the device service to auto-connect. Whatever the outcome, it reposts
 * itself 6 s later, so the loop never stops once started. Each repost first cancels any pending
 * run, so at most one run is queued at a time.
 */
package lenovo.sport.module.device.work.auto;

import android.os.Handler;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.permissions.PermissionGroup;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.utils.BleUtils;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.device.DeviceManagerService;
import lenovo.sport.module.device.lib.BleManager;

public class AutoConnect {

    /**
     * Delay in ms between loop runs, returned by getIntervalTime; only the public
     * startAutoConnect() uses a shorter 3000 ms first delay.
     */
    private static final int INTERVAL = 6000;
    private static final String TAG = "AutoConnect";
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile AutoConnect instance;
    private final AutoStrategy mStrategy = new AutoStrategy();
    /**
     * A Handler built with no Looper binds to the Looper of the thread that first calls
     * getInstance, and runs the runnable on that thread.
     */
    private final Handler handler = new Handler();
    private Boolean isPause = false;
    /**
     * Number of upcoming attempts that pass true to autoConnect; each attempt that reaches the
     * service uses up one.
     */
    private volatile int scanCount = 0;

    private AutoConnect(){
    }

    public static AutoConnect getInstance(){
        if(instance == null){
            synchronized (AutoConnect.class){
                if(instance == null){
                    instance = new AutoConnect();
                }
            }
        }
        return instance;
    }


    /**
     * Checks the conditions in order, and the first one that fails logs its reason and returns
     * false.
     */
    private boolean canConnect(){
        if(isPause){
            LogUtils.i(TAG, "autoConnect return cause pause");
            return false;
        }

        int autoConnectSate = BleManager.getInstance().getAutoConnectSate();
        // 1/2/3：自动连接流程仍在进行中
        if (autoConnectSate == 1
                || autoConnectSate == 2
                || autoConnectSate == 3) {
            LogUtils.i(TAG, "autoConnect return cause state: " + BleManager.analysisAutoState(autoConnectSate));
            return false;
        }

        // Any exception from the permission check counts as permission missing, so the loop skips
        // this run instead of crashing.
        try {
            if (!PermissionsManager.checkPermission(PermissionGroup.BLE_PERMISSIONS)) {
                LogUtils.i(TAG, "autoConnect return cause is not permissions");
                return false;
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "autoConnect permissions check error");
            return false;
        }

        if (!BleUtils.isSupportBle()) {
            LogUtils.i(TAG, "autoConnect return cause not supported ble");
            return false;
        }

        if (!BleUtils.isBlueEnable()) {
            LogUtils.i(TAG, "autoConnect return cause no open ble");
            return false;
        }

        return true;
    }

    private final Runnable runnable = () -> {
        DeviceModel currentDevice = DeviceDao.getCurrentDevice();
        if(currentDevice == null){
            LogUtils.i(TAG, "autoConnect return cause device is empty");
            // The loop keeps polling even with no stored device, so it picks one up once it is
            // saved.
            startAutoConnect(getIntervalTime());
            return;
        }

        String mac = currentDevice.getMac();
        // The && short-circuits, so AutoStrategy is consulted, and its backoff advanced, only when
        // every precondition holds.
        if(canConnect() && mStrategy.canStartConnect()){
            LogUtils.i(TAG, "autoConnect start mac: " + mac);
            DeviceManagerService deviceService = ServiceManager.getDeviceService();
            // Example: after two addScanCount calls, the next two attempts pass true (count
            // 2→1→0), and later ones pass false.
            if(scanCount > 0){
                deviceService.autoConnect(mac, true);
                scanCount--;
            }
            else {
                deviceService.autoConnect(mac, false);
            }

            startAutoConnect(getIntervalTime());
        }
        else {
            startAutoConnect(getIntervalTime());
        }
    };

    /**
     * The first run happens 3 s after this call; calling it again restarts that countdown.
     */
    public void startAutoConnect(){
        startAutoConnect(3000);
    }


    /**
     * removeCallbacks before postDelayed replaces any pending run, so repeated calls postpone the
     * loop rather than run it twice.
     */
    private void startAutoConnect(long delayTime){
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delayTime);
    }

    public void setOpenStrategy(boolean openStrategy){
        mStrategy.setOpenStrategy(openStrategy);
    }

    public void setPause(boolean pause){
        this.isPause = pause;
    }

    /**
     * Each call adds one true-flagged attempt and restarts the 6 s wait.
     */
    public synchronized void addScanCount(){
        scanCount++;
        startAutoConnect(getIntervalTime());
    }

    private long getIntervalTime(){
        return INTERVAL;
    }
}
