/*
 * Binds the item_annual_goal_progress layout: a ConstraintLayout holding a type icon, a
 * RelativeLayout, a CircleProgressBar, an AppCompatTextView for the progress value, and TextViews
 * for the goal type, the data and its unit. inflate builds the tree from the resource and passes
 * it to bind, which resolves all seven views by id and hands them to the private constructor. bind
 * throws on the first absent id, so every instance has all fields non-null. The fields are final,
 * so they keep pointing at the views found at bind time.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.progress.CircleProgressBar;
import lenovo.sport.feature.user.R;

/**
 * ViewBinding for R.layout.item_annual_goal_progress
 */
public final class ItemAnnualGoalProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnnualGoalTypeIcon;

  @NonNull
  public final RelativeLayout trainResetProgressLayout;

  @NonNull
  public final TextView tvAnnualData;

  @NonNull
  public final TextView tvAnnualGoalType;

  @NonNull
  public final TextView tvAnnualUnit;

  @NonNull
  public final AppCompatTextView viewAnnualProgressValue;

  @NonNull
  public final CircleProgressBar viewCircleProgress;

  private ItemAnnualGoalProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnnualGoalTypeIcon,
      @NonNull RelativeLayout trainResetProgressLayout, @NonNull TextView tvAnnualData,
      @NonNull TextView tvAnnualGoalType, @NonNull TextView tvAnnualUnit,
      @NonNull AppCompatTextView viewAnnualProgressValue,
      @NonNull CircleProgressBar viewCircleProgress) {
    this.rootView = rootView;
    this.ivAnnualGoalTypeIcon = ivAnnualGoalTypeIcon;
    this.trainResetProgressLayout = trainResetProgressLayout;
    this.tvAnnualData = tvAnnualData;
    this.tvAnnualGoalType = tvAnnualGoalType;
    this.tvAnnualUnit = tvAnnualUnit;
    this.viewAnnualProgressValue = viewAnnualProgressValue;
    this.viewCircleProgress = viewCircleProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnualGoalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnualGoalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_annual_goal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnualGoalProgressBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in this order. id is reassigned before each lookup, so a break leaves it
    // on the first absent view, and the later lookups are skipped.
    missingId: {
      id = R.id.iv_annual_goal_type_icon;
      ImageView ivAnnualGoalTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualGoalTypeIcon == null) {
        break missingId;
      }

      id = R.id.train_reset_progress_layout;
      RelativeLayout trainResetProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainResetProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_annual_data;
      TextView tvAnnualData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualData == null) {
        break missingId;
      }

      id = R.id.tv_annual_goal_type;
      TextView tvAnnualGoalType = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualGoalType == null) {
        break missingId;
      }

      id = R.id.tv_annual_unit;
      TextView tvAnnualUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualUnit == null) {
        break missingId;
      }

      id = R.id.view_annual_progress_value;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // that is not an AppCompatTextView throws ClassCastException rather than reaching the
      // missing-view path.
      AppCompatTextView viewAnnualProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (viewAnnualProgressValue == null) {
        break missingId;
      }

      id = R.id.view_circle_progress;
      // The same applies to the CircleProgressBar: the view with this id must be of that class or
      // a subclass.
      CircleProgressBar viewCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleProgress == null) {
        break missingId;
      }

      return new ItemAnnualGoalProgressBinding((ConstraintLayout) rootView, ivAnnualGoalTypeIcon,
          trainResetProgressLayout, tvAnnualData, tvAnnualGoalType, tvAnnualUnit,
          viewAnnualProgressValue, viewCircleProgress);
    }
    // getResourceName turns the numeric id into its package:id/name form. Example: if only the
    // last view is missing, the name ends in id/view_circle_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
