/*
 * Walks the Me tab and the screens behind it against the local server. Covered are the profile and
 * update check, units, privacy, the sport permission guide, feedback, about, the ad switch, the
 * message center and both watch log flows. Pages are opened the way their callers open them: by
 * route, by a click on a parent page, or by explicit intent. Results are read from stored user
 * data, the server's recorded bodies, started intents, dialogs and toasts. The watch tests drive
 * pages with WatchRecorder (install before use, emit to deliver device events, uninstall after
 * every test); waitFor and toastText are shared static helpers.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.commponent.module.h5.api.KeepAliveJsApi;
import lenovo.sport.feature.sport.activity.SportSettingActivity;
import lenovo.sport.module.h5.H5ContainerActivity;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.DeviceLocalSupports;
import lenovo.sport.common.storage.model.DeviceLocal;
import lenovo.sport.commponent.module.device.DeviceState;
import lenovo.sport.commponent.module.device.EventType;
import lenovo.sport.feature.device.WatchRecorder;
import lenovo.sport.module.device.work.analyzer.OtherAnalyzer;
import lenovo.sport.watch.android.view.user.user.AdSetActivity;
import lenovo.sport.watch.android.view.DevLogReceiveActivity;
import lenovo.sport.watch.android.view.MainActivity;
import lenovo.sport.watch.android.view.app.help.HelpLogCollectActivity;
import lenovo.sport.watch.android.view.app.help.HelpLogCollectResultActivity;
import lenovo.sport.watch.android.view.TransferPageActivity;
import lenovo.sport.watch.android.view.app.help.EditHelpActivity;
import lenovo.sport.watch.android.view.app.help.HelpResultActivity;
import lenovo.sport.watch.android.view.app.setting.AboutActivity;
import lenovo.sport.watch.android.view.app.setting.PrivacyActivity;
import lenovo.sport.watch.android.view.app.setting.SettingActivity;
import lenovo.sport.watch.android.view.app.setting.UnitActivity;
import lenovo.sport.watch.android.view.dialog.AppUploadDialog;
import lenovo.sport.watch.android.view.user.MeFragment;
import lenovo.sport.watch.android.view.user.MessageCenterActivity;

/**
 * The Me tab and its screens against the server stand-in: the profile card and update check,
 * units, privacy, the background-permission guide, feedback, about, the ad personalisation switch, the message center and the watch's logs (collected on
 * request, received when the watch pushes one), each opened the way its caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private StandInServer server;
    /**
     * Base URL of the main host that most answered paths are built on.
     */
    private final String main = Host.INSTANCE.getMainHost();

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("t7");
        // The unit starts at 1, so the unit test sees a change to 2.
        user.setUnit(1);
        user.setCreateTime(1700000000L);
        UserDao.saveUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including those that never install WatchRecorder.
        WatchRecorder.uninstall();
        server.stop();
    }

    /**
     * Shared with HomeCardsJobsTest. It runs up to 500 rounds of idling the main looper and
     * sleeping 10 ms, about 5 s, ending early once done holds. A timeout is not reported here; the
     * caller's assertions catch it.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest toast's text, also when it shows it in a view of its own. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // No toast gives null, and a toast whose text the shadow knows gives that text. Otherwise
        // the text is read from the android.R.id.message TextView of the toast's own view, which
        // throws if that view lacks it.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theMeTabShowsTheUserAndOffersTheServersUpdate() throws Exception {
        UserModel user = UserDao.getUser();
        user.setNickname("Ann");
        // The nickname is stored before MainActivity is built so the Me tab reads Ann.
        UserDao.editUser(user);
        // The update path carries the app's version code; it is the path the update check calls.
        String update = main + "sys/getLatestApk/" + AppUtils.getAppVersionCode() + "/4/5";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen checks for updates on start. Waiting for that first request keeps it
        // apart from the one the click makes.
        waitFor(() -> server.bodies(update).size() == 1);
        MeFragment me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        assertEquals("Ann", me.mBinding.tvNickname.getText().toString());

        // the main screen's own check at start found nothing; now the server has a new version
        server.answer(update,
                "{\"apkVersionName\":\"2.0.0\",\"forced\":0,\"updateMessage\":\"faster sync\"}");
        // The row click makes a second check, now answered with version 2.0.0, which shows
        // AppUploadDialog.
        me.mBinding.viewOther.llMeUpdate.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUploadDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppUploadDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // One request comes from start-up and one from the click.
        assertEquals(2, server.bodies(update).size());
    }

    @Test
    public void switchingToImperialUnitsIsSentStoredAndShown() throws Exception {
        server.answer(main + "user/v2/auth/personal/userAllInfoUpdate", "\"ok\"");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The unit row opens UnitActivity; the test builds it from the captured intent.
        settings.mBinding.llUnit.performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(UnitActivity.class.getName(), open.getComponent().getClassName());

        UnitActivity units = Robolectric.buildActivity(UnitActivity.class, open).setup().get();
        units.mBinding.llItem2.performClick();
        // The stored unit changes once the server has taken the update.
        waitFor(() -> UserDao.getUser().getUnit() == 2);

        assertEquals(2, UserDao.getUser().getUnit());
        assertTrue(server.bodies(main + "user/v2/auth/personal/userAllInfoUpdate").get(0).contains("\"unit\":2"));
        // The settings activity built earlier shows the new unit label without the test resuming
        // it again.
        assertEquals(settings.getString(R.string.unit_yingzhi), settings.mBinding.tvSetUnit.getText().toString());
    }

    /** The privacy page (its route, which no screen opens yet) sends the sharing choice and keeps it once the server takes it. */
    @Test
    public void aPrivacyChoiceIsSentAndKeptOnceTheServerTakesIt() throws Exception {
        server.answer(main + "user/v2/auth/personal/userAllInfoUpdate", "\"ok\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is opened by its route, the only way this test reaches it.
        Navigator.start(host, "/appPage/privacy");
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), open.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, open).setup().get();

        // Tapping the first item stores healthType 2 and sends the same value.
        page.mBinding.llItem1.performClick();
        waitFor(() -> UserDao.getUser().getHealthType() == 2);

        assertEquals(2, UserDao.getUser().getHealthType());
        assertTrue(server.bodies(main + "user/v2/auth/personal/userAllInfoUpdate").get(0).contains("\"healthType\":2"));
    }

    /**
     * The sport settings' permission row (the sport tab opens the settings by class) shows the background-permission
     * guide in the web container, whose page opens the phone's settings.
     */
    @Test
    public void theBackgroundPermissionGuideOpensThePhonesSettings() {
        // Built with an explicit intent to SportSettingActivity, as the sport tab starts it by
        // class.
        SportSettingActivity settings = Robolectric.buildActivity(SportSettingActivity.class,
                new Intent(BaseApplication.getContext(), SportSettingActivity.class)).setup().get();
        settings.mBinding.clSportPermission.performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(H5ContainerActivity.class.getName(), web.getComponent().getClassName());
        // The guide is a web page whose URL names sportPermissionSettingIndex.
        assertTrue(((H5Config) web.getSerializableExtra("config")).getUrl().contains("sportPermissionSettingIndex"));

        H5ContainerActivity guide = Robolectric.buildActivity(H5ContainerActivity.class, web).setup().get();
        // The container registers a JavaScript interface named android on its WebView. The test
        // calls handlerClickSetting on it as the page would, and expects the system settings to
        // open.
        WebView page = guide.findViewById(R.id.webView);
        ((KeepAliveJsApi) shadowOf(page).getJavascriptInterface("android")).handlerClickSetting();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndSendsAFilledOne() throws Exception {
        // Submitting answers FB-1, the issue code the result page receives.
        server.answer(main + "user/auth/feedback", "\"FB-1\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.start(host, "/appPage/help");
        Intent open = shadowOf(host).getNextStartedActivity();
        EditHelpActivity page = Robolectric.buildActivity(EditHelpActivity.class, open).setup().get();

        page.mBinding.llType.performClick();
        // The type row starts a picker for a result; the reply sets the type name Sync and problem
        // type 3.
        ShadowActivity.IntentForResult typePicker = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(typePicker.intent, Activity.RESULT_OK,
                new Intent().putExtra("typeName", "Sync").putExtra("problemTypeNum", 3));
        page.mBinding.checkBoxLog.setChecked(true);
        // Submits with a type chosen and the log box ticked, but with no text.
        page.mBinding.tvSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.mBinding.tvType.getText().toString(), "Sync");
        // The empty text is refused with tip9 before any request is sent.
        assertEquals(page.getString(R.string.tip9), toastText());
        assertTrue(server.bodies(main + "user/auth/feedback").isEmpty());

        page.mBinding.etContent.setText("steps stop counting");
        page.mBinding.tvSubmit.performClick();
        // A filled text is sent, and the editor finishes after opening the result page.
        waitFor(page::isFinishing);

        // The body is form-encoded, so it is URL-decoded before the text and problemType=3 are
        // looked for.
        String sent = java.net.URLDecoder.decode(server.bodies(main + "user/auth/feedback").get(0), "UTF-8");
        assertTrue(sent.contains("steps stop counting"));
        assertTrue(sent.contains("problemType=3"));
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(HelpResultActivity.class.getName(), result.getComponent().getClassName());
        // The issue code shown is the server's answer.
        assertEquals("FB-1", result.getStringExtra("issueCode"));
    }

    @Test
    public void aboutShowsTheVersionAndThisYearsCopyright() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // The version name is expected to end in v1.2.9.
        assertTrue(about.mBinding.tvName.getText().toString().endsWith("v1.2.9"));
        assertTrue(about.mBinding.tvTip.getText().toString().endsWith("-" + Calendar.getInstance().get(Calendar.YEAR)));
    }

    @Test
    public void theAdPersonalisationSwitchIsKeptOnlyWhenTheUserTurnsIt() {
        AdSetActivity page = Robolectric.buildActivity(AdSetActivity.class).setup().get();
        assertFalse(page.mBinding.switchAd.isChecked());
        // A change made in code, without a press, is not stored.
        page.mBinding.switchAd.setChecked(true);
        assertFalse(CacheManager.INSTANCE.getBoolean("weartfit_adSet", false));

        page.mBinding.switchAd.setChecked(false);
        // Marking the switch pressed before the click makes it count as the user's turn; the click
        // flips it from false to true, and that value is stored.
        page.mBinding.switchAd.setPressed(true);
        page.mBinding.switchAd.performClick();
        assertTrue(CacheManager.INSTANCE.getBoolean("weartfit_adSet", false));
        // A fresh page reads the stored value back.
        assertTrue(Robolectric.buildActivity(AdSetActivity.class).setup().get().mBinding.switchAd.isChecked());
    }

    @Test
    public void theMessageCenterListsTheServersMessagesAndOpensOne() throws Exception {
        // Registers two messages: the first jumps, with jumpType 0, to a news URL; the second has
        // an image and an empty jump.
        server.answer(Host.INSTANCE.getOperateHost() + "homePage/message/v2/getMessageList",
                "[{\"id\":\"1\",\"name\":\"Welcome\",\"img\":\"\",\"createTime\":\"1700000100\","
                        + "\"jumpVo\":{\"jumpType\":0,\"jumpInfo\":\"https://news.example/1\"}},"
                        + "{\"id\":\"2\",\"name\":\"New dial\",\"img\":\"http://x/a.png\",\"createTime\":\"1700000000\",\"jumpVo\":{}}]");
        MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(BaseApplication.getContext(), MessageCenterActivity.class)).setup().get();
        waitFor(() -> page.mBinding.rvMsgCenter.getAdapter().getItemCount() == 2);

        assertEquals(2, page.mBinding.rvMsgCenter.getAdapter().getItemCount());
        // The second row is expected to use view type 2.
        assertEquals(2, page.mBinding.rvMsgCenter.getAdapter().getItemViewType(1));
        // Bodies are looked up here by the bare path, and one request is expected.
        assertTrue(server.bodies("homePage/message/v2/getMessageList").size() == 1);

        page.mBinding.rvMsgCenter.measure(0, 0);
        // Lays the list out in a 1080 x 1920 box so that position 0 has a bound holder to click.
        page.mBinding.rvMsgCenter.layout(0, 0, 1080, 1920);
        page.mBinding.rvMsgCenter.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens TransferPageActivity, which starts the web container with the message's
        // URL during its own setup.
        Intent transfer = shadowOf(page).getNextStartedActivity();
        assertEquals(TransferPageActivity.class.getName(), transfer.getComponent().getClassName());
        TransferPageActivity hop = Robolectric.buildActivity(TransferPageActivity.class, transfer).setup().get();
        Intent web = shadowOf(hop).getNextStartedActivity();
        assertEquals("https://news.example/1", ((H5Config) web.getSerializableExtra("config")).getUrl());
    }

    @Test
    public void collectingTheLogsShowsProgressFailsOnDisconnectAndRetriesIntoTheFeedbackEditor() throws Exception {
        WatchRecorder.install();
        // The last device and its local support record, with byte6 set to 2, are both stored under
        // WatchRecorder.MAC.
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        DeviceLocal local = new DeviceLocal();
        local.setByte6(2);
        DeviceLocalSupports.save(WatchRecorder.MAC, local);
        HelpLogCollectActivity intro = Robolectric.buildActivity(HelpLogCollectActivity.class).setup().get();
        // Agreeing opens the collection page.
        intro.mBinding.tvAgree.performClick();
        Intent open = shadowOf(intro).getNextStartedActivity();
        assertEquals(HelpLogCollectResultActivity.class.getName(), open.getComponent().getClassName());

        HelpLogCollectResultActivity page = Robolectric.buildActivity(HelpLogCollectResultActivity.class, open).setup().get();
        // Events reach the page synchronously; progress 40 shows as 40%.
        WatchRecorder.emit(EventType.TYPE_SICHE_LOG, 0, 40);
        assertEquals("40%", page.mBinding.tvProgressVal.getText().toString());
        // Back is ignored while collecting.
        page.onBackPressed();
        assertFalse(page.isFinishing());

        // A lost connection shows the retry button; tapping it hides the button again.
        WatchRecorder.emit(EventType.TYPE_DEVICE_STATE, DeviceState.STATE_NO_CONNECTION, null);
        assertEquals(View.VISIBLE, page.mBinding.tvRecollection.getVisibility());
        page.mBinding.tvRecollection.performClick();
        assertEquals(View.GONE, page.mBinding.tvRecollection.getVisibility());
        // Progress 100 finishes the page and opens the feedback editor.
        WatchRecorder.emit(EventType.TYPE_SICHE_LOG, 0, 100);

        assertTrue(page.isFinishing());
        assertEquals(EditHelpActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLogTheWatchStartsSendingOpensTheReceiveScreenUntilTheWatchEndsIt() throws Exception {
        // This install maps the route /appPage/receiveDevLog to DevLogReceiveActivity.
        WatchRecorder.install("/appPage/receiveDevLog", DevLogReceiveActivity.class);
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // The same frame is passed both as bytes and as a list of ints. The test expects
        // analyzeOrder to start the receive screen from the top activity.
        new OtherAnalyzer().analyzeOrder(WatchRecorder.MAC, new byte[]{(byte) 0xEA, 0, 7, 0, 0x22, 1, 0},
                Arrays.asList(0xEA, 0, 7, 0, 0x22, 1, 0));
        Intent open = shadowOf(top).getNextStartedActivity();
        assertEquals(DevLogReceiveActivity.class.getName(), open.getComponent().getClassName());

        DevLogReceiveActivity page = Robolectric.buildActivity(DevLogReceiveActivity.class, open).setup().get();
        // The receive screen shows a dialog while the transfer runs.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the device service hands the watch's end of the log on to the screen
        WatchRecorder.emit(EventType.TYPE_RECEIVE_LOG, 1, null);

        // The end-of-log event closes the screen and shows the completion toast.
        assertTrue(page.isFinishing());
        assertEquals("传输完成", toastText());
    }
}
