/*
 * Wraps one inflated sport layout and exposes its child views as final fields, so callers reach
 * them without repeated lookups. Either inflate overload reads the layout resource and hands the
 * resulting view to bind, which can also be called directly on a view inflated elsewhere. bind
 * looks up every required child under the root in a fixed order and builds the binding only once
 * all fifteen are found. The first absent id ends the lookup with an exception naming that id.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.StepProgressView;
import lenovo.sport.watch.android.R;

public final class LayoutSportBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot hands back this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.cl_step_view. Like every public field, it is non-null once construction
   * succeeds, because bind throws instead of passing on a missing view.
   */
  @NonNull
  public final ConstraintLayout clStepView;

  @NonNull
  public final ConstraintLayout sportCount;

  @NonNull
  public final ConstraintLayout sportDuration;

  @NonNull
  public final ConstraintLayout sportKacl;

  @NonNull
  public final TextView tvSportDur;

  @NonNull
  public final TextView tvSportDuration;

  @NonNull
  public final TextView tvSportKcal;

  @NonNull
  public final TextView tvSportKcalValue;

  @NonNull
  public final TextView tvSportTime;

  @NonNull
  public final TextView tvSportTimes;

  @NonNull
  public final TextView tvSportTitle;

  @NonNull
  public final TextView tvTodayStep;

  /**
   * The three StepProgressView children are looked up last. A layout missing one of them therefore
   * fails only after all the containers and text views above were found.
   */
  @NonNull
  public final StepProgressView viewCount;

  @NonNull
  public final StepProgressView viewDuration;

  @NonNull
  public final StepProgressView viewKcal;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found in the
   * layout.
   */
  private LayoutSportBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clStepView,
      @NonNull ConstraintLayout sportCount, @NonNull ConstraintLayout sportDuration,
      @NonNull ConstraintLayout sportKacl, @NonNull TextView tvSportDur,
      @NonNull TextView tvSportDuration, @NonNull TextView tvSportKcal,
      @NonNull TextView tvSportKcalValue, @NonNull TextView tvSportTime,
      @NonNull TextView tvSportTimes, @NonNull TextView tvSportTitle,
      @NonNull TextView tvTodayStep, @NonNull StepProgressView viewCount,
      @NonNull StepProgressView viewDuration, @NonNull StepProgressView viewKcal) {
    this.rootView = rootView;
    this.clStepView = clStepView;
    this.sportCount = sportCount;
    this.sportDuration = sportDuration;
    this.sportKacl = sportKacl;
    this.tvSportDur = tvSportDur;
    this.tvSportDuration = tvSportDuration;
    this.tvSportKcal = tvSportKcal;
    this.tvSportKcalValue = tvSportKcalValue;
    this.tvSportTime = tvSportTime;
    this.tvSportTimes = tvSportTimes;
    this.tvSportTitle = tvSportTitle;
    this.tvTodayStep = tvTodayStep;
    this.viewCount = viewCount;
    this.viewDuration = viewDuration;
    this.viewKcal = viewKcal;
  }

  /**
   * Returns the outermost view of the layout, the one to add to a window or parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since parent.addView is called on
   * it.
   */
  @NonNull
  public static LayoutSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params here. With
    // attaching done by hand below, inflate returns the layout's own root rather than parent, and
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.layout_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child in lookup order. For example, if
   * tv_sport_kcal and view_kcal are both absent, only tv_sport_kcal is named.
   */
  @NonNull
  public static LayoutSportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cl_step_view;
      // findChildViewById searches the views below the root, not the root itself, and yields null
      // when no view carries the id.
      ConstraintLayout clStepView = ViewBindings.findChildViewById(rootView, id);
      if (clStepView == null) {
        break missingId;
      }

      id = R.id.sport_count;
      ConstraintLayout sportCount = ViewBindings.findChildViewById(rootView, id);
      if (sportCount == null) {
        break missingId;
      }

      id = R.id.sport_duration;
      ConstraintLayout sportDuration = ViewBindings.findChildViewById(rootView, id);
      if (sportDuration == null) {
        break missingId;
      }

      id = R.id.sport_kacl;
      ConstraintLayout sportKacl = ViewBindings.findChildViewById(rootView, id);
      if (sportKacl == null) {
        break missingId;
      }

      id = R.id.tv_sport_dur;
      TextView tvSportDur = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDur == null) {
        break missingId;
      }

      id = R.id.tv_sport_duration;
      TextView tvSportDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDuration == null) {
        break missingId;
      }

      id = R.id.tv_sport_kcal;
      TextView tvSportKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportKcal == null) {
        break missingId;
      }

      id = R.id.tv_sport_kcal_value;
      TextView tvSportKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_sport_time;
      TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTime == null) {
        break missingId;
      }

      id = R.id.tv_sport_times;
      TextView tvSportTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTimes == null) {
        break missingId;
      }

      id = R.id.tv_sport_title;
      TextView tvSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_step;
      TextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = R.id.view_count;
      StepProgressView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_duration;
      StepProgressView viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.view_kcal;
      StepProgressView viewKcal = ViewBindings.findChildViewById(rootView, id);
      if (viewKcal == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a root that is not a
      // FrameLayout raises ClassCastException rather than the missing-view error.
      return new LayoutSportBinding((FrameLayout) rootView, clStepView, sportCount, sportDuration,
          sportKacl, tvSportDur, tvSportDuration, tvSportKcal, tvSportKcalValue, tvSportTime,
          tvSportTimes, tvSportTitle, tvTodayStep, viewCount, viewDuration, viewKcal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
