/*
 * Gives typed access to the tab strip, title bar and pager of the activity_app_market layout,
 * whose root is a LinearLayoutCompat. inflate creates the tree and calls bind, and bind throws on
 * the first of the three ids it cannot find.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAppMarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * Typed as the androidx ViewPager, found under the view_page id.
     */
    @NonNull
    public final ViewPager viewPage;

    private ActivityAppMarketBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull SlidingTabLayout tabLayout, @NonNull MyTitleBar titleBar, @NonNull ViewPager viewPage) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, goes to bind;
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.activity_app_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppMarketBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names the view in the error below.
        int id;
        missingId: {
            // Checked in the order tabLayout, title_bar, view_page, so the first absent one in
            // that order is the id reported.
            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_page;
            ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // The cast needs a LinearLayoutCompat root; any other root type throws
            // ClassCastException.
            return new ActivityAppMarketBinding((LinearLayoutCompat) rootView, tabLayout, titleBar, viewPage);
        }
        // Example: with view_page absent, id is R.id.view_page here and the message ends with a
        // name of the form package:id/view_page.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
