/*
 * Binds the item_user_medal layout: a ConstraintLayout root holding one AppCompatImageView,
 * iv_medal. inflate creates the tree and hands it to bind, which throws if iv_medal is absent, so
 * a built binding always has both views.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemUserMedalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivMedal;

    private ItemUserMedalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivMedal) {
        this.rootView = rootView;
        this.ivMedal = ivMedal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies only layout params. Attaching is left to the addView below, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_user_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMedalBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // With only one lookup, a break here always means iv_medal was missing, so id is
        // R.id.iv_medal when the throw runs.
        missingId: {
            id = R.id.iv_medal;
            AppCompatImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
            if (ivMedal == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemUserMedalBinding((ConstraintLayout) rootView, ivMedal);
        }
        // getResourceName gives the readable name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
