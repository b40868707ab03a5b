/*
 * Exposes the two required child views of the activity_launcher layout, whose root is a
 * RelativeLayout. inflate creates the tree and calls bind on its root. bind looks up
 * fl_ad_container and then iv_bg, and throws naming the first one that is absent; otherwise it
 * constructs the instance.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivBg;

    private ActivityLauncherBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBg) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
        this.ivBg = ivBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's RelativeLayout root rather than the
        // parent, so the cast in bind applies to the right view.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            // This branch requires a non-null parent when the flag is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // If fl_ad_container is absent, the break leaves id at R.id.fl_ad_container, so iv_bg
            // is never looked up and the message names fl_ad_container.
            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityLauncherBinding((RelativeLayout) rootView, flAdContainer, ivBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
