/*
 * Binds the item_breathe_reference_layout layout to typed fields. inflate builds the view tree
 * from the layout resource and can add it to a parent, then passes the root to bind. bind looks up
 * seven TextViews by id and builds the holder, and a caller can also use bind on a view it already
 * inflated. All references are final and set once, so each instance stays tied to one inflated
 * tree.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreatheReferenceLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv10;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    @NonNull
    public final TextView tvHint;

    private ItemBreatheReferenceLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
            @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBreatheReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBreatheReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by hand below, so both inflate paths end in the
        // same bind call.
        View root = inflater.inflate(R.layout.item_breathe_reference_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBreatheReferenceLayoutBinding bind(@NonNull View rootView) {
        int viewId;
        // viewId is set before each lookup, so it still holds the failing id when a lookup returns
        // null. For example, if tv10 and tv11 are found but tv12 is not, the chain falls through
        // with viewId equal to R.id.tv12.
        viewId = R.id.tv10;
        TextView tv10 = ViewBindings.findChildViewById(rootView, viewId);
        if (tv10 != null) {
            viewId = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, viewId);
            if (tv11 != null) {
                viewId = R.id.tv12;
                TextView tv12 = ViewBindings.findChildViewById(rootView, viewId);
                if (tv12 != null) {
                    viewId = R.id.tv7;
                    TextView tv7 = ViewBindings.findChildViewById(rootView, viewId);
                    if (tv7 != null) {
                        viewId = R.id.tv8;
                        TextView tv8 = ViewBindings.findChildViewById(rootView, viewId);
                        if (tv8 != null) {
                            viewId = R.id.tv9;
                            TextView tv9 = ViewBindings.findChildViewById(rootView, viewId);
                            if (tv9 != null) {
                                viewId = R.id.tv_hint;
                                TextView tvHint = ViewBindings.findChildViewById(rootView, viewId);
                                if (tvHint != null) {
                                    // Reached only when all seven views were found. The cast
                                    // throws ClassCastException if the root is not a LinearLayout.
                                    return new ItemBreatheReferenceLayoutBinding((LinearLayout) rootView, tv10, tv11, tv12, tv7, tv8, tv9, tvHint);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, so the exception names the view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
