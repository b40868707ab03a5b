/*
 * Binds the item_bg_sport_type layout, a ConstraintLayout root with one image view and one text
 * view exposed as fields. inflate inflates the layout and passes the root to bind. bind requires
 * both children and throws, naming the first missing ID, if either is absent.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ItemBgSportTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imgTimeType;

    public final AppCompatTextView tvTimeType;

    private ItemBgSportTypeBinding(ConstraintLayout rootView, AppCompatImageView imgTimeType,
            AppCompatTextView tvTimeType) {
        this.rootView = rootView;
        this.imgTimeType = imgTimeType;
        this.tvTimeType = tvTimeType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBgSportTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so that the layout's root, not parent, reaches bind, and
     * adds it to parent by hand only when asked. parent must be non-null in that case.
     */
    public static ItemBgSportTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bg_sport_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * img_time_type is checked before tv_time_type, so if both are missing, only img_time_type is
     * reported. A found view of the wrong class throws a ClassCastException at its typed
     * assignment.
     */
    public static ItemBgSportTypeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.img_time_type;
            AppCompatImageView imgTimeType = ViewBindings.findChildViewById(rootView, id);
            if (imgTimeType == null) {
                break missingId;
            }

            id = R.id.tv_time_type;
            AppCompatTextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeType == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the cast throws if the root is not a
            // ConstraintLayout.
            return new ItemBgSportTypeBinding((ConstraintLayout) rootView, imgTimeType, tvTimeType);
        }
        // id still holds the ID of the failed lookup, and its resource name, ending in id/ plus
        // the entry, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
