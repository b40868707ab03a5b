/*
 * Binds the item_annual_goal_single layout, whose ConstraintLayout root holds a bottom ImageView
 * and the count, Illuminate and title TextViews. The ids and field types match
 * ItemAnnualGoalBinding, so callers can fill either binding the same way, but each class inflates
 * and casts its own layout resource. inflate builds the tree and calls bind. bind returns an
 * instance only when all four views are found; otherwise it throws, naming the first one missing.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

/**
 * ViewBinding for R.layout.item_annual_goal_single
 */
public final class ItemAnnualGoalSingleBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers need no cast to use
   * ConstraintLayout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnnualGoalIconBottom;

  @NonNull
  public final TextView tvAnnualGoalCount;

  @NonNull
  public final TextView tvAnnualGoalIlluminate;

  @NonNull
  public final TextView tvAnnualGoalTitle;

  private ItemAnnualGoalSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnnualGoalIconBottom, @NonNull TextView tvAnnualGoalCount,
      @NonNull TextView tvAnnualGoalIlluminate, @NonNull TextView tvAnnualGoalTitle) {
    this.rootView = rootView;
    this.ivAnnualGoalIconBottom = ivAnnualGoalIconBottom;
    this.tvAnnualGoalCount = tvAnnualGoalCount;
    this.tvAnnualGoalIlluminate = tvAnnualGoalIlluminate;
    this.tvAnnualGoalTitle = tvAnnualGoalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualGoalSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualGoalSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the explicit addView below; passing true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.item_annual_goal_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualGoalSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stops the chain on null, leaving id on the view that failed. Example: if both
    // tv_annual_goal_Illuminate and tv_annual_goal_title are absent, only the Illuminate id is
    // reported, because it is checked first.
    missingId: {
      id = R.id.iv_annual_goal_icon_bottom;
      ImageView ivAnnualGoalIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualGoalIconBottom == null) {
        break missingId;
      }

      id = R.id.tv_annual_goal_count;
      TextView tvAnnualGoalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualGoalCount == null) {
        break missingId;
      }

      id = R.id.tv_annual_goal_Illuminate;
      TextView tvAnnualGoalIlluminate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualGoalIlluminate == null) {
        break missingId;
      }

      id = R.id.tv_annual_goal_title;
      TextView tvAnnualGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualGoalTitle == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout.
      return new ItemAnnualGoalSingleBinding((ConstraintLayout) rootView, ivAnnualGoalIconBottom,
          tvAnnualGoalCount, tvAnnualGoalIlluminate, tvAnnualGoalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
