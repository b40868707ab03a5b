/*
 * Binds the item_wondelful layout: a LinearLayout root holding one AppCompatImageView,
 * iv_wonderful. The inflate overloads create the tree and pass it to bind, which throws when
 * iv_wonderful cannot be found, so every instance holds both views.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemWondelfulBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivWonderful;

    private ItemWondelfulBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivWonderful) {
        this.rootView = rootView;
        this.ivWonderful = ivWonderful;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWondelfulBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created unattached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWondelfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater itself never attaches; parent only shapes the layout params. The addView
        // below attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wondelful, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWondelfulBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // The only lookup is iv_wonderful, so any break leaves id at R.id.iv_wonderful. The search
        // covers the root's children, not the root.
        missingId: {
            id = R.id.iv_wonderful;
            AppCompatImageView ivWonderful = ViewBindings.findChildViewById(rootView, id);
            if (ivWonderful == null) {
                break missingId;
            }

            // Throws ClassCastException for a root that is not a LinearLayout.
            return new ItemWondelfulBinding((LinearLayout) rootView, ivWonderful);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
