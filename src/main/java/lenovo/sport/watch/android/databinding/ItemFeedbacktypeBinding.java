/*
 * Binds the item_feedbacktype layout, rooted at a LinearLayout, to an ImageView and two TextViews,
 * tip and tvTypeName, with the root also exposed as llMain. Each inflate overload builds the tree
 * and defers to bind, which returns the binding only once all three children are found.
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
public final class ItemFeedbacktypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvTypeName;

    private ItemFeedbacktypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
            @NonNull LinearLayout llMain, @NonNull TextView tip, @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.llMain = llMain;
        this.tip = tip;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbacktypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbacktypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached lets this method add the root itself; a null parent combined with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_feedbacktype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbacktypeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go iv_more, tip, tv_typeName, and the first one that is missing ends the block
        // with its ID still in id.
        missingId: {
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // llMain is the root cast to LinearLayout, so it needs no ID check and is the same
            // object that getRoot returns.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_typeName;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            return new ItemFeedbacktypeBinding((LinearLayout) rootView, ivMore, llMain, tip,
                    tvTypeName);
        }
        // getResourceName expands the numeric ID into its package-qualified name, so a missing tip
        // view is reported by that full name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
