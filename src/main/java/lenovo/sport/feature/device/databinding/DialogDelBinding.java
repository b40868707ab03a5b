/*
 * Binds the dialog_del layout, whose root is itself an AppCompatTextView, so no child lookup
 * happens. The inflate overloads inflate the layout and hand the root to bind, which wraps it.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.device.R;

public final class DialogDelBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Holds the same object as rootView, since bind passes the root view for both constructor
     * arguments.
     */
    @NonNull
    public final AppCompatTextView dialogDelDes;

    private DialogDelBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView dialogDelDes) {
        this.rootView = rootView;
        this.dialogDelDes = dialogDelDes;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDelBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, not the missing-view message the other
        // bindings use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the inflated root is not an AppCompatTextView.
        AppCompatTextView dialogDelDes = (AppCompatTextView) rootView;

        return new DialogDelBinding((AppCompatTextView) rootView, dialogDelDes);
    }
}
