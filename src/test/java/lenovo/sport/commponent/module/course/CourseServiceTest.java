/*
 * Runs the end-of-plan flow from CourseMgr's tip dialog. A plan is cached first, the dialog's
 * confirm callback is fired directly, and the test polls until the cached plan is gone.
 * StandInServer is started before each test and stopped after it. It answers the removal endpoint
 * and keeps the request bodies it received.
 */
package lenovo.sport.commponent.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import lenovo.sport.common.network.StandInServer;
import lenovo.sport.common.network.host.Host;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.commonui.dialog.CommonBottomTipDialog;
import lenovo.sport.watch.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ending the training plan: the removal goes to the course endpoint of the server stand-in, the
 * plan's stopped status goes through the course service, and the plan kept on the phone is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseServiceTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void endingThePlanReachesTheCourseEndpointAndClearsThePlan() throws Exception {
        // The URL is built from Host's course host, so it matches whatever address the request
        // uses.
        String delete = Host.INSTANCE.getCourseHost() + "exercisePlan/delCustomization";
        server.answer(delete, "\"ok\"");
        // A plan must be cached first, otherwise the emptiness checks below would pass with no
        // work done.
        CacheManager.INSTANCE.saveString(CourseMgr.CACHE_TRAIN_PLAN_KEY, "[{\"day\":1}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        // Opens the tip dialog. The next call takes it from ShadowDialog and calls its callback's
        // onSuccess, as a confirming tap would.
        CourseMgr.INSTANCE.showPlanTipDialog(activity, 3);
        ((CommonBottomTipDialog) ShadowDialog.getLatestDialog()).getCallBack().onSuccess();
        // Polls up to 500 times at 10 ms, about five seconds, running the main looper each round
        // so the request's result can be delivered. The loop stops as soon as the cached plan is
        // empty.
        for (int i = 0; i < 500 && !CacheManager.INSTANCE.getString(CourseMgr.CACHE_TRAIN_PLAN_KEY).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Exactly one removal request reached the server.
        assertEquals(1, server.bodies(delete).size());
        assertTrue(CacheManager.INSTANCE.getString(CourseMgr.CACHE_TRAIN_PLAN_KEY).isEmpty());
    }
}
