/*
 * Gives typed access to the five views of the item_breath_collect layout under a ConstraintLayout
 * root: a cover image, a play image, a RecyclerView and two text views. inflate builds the tree
 * and passes it to bind, which finds each view in order and throws naming the first missing ID.
 * The private constructor runs only after all five are found. The RecyclerView is only referenced;
 * no adapter or layout manager is set on it here.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID ivCover must be an ImageFilterView, from the ConstraintLayout utils package,
   * or a subclass, because bind casts it to that type.
   */
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView labelsView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemBreathCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivPlay,
      @NonNull RecyclerView labelsView, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.labelsView = labelsView;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreathCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only affects the layout params the root receives. When it
   * is true, parent must be non-null, because the root is added with addView.
   */
  @NonNull
  public static ItemBreathCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_breath_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivCover, ivPlay, labelsView, tvName, tvType. Example: a layout lacking both
   * ivPlay and tvName fails on ivPlay, and the message names only that ID.
   */
  @NonNull
  public static ItemBreathCollectBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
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
      RecyclerView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemBreathCollectBinding((ConstraintLayout) rootView, ivCover, ivPlay, labelsView,
          tvName, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
