/*
 * Hosts sport tab fragments in a bare FragmentActivity after hosting() has saved a user, cleared
 * the isFirstSport flag, granted step and location permissions and turned GPS on. Each test then
 * clicks a start button or calls checkSport. started() polls the host for the countdown intent,
 * because that request can come only after several rounds of looper work.
 */
package lenovo.sport.feature.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.feature.sport.activity.SportGoActivity;
import lenovo.sport.watch.android.view.sport.RunFragment;
import lenovo.sport.watch.android.view.sport.SportFragment;
import lenovo.sport.watch.android.view.sport.TabSportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * On the sport tab, the outdoor run's start button opens the countdown for an outdoor run started in the app;
 * the tabbed sport page asked for a sport opens that sport's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class SportTabTest {

    /** A signed-in user who has sported before, with step and location permissions and GPS on; a bare host holding the given tab. */
    private static FragmentActivity hosting(Fragment tab) {
        Application app = RuntimeEnvironment.getApplication();
        UserModel user = new UserModel();
        user.setUid(9);
        user.setToken("token");
        UserDao.saveUser(user);
        // Clearing isFirstSport puts the run on the path of a user who has sported before.
        CacheManager.INSTANCE.saveBoolean("isFirstSport", false);
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // GPS is reported as enabled through Robolectric's shadow LocationManager.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the fragment is added, so the fragment's views inflate with
        // the app's style attributes.
        main.setTheme(lenovo.sport.watch.android.R.style.AppTheme);
        // commitNow adds the tab at once; idle() then runs what the tab posted while starting.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The screen the host starts, waited for. */
    private static Intent started(FragmentActivity main) throws InterruptedException {
        Intent countdown = null;
        // Up to 300 rounds of idling the main looper, checking for a started intent and sleeping
        // 10 ms; returns null if none appears within about 3 s.
        for (int i = 0; i < 300 && countdown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            countdown = shadowOf(main).getNextStartedActivity();
            Thread.sleep(10);
        }
        return countdown;
    }

    @Test
    public void outdoorRunStartOpensTheCountdown() throws Exception {
        FragmentActivity main = hosting(new SportFragment());
        RunFragment run = null;
        // Looks the RunFragment up among the host's fragments. If several matched the last would
        // be kept, and if none did, run stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RunFragment) run = (RunFragment) f;
        }

        run.mBinding.ivGO.performClick();
        Intent countdown = started(main);

        assertEquals(SportGoActivity.class.getName(), countdown.getComponent().getClassName());
        assertEquals(256, countdown.getIntExtra("type", 0));
        // Type 256 with param_1 true: an outdoor run started in the app.
        assertTrue(countdown.getBooleanExtra("param_1", false));
    }

    @Test
    public void theTabbedSportPageStartsTheSportItIsAskedFor() throws Exception {
        TabSportFragment tabs = new TabSportFragment();
        FragmentActivity main = hosting(tabs);

        // checkSport receives 258 and two true flags, and the countdown it opens must carry type
        // 258.
        tabs.checkSport(258, true, true);
        Intent countdown = started(main);

        // started() returns null on timeout, so this fails with a clear message instead of a
        // NullPointerException.
        assertNotNull("no countdown", countdown);
        assertEquals(SportGoActivity.class.getName(), countdown.getComponent().getClassName());
        assertEquals(258, countdown.getIntExtra("type", 0));
    }
}
