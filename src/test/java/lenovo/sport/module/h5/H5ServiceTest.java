/*
 * Checks the path from H5ServiceImpl.open to a loaded page. The call starts an intent from a bare
 * host activity, and the shadow captures that intent. The test then uses it to build
 * H5ContainerActivity, whose WebView should have loaded the URL from the H5Config.
 */
package lenovo.sport.module.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.commponent.module.h5.H5Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** /h5/api opens the web container, which loads the configured page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class H5ServiceTest {

    @Test
    public void openShowsTheConfiguredPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        H5Config config = new H5Config.Builder().setUrl("https://example.org/faq").setTitle("FAQ").build();

        new H5ServiceImpl().open(from, config);

        // Robolectric records started activities instead of launching them, so the container has
        // to be built by hand from the captured intent.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(H5ContainerActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<H5ContainerActivity> controller = Robolectric.buildActivity(H5ContainerActivity.class, started);
        // the app's theme, as the manifest gives it
        controller.get().setTheme(lenovo.sport.watch.android.R.style.AppTheme);
        // setup runs onCreate through onResume, so it has to come after setTheme for the layout to
        // inflate under that theme.
        H5ContainerActivity page = controller.setup().get();
        WebView webView = page.findViewById(lenovo.sport.module.h5.R.id.webView);
        assertEquals("https://example.org/faq", shadowOf(webView).getLastLoadedUrl());
    }
}
