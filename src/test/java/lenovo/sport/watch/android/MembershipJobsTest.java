/*
 * Exercises membership purchase, point sign-in and the guard service against the local server.
 * answer registers a reply for a path, payState is given the path the app calls to confirm a
 * payment, and bodies returns what the app sent. Each test opens its page the way its caller does,
 * through either a Navigator route or an explicit intent, then waits on stored user data or view
 * state. Purchases run through PayTypeDialog, the pay service and WXPayEntryActivity.onResp, with
 * WeChat installed on the shadow package manager first so the SDK accepts it.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.HealthWarningDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.pay.PayResultEnum;
import lenovo.sport.commonui.dialog.PayTypeDialog;
import lenovo.sport.watch.android.wxapi.WXPayEntryActivity;
import lenovo.sport.watch.android.view.user.IntegrationActivity;
import lenovo.sport.watch.android.view.user.user.BecomeVIPActivity;
import lenovo.sport.watch.android.view.warning.HealthWarningBuyDialog;
import lenovo.sport.watch.android.view.warning.HealthWarningServiceOpenActivity;
import lenovo.sport.common.PhoneScreen;

/**
 * Membership, points and the guard service against the server stand-in, each page opened by the
 * route or intent its caller uses.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest {

    private StandInServer server;
    /**
     * Base URL of the main host; every answered path is this plus a relative path.
     */
    private final String main = Host.INSTANCE.getMainHost();
    /**
     * Plain Activity that routes are started from; its shadow holds the intent each route opens.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
        UserModel user = new UserModel();
        user.setUid(7);
        user.setToken("t7");
        user.setNickname("Ann");
        // The user starts as a member, so a 0 read back later can only come from the server's
        // answer.
        user.setIsVip(1);
        UserDao.saveUser(user);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the next intent the caller started, or null if the route started nothing.
     */
    private Intent open(String route) {
        Navigator.start(caller, route);
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * The VIP page shows the server's lapsed membership; buying the year plan with WeChat makes the order,
     * and as the server's confirmation answers unpaid, the buyer hears so and stays no member.
     */
    @Test
    public void theVipPageShowsTheServersLapsedMembershipAndABuyTheServerDoesNotConfirmStaysUnpaid() throws Exception {
        // The sign object below has each quote escaped with a backslash, so it rides as a JSON
        // string inside the order answer's paySign field.
        String paySign = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}";
        // Registers one plan with id 21, and membership info with isVip 0 and a past dueTime.
        server.answer(main + "vip/members/getMembersUserInfo", "{\"isVip\":0,\"dueTime\":1600000000}")
                .answer(main + "vip/members/getMemberskindList", "[{\"id\":21,\"membersName\":\"Year\",\"momberType\":1,\"androidPriceCn\":98}]")
                .answer(main + "vip/members/order", "{\"orderNo\":\"V21\",\"payType\":1,\"paySign\":\"" + paySign.replace("\"", "\\\"") + "\"}")
                .payState(main + "vip/members/callback/payed");
        // Without WeChat installed, the WeChat payment could not start.
        installWeChat();
        BecomeVIPActivity page = Robolectric.buildActivity(BecomeVIPActivity.class, open("/appPage/vip")).setup().get();
        // Waits for both the overwritten membership and the plan list, since they come from
        // separate requests.
        waitFor(() -> UserDao.getUser().getIsVip() == 0 && page.mBinding.recyclerView.getAdapter().getItemCount() == 1);

        assertEquals(0, UserDao.getUser().getIsVip());
        assertEquals(page.getString(R.string.tip_21_0522_17), page.mBinding.tvTip2.getText().toString());
        assertEquals("", page.mBinding.tvTip1.getText().toString());
        // on a phone's screen (360 x 760 dp) the list lays out its rows
        PhoneScreen.layOut(page);
        assertTrue(page.mBinding.recyclerView.getChildCount() > 0);

        page.mBinding.ivSelected.performClick();
        page.mBinding.tvPay.performClick();
        PayTypeDialog ways = (PayTypeDialog) ShadowDialog.getLatestDialog();
        ways.mBinding.llWechat.performClick();
        // The pay service holds a callback once the order is made and the payment is handed to
        // WeChat; only then can a reply be delivered.
        waitFor(() -> ServiceManager.getPayService().getCurrentCallBack() != null);
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // Plays WeChat's reply: ERR_OK reports a paid order, after which the app asks the server
        // to confirm it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        waitFor(() -> !server.bodies(main + "vip/members/callback/payed").isEmpty() && ShadowToast.getTextOfLatestToast() != null);

        // The order names the plan id taken from the plan list.
        assertTrue(server.bodies(main + "vip/members/order").get(0).contains("\"membersKindId\":21"));
        // The confirmation comes back unpaid, so the buyer sees the sync failure message and the
        // stored membership stays 0.
        assertEquals(PayResultEnum.P_FAIL_SYNC_ORDERS.getErrMsg(), ShadowToast.getTextOfLatestToast());
        assertEquals(0, UserDao.getUser().getIsVip());
    }

    /** WeChat is on the phone: its package, signed with the certificate the SDK checks, with the pay entry it looks up. */
    public static void installWeChat() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Reads the certificate the SDK compares against from the SDK's own WX_APP_SIGNATURE
        // field, so the installed package always matches it. If that field is missing, this throws
        // NoSuchFieldException.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // The SDK reads the pay entry class name from the package's metadata.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void signingInForPointsStoresTheServersScore() throws Exception {
        // The server reports a score of 40 after 2 sign-ins, and answers a sign-in with a new
        // score of 55.
        server.answer(main + "vip/integral/getUserIntegralInfo", "{\"integralScore\":40,\"signCount\":2,\"appTime\":0}")
                .answer(main + "vip/integral/integralSgin", "55");
        IntegrationActivity page = Robolectric.buildActivity(IntegrationActivity.class, open("/weilife/myintegral")).setup().get();
        // The page first shows the server's score, 40.
        waitFor(() -> "40".equals(page.mBinding.tvIntegral.getText().toString()));
        page.mBinding.tvIntegralSgin.performClick();
        // Tapping sign-in moves the sign count from 2 to 3, and the same 3 is sent as sginCount.
        waitFor(() -> UserDao.getUser().getSignCount() == 3);

        assertTrue(server.bodies(main + "vip/integral/integralSgin").get(0).contains("\"sginCount\":3"));
        // The stored score is the server's 55, not a value computed from 40.
        assertEquals(55, UserDao.getUser().getIntegralScore());
        assertEquals("55", page.mBinding.tvIntegral.getText().toString());
        // The sign-in button is disabled once the user has signed in.
        assertTrue(!page.mBinding.tvIntegralSgin.isEnabled());
    }

    /**
     * The guard-service page shows the server's counts; buying more guards at the member price with WeChat
     * makes the order, and as the server's confirmation answers unpaid, the buyer hears so.
     */
    @Test
    public void theGuardServicePageShowsTheServersCountsAndABuyTheServerDoesNotConfirmStaysUnpaid() throws Exception {
        String paySign = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp2\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n2\",\"timestamp\":\"1700000000\",\"sign\":\"s2\"}";
        // Registers guard state 1 with 2 free uses spent and 1 left, and one package with id 5 at
        // member price 6 and price 9.
        server.answer(main + "guard/guard/get", "{\"state\":1,\"usedFreeTimes\":2,\"leftFreeTimes\":1,\"days\":30}")
                .answer(main + "guard/product/info", "[{\"id\":5,\"guardNumbers\":\"10\",\"androidMembersPriceCn\":6,\"androidPriceCn\":9}]")
                .answer(main + "guard/producer/order", "{\"orderNo\":\"G5\",\"payType\":1,\"paySign\":\"" + paySign.replace("\"", "\\\"") + "\"}")
                .payState(main + "guard/callback/others");
        installWeChat();
        Intent open = new Intent(caller, HealthWarningServiceOpenActivity.class);
        Bundle extras = new Bundle();
        // The page reads openType from its extras; this test uses 1.
        extras.putInt("openType", 1);
        HealthWarningServiceOpenActivity page = Robolectric.buildActivity(HealthWarningServiceOpenActivity.class,
                open.putExtras(extras)).setup().get();
        // openState is stored from the server's state field, 1.
        waitFor(() -> HealthWarningDao.openState() == 1);

        assertEquals(1, HealthWarningDao.openState());
        // Loose checks: the trial count text holds leftFreeTimes 1 and the guardian count text
        // holds usedFreeTimes 2.
        assertTrue(page.mBinding.tvLastTrialCount.getText().toString().contains("1"));
        assertTrue(page.mBinding.tvGuardianCount.getText().toString().contains("2"));

        // The buy dialog needs the package info, so the tap waits for it.
        waitFor(() -> page.mViewModel.getGuardPackageInfoData().getValue() != null);
        page.mBinding.tvAddGuardianCount.performClick();
        ((HealthWarningBuyDialog) ShadowDialog.getLatestDialog()).mBinding.tvBuyNow.performClick();
        ((PayTypeDialog) ShadowDialog.getLatestDialog()).mBinding.llWechat.performClick();
        waitFor(() -> ServiceManager.getPayService().getCurrentCallBack() != null);
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        waitFor(() -> PayResultEnum.P_FAIL_SYNC_ORDERS.getErrMsg().equals(ShadowToast.getTextOfLatestToast()));

        // The product id goes out as the string "5", although the package list gave it as a
        // number.
        assertTrue(server.bodies(main + "guard/producer/order").get(0).contains("\"productId\":\"5\""));
        // Exactly one confirmation request is expected for the one purchase.
        assertEquals(1, server.bodies(main + "guard/callback/others").size());
        assertEquals(PayResultEnum.P_FAIL_SYNC_ORDERS.getErrMsg(), ShadowToast.getTextOfLatestToast());
    }
}
