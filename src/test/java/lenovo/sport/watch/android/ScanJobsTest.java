package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.result.ActivityResult;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lenovo.sport.commponent.module.h5.H5Config;
import lenovo.sport.commponent.module.temp.QRHandler;
import lenovo.sport.module.h5.H5ContainerActivity;
import lenovo.sport.watch.android.view.healthmgr.HealthMgrSysActivity;

/**
 * The scan dispatcher as the main screen hands it the scanner's result: a code for the health
 * management system opens its page by route, and that page hands the latest readings on to the
 * web page; an empty scan is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityResult scanned(String text) {
        return new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
    }

    @Test
    public void aHealthManagementCodeOpensThePageThatHandsTheReadingsToTheWeb() throws Exception {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        QRHandler.analysis(main, scanned("https://code.example/?version=v2.0&app_id=HealthManagement&type=main"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthMgrSysActivity.class.getName(), open.getComponent().getClassName());

        HealthMgrSysActivity page = Robolectric.buildActivity(HealthMgrSysActivity.class, open).setup().get();
        waitFor(page::isFinishing);

        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(H5ContainerActivity.class.getName(), web.getComponent().getClassName());
        String url = ((H5Config) web.getSerializableExtra("config")).getUrl();
        assertTrue(url, url.contains("&intensity=0") && url.contains("&heartbeat=0") && url.contains("&sleep=0"));
    }

    @Test
    public void anEmptyScanIsRefused() {
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        QRHandler.analysis(main, scanned(""));

        assertEquals(main.getString(R.string.tip73), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
