/*
 * Gives typed access to the item_breath_l_train layout: a ConstraintLayout root holding a cover
 * image and name, number and type texts. Inflation always goes through bind, which looks up each
 * child by id in a fixed order. It either returns a binding holding all of them or throws. Callers
 * then read the public fields instead of searching the view tree themselves.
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

public final class ItemBreathLTrainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageFilterView ivCover;
    public final TextView tvName;
    public final AppCompatTextView tvNum;
    public final TextView tvType;

    private ItemBreathLTrainBinding(ConstraintLayout rootView, ImageFilterView ivCover, TextView tvName, AppCompatTextView tvNum, TextView tvType) {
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

    public static ItemBreathLTrainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathLTrainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is done by hand below, so
        // attachToParent true with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.item_breath_l_train, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathLTrainBinding bind(View view) {
        // id always holds the id of the view being looked up, so when a lookup fails the exception
        // after the nested checks names that view. For example, if ivCover is found but tvName is
        // not, id is R.id.tvName.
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
                        // The root is cast to ConstraintLayout only after all four children are
                        // found, so a root of another type throws ClassCastException here.
                        return new ItemBreathLTrainBinding((ConstraintLayout) view, ivCover, tvName, tvNum, tvType);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
