/*
 * Robolectric tests that drive two steps of the first-run profile wizard with real touch events
 * and check the intent each step hands to the next one. Each test builds its activity from an
 * intent whose extras stand for what the earlier steps passed on. The helpers `drag` and `tap`
 * send whole gestures to a view, and the tests then read the started intent from the activity's
 * shadow. A null started intent means the step stayed put.
 */
package lenovo.sport.feature.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import lenovo.sport.feature.user.info.SetBirthdayActivity;
import lenovo.sport.feature.user.info.SetHeightActivity;
import lenovo.sport.feature.user.info.SetMotionActivity;
import lenovo.sport.feature.user.info.SetSexActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Sex and height/weight steps of the first-run profile wizard. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {

    /**
     * Sends one horizontal gesture (down at x 500, a move by dx, then up), spread over two seconds
     * of event time and kept at y 10; a large dx such as -100000 carries a ruler well past either
     * end of its scale.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 500 + dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 500 + dx, 10, 0));
    }

    @Test
    public void heightAndWeightFromTheRulersGoToTheGoalStepAndStopAtTheRulerEnds() {
        // The birthday is not used by this step, but it must be passed on unchanged, as the last
        // assertion checks.
        Intent intent = new Intent().putExtra("isInit", true).putExtra("height", 170)
                .putExtra("weight", 60f).putExtra("sex", 1).putExtra("birthday", "1990-01-01");
        SetHeightActivity activity = Robolectric.buildActivity(SetHeightActivity.class, intent).setup().get();

        // dragging the height ruler far to the left goes past 250 cm: the ruler stops there
        drag(activity.mBinding.rulerHeight, -100000);
        assertEquals(250f, activity.mBinding.rulerHeight.getValue(), 0f);
        // a short drag of the weight ruler moves it up from 60 kg
        drag(activity.mBinding.rulerWeight, -40);
        // The exact weight depends on the ruler's scale and fling, so it is kept and compared with
        // the next intent rather than predicted.
        float weight = activity.mBinding.rulerWeight.getValue();
        assertTrue(weight > 60f && weight <= 120f);
        assertEquals("250 cm", activity.mBinding.tvHeight.getText().toString());

        // The next step reads height as an int and weight as a float, so the 250f ruler value must
        // arrive as 250.
        activity.mBinding.btnNext.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SetMotionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(250, next.getIntExtra("height", 0));
        assertEquals(weight, next.getFloatExtra("weight", 0f), 0f);
        assertEquals("1990-01-01", next.getStringExtra("birthday"));
    }

    /**
     * Taps at (1,1) with a down and an up event; idling the main looper lets a click that the view
     * posts on the up event run before the test looks for a started activity.
     */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void sexStepGoesOnOnlyWithAChosenSex() {
        // No "sex" extra is given, so the page opens with nothing chosen.
        Intent intent = new Intent().putExtra("isInit", true).putExtra("token", "token").putExtra("areaId", 1);
        SetSexActivity activity = Robolectric.buildActivity(SetSexActivity.class, intent).setup().get();

        // a first run comes without a sex: the next button waits for one
        tap(activity.mBinding.btnNext);
        // A null next activity shows that the tap on next did not move the wizard on.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());

        tap(activity.mBinding.ivGirl);
        tap(activity.mBinding.btnNext);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SetBirthdayActivity.class.getName(), next.getComponent().getClassName());
        // Choosing the girl image sends sex 2 to the birthday step.
        assertEquals(2, next.getIntExtra("sex", 0));
    }
}
