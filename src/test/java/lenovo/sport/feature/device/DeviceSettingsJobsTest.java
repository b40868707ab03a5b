/*
 * Drives the watch settings screens under Robolectric and checks what each one keeps in the device
 * settings record and which orders it hands to the watch. Each test starts from a fixture that
 * runs a local server, installs WatchRecorder with a connected watch, and saves a user and a
 * settings record for WatchRecorder.MAC; watch() then adds the device with its feature list.
 * Screens are reached the way the app reaches them: through DeviceFeatureJobsTest's tab tiles and
 * feature tiles, or through the other-settings rows, and each started intent is fed into the next
 * built activity. Assertions read WatchRecorder.SENT and sentOrders() in send order, so SENT is
 * cleared wherever earlier sends would shift the indexes.
 */
package lenovo.sport.feature.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceInfoDao;
import lenovo.sport.common.storage.DeviceSettingDao;
import lenovo.sport.common.storage.model.DeviceInfoModel;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.DeviceSettingModel;
import lenovo.sport.feature.device.setting.HealthReminderActivity;
import lenovo.sport.feature.device.setting.NotDisturbActivity;
import lenovo.sport.feature.device.setting.ContactActivity;
import lenovo.sport.feature.device.setting.ContactListActivity;
import lenovo.sport.feature.device.setting.PhyOnOffActivity;
import lenovo.sport.feature.device.setting.QrListActivity;
import lenovo.sport.feature.device.setting.SetLanguageActivity;
import lenovo.sport.feature.device.setting.SetQrActivity;
import lenovo.sport.feature.device.setting.clock.ClockActivity;
import lenovo.sport.feature.device.setting.clock.ClockDetailActivity;
import lenovo.sport.common.PhoneScreen;

