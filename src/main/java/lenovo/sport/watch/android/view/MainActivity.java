/*
 * Hosts the app's main tabbed screen and drives its start-up work. initData turns on the
 * notification listener, registers a network receiver, requests permissions, checks for unfinished
 * sport data and posts a BI report. loadData checks for an app update and calls the forced-logout
 * endpoint at most once per day start. addObserve registers a device listener that answers the
 * watch over BLE when it starts a sport, then either launches SportActivity or posts a navigation
 * event. onNewIntent and selectPage map an outside tab index onto the tab layout, and onDestroy
 * removes the receiver and the device listener.
 */
package lenovo.sport.watch.android.view;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Pair;

import lenovo.sport.common.BiMgr;
import lenovo.sport.common.EventMgr;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.event.NavigationEvent;
import lenovo.sport.common.event.NavigationType;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.BasicResponse;
import lenovo.sport.common.network.net.SysNet;
import lenovo.sport.common.permissions.PermissionsManager;
import lenovo.sport.common.storage.AppConfigManager;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.AppConfig;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.NotificationsUtils;
import lenovo.sport.commonui.dialog.CommonBottomTipDialog;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.bi.NetWorkChangeBroadcast;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.ble.DeviceSportStatus;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.commponent.module.data.SportData;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.commponent.module.device.OnEventListener;
import lenovo.sport.commponent.module.friends.FriendHomeManager;
import lenovo.sport.commponent.module.temp.UserBiz;
import lenovo.sport.feature.sport.activity.SportActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.service.MyNotificationListenerService;
import lenovo.sport.watch.android.view.dialog.AppUploadDialog;

public class MainActivity extends MainUIActivity {

    private static final String TAG = "MainActivity";
    /**
     * Created in registerBroadcast only if it is still null, then reused; onDestroy unregisters it
     * only when it exists.
     */
    private NetWorkChangeBroadcast mNetWorkChangeBroadcast;

    /**
     * Registered in addObserve next to the device listener.
     */
    public MainNavigationManager mNavigationManager = new MainNavigationManager(this);

    /**
     * Stays null until unfinished sport data is found; the sport-start listener checks it so a
     * watch start is refused while this prompt is showing.
     */
    private CommonBottomTipDialog unCompletedSportDialog;

    /**
     * Nothing is requested when no current device is bound. File access is always requested, SMS
     * only when isSupportNot("Messages") is true, phone state only when isSupportNot("Call") is
     * true, and notification posting last.
     */
    private void requestPermissions() {
        DeviceModel currentDevice = DeviceDao.getCurrentDevice();
        if (null==currentDevice)return;

        DeviceSettingModel deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(currentDevice.getMac());

        requestFilePermission();
        if (deviceSettingModel.isSupportNot("Messages")){
            requestPermissionsWithSms();
        }
        if (deviceSettingModel.isSupportNot("Call")){
            requestPermissionsWithCall();
        }
        requestNotifyPermission();//Android 13 通知弹框权限
    }

