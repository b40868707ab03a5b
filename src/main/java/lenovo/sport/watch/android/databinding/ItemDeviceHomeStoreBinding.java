/*
 * Ties the item_device_home_store layout, whose root must be a ConstraintLayout, to typed fields
 * for a dial image, a dial name, a dial label and the FrameLayout around that label. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by ID and
 * either returns a binding holding all four or throws, naming the first one it could not find.
 * Code that already holds an inflated root can call bind directly, and getRoot returns that same
 * root.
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
public final class ItemDeviceHomeStoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dialImg;

    @NonNull
    public final AppCompatTextView dialLabel;

    @NonNull
    public final FrameLayout dialLabelLayout;

    @NonNull
    public final AppCompatTextView dialName;

    private ItemDeviceHomeStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView dialImg, @NonNull AppCompatTextView dialLabel,
            @NonNull FrameLayout dialLabelLayout, @NonNull AppCompatTextView dialName) {
        this.rootView = rootView;
        this.dialImg = dialImg;
        this.dialLabel = dialLabel;
        this.dialLabelLayout = dialLabelLayout;
        this.dialName = dialName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to be resolved against, so
        // the caller sets its layout params when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the root rather than the parent. Attaching is
        // done by hand below, and then parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_device_home_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceHomeStoreBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its ID in id before searching, so a break out of this block leaves
        // id holding the ID that was missing.
        missingId: {
            id = R.id.dial_img;
            AppCompatImageView dialImg = ViewBindings.findChildViewById(rootView, id);
            if (dialImg == null) {
                break missingId;
            }

            id = R.id.dial_label;
            AppCompatTextView dialLabel = ViewBindings.findChildViewById(rootView, id);
            if (dialLabel == null) {
                break missingId;
            }

            id = R.id.dial_label_layout;
            FrameLayout dialLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialLabelLayout == null) {
                break missingId;
            }

            id = R.id.dial_name;
            AppCompatTextView dialName = ViewBindings.findChildViewById(rootView, id);
            if (dialName == null) {
                break missingId;
            }

            return new ItemDeviceHomeStoreBinding((ConstraintLayout) rootView, dialImg, dialLabel,
                    dialLabelLayout, dialName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
