/*
 * Holds typed references to the views of the annual goal edit screen. inflate builds
 * R.layout.activity_annual_goal_edit and passes it to bind. bind checks five ids in order, reuses
 * the root itself as llRoot, and builds the holder through the private constructor. The first
 * missing id ends in an exception naming it.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityAnnualGoalEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat annualGoalsLl;

  @NonNull
  public final ImageView ivAnnualGoalIcon;

  /**
   * The same object as rootView; bind fills it from the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvGoalDate;

  @NonNull
  public final TextView tvGoalTitle;

  @NonNull
  public final MyTitleBar tvTitleBar;

  private ActivityAnnualGoalEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat annualGoalsLl, @NonNull ImageView ivAnnualGoalIcon,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvGoalDate,
      @NonNull TextView tvGoalTitle, @NonNull MyTitleBar tvTitleBar) {
    this.rootView = rootView;
    this.annualGoalsLl = annualGoalsLl;
    this.ivAnnualGoalIcon = ivAnnualGoalIcon;
    this.llRoot = llRoot;
    this.tvGoalDate = tvGoalDate;
    this.tvGoalTitle = tvGoalTitle;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualGoalEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned tree stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualGoalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the separate addView call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_annual_goal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualGoalEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id holding the failing id. Success returns inside the block,
    // so the code after it is reached only on failure.
    missingId: {
      id = R.id.annual_goals_ll;
      LinearLayoutCompat annualGoalsLl = ViewBindings.findChildViewById(rootView, id);
      if (annualGoalsLl == null) {
        break missingId;
      }

      id = R.id.iv_annual_goal_icon;
      ImageView ivAnnualGoalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnualGoalIcon == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, so no id check applies to it. The cast
      // throws ClassCastException if the layout root is not a LinearLayoutCompat.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_goal_date;
      TextView tvGoalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalDate == null) {
        break missingId;
      }

      id = R.id.tv_goal_title;
      TextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      MyTitleBar tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      return new ActivityAnnualGoalEditBinding((LinearLayoutCompat) rootView, annualGoalsLl,
          ivAnnualGoalIcon, llRoot, tvGoalDate, tvGoalTitle, tvTitleBar);
    }
    // The failing id becomes its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
