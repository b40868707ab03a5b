/*
 * Holds typed references to the views of the annual detail screen, rooted in a CoordinatorLayout.
 * inflate builds the tree from R.layout.activity_annual_detail and passes it to bind. bind
 * resolves nineteen ids in a fixed order, wraps the included calendar section in its own
 * LayoutClockInCalendarBinding, and hands everything to the private constructor. A missing id
 * stops the lookup and raises an exception naming that id, and getRoot returns the top view.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.progress.CircleProgressBar;
import lenovo.sport.feature.user.R;

public final class ActivityAnnualDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to CoordinatorLayout, so this type is
   * fixed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView annualIcon;

  @NonNull
  public final AppCompatTextView annualPercent;

  @NonNull
  public final AppCompatImageView annualPercentIv;

  @NonNull
  public final AppCompatTextView annualSchedule;

  /**
   * Not a view but a nested binding over the included calendar section; its child views are
   * reached through this object.
   */
  @NonNull
  public final LayoutClockInCalendarBinding calendarLayout;

  @NonNull
  public final ConstraintLayout clAccumulate;

  @NonNull
  public final ConstraintLayout clAccumulateAndContinuous;

  @NonNull
  public final ConstraintLayout clContinuous;

  @NonNull
  public final ImageView completedIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView tvAccumulate;

  @NonNull
  public final TextView tvAccumulateValue;

  @NonNull
  public final TextView tvAnnualDetailData;

  @NonNull
  public final TextView tvAnnualDetailDesc;

  @NonNull
  public final TextView tvContinuous;

  @NonNull
  public final TextView tvContinuousValue;

  @NonNull
  public final MyTitleBar viewTitleBar;

  /**
   * Private, so only bind calls it, after every reference has been found non-null.
   */
  private ActivityAnnualDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView annualIcon, @NonNull AppCompatTextView annualPercent,
      @NonNull AppCompatImageView annualPercentIv, @NonNull AppCompatTextView annualSchedule,
      @NonNull LayoutClockInCalendarBinding calendarLayout,
      @NonNull ConstraintLayout clAccumulate,
      @NonNull ConstraintLayout clAccumulateAndContinuous,
      @NonNull ConstraintLayout clContinuous, @NonNull ImageView completedIv,
      @NonNull ConstraintLayout container, @NonNull CircleProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull TextView tvAccumulate,
      @NonNull TextView tvAccumulateValue, @NonNull TextView tvAnnualDetailData,
      @NonNull TextView tvAnnualDetailDesc, @NonNull TextView tvContinuous,
      @NonNull TextView tvContinuousValue, @NonNull MyTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.annualIcon = annualIcon;
    this.annualPercent = annualPercent;
    this.annualPercentIv = annualPercentIv;
    this.annualSchedule = annualSchedule;
    this.calendarLayout = calendarLayout;
    this.clAccumulate = clAccumulate;
    this.clAccumulateAndContinuous = clAccumulateAndContinuous;
    this.clContinuous = clContinuous;
    this.completedIv = completedIv;
    this.container = container;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.tvAccumulate = tvAccumulate;
    this.tvAccumulateValue = tvAccumulateValue;
    this.tvAnnualDetailData = tvAnnualDetailData;
    this.tvAnnualDetailDesc = tvAnnualDetailDesc;
    this.tvContinuous = tvContinuous;
    this.tvContinuousValue = tvContinuousValue;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and parent only provides layout params. Attaching, when asked
    // for, is a separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_annual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: each step writes the id it is about to search into id, and a null result
    // breaks out with that id. Only a full pass reaches the return inside the block, so the lines
    // after it run on failure alone.
    missingId: {
      id = R.id.annual_icon;
      AppCompatImageView annualIcon = ViewBindings.findChildViewById(rootView, id);
      if (annualIcon == null) {
        break missingId;
      }

      id = R.id.annual_percent;
      AppCompatTextView annualPercent = ViewBindings.findChildViewById(rootView, id);
      if (annualPercent == null) {
        break missingId;
      }

      id = R.id.annual_percent_iv;
      AppCompatImageView annualPercentIv = ViewBindings.findChildViewById(rootView, id);
      if (annualPercentIv == null) {
        break missingId;
      }

      id = R.id.annual_schedule;
      AppCompatTextView annualSchedule = ViewBindings.findChildViewById(rootView, id);
      if (annualSchedule == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      // The include is first found as a plain View so that its presence is checked like any other
      // id.
      View calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding. Any exception thrown by that bind surfaces
      // here, before the remaining ids are checked.
      LayoutClockInCalendarBinding binding_calendarLayout = LayoutClockInCalendarBinding.bind(calendarLayout);

      id = R.id.cl_accumulate;
      ConstraintLayout clAccumulate = ViewBindings.findChildViewById(rootView, id);
      if (clAccumulate == null) {
        break missingId;
      }

      id = R.id.cl_accumulate_and_continuous;
      ConstraintLayout clAccumulateAndContinuous = ViewBindings.findChildViewById(rootView, id);
      if (clAccumulateAndContinuous == null) {
        break missingId;
      }

      id = R.id.cl_continuous;
      ConstraintLayout clContinuous = ViewBindings.findChildViewById(rootView, id);
      if (clContinuous == null) {
        break missingId;
      }

      id = R.id.completed_iv;
      ImageView completedIv = ViewBindings.findChildViewById(rootView, id);
      if (completedIv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_accumulate;
      TextView tvAccumulate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulate == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_value;
      TextView tvAccumulateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateValue == null) {
        break missingId;
      }

      id = R.id.tv_annual_detail_data;
      TextView tvAnnualDetailData = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualDetailData == null) {
        break missingId;
      }

      id = R.id.tv_annual_detail_desc;
      TextView tvAnnualDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnualDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_continuous;
      TextView tvContinuous = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuous == null) {
        break missingId;
      }

      id = R.id.tv_continuous_value;
      TextView tvContinuousValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousValue == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      MyTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so a layout with a different root type fails here
      // with ClassCastException. The nested calendar binding is passed in place of the raw include
      // view.
      return new ActivityAnnualDetailBinding((CoordinatorLayout) rootView, annualIcon,
          annualPercent, annualPercentIv, annualSchedule, binding_calendarLayout, clAccumulate,
          clAccumulateAndContinuous, clContinuous, completedIv, container, progressBar,
          progressLayout, tvAccumulate, tvAccumulateValue, tvAnnualDetailData, tvAnnualDetailDesc,
          tvContinuous, tvContinuousValue, viewTitleBar);
    }
    // getResourceName converts the failing id, for example that of tv_continuous, into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
