/*
 * Checks that ARouter resolves through the indexes MyApp registers. Providers come back from a
 * getter and by path, the interceptor service exists, and each user-page path starts the expected
 * activity.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.feature.user.exchangeCode.DialExchangeActivity;
import lenovo.sport.feature.user.medal.MedalActivity;
import lenovo.sport.feature.user.medal.MedalShareActivity;
import lenovo.sport.feature.user.order.MyOrderActivity;
import lenovo.sport.module.data.UserDataServiceImpl;
import lenovo.sport.module.tts.TtsServiceImpl;

/**
 * MyApp hands ARouter the route indexes itself, since no dex scan finds them here: the app's
 * providers resolve by their paths, and ARouter's own interceptor service, which every page route
 * passes through, is there; the user pages that the code opens by path are found.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRoutesTest {

    @Test
    public void routeTablesResolveWithoutADexScan() {
        // Two lookups: one through ServiceManager's dedicated getter, one by the /data/users/api
        // path.
        assertTrue(ServiceManager.getTtsService() instanceof TtsServiceImpl);
        assertTrue(ServiceManager.<Object>getService("/data/users/api") instanceof UserDataServiceImpl);
        // Null here would mean page navigation has no interceptor service to pass through.
        assertNotNull(ARouter.getInstance().navigation(InterceptorService.class));
    }

    @Test
    public void theUserPagesThatTheCodeOpensByPathAreFound() {
        // A plain set-up activity serves as the caller, so started intents can be read from its
        // shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] routes = {{"/user/medal", MedalActivity.class.getName()},
                {"/userPage/medalShare", MedalShareActivity.class.getName()},
                {"/userPage/order", MyOrderActivity.class.getName()},
                {"/userPage/dialExchange", DialExchangeActivity.class.getName()}};
        for (String[] route : routes) {
            Navigator.start(caller, route[0]);
            // The path is the failure message, so a missing route names itself; each iteration
            // consumes one started intent, keeping the pairs aligned.
            assertEquals(route[0], route[1], shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
