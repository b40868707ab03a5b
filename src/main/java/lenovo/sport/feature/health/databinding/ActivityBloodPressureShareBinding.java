/*
 * Gives typed access to the views of the activity_blood_pressure_share layout so callers skip
 * their own id lookups. Both inflate methods build the layout and pass its root to bind; bind can
 * also be called on a root inflated elsewhere. bind looks up ten required descendants in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * A binding therefore either holds every view or is never created. The root must be a
 * LinearLayoutCompat.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityBloodPressureShareBinding implements ViewBinding {
    /**
     * Root of the layout; private, so it is reached only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout llTypeHigh;

    @NonNull
    public final LinearLayout llTypeLow;

    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * Field types must match the view classes in the layout. findChildViewById returns its result
     * through an unchecked generic cast, so a mismatch shows up as a ClassCastException on the
     * matching assignment in bind, not later.
     */
    @NonNull
    public final ScrollView nestedScrollView;

    /**
     * Typed as an AppCompatImageView, not a container, so child views cannot be added through this
     * field.
     */
    @NonNull
    public final AppCompatImageView shareLayout;

    @NonNull
    public final FrameLayout shareTabLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView userName;

    /**
     * Private so that bind is the only caller, which guarantees each argument was checked non-null
     * before it is stored.
     */
    private ActivityBloodPressureShareBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
            @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
            @NonNull AppCompatImageView shareLayout, @NonNull FrameLayout shareTabLayout,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.llTypeHigh = llTypeHigh;
        this.llTypeLow = llTypeLow;
        this.mTopBar = mTopBar;
        this.nestedScrollView = nestedScrollView;
        this.shareLayout = shareLayout;
        this.shareTabLayout = shareTabLayout;
        this.tabLayout = tabLayout;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same view that was handed to bind, so views added or removed here affect
        // what the binding's fields belong to.
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and the caller
        // must put it on screen, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving the view detached. Attaching happens by hand below, so bind always
        // receives the layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_blood_pressure_share, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodPressureShareBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id and throw.
        int id;
        // id is assigned before each lookup, so after a break it holds exactly the id that failed.
        // For example, with icon absent, the block breaks while id equals R.id.icon. Lookups run
        // in the listed order, which is alphabetical by field name, so only the first missing view
        // is reported.
        missingId: {
            id = R.id.container;
            // findChildViewById searches the descendants of rootView, never rootView itself, so
            // the root cannot satisfy any of these ids.
            LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ll_type_high;
            LinearLayout llTypeHigh = ViewBindings.findChildViewById(rootView, id);
            if (llTypeHigh == null) {
                break missingId;
            }

            id = R.id.ll_type_low;
            LinearLayout llTypeLow = ViewBindings.findChildViewById(rootView, id);
            if (llTypeLow == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.share_layout;
            AppCompatImageView shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_tabLayout;
            FrameLayout shareTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTabLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.userName;
            AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Even with every child found, this cast throws ClassCastException if the root is not
            // a LinearLayoutCompat.
            return new ActivityBloodPressureShareBinding((LinearLayoutCompat) rootView, container,
                    icon, llTypeHigh, llTypeLow, mTopBar, nestedScrollView, shareLayout,
                    shareTabLayout, tabLayout, userName);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name,
        // so the message points at the exact id entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
