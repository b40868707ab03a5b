/*
 * Binds a share-screen layout rooted in a LinearLayoutCompat that holds a title bar, a ScrollView,
 * images, a text view, tab views and an included layout. The included layout is wrapped in its own
 * ItemBreatheReferenceLayoutBinding rather than a plain view. inflate builds the tree, and bind
 * resolves all nine children by id in a fixed order. Any missing child stops the process with an
 * exception naming it, so no partly filled binding is ever returned.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityBreatheShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Holds the nested binding for the included layout rather than the raw view, so its child
     * views are reached through this field.
     */
    @NonNull
    public final ItemBreatheReferenceLayoutBinding breatheReferenceLayout;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final ScrollView nestedScrollView;

    @NonNull
    public final AppCompatImageView shareLayout;

    @NonNull
    public final FrameLayout shareTabLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView userName;

    private ActivityBreatheShareBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ItemBreatheReferenceLayoutBinding breatheReferenceLayout,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon, @NonNull MyTitleBar mTopBar,
            @NonNull ScrollView nestedScrollView, @NonNull AppCompatImageView shareLayout,
            @NonNull FrameLayout shareTabLayout, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.breatheReferenceLayout = breatheReferenceLayout;
        this.container = container;
        this.icon = icon;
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
        return rootView;
    }

    @NonNull
    public static ActivityBreatheShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBreatheShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; parent, when
        // given, only shapes layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_breathe_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBreatheShareBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Lookups run in declaration order and stop at the first null; with both icon and userName
        // missing, only icon is named.
        missingId: {
            id = R.id.breathe_reference_layout;
            View breatheReferenceLayout = ViewBindings.findChildViewById(rootView, id);
            if (breatheReferenceLayout == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before container and the
            // later views are looked up.
            ItemBreatheReferenceLayoutBinding binding_breatheReferenceLayout = ItemBreatheReferenceLayoutBinding.bind(breatheReferenceLayout);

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

            // All nine lookups succeeded; the root must be a LinearLayoutCompat or this cast
            // throws ClassCastException.
            return new ActivityBreatheShareBinding((LinearLayoutCompat) rootView, binding_breatheReferenceLayout,
                    container, icon, mTopBar, nestedScrollView, shareLayout, shareTabLayout, tabLayout, userName);
        }
        // Turns the numeric id kept from the failed lookup into its resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
