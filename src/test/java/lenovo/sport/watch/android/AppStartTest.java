/*
 * Walks the first launch through shadows. SplashActivity starts the privacy page for a result, two
 * clicks on that page set RESULT_OK, and the result is handed back to the splash page, which then
 * starts MainActivity. The main page is built from that intent, and its tab count and the stored
 * privacy flag are checked.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lenovo.sport.common.storage.AppConfigManager;
import lenovo.sport.watch.android.view.MainActivity;
import lenovo.sport.watch.android.view.app.PrivacyPermissionActivity;
import lenovo.sport.watch.android.view.app.SplashActivity;

/**
 * The app's start as a first-time user makes it (this is the README's start command): the real
 * MyApp, the launcher SplashActivity, the privacy screen agreed to with its buttons, then the main
 * screen that ARouter's /appPage/main leads a guest to, with its four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartAgreesToPrivacyAndReachesTheMainScreenWithFourTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity splashShadow = shadowOf(splash);

        // Launching the splash page starts the privacy page for a result rather than the main
        // page.
        Intent privacyIntent = splashShadow.getNextStartedActivityForResult().intent;
        assertEquals(PrivacyPermissionActivity.class.getName(), privacyIntent.getComponent().getClassName());
        PrivacyPermissionActivity privacy = Robolectric.buildActivity(PrivacyPermissionActivity.class, privacyIntent).setup().get();
        // The two clicks together produce the RESULT_OK checked next.
        privacy.findViewById(R.id.ture).performClick();
        privacy.findViewById(R.id.tvKnow).performClick();
        ShadowActivity privacyShadow = shadowOf(privacy);
        assertEquals(Activity.RESULT_OK, privacyShadow.getResultCode());
        // Delivering the result is what makes the splash page start the main screen.
        splashShadow.receiveResult(privacyIntent, privacyShadow.getResultCode(), privacyShadow.getResultIntent());

        Intent mainIntent = splashShadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        TabLayout tabs = main.mBinding.tabLayout;
        System.out.println("Reached: " + main.getClass().getSimpleName() + " with " + tabs.getTabCount() + " tabs");

        assertEquals(4, tabs.getTabCount());
        // The agreement is persisted in AppConfigManager, not only passed back in the result.
        assertEquals(true, AppConfigManager.getConfig().isAgreePrivacy());
    }
}
