/*
 * Checks Navigator.start(context, class, bundle, requestCode, flag) by reading the starts that
 * Robolectric's activity shadow records. One test passes an Activity and expects a start for
 * result. The other passes a wrapper context and expects the start to be recorded on the activity
 * behind it.
 */
package lenovo.sport.commponent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Navigator's class-based start: the target, its extras and the single-task flags. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Test
    public void fromAnActivityStartsForResultWithExtrasAndSingleTaskFlags() {
        // setup() takes the activity through create, start and resume so that it can start others.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("height", 170);

        // The last argument, true, asks for the single-task flags that the last assertion checks.
        Navigator.start(activity, Activity.class, bundle, 7, true);

        // Only startActivityForResult fills this record, so finding it with request code 7 shows
        // that the for-result path was taken.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(170, started.intent.getIntExtra("height", 0));
        // The flags are compared for equality, so no flag other than these two may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.intent.getFlags());
    }

    @Test
    public void fromADialogsContextStartsThroughItsActivityInANewSingleTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A dialog's context wraps its activity without being one.
        Navigator.start(new ContextThemeWrapper(activity, 0), Activity.class, null, 7, true);
        // The intent is read from the wrapped activity's shadow, so the start went through that
        // activity and not through the wrapper.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }
}
