/*
 * Drives the three SDK sign-in paths end to end under Robolectric against a fresh StandInServer
 * that each test starts and stops. Canned replies are registered by full URL before the activity
 * under test is built, because the app's requests go out as soon as the activity is set up. Work
 * that runs off the main thread is awaited with StandInServer.waitFor, which polls a condition.
 * The tests then read the server's recorded paths and bodies and UserDao's stored user to check
 * what was sent and kept.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.watch.android.login.LoginActivity;
import lenovo.sport.watch.android.login.LoginRepository;
import lenovo.sport.watch.android.login.OneKeyLoginActivity;
import lenovo.sport.watch.android.view.user.login.LoginEnum;
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneActivity;
import lenovo.sport.watch.android.view.user.login.uverify.QQLoginActivity;
import lenovo.sport.watch.android.wxapi.WXEntryActivity;

/**
 * Sign-in through the outside SDKs: the carrier's one-key login, WeChat and QQ. The one-key and QQ
 * stand-ins give no token, so the app falls back to the phone login or reports the cancel; WeChat's
 * answer is handed to the app's entry activity as the WeChat app does, and its code is exchanged at
 * the WeChat API (the stand-in server) before the app's own server signs the user in; an account
 * without a phone then binds one on the bind page that the one-key page falls back to.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInSdkJobsTest {

    private StandInServer server;
    /**
     * Canned answers are keyed by this prefix plus a path, so they match the URLs the app builds
     * from the same Host.
     */
    private final String main = Host.INSTANCE.getMainHost();

    /**
     * A new server per test keeps one test's recorded requests out of the next, which is why the
     * checks read get(0) as this test's first call.
     */
    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The latest toast's text, also when it shows it in a view of its own. */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // The shadow's text is set only for a toast that has a text of its own; a null toast also
        // takes this branch, so the view lookup below is reached only for a toast that was shown.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // A toast with a custom view is expected to keep its text in a TextView with the id
        // android.R.id.message.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void oneKeyLoginWithoutACarrierTokenFallsBackToThePhoneLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The operator icon is how the login page opens the one-key page; the started intent is
        // taken here instead of being launched.
        login.mBinding.ivOperator.performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(OneKeyLoginActivity.class.getName(), open.getComponent().getClassName());

        // The one-key page is built from the very intent the login page started, so it gets
        // whatever extras that page put in.
        ActivityController<OneKeyLoginActivity> oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class, open).setup();
        StandInServer.waitFor(() -> oneKey.get().isFinishing());

        assertTrue(oneKey.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(oneKey.get()).getNextStartedActivity().getComponent().getClassName());
        oneKey.destroy();
    }

    @Test
    public void aWechatAuthCodeIsExchangedAndSignsTheUserInWhoThenBindsAPhone() throws Exception {
        String wechat = "https://api.weixin.qq.com/sns/";
        server.answerRaw(wechat + "oauth2/access_token", "{\"access_token\":\"wx-token\",\"openid\":\"wx-open-1\"}")
                .answerRaw(wechat + "userinfo", "{\"openid\":\"wx-open-1\",\"nickname\":\"Wei\",\"headimgurl\":\"http://img.example/w.png\"}")
                .answer(main + "user/platformlogin", "{\"uid\":11,\"token\":\"t11\"}")
                .answer(main + "user/auth/personal/allInfo", "{\"uid\":11,\"nickname\":\"Wei\",\"info\":3}")
                .answer(main + "user/verification", "\"ok\"")
                .answer(main + "user/valid/platformBindPhone", "\"ok\"");
        MembershipJobsTest.installWeChat();
        // What the one-key page's WeChat icon runs: the auth request goes to WeChat, whose answer
        // comes back to the app's entry activity. (Without a carrier token the page has also
        // started the phone login.)
        ActivityController<OneKeyLoginActivity> oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).setup();
        // Drains the phone login that the one-key page started on setup, so that the next started
        // activity read from this page further down is the bind page.
        shadowOf(oneKey.get()).getNextStartedActivity();
        LoginRepository.Companion.getInstance().login(LoginEnum.WECHAT, oneKey.get(), null, null);
        // WeChat's start is recorded on the application's shadow, not the page's, so it is read
        // from there.
        assertEquals("com.tencent.mm", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());

        // Builds the reply WeChat would send back: a success code and the auth code wx-code-1,
        // written into the extras by the SDK's own toBundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The checksum below is computed by the SDK's own routine from these same content, version
        // and package values, so it stays in step with the extras beside it.
        int sdkVersion = 638058496;
        Intent callback = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"));
        WXEntryActivity<?, ?> entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        // The entry activity hands the reply on and finishes at once; the exchange and sign-in go
        // on asynchronously, hence the wait on the nickname that only the last reply, allInfo,
        // supplies.
        assertTrue(entry.isFinishing());
        StandInServer.waitFor(() -> UserDao.getUser() != null && "Wei".equals(UserDao.getUser().getNickname()));

        // The trailing "&" makes the check match wx-code-1 as a whole parameter value, so a code
        // such as wx-code-10 would not pass.
        assertTrue(server.paths(wechat + "oauth2/access_token").get(0).contains("code=wx-code-1&"));
        assertTrue(server.paths(wechat + "userinfo").get(0).contains("access_token=wx-token&openid=wx-open-1"));
        String sent = server.bodies(main + "user/platformlogin").get(0);
        // "platform":1 is the value the app sends for WeChat; the stored user's platform is
        // compared with LoginEnum.WECHAT below rather than with a literal.
        assertTrue(sent, sent.contains("wx-open-1") && sent.contains("Wei") && sent.contains("\"platform\":1"));
        UserModel user = UserDao.getUser();
        assertEquals("t11", user.getToken());
        assertEquals("wx-open-1", user.getOpenId());
        assertEquals(LoginEnum.WECHAT.getPlatform(), user.getPlatform());

        // The account has no phone: the one-key page turns to binding one and, without a carrier
        // token, opens the bind page, where the phone and its code are entered.
        StandInServer.waitFor(() -> shadowOf(oneKey.get()).peekNextStartedActivity() != null);
        Intent open = shadowOf(oneKey.get()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), open.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, open).setup().get();
        bind.mBinding.etPhone.setText("18655554444");
        bind.mBinding.etCode.setText("7788");
        bind.mBinding.btnNext.performClick();
        // Binding is asynchronous too; the stored phone changes only after platformBindPhone has
        // answered.
        StandInServer.waitFor(() -> "18655554444".equals(UserDao.getUser().getPhone()));

        String bound = server.bodies(main + "user/valid/platformBindPhone").get(0);
        // The bind request must carry the WeChat openid together with the entered phone and code.
        assertTrue(bound, bound.contains("wx-open-1") && bound.contains("\"phone\":\"18655554444\"") && bound.contains("\"code\":\"7788\""));
        assertEquals("18655554444", UserDao.getUser().getPhone());
        oneKey.destroy();
    }

    @Test
    public void qqLoginReportsTheCancelAndGoesBackToTheOneKeyPage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QQLoginActivity.class);
        ActivityController<QQLoginActivity> qq = Robolectric.buildActivity(QQLoginActivity.class, open).setup();
        StandInServer.waitFor(() -> qq.get().isFinishing());

        // The expected text is read from the resource tip34, so the assertion follows whatever
        // that string says.
        assertEquals(qq.get().getString(R.string.tip34), toastText());
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(qq.get()).getNextStartedActivity().getComponent().getClassName());
        qq.destroy();
    }
}
