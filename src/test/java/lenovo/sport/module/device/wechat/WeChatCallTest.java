/*
 * Walks the WeChat-call feature from the device tab's "more" button to the intent that opens
 * WeChat. The test seeds a signed-in user, a watch supporting feature 198 and its cached serial
 * number, and answers three WeChat-call endpoints on a local server. It then checks two outputs:
 * the createDevice request body built from the serial and Bluetooth name, and the mini-program
 * invite whose path mixes the user's phone and id with the openId returned by getWxUser. setUp and
 * tearDown start and stop the server and the watch recorder around each test.
 */
package lenovo.sport.module.device.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.feature.device.DeviceFeatureJobsTest;
import lenovo.sport.feature.device.WatchRecorder;
import lenovo.sport.watch.android.MembershipJobsTest;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.device.DeviceFeaturesActivity;
import lenovo.sport.watch.android.view.device.home.DeviceHomeFragment;

/**
 * WeChat calls on the watch, from the features list's tile (198). A watch the WeChat-call
 * server does not know yet is created there under its serial number and name, then the signed-in
 * user's WeChat account comes back (the server stand-in, StandInServer, answers the WeChat-call
 * host) and its invite goes to WeChat through the WeChat SDK as a mini program share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WeChatCallTest {

    /**
     * A new server per test, started in setUp and stopped in tearDown, so answers from one test
     * never carry into another.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        WatchRecorder.install();
        // Initialises the blankj utility library with the test application before any screen is
        // built.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        WatchRecorder.uninstall();
        server.stop();
    }

    @Test
    public void anInactiveWatchIsCreatedThenTheWeChatUserIsInvitedThroughWeChat() throws Exception {
        String host = Host.INSTANCE.getWechatCallsHost();
        // A lookup status of 0 leads the flow to createDevice, whose request body is checked
        // below. getWxUser returns openId o-7, which ends up in the invite path.
        server.answer(host + "wxDevice/v1/getDeviceInfo", "{\"deviceStatus\":0}")
                .answer(host + "wxDevice/v1/createDevice", "{\"deviceStatus\":1}")
                .answer(host + "wxUser/v1/getWxUser", "{\"userId\":7,\"openId\":\"o-7\",\"unionId\":\"u\",\"deviceSn\":\"SN1\",\"wxNickname\":\"Ann\",\"wxAvatar\":\"\"}");
        // uid 7 and the phone number reappear in the invite path as userId and currentAppPhone.
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("token-7");
        user.setPhone("18655554444");
        UserDao.saveUser(user);
        DeviceModel device = new DeviceModel();
        device.setMac(WatchRecorder.MAC);
        device.setBluetoothName("W1");
        // Supports "198" gives the features list the WeChat-call tile tapped below.
        device.setSupports("198");
        DeviceDao.addDevice(device);
        DeviceDao.saveLastDeviceMac(WatchRecorder.MAC);
        // The serial is cached under "device_sn" plus the MAC. From there it reaches both the
        // createDevice body (deviceSn SN1) and the invite path (sn=SN1).
        CacheManager.INSTANCE.saveString("device_sn" + WatchRecorder.MAC, "SN1");
        // Lets the app find WeChat installed, so the share can start an activity in WeChat's
        // package.
        MembershipJobsTest.installWeChat();

        // The features list's WeChat call tile (198), opened from the device tab's "more"
        DeviceHomeFragment tab = DeviceFeatureJobsTest.deviceTab();
        tab.mBinding.flMore.performClick();
        // The features screen is built from the intent that the "more" click started, so it
        // receives whatever extras the device tab passed.
        DeviceFeaturesActivity features = Robolectric.buildActivity(DeviceFeaturesActivity.class,
                shadowOf(tab.requireActivity()).getNextStartedActivity()).setup().get();
        DeviceFeatureJobsTest.tapTile(features, features.findViewById(R.id.features_rv), 198);
        // The dialog only appears after the server calls finish on another thread. The
        // createDevice body is read only after this wait.
        StandInServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String created = server.bodies(host + "wxDevice/v1/createDevice").get(0);
        assertTrue(created, created.contains("\"deviceSn\":\"SN1\"") && created.contains("\"deviceName\":\"W1\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_invite_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The invite starts an activity in WeChat's package. Its extras carry the serialized share
        // request.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras, so message, mini-program object and
        // scene are read exactly as WeChat would receive them.
        SendMessageToWX.Req sent = new SendMessageToWX.Req(toWeChat.getExtras());
        WXMiniProgramObject invite = (WXMiniProgramObject) sent.message.mediaObject;
        // Traced values: phone 18655554444 and userId 7 from the saved user, sn SN1 from the
        // cache, deviceName W1 from the device, openId o-7 from getWxUser.
        assertEquals("/pages/integral/index.html?currentAppPhone=18655554444&userId=7&sn=SN1&deviceName=W1&openId=o-7&entry=wkapp_share", invite.path);
        assertEquals("微信电话好友邀请", sent.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
    }
}