/** Watch details, contacts, alarms, health reminders, settings screens, EQ presets and the QR code list, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DeviceSettingsJobsTest {

    /** The app's servers here (the device tab asks them for its app market and dials). */
    private final lenovo.sport.common.network.StandInServer server = new lenovo.sport.common.network.StandInServer();

    /**
     * Runs before every test, so each one starts with a connected watch, a saved user and an empty
     * settings record for the same MAC.
     */
    @Before
    public void connectWatch() throws Exception {
        // The server comes up before anything that could send a request to it.
        server.start();
        WatchRecorder.install();
        // As MyApp's start does; request threads reach the app through it.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        // The connected device is built from the same MAC that the stored records use, so screens
        // that check the connection and screens that read storage see one watch.
        WatchRecorder.CONNECTED = new lenovo.sport.commponent.module.device.BleDevice(
                android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchRecorder.MAC));
        lenovo.sport.common.storage.UserDao.saveUser(new lenovo.sport.common.storage.model.UserModel());
        // Tests later fetch this record by MAC, change it and save it again, so it has to exist
        // first.
        DeviceSettingModel model = new DeviceSettingModel();
        model.setMac(WatchRecorder.MAC);
        DeviceSettingDao.save(model);
    }

    /**
     * Undoes the fixture in reverse order: the recorder is removed first, then the server stops.
     */
    @After
    public void disconnectWatch() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    /** The connected watch, the last one used, with these features (and of device type 1 where typeOne). */
    private static void watch(String supports, boolean typeOne) {
        // The supports string is the watch's feature list, such as "77,87"; it decides which tiles
        // and rows the screens offer.
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        device.setName("Watch");
        device.setSupports(supports);
        DeviceDao.addDevice(device);
        // Marks this MAC as the last one used, so screens that look up the current device find it.
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        lenovo.sport.common.storage.model.DeviceLocal local = new lenovo.sport.common.storage.model.DeviceLocal();
        // With typeOne, byte 9 is 1, otherwise 0; only the EQ test passes true.
        local.setByte9(typeOne ? 1 : 0);
        lenovo.sport.common.storage.DeviceLocalSupports.save(WatchRecorder.MAC, local);
    }

    /** A screen that the watch's other settings (the device tab's tile 10002) open by the given row. */
    private static Intent fromOtherSettings(int row) {
        // Tile 10002 of the device tab gives the intent that opens the other-settings screen.
        Intent open = DeviceFeatureJobsTest.tapTabTile(10002);
        lenovo.sport.feature.device.setting.DeviceOtherSettingActivity settings =
                Robolectric.buildActivity(lenovo.sport.feature.device.setting.DeviceOtherSettingActivity.class, open).setup().get();
        // The row id picks which setting screen starts; the caller passes one of the layout ids.
        settings.findViewById(row).performClick();
        // Opening the settings sends their switches' states; what follows is the screen's own.
        WatchRecorder.SENT.clear();
        // opened() turns the started intent into the one the next screen is built with.
        return DeviceFeatureJobsTest.opened(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void trainingAndDoNotDisturbSwitchesAreSavedAndSentToTheWatch() {
        // 77 and 87 make the physical training and do-not-disturb rows available.
        watch("77,87", false);
        PhyOnOffActivity training = Robolectric.buildActivity(PhyOnOffActivity.class, fromOtherSettings(R.id.physical_training_layout)).setup().get();
        // Tapping mSwitch2 turns the start prompt on; the test expects a single order, with 1 in
        // its second place.
        training.findViewById(R.id.mSwitch2).performClick();
        // The switch's state is written to storage as well as being sent, so both are checked.
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getStartPrompt());
        assertEquals("setPhysicalTraining[0, 1, 0, 0]", WatchRecorder.sentOrders().get(0));

        WatchRecorder.SENT.clear();
        // fromOtherSettings clears SENT again after its own settings screen opens, so index 0
        // below is this screen's first order.
        NotDisturbActivity disturb = Robolectric.buildActivity(NotDisturbActivity.class, fromOtherSettings(R.id.dnd_mode_layout)).setup().get();
        disturb.findViewById(R.id.mSwitchtv1).performClick();
        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getDisturbanceModelOpen());
        assertEquals("notDisturbMode[1, 0]", WatchRecorder.sentOrders().get(0));
        // The do-not-disturb switch sends two orders: the mode itself, then the disturbance model,
        // whose arguments after the leading 0 are not fixed here.
        assertTrue(WatchRecorder.sentOrders().get(1).startsWith("setDisturbanceModel[0,"));
    }

    @Test
    public void aSettingsCrcTheWatchDoesNotShareSendsItBothDoNotDisturbSwitches() {
        // Saved settings with the do-not-disturb switch on and the sport one off should come back
        // as "notDisturbMode[1, 0]" in the push.
        DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC);
        // no apps, alarms or contacts, as a watch's first settings have them
        model.setNoticeJson("[]");
        model.setClockJson("[]");
        model.setContactJson("[]");
        model.setDisturbanceModelOpen(1);
        model.setSportNotDisturbControl(0);
        DeviceSettingDao.save(model);
        // the watch's CRC reply, its user and settings CRCs 0: the app pushes all its settings
        byte[] reply = {(byte) 0xEA, 0, 7, 0, 0x02, 0x01, 0, 0, 0, 0};
        // The analyzer gets the reply both as raw bytes and as the list form that BleUtil builds,
        // the way the BLE layer hands it over.
        new lenovo.sport.module.device.work.analyzer.SicheSettingAnalyzer()
                .analyzeOrder(WatchRecorder.MAC, reply, lenovo.sport.common.temp.BleUtil.bytesToArrayList(reply));
        // The full list of sent orders is the assertion message, so a failure shows what went out
        // instead.
        assertTrue(WatchRecorder.sentOrders().toString(), WatchRecorder.sentOrders().contains("notDisturbMode[1, 0]"));
    }

    @Test
    public void walletListOpensTheQrScreenOfTheTappedPaymentWhichSendsItsCode() {
        // The features list's wallet tile (62) opens the list of type 0.
        watch("62", false);
        // tapFeature returns the intent that the tile starts, so its extras can be checked before
        // the list is built.
        Intent intent = DeviceFeatureJobsTest.tapFeature(62);
        assertEquals(0, intent.getIntExtra("type", -1));
        QrListActivity list = Robolectric.buildActivity(QrListActivity.class, intent).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.mRecyclerView);
        // A RecyclerView creates its view holders only when it is measured and laid out, so
        // without these two calls findViewHolderForAdapterPosition below would return null.
        recyclerView.measure(1080, 1920);
        recyclerView.layout(0, 0, 1080, 1920);
        // The wallet list of type 0 has three payment rows.
        assertEquals(3, recyclerView.getAdapter().getItemCount());

        // Position 1 is the row whose type extra is "AliPay", as the next assertions check.
        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SetQrActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("AliPay", started.getStringExtra("type"));

        // A payment code read from a picture earlier is sent with the watch's type code for AliPay.
        lenovo.sport.common.PreferencesUtils.putString("qrCode_" + lenovo.sport.common.storage.UserDao.getUid() + "_AliPay", "https://qr.alipay.com/fkx1");
        // The code stored under "qrCode_", the user id and "_AliPay" is read when the screen
        // opens, so it is stored before setup.
        SetQrActivity qr = Robolectric.buildActivity(SetQrActivity.class, started).setup().get();
        qr.findViewById(R.id.btn_next).performClick();
        // Only one order is sent: the stored code followed by 7.
        assertEquals(java.util.Collections.singletonList("setQr[https://qr.alipay.com/fkx1, 7]"), WatchRecorder.sentOrders());
    }

    @Test
    public void everyFifthTapOnTheMacAsksTheWatchForItsLog() {
        // An empty feature list is enough here, because the details screen opens from the watch
        // card, not from a feature tile.
        watch("", false);
        // The device tab's watch card opens the details.
        lenovo.sport.watch.android.view.device.home.DeviceHomeFragment tab = DeviceFeatureJobsTest.deviceTab();
        tab.mBinding.deviceInfoLayout.performClick();
        Intent intent = DeviceFeatureJobsTest.opened(shadowOf(tab.requireActivity()).getNextStartedActivity());
        DeviceInfoActivity info = Robolectric.buildActivity(DeviceInfoActivity.class, intent).setup().get();
        // Four taps on the MAC row send nothing; only the fifth reaches the threshold.
        for (int i = 0; i < 4; i++) info.findViewById(R.id.ll_mac).performClick();
        assertTrue(WatchRecorder.SENT.isEmpty());
        // The fifth tap sends exactly one order, with no arguments.
        info.findViewById(R.id.ll_mac).performClick();
        assertEquals(java.util.Collections.singletonList("getDeviceLog[]"), WatchRecorder.sentOrders());
    }

    @Test
    public void anAlarmAddedOnItsScreenFillsTheWatchsEightSlotsAndASecondAtTheSameTimeIsRefused() throws Exception {
        // The firmware version is stored before the alarm screen opens, as the watch would report
        // it on connecting.
        DeviceInfoModel info = new DeviceInfoModel();
        info.setMac(WatchRecorder.MAC);
        // As the watch reports it when it connects.
        info.setOtaVersionCode("1.02");
        DeviceInfoDao.save(info);
        watch("13", false);
        // Feature 13 is the alarm tile.
        ClockActivity clocks = Robolectric.buildActivity(ClockActivity.class, DeviceFeatureJobsTest.tapFeature(13)).setup().get();

        for (int round = 0; round < 2; round++) {
            // The title bar's menu opens the detail screen for a new alarm (position -1).
            clocks.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();
            // The detail screen is started for a result, so the test takes its intent from the
            // started-for-result record and later returns the result itself.
            Intent add = shadowOf(clocks).getNextStartedActivityForResult().intent;
            assertEquals(-1, add.getIntExtra("position", 0));
            ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class, add).setup().get();
            ((com.contrarywind.view.WheelView) detail.findViewById(R.id.mWheelViewHour)).setCurrentItem(7);
            ((com.contrarywind.view.WheelView) detail.findViewById(R.id.mWheelViewMin)).setCurrentItem(30);
            detail.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();
            // Returning the detail's result intent to the list screen is what adds the alarm and
            // starts the sends.
            shadowOf(clocks).receiveResult(add, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
            // Sends happen off the main thread, so each round waits up to 200 × 10 ms, about 2 s,
            // idling the main looper on each pass, until eight orders are recorded; if the first
            // round sends fewer than eight, it waits the full time.
            for (int i = 0; i < 200 && WatchRecorder.SENT.size() < 8; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        List<String> sent = WatchRecorder.sentOrders();
        // Both rounds together still give eight orders, so the second alarm at 7:30 adds no sends.
        assertEquals(8, sent.size());
        assertEquals("setAlertClock[0, 1, 7, 30, -128, 0]", sent.get(0));
        // The eighth order starts with 7, where the first starts with 0, and it carries 0 and 0
        // where the first carries 7 and 30.
        assertEquals("setAlertClock[7, 2, 0, 0, -128, 0]", sent.get(7));
        RecyclerView list = clocks.findViewById(R.id.recyclerView);
        // One row in the list shows that the second alarm at the same time was refused and not
        // stored.
        assertEquals(1, list.getAdapter().getItemCount());
        // on a phone's screen (360 x 760 dp) the list lays out its rows
        PhoneScreen.layOut(clocks);
        assertTrue(list.getChildCount() > 0);
    }

    @Test
    public void anAlarmsLabelTypedInTheNameEditorIsSavedWithTheAlarm() {
        ClockDetailActivity detail = Robolectric.buildActivity(ClockDetailActivity.class,
                new Intent().putExtra("position", -1)).setup().get();
        // The label row opens the name editor for a result.
        detail.findViewById(R.id.clLabel).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(
                lenovo.sport.feature.device.setting.clock.ClockNameEditActivity.class, edit).setup().get();
        ((TextView) editor.findViewById(R.id.etName)).setText("Gym");
        editor.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();
        // The editor's result intent goes back to the detail screen, as the system would deliver
        // it.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Saving the alarm sets the detail screen's own result, which carries the alarm as the
        // serializable "clockModel" extra.
        detail.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();

        lenovo.sport.common.temp.model.ClockModel saved = (lenovo.sport.common.temp.model.ClockModel)
                shadowOf(detail).getResultIntent().getSerializableExtra("clockModel");
        assertEquals("Gym", saved.getTip());
    }

    @Test
    public void twoPickedContactsAreWrittenToTheWatchOneAckAtATime() {
        // Reading contacts needs this permission, so it is granted before the screen is built.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC);
        // The saved contact list starts empty, so both picked contacts are new.
        model.setContactJson("[]");
        DeviceSettingDao.save(model);
        watch("10", false);
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, DeviceFeatureJobsTest.tapFeature(10)).setup().get();

        contacts.findViewById(lenovo.sport.commonui.R.id.menu_text).performClick();
        // The title bar's menu starts the contact picker for a result; its class is checked before
        // a pick is returned.
        Intent pick = shadowOf(contacts).getNextStartedActivityForResult().intent;
        assertEquals(ContactListActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's result is a JSON array of name and phone pairs, passed as the "contact"
        // extra.
        shadowOf(contacts).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact",
                "[{\"name\":\"Ann\",\"phone\":\"138 0013 8000\"},{\"name\":\"Bo\",\"phone\":\"+8613900139000\"}]"));

        // The watch acknowledges each write by its name; the next one goes out only then.
        String[] acks = {"设置联系人个数和谁是SOS", "设置联系人姓名", "设置联系人电话号码", "设置联系人姓名", "设置联系人电话号码"};
        // Five acks for five writes; the first order, the contact count, goes out as soon as the
        // pick is returned.
        for (String ack : acks) WatchRecorder.emit(EventType.TYPE_DEVICE_WRITE, 0, ack);
        // The spaces in "138 0013 8000" are dropped before sending, while the "+" number is sent
        // as given; after the last phone ack the app sends a switchSpeed2 order.
        assertEquals(java.util.Arrays.asList("setContactNum[0, 2]", "sendContactName[0, Ann, 0]", "sendContactPhone[0, 13800138000, 0]",
                "sendContactName[1, Bo, 0]", "sendContactPhone[1, +8613900139000, 0]", "switchSpeed2[false, 1]"), WatchRecorder.sentOrders());
        // The stored contact list holds the phone without spaces.
        assertTrue(DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getContactJson().contains("13800138000"));
    }

    @Test
    public void aHealthReminderSwitchedOnIsSavedAndSentWithItsTimes() {
        // The features list's health reminder tile (10001, for a watch with a sedentary reminder, 55) hands on the stored settings.
        watch("55", false);
        // Tile 10001 opens the reminders screen with the stored settings as its extras.
        HealthReminderActivity reminders = Robolectric.buildActivity(HealthReminderActivity.class,
                DeviceFeatureJobsTest.tapFeature(10001)).setup().get();
        android.widget.CompoundButton sit = reminders.findViewById(R.id.mSwitchSit);
        // The switch is pressed before the click, as a real touch would leave it.
        sit.setPressed(true);
        sit.performClick();

        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getSedentarinessWarnControl());
        // Turning the sedentary switch on sends exactly one order.
        assertEquals(1, WatchRecorder.SENT.size());
        assertTrue(WatchRecorder.sentOrders().get(0).startsWith("setSedentaryWarn["));
        // The order's arguments include a 1 between other values, for the switch that was turned
        // on.
        assertTrue(WatchRecorder.sentOrders().get(0).contains(", 1, "));
    }

    /** The watch's languages show as rows on a phone's screen; a tapped one, once confirmed, is sent to the watch and kept. */
    @Test
    public void aPickedLanguageIsSentToTheWatchAndKept() {
        // 75 makes the language row available on the other-settings screen.
        watch("75", false);
        SetLanguageActivity languages = Robolectric.buildActivity(SetLanguageActivity.class, fromOtherSettings(R.id.ll_language_view)).setup().get();
        // The list needs a real screen size to create its rows before a row can be tapped.
        PhoneScreen.layOut(languages);
        RecyclerView list = languages.findViewById(R.id.rvLanguage);
        // the eighth row, Français, whose id is 13
        list.findViewHolderForAdapterPosition(7).itemView.performClick();
        // A tapped language is only applied after the dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the confirmation posts, before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        // The language goes out by its id, 13, not by its position, 7.
        assertEquals("setSetLanguageSettings[13]", WatchRecorder.sentOrders().get(0));
        assertEquals("13", DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getLanguage());
        // The screen's current-language label shows the chosen language's name.
        assertEquals("Français", ((TextView) languages.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void theDailyReminderSwitchSendsTheWatchAllReminderSwitchesInOneFrame() {
        // Walking and sedentary reminders are on; a watch with the daily reminder (122).
        DeviceSettingModel model = DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC);
        // Walking and sedentary reminders are turned on in storage so they appear in the frame
        // beside the daily one.
        model.setWalkWarnControl(1);
        model.setSedentarinessWarnControl(1);
        DeviceSettingDao.save(model);
        watch("122", false);
        lenovo.sport.feature.device.setting.DeviceOtherSettingActivity settings = Robolectric.buildActivity(
                lenovo.sport.feature.device.setting.DeviceOtherSettingActivity.class, DeviceFeatureJobsTest.tapTabTile(10002)).setup().get();
        // Turning the daily reminder on sends all the reminder switches together; the builder's
        // arguments are captured as "reminderSwitch".
        settings.findViewById(R.id.mSwitchDailyRemind).performClick();

        assertEquals(1, DeviceSettingDao.getDeviceSettingModel(WatchRecorder.MAC).getDailyReminder());
        // The frame the app's order builder makes of the switches: 0xA0, byte 6 one reminder a bit (walking bit 7,
        // sedentary bit 0), byte 7 the daily reminder at bit 0 (and motion recognition, on unless turned off, at bit 4),
        // as the watch's own 0xA0 frame carries them.
        Object[] args = WatchRecorder.BUILT.get("reminderSwitch");
        // The captured arguments are rebuilt with the real order builder, so the bytes come from
        // the app's own code.
        byte[] frame = new lenovo.sport.module.ble.BleWatchServiceImpl().reminderSwitch((String) args[0], (String) args[1]).getBytes();
        // Byte 6 is 0x81, binary 10000001: walking at bit 7 and sedentary at bit 0. Byte 7 is
        // 0x11: the daily reminder at bit 0 and motion recognition at bit 4.
        assertEquals(java.util.Arrays.toString(new byte[]{(byte) 0xAB, 0, 5, (byte) 0xFF, (byte) 0xA0, (byte) 0x80, (byte) 0x81, 0x11}),
                java.util.Arrays.toString(frame));
    }

    @Test
    public void aTappedEqPresetIsSentAsTheWatchsModeByItsPosition() {
        // The device tab of a watch of type 1 opens the EQ screen for tile 177; it asks the watch for its mode once the list shows.
        watch("177", true);
        lenovo.sport.feature.device.eq.EQSettingActivity eq = Robolectric.buildActivity(
                lenovo.sport.feature.device.eq.EQSettingActivity.class, DeviceFeatureJobsTest.tapTabTile(177)).setup().get();
        // Idling lets the list show, and the mode query that follows it is sent.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView presets = eq.findViewById(R.id.recyclerView);
        // The list is laid out so the preset rows have view holders that can be tapped.
        presets.measure(1080, 1920);
        presets.layout(0, 0, 1080, 1920);
        // Before any tap, the only order sent is the mode query.
        assertEquals(1, WatchRecorder.SENT.size());
        presets.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The tapped preset's order follows the query, at index 1.
        byte[] mode = WatchRecorder.SENT.get(1).getBytes();
        assertEquals("设置EQ模式", WatchRecorder.SENT.get(1).getType());
        // The frame's last byte is the tapped row's position, 2.
        assertEquals(2, mode[mode.length - 1]);
    }
}
