/*
 * Binds the adapter_schedule_list_item_dialog layout to a holder with its ConstraintLayout root
 * and four required children: a LinearLayoutCompat, two text views and an image view. Views come
 * either from the inflate overloads, which inflate the layout and then call bind, or from a caller
 * passing its own view straight to bind. bind fixes the check order from_layout, time_tv, title,
 * type_sign_iv, and the first absent one is the id reported in the NullPointerException.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class AdapterScheduleListItemDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat fromLayout;

    @NonNull
    public final AppCompatTextView timeTv;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView typeSignIv;

    private AdapterScheduleListItemDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat fromLayout, @NonNull AppCompatTextView timeTv,
            @NonNull AppCompatTextView title, @NonNull AppCompatImageView typeSignIv) {
        this.rootView = rootView;
        this.fromLayout = fromLayout;
        this.timeTv = timeTv;
        this.title = title;
        this.typeSignIv = typeSignIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterScheduleListItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterScheduleListItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach the view. The addView
        // below attaches only when asked, and needs parent to be non-null then.
        View root = inflater.inflate(R.layout.adapter_schedule_list_item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterScheduleListItemDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block gives one shared failure path: any break lands after the block with id
        // still set to the view that was not found.
        missingId: {
            id = R.id.from_layout;
            LinearLayoutCompat fromLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromLayout == null) {
                break missingId;
            }

            id = R.id.time_tv;
            AppCompatTextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // The same title id is used by other layouts, but the lookup is limited to the tree
            // under this rootView, so only this layout's view matches.
            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.type_sign_iv;
            AppCompatImageView typeSignIv = ViewBindings.findChildViewById(rootView, id);
            if (typeSignIv == null) {
                break missingId;
            }

            // All four lookups succeeded. The cast to ConstraintLayout throws ClassCastException
            // if the inflated root has a different type.
            return new AdapterScheduleListItemDialogBinding((ConstraintLayout) rootView, fromLayout,
                    timeTv, title, typeSignIv);
        }
        // Turns the numeric id of the first missing view into its package:type/entry resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
