/*
 * Checks that the sport settings screen shows the stored broadcast frequency and writes its switch
 * back to storage. The BroadcastManager values are saved first, then the activity is built, then a
 * click on the switch must flip the stored value.
 */
package lenovo.sport.feature.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import lenovo.sport.feature.sport.activity.SportSettingActivity;
import lenovo.sport.feature.sport.manager.BroadcastManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Voice broadcast settings of phone workouts. */
@RunWith(RobolectricTestRunner.class)
public class SportSettingTest {

    @Test
    public void savedFrequencyIsShownAndTheSwitchIsStored() {
        // every 15 minutes (group 1 = by duration)
        BroadcastManager.INSTANCE.saveBroadcastFrequencyType(1);
        BroadcastManager.INSTANCE.saveBroadcastFrequencyData(15f);
        BroadcastManager.INSTANCE.saveBroadcastFrequencySwitch(true);
        // The settings are stored before the activity is built, and the label is read right after
        // setup(), so the text must come from what was stored above.
        SportSettingActivity activity = Robolectric.buildActivity(SportSettingActivity.class).setup().get();
        String minutes = activity.getString(lenovo.sport.feature.sport.R.string.home_fenzhong);
        // The expected text is built from the same resources the screen uses, broadcast_by filled
        // with "15" plus the localised minutes word, so the check holds in any locale.
        assertEquals(activity.getString(lenovo.sport.feature.sport.R.string.broadcast_by, "15" + minutes),
                activity.mBinding.broadcastContentTv.getText().toString());

        // The switch starts on because true was stored, so one click must leave false in
        // BroadcastManager.
        activity.mBinding.broadcastSwitch.performClick();
        assertFalse(BroadcastManager.INSTANCE.getBroadcastFrequencySwitch());
    }
}
