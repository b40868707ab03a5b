/*
 * Binds the views of the activity_valid_share layout, including the title bar, scroll view, image
 * views, text views and user name, to typed fields. inflate builds the view tree and passes it to
 * bind. bind checks the nine required children in a fixed order and throws on the first one that
 * is absent. When all nine are found, it wraps them with the LinearLayoutCompat root that getRoot
 * returns.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityValidShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final ScrollView nestedScrollView;

    /**
     * This field and shareTabLayout are both AppCompatImageView here, although
     * ActivityTemperatureShareBinding types its shareTabLayout as a FrameLayout.
     */
    @NonNull
    public final AppCompatImageView shareLayout;

    @NonNull
    public final AppCompatImageView shareTabLayout;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final AppCompatTextView userName;

    /**
     * Private and without checks; bind is the only path in and guarantees that every argument is
     * non-null.
     */
    private ActivityValidShareBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView icon,
            @NonNull MyTitleBar mTopBar, @NonNull ScrollView nestedScrollView,
            @NonNull AppCompatImageView shareLayout, @NonNull AppCompatImageView shareTabLayout,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull AppCompatTextView userName) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.mTopBar = mTopBar;
        this.nestedScrollView = nestedScrollView;
        this.shareLayout = shareLayout;
        this.shareTabLayout = shareTabLayout;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityValidShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no parent layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityValidShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, even when attachToParent is true, so the return value is
        // always the layout root; the parent passed here only supplies layout params.
        View root = inflater.inflate(R.layout.activity_valid_share, parent, false);
        // addView needs a non-null parent, so attachToParent true with a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityValidShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id is set before each lookup, a layout missing both icon and userName breaks at
        // icon, the earlier check, and reports only that id.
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
            AppCompatImageView shareTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareTabLayout == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.userName;
            AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast throws ClassCastException
            // unless the layout root is a LinearLayoutCompat.
            return new ActivityValidShareBinding((LinearLayoutCompat) rootView, container, icon, mTopBar, nestedScrollView, shareLayout, shareTabLayout, tv3, tv4, userName);
        }
        // Converts the id to its package:type/entry resource name, so the error names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
