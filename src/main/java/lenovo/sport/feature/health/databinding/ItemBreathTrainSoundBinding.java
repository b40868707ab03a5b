/*
 * Gives typed access to item_breath_train_sound: a ConstraintLayout root with a cover image, a
 * play image, a name text and a number text. bind finds the four children in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing one. The inflate overloads produce the view and route it through bind, so every created
 * binding has all its fields set.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathTrainSoundBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageFilterView ivCover;
    public final ImageView ivPlay;
    public final TextView tvName;
    public final AppCompatTextView tvNum;

    private ItemBreathTrainSoundBinding(ConstraintLayout rootView, ImageFilterView ivCover, ImageView ivPlay, TextView tvName, AppCompatTextView tvNum) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemBreathTrainSoundBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathTrainSoundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by addView below, not by the inflater, so attachToParent true with a
        // null viewGroup throws there.
        View inflate = layoutInflater.inflate(R.layout.item_breath_train_sound, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathTrainSoundBinding bind(View view) {
        // Lookups run ivCover, ivPlay, tvName, tvNum. For example, if ivPlay is missing, id is
        // left at R.id.ivPlay, and that is the name in the error.
        int id = R.id.ivCover;
        ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(view, id);
        if (ivCover != null) {
            id = R.id.ivPlay;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPlay != null) {
                id = R.id.tvName;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    id = R.id.tvNum;
                    AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvNum != null) {
                        // The root is cast only after all four lookups succeed.
                        return new ItemBreathTrainSoundBinding((ConstraintLayout) view, ivCover, ivPlay, tvName, tvNum);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