    /** android 13 获取通知弹框权限 */
    private void requestNotifyPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
                LogUtils.i(TAG,"android 13 通知权限请求成功");
            }

            @Override
            public void onDenied() {
                LogUtils.i(TAG,"android 13 通知权限请求失败");
            }
        },Manifest.permission.POST_NOTIFICATIONS);
    }

    private void requestFilePermission(){
        // Both callbacks are empty, so the result of the file permission request is not acted on
        // here.
        PermissionsManager.queryFilePermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied() {
            }
        });
    }

    private void requestPermissionsWithSms(){
        String[] permissions = {
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS,
        };
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied() {
            }
        },permissions);
    }

    private void requestPermissionsWithCall() {
        String[] permissions = {
                Manifest.permission.READ_PHONE_STATE,
        };
        PermissionsManager.queryPermission(new PermissionsManager.Callback() {
            @Override
            public void onGranted() {
            }
            @Override
            public void onDenied() {
            }
        },permissions);
    }

    /**
     * Runs after the permission requests in initializationData: the unfinished-sport check comes
     * first, then location is started through FriendHomeManager.
     */
    private void requestEnd() {
        requestUncompletedSport();
        FriendHomeManager.Companion.getInstance().startLocation();
    }

    /**
     * 查看跑步未完成
     */
    private void requestUncompletedSport() {
        // 每次启动 都轮询未上传的运动数据
        HiDataManager.INSTANCE.execUploadDeviceSportData();
        // A prompt appears only when the returned list is non-empty.
        HiDataManager.INSTANCE.requestUncompletedData(new BaseCallback<List<SportData>>() {
            @Override
            public void callback(int code, List<SportData> sportDataList) {
                if (!sportDataList.isEmpty()) {
                    unCompletedSportDialog = new CommonBottomTipDialog(context,
                            getString(R.string.tip144),
                            getString(R.string.sport_uncomplete_tip),
                            new String[]{getString(R.string.dialog_fangqi), getString(R.string.string_continue)});
                    // Continue (onSuccess) resumes the first pending entry by passing its type and
                    // start time to SportActivity; abandon (onFail) deletes every entry in the
                    // list.
                    unCompletedSportDialog.setCallBack(new CommonBottomTipDialog.OnCommonBottomTipDialogCallBack() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(context, SportActivity.class);
                            intent.putExtra("type", sportDataList.get(0).getType());
                            intent.putExtra("timeStamp", sportDataList.get(0).getStartTime());
                            context.startActivity(intent);

                        }

                        @Override
                        public void onFail() {
                            HiDataManager.INSTANCE.deleteSportData(sportDataList);
                        }
                    });
                    unCompletedSportDialog.show();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Both calls start asynchronous network requests, and neither waits for the other.
        checkApk();
        forceQuit();
    }

    private void forceQuit() {
        CacheManager instance = CacheManager.INSTANCE;
        // The stored value is the day start of the last run. If today's day start is not later,
        // the call already ran today and is skipped: a stored value equal to today's start returns
        // here, while yesterday's start is smaller and lets the call go on.
        long lastUpdateTime = instance.getLong("force_quit_key");
        long dayStart = DateUtil.getDayStartTime();
        if (dayStart <= lastUpdateTime) return;
        // The new day start is saved before the request is sent, so a failed request is not
        // retried until the next day.
        instance.saveLong("force_quit_key", dayStart);

        SysNet.forceUserLogout(new BaseObserver<String>() {
            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                // A 401 means the token is no longer valid, so the user is logged out and the app
                // is relaunched.
                if (code == 401) {
                    //token失效
                    UserBiz.logout(true);
                    AppUtils.relaunchApp(true);
                }
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });
    }

    private void checkApk() {
        CacheManager instance = CacheManager.INSTANCE;
        instance.getLong("check_app_version_key");
        long dayStart = DateUtil.getDayStartTime();
        instance.saveLong("check_app_version_key", dayStart);
        // The ROM detected by RomUtils picks the code sent to checkApk; any ROM not matched below
        // keeps 5.
        int factory = 5;
        if (RomUtils.isHuawei()) {
            factory = 2;
        } else if (RomUtils.isXiaomi()) {
            factory = 1;
        } else if (RomUtils.isVivo()) {
            factory = 4;
        } else if (RomUtils.isOppo()) {
            factory = 3;
        }
        // Sends the installed version code and the ROM code. Any successful response opens
        // AppUploadDialog, which is forced when getForced() is 1; failures are ignored.
        RetrofitManager.getInstance().getApiSystem().checkApk(AppUtils.getAppVersionCode(), factory, 4)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<BasicResponse.UpAppModel>() {
                    @Override
                    public void onSuccess(BasicResponse.UpAppModel upAppModel) {

                        new AppUploadDialog(
                                MainActivity.this,
                                upAppModel.getForced() == 1,
                                upAppModel.getApkVersionName(),
                                upAppModel.getUpdateMessage()).show();
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        obtainShareHtmlUserData(intent);

        // Only indexes 1 to 5 switch tabs; a missing extra defaults to -1 and is ignored.
        int index = intent.getIntExtra("index", -1);
        if (index >= 1 && index <= 5) {
            selectPage(index);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initializationData();
    }

    private void showGuide() {
        AppConfig config = AppConfigManager.getConfig();
        if (config.isEnergyBall()) return;

        config.setEnergyBall(true);
        AppConfigManager.edit(config);
    }

    @Override
    public void addObserve() {
        super.addObserve();
        // Only TYPE_DEVICE_SPORT events are subscribed; onDestroy removes this listener.
        ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_DEVICE_SPORT);
        mNavigationManager.register();
    }

    private OnEventListener callback = new OnEventListener() {
        @Override
        public void onEvent(EventType eventType, int type, Object obj) {
            // Only the watch's status reports (code 1) are handled here; code 2 carries a bare
            // status, not a Pair.
            if (eventType!=EventType.TYPE_DEVICE_SPORT || type != 1){
               return;
            }
            Pair<Integer, Integer> dataPair = (Pair<Integer, Integer>) obj;
            // Only the start-sport status is handled, and the Pair's second value is taken as the
            // sport type code.
            if (dataPair.getFirst() != DeviceSportStatus.START_SPORT.getStatus()) return;
            int startSport = dataPair.getSecond();
            final String topActivityClassName = ActivityUtils.getTopActivity().getLocalClassName();
            LogUtils.i(TAG,"startSport = "+ startSport + " ; topActivityClassName = " + topActivityClassName);
            // The start is accepted only for codes 0x100 to 0x103, and only while SportActivity is
            // not on top, the unfinished-sport prompt is not showing and the app is in the
            // foreground. Otherwise the watch gets response 0.
            if ((startSport == 0x101 || startSport == 0x103 || startSport == 0x102 || startSport == 0x100) &&
                    !SportActivity.class.getName().equals(topActivityClassName) && (
                    unCompletedSportDialog == null ||
                            !unCompletedSportDialog.isShowing())
                    && AppUtils.isAppForeground()) {
                // When the start is accepted, the watch gets response 2 before any screen changes.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendSwitchResponse(2));

                // The top activity's local class name is matched with contains against
                // MainActivity's full name. A match means this screen is on top, so navigation
                // goes through an event. Otherwise SportActivity is started directly with the type
                // and the two flags.
                if (!MainActivity.class.getName().contains(topActivityClassName)){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", startSport);
                    bundle.putBoolean("param_1", false);
                    bundle.putBoolean("param_2", true);
                    startActivity(new Intent(MainActivity.this.context, SportActivity.class).putExtras(bundle));
                }else {
                    NavigationEvent event;
                    // 0x101 maps to indoor run, 0x103 to walking, 0x102 to ride, and the remaining
                    // accepted code 0x100 to outdoor run.
                    if (startSport == 0x101){
                        event = NavigationEvent.createEvent(NavigationType.GO_INDOOR_RUN_FROM_DEVICE);
                    }else if (startSport == 0x103){
                        event = NavigationEvent.createEvent(NavigationType.GO_WALKING_FROM_DEVICE);
                    }else if (startSport == 0x102){
                        event = NavigationEvent.createEvent(NavigationType.GO_RIDE_FROM_DEVICE);
                    }else {
                        event = NavigationEvent.createEvent(NavigationType.GO_OUTDOOR_RUN_FROM_DEVICE);
                    }
                    EventMgr.getNavigationEvent().post(event);
                }
            } else {
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendSwitchResponse(0));
            }
        }
    };

    /**
     * Order: listener service, network receiver, permissions, then the unfinished-sport check and
     * location, and the BI report last.
     */
    private void initializationData() {
        startNotificationListenerService();
        registerBroadcast();
        requestPermissions();//权限申请相关
        requestEnd();//首次页面的初始化
        //上报BI
        BiMgr.INSTANCE.postAction();
    }

    /** 强制启动 NotificationListener 监听服务 */
    private void startNotificationListenerService() {
        if(MyNotificationListenerService.isCreate){// 已经唤醒
            LogUtils.w(TAG,"已经唤醒成功，不用重新唤醒");
            return;
        }
        // While notification access is off, this method calls itself again on the main handler
        // every 30 seconds. It stops once access is on or isCreate is true.
        if (!NotificationsUtils.isNotificationListenersEnabled(this.context)){// 未开启 通知监听
            // 30秒后再次 检查是否开启
            ThreadUtils.getMainHandler().postDelayed(this::startNotificationListenerService, 30_000L);
            return;
        }
        LogUtils.i(TAG,"开启消息监听服务");
        // 启动 通知监听
        PackageManager packageManager = context.getPackageManager();
        // The component is disabled and then re-enabled so the system binds the listener service
        // again; DONT_KILL_APP keeps the process alive during the switch.
        packageManager.setComponentEnabledSetting(new ComponentName(context,MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(context,MyNotificationListenerService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Returns the userId extra, or null when the intent has no extras.
     */
    private String obtainShareHtmlUserData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return null;
        return extras.getString("userId");
    }

    @Override
    protected void onDestroy() {
        // Undoes what initData and addObserve registered: the network receiver and the device
        // listener.
        super.onDestroy();
        LogUtils.i(TAG, "MainActivity is onDestroy");
        unregisterBroadcast();
        ServiceManager.getDeviceService().unregisterListener(callback);
    }

    public void selectPage(int index) {
        // Without the discover tab, index 2 is ignored and higher indexes move down by one; for
        // example, 4 selects tab 3.
        if(!hasDiscover()) {
            if (index == 2) return;
            if (index > 2) --index;
        }
        TabLayout.Tab tabAt = mBinding.tabLayout.getTabAt(index);
        // getTabAt gives null for an index with no tab, and then nothing is selected.
        if (tabAt != null) tabAt.select();
    }

    private void registerBroadcast() {
        if (mNetWorkChangeBroadcast == null) mNetWorkChangeBroadcast = new NetWorkChangeBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mNetWorkChangeBroadcast, filter);
    }

    private void unregisterBroadcast() {
        // Unregisters only when registerBroadcast has created the receiver.
        if (mNetWorkChangeBroadcast != null) unregisterReceiver(mNetWorkChangeBroadcast);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new configuration; the superclass handles the change itself.
        LogUtils.i(TAG,"newConfig 触发属性" + newConfig);
    }

}
