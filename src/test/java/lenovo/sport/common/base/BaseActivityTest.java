/*
 * Builds AboutActivity through Robolectric to check what BaseActivity sets up on create, and that
 * a SimpleCallback bound to a screen stops delivering once that screen is destroyed.
 */
package lenovo.sport.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.watch.android.R;
import lenovo.sport.watch.android.view.app.setting.AboutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The theme is applied before setup runs create, so the layout is inflated under AppTheme.
     */
    private static ActivityController<AboutActivity> about() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup();
    }

    @Test
    public void aboutScreenGetsItsBindingAndViewModelFromTheTypeArguments() {
        AboutActivity activity = about().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root is the first child of the content frame.
        assertSame(activity.mBinding.getRoot(), content.getChildAt(0));
        assertEquals("TestViewModel", activity.mViewModel.getClass().getSimpleName());
        // initViews ran after the binding was set
        assertTrue(activity.mBinding.tvTip.getText().toString().contains("2015-"));
        assertEquals(View.VISIBLE, activity.mBinding.tvIcp.getVisibility());
    }

    @Test
    public void simpleCallbackDropsResultsOnceItsScreenIsGone() {
        ActivityController<AboutActivity> controller = about();
        List<Integer> got = new ArrayList<>();
        // Bound to the activity; onCallback receives the progress value passed to callback.
        SimpleCallback<Integer> callback = new SimpleCallback<Integer>(controller.get()) {
            @Override
            public void onCallback(int code, Integer progress) {
                got.add(progress);
            }
        };
        callback.callback(1, 50);
        // After pause, stop and destroy, the second result (100) is dropped, so only 50 arrives.
        controller.pause().stop().destroy();
        callback.callback(2, 100);
        assertEquals(List.of(50), got);
    }
}
