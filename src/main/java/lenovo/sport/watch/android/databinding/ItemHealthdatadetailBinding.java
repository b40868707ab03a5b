/*
 * Binds item_healthdatadetail, rooted at a LinearLayout, to a plain View named line and two
 * TextViews, tvTime and tvValue. Either inflate overload builds the tree and passes it to bind,
 * which finds the three children in order and throws if any is missing.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

@SuppressWarnings("ALL")
public final class ItemHealthdatadetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvValue;

    private ItemHealthdatadetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
            @NonNull TextView tvTime, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.line = line;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthdatadetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthdatadetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. The root is added to it separately, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_healthdatadetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthdatadetailBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its search so the code after this block can report which one
        // failed.
        missingId: {
            id = R.id.line;
            // line is typed as View, so any widget with that ID satisfies the lookup; only its
            // absence fails.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // A successful return means line, tvTime and tvValue are all non-null, matching their
            // NonNull annotations.
            return new ItemHealthdatadetailBinding((LinearLayout) rootView, line, tvTime, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
