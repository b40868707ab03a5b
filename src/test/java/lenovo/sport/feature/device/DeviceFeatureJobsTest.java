package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.common.storage.model.MessageAppEntity;
import lenovo.sport.feature.device.schedule.ScheduleAddActivity;
import lenovo.sport.feature.device.schedule.ScheduleManagementActivity;
import lenovo.sport.watch.android.receiver.SmsReceiver;
import lenovo.sport.watch.android.service.MyNotificationListenerService;
import lenovo.sport.watch.android.view.device.DeviceFeaturesActivity;

/**
 * Watch features opened from the device tab: the features list with find-watch,
 * notification forwarding, text messages on the watch and schedules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceFeatureJobsTest {

    /** The app's servers here (the device tab asks them for its app market and dials). */
    private final StandInServer server = new StandInServer();

    @Before
    public void connectWatch() throws Exception {
        server.start();
        WatchRecorder.install();
        // As MyApp's start does; request and worker threads reach the app through it.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
    }

    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int minutes;

    /**
     * The device tab (DeviceHomeFragment, in a bare host where the main screen would hold it), showing the stored last
     * watch. Its taps, and the features list's, ignore one soon after the last, which they keep across tests while
     * the clock starts anew each test: each tab opens a minute later than the one before, also where a test opens two.
     * What the tab sends as it opens is not the jobs': the record starts after it.
     */
    public static lenovo.sport.watch.android.view.device.home.DeviceHomeFragment deviceTab() {
        long at = java.util.concurrent.TimeUnit.MINUTES.toMillis(++minutes);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(1, at - android.os.SystemClock.uptimeMillis())));
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = new lenovo.sport.watch.android.view.device.home.DeviceHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WatchRecorder.SENT.clear();
        return tab;
    }

    /** Taps the tile of the given feature type in a tile list; the screen it starts from the given activity. */
    public static Intent tapTile(android.app.Activity from, RecyclerView tiles, int type) {
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 1920);
        java.util.List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData();
        int at = -1;
        for (int i = 0; i < data.size(); i++) {
            if (((lenovo.sport.watch.android.view.device.home.DeviceFeatureModel) data.get(i)).getType() == type) at = i;
        }
        tiles.findViewHolderForAdapterPosition(at).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** The device tab's tile of the given type, tapped. */
    static Intent tapTabTile(int type) {
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = deviceTab();
        return opened(tapTile(tab.requireActivity(), tab.mBinding.rvFeatures, type));
    }

    /** The features list's tile of the given type, tapped; the list opened from the device tab's "more". */
    static Intent tapFeature(int type) {
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = deviceTab();
        tab.mBinding.flMore.performClick();
        Intent open = shadowOf(tab.requireActivity()).getNextStartedActivity();
        DeviceFeaturesActivity features = Robolectric.buildActivity(DeviceFeaturesActivity.class, open).setup().get();
        return opened(tapTile(features, features.findViewById(R.id.features_rv), type));
    }

    /** A screen's start that must have happened. */
    static Intent opened(Intent start) {
        org.junit.Assert.assertNotNull("no screen opened", start);
        return start;
    }

    private static StatusBarNotification posted(String pkg, String title, String text) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setContentTitle(title).setContentText(text).build();
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 0L);
    }

    @Test
    public void anAppSwitchedOnForwardsItsNotificationsAndOffStopsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The watch knows the chat app under message type 9; the phone has it installed.
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setMessageAppList(Collections.singletonList(new MessageAppEntity("Chat", "com.example.chat", 9, "")));
        DeviceDao.addDevice(device);
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = "com.example.chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        DeviceSettingModel setting = new DeviceSettingModel();
        setting.setMac(WatchRecorder.MAC);
        setting.setNoticeJson("[]");
        DeviceSettingDao.save(setting);

        // The device tab's notification tile (11) opens the screen once phone state may be read.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent intent = tapTabTile(11);
        ActivityController<DeviceNotifyActivity> controller = Robolectric.buildActivity(DeviceNotifyActivity.class, intent).setup();
        DeviceNotifyActivity screen = controller.get();
        RecyclerView apps = screen.findViewById(R.id.rv_device_notify);
        waitFor(() -> apps.getAdapter().getItemCount() > 0);
        screen.findViewById(R.id.device_notify_switch).performClick();
        apps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        apps.layout(0, 0, 1080, 1920);
        // Call and messages come first, then the installed app the watch knows.
        View chatSwitch = apps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.notify_switch);
        chatSwitch.performClick();
        MyNotificationListenerService listener = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        listener.onNotificationPosted(posted("com.example.chat", "Ann", "off"));
        chatSwitch.performClick();
        listener.onNotificationPosted(posted("com.example.chat", "Ann", "Lunch?"));

        assertEquals(Arrays.asList("smartWarnNoContent[9, 0]", "smartWarnNoContent[9, 1]", "setSmartWarnCarryContent[9, 2, Ann:Lunch?]"),
                WatchRecorder.sentOrders());
    }

    @Test
    public void aTextMessageInTwoPartsReachesTheWatchWhole() {
        DeviceSettingModel setting = new DeviceSettingModel();
        setting.setMac(WatchRecorder.MAC);
        setting.setNoticeControl(true);
        setting.setNoticeJson("[{\"packageName\":\"Messages\",\"isOpen\":true}]");
        DeviceSettingDao.save(setting);
        // from 5512 (no contact), in UCS-2, each part with the concatenation header: message 0x2A, part n of 2
        Object[] pdus = new Object[2];
        String[] parts = {"Lunch at ", "noon?"};
        for (int n = 1; n <= 2; n++) {
            byte[] text = parts[n - 1].getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
            byte[] head = {0, 0x44, 4, (byte) 0x81, 0x55, 0x21, 0, 8, 0x42, 0x10, 0x10, 0x21, 0x43, 0x65, 0,
                    (byte) (6 + text.length), 5, 0, 3, 0x2A, 2, (byte) n};
            pdus[n - 1] = java.nio.ByteBuffer.allocate(head.length + text.length).put(head).put(text).array();
        }
        new SmsReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp"));

        assertEquals(Collections.singletonList("setSmartWarnCarryContent[3, 2, 5512:Lunch at noon?]"), WatchRecorder.sentOrders());
    }

    @Test
    public void twoSchedulesAddedFromTheManagementScreenAreSavedAndEachGetsItsOwnReminder() throws Exception {
        String save = Host.INSTANCE.getScheduleHost() + "schedule/userSchedule/save";
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // A signed-in user (its token goes with each request).
        lenovo.sport.common.storage.model.UserModel user = new lenovo.sport.common.storage.model.UserModel();
        user.setToken("token");
        lenovo.sport.common.storage.UserDao.saveUser(user);
        ScheduleManagementActivity management = Robolectric.buildActivity(ScheduleManagementActivity.class).setup().get();
        String[] titles = {"Dentist", "Team run"};
        for (int i = 0; i < titles.length; i++) {
            // The server gives the schedules the ids 42 and 43.
            server.answer(save, String.valueOf(42 + i));
            management.findViewById(R.id.add_schedule).performClick();
            Intent add = shadowOf(management).getNextStartedActivity();
            ScheduleAddActivity screen = Robolectric.buildActivity(ScheduleAddActivity.class, add).setup().get();
            ((EditText) screen.findViewById(R.id.schedule_title)).setText(titles[i]);
            screen.findViewById(R.id.add_schedule).performClick();
            waitFor(screen::isFinishing);
            assertTrue(server.bodies(save).get(i).contains("\"title\":\"" + titles[i] + "\""));
        }

        // A new schedule starts at the next whole hour and is reminded 15 minutes before: one alarm for each, with its id.
        // (Each against its own schedule's start: the two may fall either side of a whole hour of the wall clock.)
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        java.util.Set<Object> ids = new java.util.HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Object id = shadowOf(alarm.operation).getSavedIntent().getSerializableExtra("data");
            long start = new org.json.JSONObject(server.bodies(save).get(id.equals(43L) ? 1 : 0)).getLong("startTime");
            assertEquals((start - 15 * 60) * 1000, alarm.getTriggerAtMs());
            ids.add(id);
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList(42L, 43L)), ids);
    }

    @Test
    public void aScheduleReminderIsSetWithoutTheExactAlarmPermission() {
        // The manifest asks for no exact-alarm permission, so from API 31 it is not granted.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        lenovo.sport.common.network.entity.schedule.ScheduleModel model = new lenovo.sport.common.network.entity.schedule.ScheduleModel();
        model.setId(42L);
        model.setSource(1);
        long remind = System.currentTimeMillis() / 1000 + 3600;
        model.setReminderList(new java.util.ArrayList<>(Collections.singletonList(remind)));
        lenovo.sport.common.storage.ScheduleManager.INSTANCE.notifyNotification(RuntimeEnvironment.getApplication(), model);
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(remind * 1000, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }

    /** The cross on a watch in the device tab's list unbinds and forgets that watch, not the last one used. */
    @Test
    public void theCrossOnAListedWatchUnbindsThatWatch() throws Exception {
        DeviceModel other = new DeviceModel();
        other.setMac("C0:11:22:33:44:77");
        other.setBluetoothName("W2");
        DeviceDao.addDevice(other);
        server.answer(Host.INSTANCE.getMainHost() + "user/auth/device/untie", "\"ok\"");
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = deviceTab();
        RecyclerView watches = tab.mBinding.rvDevice;
        watches.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        watches.layout(0, 0, 1080, 1920);
        // The newer watch heads the list.
        watches.findViewHolderForAdapterPosition(0).itemView.findViewById(lenovo.sport.watch.android.R.id.iv_del).performClick();
        ((lenovo.sport.commonui.dialog.CommonBottomTipDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).mBinding.btnRight.performClick();
        waitFor(() -> DeviceDao.getDevice("C0:11:22:33:44:77") == null);

        assertTrue(server.paths("user/auth/device/untie").get(0).contains("bluetoothName=W2"));
        assertEquals(null, DeviceDao.getDevice("C0:11:22:33:44:77"));
        assertTrue(DeviceDao.getDevice(WatchRecorder.MAC) != null);
    }

    @Test
    public void theFeaturesListShowsTheWatchsTilesFindsTheWatchAndOpensTheBarrage() throws Exception {
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports("14,180");
        DeviceDao.addDevice(device);
        lenovo.sport.common.storage.UserDao.saveUser(new lenovo.sport.common.storage.model.UserModel());
        // The device tab's "more" opens the full list (a signed-in user's).
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = deviceTab();
        tab.mBinding.flMore.performClick();
        Intent open = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(DeviceFeaturesActivity.class.getName(), open.getComponent().getClassName());
        DeviceFeaturesActivity features = Robolectric.buildActivity(DeviceFeaturesActivity.class, open).setup().get();
        RecyclerView tiles = features.findViewById(R.id.features_rv);
        assertEquals(2, tiles.getAdapter().getItemCount());

        tapTile(features, tiles, 14);
        assertEquals(Collections.singletonList("findBand[]"), WatchRecorder.sentOrders());
        // Taps on the list less than half a second apart count as one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(lenovo.sport.feature.device.barrage.BarrageSelectActivity.class.getName(),
                tapTile(features, tiles, 180).getComponent().getClassName());
    }

    @Test
    public void theDeviceTabNamesEachTileItShows() {
        // A watch of type 1 with the EQ and find-by-sound features: tiles 11, 10001, 177 and 178.
        DeviceModel device = DeviceDao.getDevice(WatchRecorder.MAC);
        device.setSupports("177,178");
        DeviceDao.addDevice(device);
        lenovo.sport.common.storage.model.DeviceLocal local = new lenovo.sport.common.storage.model.DeviceLocal();
        local.setByte9(1);
        lenovo.sport.common.storage.DeviceLocalSupports.save(WatchRecorder.MAC, local);
        RecyclerView tiles = deviceTab().mBinding.rvFeatures;
        assertEquals(Arrays.asList(11, 10001, 177, 178), tileTypes(tiles));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.headphone_eq_set), tileName(tiles, 2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_find_sound), tileName(tiles, 3));

        // The rows of the schedule reminder and the qibla, shown in the rows the first two tiles held.
        ((lenovo.sport.watch.android.view.device.home.adapter.DeviceFeaturesAdapter) tiles.getAdapter()).setList(Arrays.asList(
                new lenovo.sport.watch.android.view.device.home.DeviceFeatureModel(10005),
                new lenovo.sport.watch.android.view.device.home.DeviceFeatureModel(134)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.string_schedule_reminder), tileName(tiles, 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.religion_title), tileName(tiles, 1));
    }

    private static java.util.List<Integer> tileTypes(RecyclerView tiles) {
        java.util.List<Integer> types = new java.util.ArrayList<>();
        for (Object tile : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tiles.getAdapter()).getData()) {
            types.add(((lenovo.sport.watch.android.view.device.home.DeviceFeatureModel) tile).getType());
        }
        return types;
    }

    /** The name the tile list shows in the given row, laid out as on a phone. */
    private static String tileName(RecyclerView tiles, int row) {
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 1920);
        return ((android.widget.TextView) tiles.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
