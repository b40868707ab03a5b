/*
 * Gives typed access to item_breath_music_recommend. Its ConstraintLayout root holds a cover
 * image, a play image, a RecyclerView of labels, duration, name and number texts, and a CardView.
 * bind checks all seven children in a fixed order and builds the binding only when every one is
 * present, so every field of a returned binding is non-null. The inflate overloads create the
 * layout and delegate to bind, and getRoot returns the root for whatever container holds it.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathMusicRecommendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageFilterView ivCover;
    public final ImageView ivPlay;
    public final RecyclerView labelsView;
    public final TextView tvDuration;
    public final TextView tvName;
    public final AppCompatTextView tvNum;
    public final CardView vipCardView;

    private ItemBreathMusicRecommendBinding(ConstraintLayout rootView, ImageFilterView ivCover, ImageView ivPlay, RecyclerView labelsView, TextView tvDuration, TextView tvName, AppCompatTextView tvNum, CardView vipCardView) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.labelsView = labelsView;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.vipCardView = vipCardView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemBreathMusicRecommendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathMusicRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView below, and only
        // when attachToParent is true; bind then receives the item root in both cases.
        View inflate = layoutInflater.inflate(R.layout.item_breath_music_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathMusicRecommendBinding bind(View view) {
        // id is overwritten before each lookup, so after the nested checks it names the first
        // missing view. For example, if the first five are found and tvNum is missing, the message
        // carries the resource name of R.id.tvNum, and vip_cardView is never searched.
        int id = R.id.ivCover;
        ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(view, id);
        if (ivCover != null) {
            id = R.id.ivPlay;
            ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPlay != null) {
                id = R.id.labelsView;
                RecyclerView labelsView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (labelsView != null) {
                    id = R.id.tvDuration;
                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDuration != null) {
                        id = R.id.tvName;
                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvName != null) {
                            id = R.id.tvNum;
                            AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvNum != null) {
                                // The resource id is vip_cardView while the field is vipCardView,
                                // and the error message uses the resource name.
                                id = R.id.vip_cardView;
                                CardView vipCardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (vipCardView != null) {
                                    return new ItemBreathMusicRecommendBinding((ConstraintLayout) view, ivCover, ivPlay, labelsView, tvDuration, tvName, tvNum, vipCardView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/entry name for the message. This
        // line is reached only when one lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
