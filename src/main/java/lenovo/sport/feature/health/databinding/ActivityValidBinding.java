/*
 * Binds the title bar, list, tab views, text view and pager of the activity_valid layout to typed
 * fields. inflate builds the view tree from the layout resource and hands it to bind. bind finds
 * the six required children by id, throws if any is absent, and only then builds the binding
 * around the LinearLayoutCompat root returned by getRoot.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityValidBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final RecyclerView rvAdv;

    /**
     * Looked up under the id shareTabLayout, while ActivityTemperatureShareBinding looks up
     * share_tabLayout for its field of this name.
     */
    @NonNull
    public final FrameLayout shareTabLayout;

    /**
     * A SlidingTabLayout here, unlike the TabLayout of the same name in
     * ActivityTemperatureShareBinding.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TextView tvAdv;

    @NonNull
    public final NoScrollViewPager viewPage;

    /**
     * Only bind calls this, after every view was found, so no field is ever null.
     */
    private ActivityValidBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MyTitleBar mTopBar, @NonNull RecyclerView rvAdv,
            @NonNull FrameLayout shareTabLayout, @NonNull SlidingTabLayout tabLayout,
            @NonNull TextView tvAdv, @NonNull NoScrollViewPager viewPage) {
        this.rootView = rootView;
        this.mTopBar = mTopBar;
        this.rvAdv = rvAdv;
        this.shareTabLayout = shareTabLayout;
        this.tabLayout = tabLayout;
        this.tvAdv = tvAdv;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityValidBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller must place getRoot() in a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityValidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself; attaching is
        // done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_valid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityValidBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run from mTopBar to viewPage, so if rv_adv and tv_adv are both missing, the
        // break happens at rv_adv and that is the id reported.
        missingId: {
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.rv_adv;
            RecyclerView rvAdv = ViewBindings.findChildViewById(rootView, id);
            if (rvAdv == null) {
                break missingId;
            }

            id = R.id.shareTabLayout;
            FrameLayout shareTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTabLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_adv;
            TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
            if (tvAdv == null) {
                break missingId;
            }

            id = R.id.viewPage;
            NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // Reached only when all six views were found; the cast throws ClassCastException if
            // the layout root is not a LinearLayoutCompat.
            return new ActivityValidBinding((LinearLayoutCompat) rootView, mTopBar, rvAdv, shareTabLayout, tabLayout, tvAdv, viewPage);
        }
        // Resolves the id to its package:type/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
