/*
 * Binds the activity_bloodoxygen layout, a title bar, a text button, a frame and a sliding tab
 * strip above a view pager, to five typed fields. inflate builds the layout and passes its root to
 * bind, which looks up each view in turn. The first absent one ends the lookup with a
 * NullPointerException naming it. The root is cast to LinearLayoutCompat only after every child is
 * found.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityBloodoxygenBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView activityHeartRingBtn;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final FrameLayout shareTabLayout;

    /**
     * SlidingTabLayout comes from an external tab library. The layout must use that class at
     * tabLayout, or bind throws ClassCastException.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final NoScrollViewPager viewPage;

    /**
     * Private and fed only by bind, so a constructed binding never has a null field.
     */
    private ActivityBloodoxygenBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView activityHeartRingBtn, @NonNull MyTitleBar mTopBar,
            @NonNull FrameLayout shareTabLayout, @NonNull SlidingTabLayout tabLayout,
            @NonNull NoScrollViewPager viewPage) {
        this.rootView = rootView;
        this.activityHeartRingBtn = activityHeartRingBtn;
        this.mTopBar = mTopBar;
        this.shareTabLayout = shareTabLayout;
        this.tabLayout = tabLayout;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodoxygenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root carries no parent-derived layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still sizes the root's layout params for that
        // parent. The manual addView below keeps the returned view the layout root.
        View root = inflater.inflate(R.layout.activity_bloodoxygen, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodoxygenBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id and throw.
        int id;
        // id is updated before every lookup, so a break leaves it at the id that was not found. If
        // both share_tabLayout and viewPage are missing, share_tabLayout is named because it comes
        // first.
        missingId: {
            id = R.id.activity_heart_ring_btn;
            AppCompatTextView activityHeartRingBtn = ViewBindings.findChildViewById(rootView, id);
            if (activityHeartRingBtn == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.share_tabLayout;
            FrameLayout shareTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTabLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPage;
            NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a
            // LinearLayoutCompat, after all five children were already found.
            return new ActivityBloodoxygenBinding((LinearLayoutCompat) rootView,
                    activityHeartRingBtn, mTopBar, shareTabLayout, tabLayout, viewPage);
        }
        // Runs only after a break and converts the failing id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
