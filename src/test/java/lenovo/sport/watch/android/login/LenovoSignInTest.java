/*
 * Tests the account login and the registration's region list under Robolectric against a
 * StandInServer that each test starts and stops. LenovoLoginViewModel builds the authorize page
 * config, and its redirect_uri ties together the web container catching the redirect and the token
 * request made when the callback arrives with a code. Asynchronous results are awaited with the
 * local waitFor, which runs the main looper between polls, and are then checked in UserDao and in
 * the requests the server recorded.
 */
package lenovo.sport.watch.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.commponent.module.LenovoLoginViewModel;
import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.module.h5.H5ContainerActivity;
import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.LenovoAuthLinkActivity;
import lenovo.sport.watch.android.view.adapter.SelectCountryAdapter;
import lenovo.sport.watch.android.view.user.user.SelectCountryActivity;
import lenovo.sport.common.PhoneScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in against the stand-in server: the page that the authorize request redirects to is caught
 * by the web container, and the code it carries signs the user in and stores it; the region list
 * of the registration shows the areas the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class LenovoSignInTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, about five seconds, and returns without failing
     * when time runs out, so the assertions after it report the failure. Each round idles the main
     * looper so that posted callbacks run. The final idle runs work posted in the last round even
     * when the condition had already turned true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAuthorizeRedirectIsCaughtByTheWebContainer() {
        H5Config config = new LenovoLoginViewModel().getAuthCodeConfig("LENOVO_LOGIN");
        assertTrue(config.getUrl().startsWith(System.getProperty("app.server")));
        // The redirect target is read from the config itself, so the test follows whatever
        // redirect_uri the view model builds.
        String redirect = Uri.parse(config.getUrl()).getQueryParameter("redirect_uri");

        Intent open = new Intent(BaseApplication.getContext(), H5ContainerActivity.class).putExtra("config", config);
        H5ContainerActivity page = Robolectric.buildActivity(H5ContainerActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // true means the container takes the redirect itself instead of loading it; "?code=c1"
        // stands for the code the server appends, and catching it finishes the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect + "?code=c1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCallbackCodeSignsTheUserInAndStoresIt() throws Exception {
        String main = Host.INSTANCE.getMainHost();
        // lid-7 is the account id that is checked later in the platformlogin body; nickname "ann"
        // here differs from "Ann" in allInfo on purpose.
        server.signIn("lid-7", "ann")
                .answer(main + "user/platformlogin", "{\"uid\":7,\"token\":\"t7\",\"nickname\":\"ann\"}")
                .answer(main + "user/auth/personal/allInfo", "{\"uid\":7,\"nickname\":\"Ann\",\"info\":3,\"goalNum\":9000}")
                .answer(main + "user/auth/device/list", "[]");

        Intent callback = new Intent(BaseApplication.getContext(), LenovoAuthLinkActivity.class)
                .putExtra("code", "c7").putExtra("type", "LENOVO_LOGIN");
        Robolectric.buildActivity(LenovoAuthLinkActivity.class, callback).setup();
        // Waiting for "Ann" rather than "ann" ends only after the allInfo profile is stored, not
        // merely after platformlogin answered.
        waitFor(() -> UserDao.getUser() != null && "Ann".equals(UserDao.getUser().getNickname()));

        UserModel user = UserDao.getUser();
        assertNotNull(user);
        assertEquals(7, user.getUid());
        assertEquals("t7", user.getToken());
        // goalNum comes only from the allInfo reply, so it proves the profile was merged into the
        // stored user.
        assertEquals(9000, user.getGoalNum());
        String redirect = Uri.parse(new LenovoLoginViewModel().getAuthCodeConfig("LENOVO_LOGIN").getUrl()).getQueryParameter("redirect_uri");
        // The token request is a form body: "code=c7&" matches c7 as a whole value, and the
        // redirect_uri has to be the URL-encoded one from the authorize URL.
        assertTrue(server.bodies("/oauth2/token").get(0).contains("code=c7&"));
        assertTrue(server.bodies("/oauth2/token").get(0).contains("redirect_uri=" + Uri.encode(redirect)));
        assertTrue(server.bodies(main + "user/platformlogin").get(0).contains("lid-7"));
    }

    @Test
    public void theRegionListShowsTheServersAreas() throws Exception {
        // The server lists Zetland (901, group Z) before Arland (902, group A).
        server.answer(Host.INSTANCE.getMainHost() + "sys/areas/0",
                "[{\"areaId\":901,\"locale\":\"Zetland\",\"groupName\":\"Z\"},{\"areaId\":902,\"locale\":\"Arland\",\"groupName\":\"A\"}]");
        SelectCountryActivity page = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SelectCountryAdapter adapter = (SelectCountryAdapter) list.getAdapter();
        waitFor(() -> !adapter.getData().isEmpty());

        assertEquals(2, adapter.getData().size());
        // The page reorders the list, so Arland (group A) comes first and Zetland, id 901, is at
        // index 1.
        assertEquals("Arland", adapter.getData().get(0).getLocale());
        assertEquals(901, adapter.getData().get(1).getAreaId());
        // on a phone's screen (360 x 760 dp) the list lays out its rows
        PhoneScreen.layOut(page);
        // A child count above zero shows the rows were bound once the list had a size to lay out
        // in.
        assertTrue(list.getChildCount() > 0);
    }
}
