/*
 * Binds the views of the activity_temperature_share layout to typed final fields, so callers reach
 * each one without calling findViewById again. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. bind looks up every required child by id, stops at the
 * first one that is absent, and only then builds the instance through the private constructor. The
 * root is kept private and returned by getRoot. The included reference section is held as its own
 * ItemTemperatureReferenceLayoutBinding rather than as a plain view.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class ActivityTemperatureShareBinding implements ViewBinding {
    /**
     * Reachable only through getRoot, the ViewBinding interface method, so callers cannot swap the
     * root.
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
    public final LinearLayout llTypeNormal;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final ScrollView nestedScrollView;

    @NonNull
    public final AppCompatImageView shareLayout;

    /**
     * Typed as a FrameLayout in this layout, while ActivityValidShareBinding types its field of
     * the same name as an image view, so code shared between the two screens cannot treat it as
     * one type.
     */
    @NonNull
    public final FrameLayout shareTabLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds a binding instead of a View, so the inner views of the included section are reached as
     * this object's own fields.
     */
    @NonNull
    public final ItemTemperatureReferenceLayoutBinding temReferenceLayout;

    @NonNull
    public final TextView tvTemHigh;

    @NonNull
    public final TextView tvTemLow;

    @NonNull
    public final TextView tvTemNormal;

    @NonNull
    public final AppCompatTextView userName;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor does no checks of its own and just stores the references.
     */
    private ActivityTemperatureShareBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
            @NonNull LinearLayout llTypeNormal, @NonNull MyTitleBar mTopBar,
            @NonNull ScrollView nestedScrollView, @NonNull AppCompatImageView shareLayout,
            @NonNull FrameLayout shareTabLayout, @NonNull TabLayout tabLayout,
            @NonNull ItemTemperatureReferenceLayoutBinding temReferenceLayout,
            @NonNull TextView tvTemHigh, @NonNull TextView tvTemLow, @NonNull TextView tvTemNormal,
            @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.llTypeHigh = llTypeHigh;
        this.llTypeLow = llTypeLow;
        this.llTypeNormal = llTypeNormal;
        this.mTopBar = mTopBar;
        this.nestedScrollView = nestedScrollView;
        this.shareLayout = shareLayout;
        this.shareTabLayout = shareTabLayout;
        this.tabLayout = tabLayout;
        this.temReferenceLayout = temReferenceLayout;
        this.tvTemHigh = tvTemHigh;
        this.tvTemLow = tvTemLow;
        this.tvTemNormal = tvTemNormal;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTemperatureShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root gets no layout params from a parent and
        // the caller must place it, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTemperatureShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true, so the
        // returned view is the layout root and not the parent; the parent is still passed so its
        // layout params can be applied to the root.
        View root = inflater.inflate(R.layout.activity_temperature_share, parent, false);
        // When attaching, parent must be non-null, or addView throws a NullPointerException; the
        // root is added as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTemperatureShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every lookup writes its id into id before searching, and the checks run in a fixed
        // order, so with ll_type_low and tv_tem_high both absent the block breaks at ll_type_low
        // and only that id is reported.
        missingId: {
            id = R.id.container;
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

            id = R.id.ll_type_normal;
            LinearLayout llTypeNormal = ViewBindings.findChildViewById(rootView, id);
            if (llTypeNormal == null) {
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

            id = R.id.tem_reference_layout;
            View temReferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (temReferenceLayout == null) {
                break missingId;
            }
            // The included view is wrapped as soon as it is found, before the later lookups run,
            // and only the wrapped binding is passed on, not the raw view.
            ItemTemperatureReferenceLayoutBinding binding_temReferenceLayout = ItemTemperatureReferenceLayoutBinding.bind(temReferenceLayout);

            id = R.id.tv_tem_high;
            TextView tvTemHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvTemHigh == null) {
                break missingId;
            }

            id = R.id.tv_tem_low;
            TextView tvTemLow = ViewBindings.findChildViewById(rootView, id);
            if (tvTemLow == null) {
                break missingId;
            }

            id = R.id.tv_tem_normal;
            TextView tvTemNormal = ViewBindings.findChildViewById(rootView, id);
            if (tvTemNormal == null) {
                break missingId;
            }

            id = R.id.userName;
            AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast assumes the layout root is
            // a LinearLayoutCompat and throws ClassCastException otherwise.
            return new ActivityTemperatureShareBinding((LinearLayoutCompat) rootView, container, icon, llTypeHigh, llTypeLow, llTypeNormal, mTopBar, nestedScrollView, shareLayout, shareTabLayout, tabLayout, binding_temReferenceLayout, tvTemHigh, tvTemLow, tvTemNormal, userName);
        }
        // Turns the numeric id into its package:type/entry resource name, so the message names the
        // view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the broken layout by throwing rather than returning null, so bind never returns
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
