/*
 * Holds the views of the item_annual_goal layout: a ConstraintLayout root with a bottom ImageView
 * and three TextViews (count, Illuminate and title). inflate creates the tree and hands it to
 * bind, which looks up each view by id and throws if any is absent. Because of that check, a
 * returned instance has all five references set. ItemAnnualGoalSingleBinding looks up the same
 * four ids in its own layout.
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
 * ViewBinding for R.layout.item_annual_goal
 */
public final class ItemAnnualGoalBinding implements ViewBinding {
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

  private ItemAnnualGoalBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAnnualGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Adding the view to parent happens in
    // the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_annual_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualGoalBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces nested ifs: any null lookup breaks to the code after it, where id
    // still holds the failing view's id. Example: if tv_annual_goal_count is absent, the image
    // lookup succeeds, id becomes tv_annual_goal_count, the break skips the rest, and the
    // exception reads "Missing required view with ID: " followed by that resource's full name.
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

      return new ItemAnnualGoalBinding((ConstraintLayout) rootView, ivAnnualGoalIconBottom,
          tvAnnualGoalCount, tvAnnualGoalIlluminate, tvAnnualGoalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
