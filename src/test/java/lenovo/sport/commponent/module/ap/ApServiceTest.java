/*
 * Checks that clicking the generate button of HealthReportDialog completes one task in the lists
 * that ServiceManager's ap service holds, and leaves other tasks untouched. The task helper
 * searches both lists by id.
 */
package lenovo.sport.commponent.module.ap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;

import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.feature.health.report.HealthReportDialog;
import lenovo.sport.watch.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Generating a health report completes its daily task in the task list that the points screen reads. */
@RunWith(RobolectricTestRunner.class)
public class ApServiceTest {

    /**
     * Searches the daily tasks first, then the first-time tasks. It returns null when neither list
     * has the id, so a caller's isComplete would then end the test with an exception.
     */
    private static ApTaskModule task(int id) {
        for (ApTaskModule task : ServiceManager.getApService().getDailyTasks()) {
            if (task.getId() == id) return task;
        }
        for (ApTaskModule task : ServiceManager.getApService().getFirstTasks()) {
            if (task.getId() == id) return task;
        }
        return null;
    }

    @Test
    public void generatingAReportCompletesTheDailyReportTask() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog inflates themed views, so the activity gets the app theme before the dialog
        // is built.
        activity.setTheme(R.style.AppTheme);
        // The task must start incomplete, so the later check shows that the click completed it.
        assertFalse(task(ApTaskIdsKt.AP_TASK_DIALY_LOOK_REPORT).isComplete());

        HealthReportDialog dialog = new HealthReportDialog(activity, new ArrayList<>());
        dialog.mBinding.btGoGenerateReport.performClick();

        ApTaskModule done = task(ApTaskIdsKt.AP_TASK_DIALY_LOOK_REPORT);
        assertTrue(done.isComplete());
        // Completing the task also stamps a completion time above zero.
        assertTrue(done.getCompleteTime() > 0);
        // Two other tasks stay incomplete, so the click completes only the report task.
        assertFalse(task(ApTaskIdsKt.AP_TASK_DIALY_SET_BS).isComplete());
        assertFalse(task(ApTaskIdsKt.AP_TASK_FIRST_WARNING).isComplete());
    }
}
