/*
 * Gives typed access to item_breath_train: a ConstraintLayout root with a cover image, a
 * RecyclerView of labels, and name, number and type texts. The inflate overloads create the view
 * and pass it to bind. bind fetches the five children in a fixed order and returns a binding only
 * when all of them exist.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathTrainBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageFilterView ivCover;
    public final RecyclerView labelsView;
    public final TextView tvName;
    public final AppCompatTextView tvNum;
    public final TextView tvType;

    private ItemBreathTrainBinding(ConstraintLayout rootView, ImageFilterView ivCover, RecyclerView labelsView, TextView tvName, AppCompatTextView tvNum, TextView tvType) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.labelsView = labelsView;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvType = tvType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemBreathTrainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathTrainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, the inflater returns the item view itself. When attachToParent is
        // true, the view is then added with addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_breath_train, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathTrainBinding bind(View view) {
        // Lookups run ivCover, labelsView, tvName, tvNum, tvType, and id tracks the current one.
        // For example, if labelsView is missing, id is R.id.labelsView and the three text views
        // are never looked up.
        int id = R.id.ivCover;
        ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(view, id);
        if (ivCover != null) {
            id = R.id.labelsView;
            RecyclerView labelsView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (labelsView != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    id = R.id.tvNum;
                    AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvNum != null) {
                        id = R.id.tvType;
                        TextView tvType = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvType != null) {
                            // All five children are non-null here, so each public field of the
                            // binding is set.
                            return new ItemBreathTrainBinding((ConstraintLayout) view, ivCover, labelsView, tvName, tvNum, tvType);
                        }
                    }
                }
            }
        }
        // The thrown NullPointerException carries the resource name of the missing id, not its int
        // value. For example, when only tvNum is absent, the name ends in id/tvNum.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
