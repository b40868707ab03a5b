/*
 * Links item_grid_biaopan, whose root is a LinearLayout, to an ImageView pic and a TextView price.
 * Both inflate overloads produce the tree and call bind, which checks pic before price and throws
 * on the first one that is absent.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

@SuppressWarnings("ALL")
public final class ItemGridBiaopanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView price;

    private ItemGridBiaopanBinding(@NonNull LinearLayout rootView, @NonNull ImageView pic, @NonNull TextView price) {
        this.rootView = rootView;
        this.pic = pic;
        this.price = price;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridBiaopanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridBiaopanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so the returned view is always the layout's
        // root. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_grid_biaopan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridBiaopanBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the single error path below, with id
        // already naming that view.
        missingId: {
            id = R.id.pic;
            ImageView pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // The root is cast, not looked up, and the cast throws ClassCastException for a root
            // of another type.
            return new ItemGridBiaopanBinding((LinearLayout) rootView, pic, price);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
