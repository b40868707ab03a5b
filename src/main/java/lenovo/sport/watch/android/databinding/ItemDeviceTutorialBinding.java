/*
 * Wraps a view tree from item_device_tutorial, whose root must be a FrameLayout, with fields for
 * four descendants: a FrameLayout, an icon, a nested ConstraintLayout and a name text view. The
 * inflate overloads create the tree and delegate to bind, so all three entry points end in the
 * same lookups and the same failure path. A successful bind yields a binding whose fields are all
 * non-null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

@SuppressWarnings("ALL")
public final class ItemDeviceTutorialBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFlag;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ConstraintLayout rlMain;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Private, so instances exist only after bind has found every view; the fields are final and
     * never reassigned.
     */
    private ItemDeviceTutorialBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFlag,
            @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout rlMain,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.flFlag = flFlag;
        this.ivIcon = ivIcon;
        this.rlMain = rlMain;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens in the next step, where
        // a null parent with attachToParent true would throw NullPointerException.
        View root = inflater.inflate(R.layout.item_device_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceTutorialBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order fl_flag, iv_icon, rl_main, tv_name and stop at the first miss,
        // so if iv_icon and tv_name are both absent the error names iv_icon.
        missingId: {
            id = R.id.fl_flag;
            FrameLayout flFlag = ViewBindings.findChildViewById(rootView, id);
            if (flFlag == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.rl_main;
            ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rlMain is a looked-up descendant, not the root. The root cast throws
            // ClassCastException if the layout's top view is not a FrameLayout.
            return new ItemDeviceTutorialBinding((FrameLayout) rootView, flFlag, ivIcon, rlMain,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
