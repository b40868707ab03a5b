/*
 * Wraps the root of the activity_applicationmarket_footview layout and exposes no child views, so
 * bind only checks and casts the root.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.device.R;

public final class ActivityApplicationmarketFootviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityApplicationmarketFootviewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplicationmarketFootviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplicationmarketFootviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's own root; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_applicationmarket_footview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplicationmarketFootviewBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the only case rejected before the cast, reported
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires a ConstraintLayout root; other root types throw ClassCastException.
        return new ActivityApplicationmarketFootviewBinding((ConstraintLayout) rootView);
    }
}
