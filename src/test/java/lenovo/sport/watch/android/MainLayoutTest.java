/*
 * Inflates the main screen's layout and checks its generated binding. Also checks that the badge
 * view library's app_name string matches the app's own.
 */
package lenovo.sport.watch.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lenovo.sport.watch.android.databinding.ActivityMainBinding;

@RunWith(RobolectricTestRunner.class)
public class MainLayoutTest {
    /**
     * Themed with AppTheme so the layout's theme attributes resolve when it is inflated.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void mainScreenLayoutBindsItsTabsAndPages() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.tabLayout, binding.getRoot().findViewById(R.id.tabLayout));
        assertSame(binding.viewPage, binding.getRoot().findViewById(R.id.viewPage));
    }

    @Test
    public void badgeViewAppNameKeepsItsFixedId() {
        // Compares the resolved texts, so the library's R.string.app_name must resolve to the same
        // text as the app's own app_name.
        assertEquals(context.getString(R.string.app_name),
                context.getString(q.rorbin.badgeview.R.string.app_name));
    }
}
