/*
 * Binds the item_my_collect layout: a ConstraintLayout root with an ImageFilterView, an ImageView,
 * a RecyclerView, two TextViews and a CardView. inflate builds the tree from the layout resource,
 * may attach it to a parent, and then calls bind. bind finds the six views in a fixed order and
 * either returns the holder or throws for the first missing one.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemMyCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView labelsView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CardView vipCardView;

  private ItemMyCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivPlay,
      @NonNull RecyclerView labelsView, @NonNull TextView tvDuration, @NonNull TextView tvName,
      @NonNull CardView vipCardView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.labelsView = labelsView;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.vipCardView = vipCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root then carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. Attaching is done separately below so the view is not
    // added twice.
    View root = inflater.inflate(R.layout.item_my_collect, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup returns a type inferred from the variable it is assigned to. A view that has
      // the right id but a different class fails with ClassCastException at this assignment, not
      // with the missing-view exception.
      id = R.id.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.labelsView;
      // labelsView must be a RecyclerView; setting up its adapter or layout manager is left to the
      // caller.
      RecyclerView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vip_cardView;
      CardView vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      // All six lookups succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new ItemMyCollectBinding((ConstraintLayout) rootView, ivCover, ivPlay, labelsView,
          tvDuration, tvName, vipCardView);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
