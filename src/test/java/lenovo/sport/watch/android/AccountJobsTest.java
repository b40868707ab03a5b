/*
 * Drives the account screens against a StandInServer. Each test builds its activities from the
 * intents the previous screen started, fills the fields, clicks, and waits on the main looper
 * until a screen finishes or the stored user changes. setUp signs out and answers the verification
 * and profile calls that every flow uses, each test adds the answer for its own endpoint, and
 * tearDown stops the server. Assertions then read the request bodies the server recorded and the
 * state UserDao holds.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.watch.android.login.LoginActivity;
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneActivity;
import lenovo.sport.watch.android.view.user.login.ui.BindPhoneSecondActivity;
import lenovo.sport.watch.android.view.user.login.ui.FindPwdActivity;
import lenovo.sport.watch.android.view.user.login.ui.ModifyPhoneActivity;
import lenovo.sport.watch.android.view.user.login.ui.RegisterActivity;
import lenovo.sport.watch.android.view.user.login.ui.SetPwdActivity;
import lenovo.sport.watch.android.view.user.login.ui.SmsCodeActivity;
import lenovo.sport.watch.android.view.user.user.SafeActivity;

/**
 * The account screens against the server stand-in: password login, registration by phone code,
 * resetting a forgotten password, binding a phone to a third-party account and changing the
 * account's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String PHONE = "13800138000";
    private StandInServer server;
    /**
     * The server endpoints are built on this host, so every answered path starts with it.
     */
    private final String main = Host.INSTANCE.getMainHost();

    @Before
    public void setUp() throws Exception {
        // the app's store keeps the user that an earlier test of this class signed in ("Bo", "t8"):
        // each test starts signed out, so that its wait for "Bo" ends on its own sign-in
        UserDao.removeUser();
        server = new StandInServer().start();
        // The profile answer gives nickname Bo, token t8 and the phone, which the sign-in tests
        // wait for and read back.
        server.answer(main + "user/verification", "\"ok\"")
                .answer(main + "user/auth/personal/allInfo",
                        "{\"uid\":8,\"token\":\"t8\",\"nickname\":\"Bo\",\"info\":3,\"phone\":\"" + PHONE + "\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Up to 500 rounds of idle plus a 10 ms sleep, about five seconds; the final idle runs
     * anything posted after the condition turned true, and a timeout just falls through to the
     * assertions.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the field up by id for pages whose binding is not used here; the cast fails if the id
     * is not an EditText.
     */
    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void aPasswordLoginSignsTheUserIn() throws Exception {
        server.answer(main + "user/login", "{\"uid\":8,\"token\":\"t8\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.etPhone.setText(PHONE);
        login.mBinding.etPassword.setText("abc12345");
        login.mBinding.cbOk.setChecked(true);
        login.mBinding.btnLogin.performClick();
        // The login reply alone carries no nickname, so waiting for Bo means the profile answer
        // after login has also been stored.
        waitFor(() -> UserDao.getUser() != null && "Bo".equals(UserDao.getUser().getNickname()));

        assertEquals("t8", UserDao.getUser().getToken());
        assertTrue(server.bodies(main + "user/login").get(0).contains("\"password\":\"abc12345\""));
    }

    @Test
    public void registeringByPhoneCodeThenPasswordCreatesTheUser() throws Exception {
        server.answer(main + "user/register", "{\"uid\":8,\"token\":\"t8\"}");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.etPhone, PHONE);
        type(register, R.id.etCode, "4321");
        register.mBinding.cbOk.setChecked(true);
        register.mBinding.btnNext.performClick();
        // Finishing marks the end of the first step; the page it started is then read from the
        // shadow.
        waitFor(register::isFinishing);

        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), next.getComponent().getClassName());
        // The password page is built from the started intent, which must carry the phone and code,
        // since the register body sent from this page contains all three.
        SetPwdActivity<?, ?> password = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        type(password, R.id.etPassword, "abc12345");
        type(password, R.id.etPassword2, "abc12345");
        password.findViewById(R.id.btnOk).performClick();
        waitFor(() -> UserDao.getUser() != null && "Bo".equals(UserDao.getUser().getNickname()));

        // Uid 8 comes from the register and profile answers.
        assertEquals(8, UserDao.getUser().getUid());
        String sent = server.bodies(main + "user/register").get(0);
        assertTrue(sent.contains(PHONE) && sent.contains("4321") && sent.contains("abc12345"));
    }

    @Test
    public void aForgottenPasswordIsResetWithThePhoneCode() throws Exception {
        server.answer(main + "user/repassword", "\"ok\"");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mBinding.tvForgetPassword.performClick();
        // The forgotten-password link starts the SMS page for a result rather than the reset page
        // directly.
        ShadowActivity.IntentForResult smsIntent = shadowOf(login).getNextStartedActivityForResult();

        SmsCodeActivity<?, ?> sms = Robolectric.buildActivity(SmsCodeActivity.class, smsIntent.intent).setup().get();
        type(sms, R.id.etPhone, PHONE);
        type(sms, R.id.etCode, "4321");
        sms.findViewById(R.id.btnNext).performClick();
        waitFor(sms::isFinishing);
        // The login page receives this result next, and only after that does it start
        // FindPwdActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        // receiveResult hands the SMS page's result to the login page as onActivityResult would.
        shadowOf(login).receiveResult(smsIntent.intent, Activity.RESULT_OK, shadowOf(sms).getResultIntent());

        Intent findIntent = shadowOf(login).getNextStartedActivity();
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, findIntent).setup().get();
        find.mBinding.etPassword.setText("xyz98765");
        find.mBinding.etPassword2.setText("xyz98765");
        find.mBinding.btnOk.performClick();
        waitFor(find::isFinishing);

        String sent = server.bodies(main + "user/repassword").get(0);
        // The reset body holds the phone and code entered on the SMS page, so they reach
        // FindPwdActivity through the result and the intent login started.
        assertTrue(sent.contains(PHONE) && sent.contains("4321") && sent.contains("xyz98765"));
        // After the reset the page sends the user back to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThirdPartyAccountBindsThePhone() throws Exception {
        server.answer(main + "user/valid/platformBindPhone", "\"ok\"");
        UserModel wechatUser = new UserModel();
        wechatUser.setUid(9);
        wechatUser.setToken("t9");
        wechatUser.setOpenId("open-9");
        wechatUser.setPlatform(2);
        // The stored user has an openId and a platform but no phone; the bind request must carry
        // the openId.
        UserDao.saveUser(wechatUser);

        Intent open = new Intent().putExtra("title", "bind");
        open.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), BindPhoneActivity.class.getName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, open).setup().get();
        bind.mBinding.etPhone.setText(PHONE);
        bind.mBinding.etCode.setText("4321");
        bind.mBinding.btnNext.performClick();
        waitFor(bind::isFinishing);

        String sent = server.bodies(main + "user/valid/platformBindPhone").get(0);
        assertTrue(sent.contains("open-9") && sent.contains(PHONE) && sent.contains("4321"));
        // The stored user picks up the bound phone, and the next page gets the code as an extra.
        assertEquals(PHONE, UserDao.getUser().getPhone());
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(BindPhoneSecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4321", next.getStringExtra("code"));
    }

    @Test
    public void thePhoneIsChangedAfterTheOldOneIsVerified() throws Exception {
        String update = main + "user/update/phone";
        server.answer(update, "\"ok\"");
        UserModel user = new UserModel();
        user.setUid(8);
        user.setToken("t8");
        UserDao.saveUser(user);
        // The old number the first step verifies is stored separately from the user model.
        UserDao.savePhone(PHONE);
        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        safe.mBinding.btnModifyPhone.performClick();
        ShadowActivity.IntentForResult modifyIntent = shadowOf(safe).getNextStartedActivityForResult();

        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, modifyIntent.intent).setup().get();
        modify.mBinding.etPhone.setText(PHONE);
        modify.mBinding.etCode.setText("4321");
        modify.mBinding.etImageCode.setText("ab12");
        modify.mBinding.btnNext.performClick();
        // The same page handles both steps: a verified old phone clears the phone field, which
        // this wait watches before the new number is entered.
        waitFor(() -> modify.mBinding.etPhone.getText().length() == 0);
        modify.mBinding.etPhone.setText("13900139000");
        modify.mBinding.etCode.setText("8765");
        modify.mBinding.etImageCode.setText("cd34");
        modify.mBinding.btnNext.performClick();
        waitFor(modify::isFinishing);

        // Both steps post to the same endpoint; the first request has type 1, and the second has
        // type 2 with the original and new phone.
        assertTrue(server.bodies(update).get(0).contains("\"type\":1"));
        String sent = server.bodies(update).get(1);
        assertTrue(sent, sent.contains("\"originalPhone\":\"" + PHONE) && sent.contains("\"newPhone\":\"13900139000") && sent.contains("\"type\":2"));
        assertEquals("13900139000", UserDao.getUser().getPhone());
        shadowOf(safe).receiveResult(modifyIntent.intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        // The safe page masks the middle four digits: 13900139000 shows as 139****9000.
        assertEquals("139****9000", safe.mBinding.tvPhone.getText().toString());
    }
}
