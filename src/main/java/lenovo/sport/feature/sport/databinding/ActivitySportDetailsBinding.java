/*
 * Binds the sport details screen layout to typed view fields: inflate loads the layout and hands
 * the root to bind, which looks up each required child by ID and builds the binding, or throws
 * naming the first missing ID. The root must be a LinearLayout, which getRoot returns; the other
 * fields give direct access to the title bar, scroll view, containers and pace views.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.sport.R;

public final class ActivitySportDetailsBinding implements ViewBinding {
    /**
     * Root view of the inflated layout, kept private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    
    public final LinearLayoutCompat chartLayoutContainer;
    
    public final ConstraintLayout clPace;
    
    public final FrameLayout flContainer;
    
    public final NestedScrollView nestedScrollView;
    
    public final ConstraintLayout paceLayoutContainer;
    
    public final AppCompatTextView paceLayoutTitle;
    
    public final MyTitleBar titleBar;
    
    public final ConstraintLayout trailLayoutContainer;
    
    private ActivitySportDetailsBinding(LinearLayout rootView,
            LinearLayoutCompat chartLayoutContainer, ConstraintLayout clPace,
            FrameLayout flContainer, NestedScrollView nestedScrollView,
            ConstraintLayout paceLayoutContainer,
            AppCompatTextView paceLayoutTitle, MyTitleBar titleBar,
            ConstraintLayout trailLayoutContainer) {
        this.rootView = rootView;
        this.chartLayoutContainer = chartLayoutContainer;
        this.clPace = clPace;
        this.flContainer = flContainer;
        this.nestedScrollView = nestedScrollView;
        this.paceLayoutContainer = paceLayoutContainer;
        this.paceLayoutTitle = paceLayoutTitle;
        this.titleBar = titleBar;
        this.trailLayoutContainer = trailLayoutContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ActivitySportDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySportDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is passed so the root's layout params are created for it, but attachment is
        // always false here and done by addView below, so the view returned is the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_sport_details, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySportDetailsBinding bind(View rootView) {
        // 逐个查找必需的子View，缺失时以其ID抛出异常
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labeled block
        // on the first null leaves id holding the ID of the view that was not found.
        missingId: {
            id = R.id.chart_layout_container;
            LinearLayoutCompat chartLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (chartLayoutContainer == null) {
                break missingId;
            }

            id = R.id.cl_pace;
            ConstraintLayout clPace = ViewBindings.findChildViewById(rootView, id);
            if (clPace == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pace_layout_container;
            ConstraintLayout paceLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (paceLayoutContainer == null) {
                break missingId;
            }

            id = R.id.pace_layout_title;
            AppCompatTextView paceLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (paceLayoutTitle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.trail_layout_container;
            ConstraintLayout trailLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (trailLayoutContainer == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the layout's root
            // to be a LinearLayout.
            return new ActivitySportDetailsBinding((LinearLayout) rootView, chartLayoutContainer,
                    clPace, flContainer, nestedScrollView, paceLayoutContainer, paceLayoutTitle,
                    titleBar, trailLayoutContainer);
        }
        // Turns the numeric ID into its resource name, so the message shows the layout's view name
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
