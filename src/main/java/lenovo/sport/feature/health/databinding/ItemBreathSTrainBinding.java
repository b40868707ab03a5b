/*
 * Gives typed access to item_breath_s_train, a ConstraintLayout root with a cover image and name,
 * number and type texts. bind finds the four children in order. It either returns a binding with
 * all of them or throws, naming the first missing id.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathSTrainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageFilterView ivCover;
    public final TextView tvName;
    public final AppCompatTextView tvNum;
    public final TextView tvType;

    private ItemBreathSTrainBinding(ConstraintLayout rootView, ImageFilterView ivCover, TextView tvName, AppCompatTextView tvNum, TextView tvType) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvType = tvType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemBreathSTrainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathSTrainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attach false, so bind gets the item root. The manual addView
        // then requires a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_breath_s_train, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathSTrainBinding bind(View view) {
        // Lookups run ivCover, tvName, tvNum, tvType. A layout missing both tvName and tvType
        // reports only tvName, because the checks stop at the first null.
        int id = R.id.ivCover;
        ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(view, id);
        if (ivCover != null) {
            id = R.id.tvName;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                id = R.id.tvNum;
                AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvNum != null) {
                    id = R.id.tvType;
                    TextView tvType = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvType != null) {
                        // The root cast is reached only after every child is found, so a wrong
                        // root type throws ClassCastException here rather than a missing-view
                        // error.
                        return new ItemBreathSTrainBinding((ConstraintLayout) view, ivCover, tvName, tvNum, tvType);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
