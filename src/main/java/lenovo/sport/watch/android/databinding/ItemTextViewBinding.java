/*
 * Wraps the item_text_view layout, whose CardView root is exposed twice: through getRoot() and
 * through the cardView field.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.watch.android.R;

public final class ItemTextViewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    private ItemTextViewBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies layout params here. The addView below attaches when asked and then
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextViewBinding bind(@NonNull View rootView) {
        // No children are looked up, so the only failures are this null check and the CardView
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // cardView is the root itself, not a child, so cardView and getRoot() return the same
        // object. A root that is not a CardView throws ClassCastException.
        CardView cardView = (CardView) rootView;

        return new ItemTextViewBinding((CardView) rootView, cardView);
    }
}
