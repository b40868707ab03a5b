/*
 * Holds typed references to the views of the daily sport layout, so callers read fields instead of
 * looking views up by id. inflate builds the view tree from R.layout.activity_daily_sport,
 * optionally adds it to a parent, and hands the root to bind. bind looks up 36 child views by id
 * in a fixed order. If any is absent it stops at the first one and throws with that id's resource
 * name; otherwise it passes them all to the private constructor. The object does not change after
 * construction: every field is final and set only in that constructor.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.chart.DailyBarChart;
import lenovo.sport.commonui.view.ArcProcessView;
import lenovo.sport.feature.health.R;

public final class ActivityDailySportBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; it is the same object that was passed to
   * bind, cast to LinearLayoutCompat, so the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to R.id.arc_progress; like every public view field here, bind only builds a binding once
   * it has found this view, so callers need no null check.
   */
  @NonNull
  public final ArcProcessView arcProgress;

  /**
   * One of four DailyBarChart fields (count, duration, kcal, step), each bound to its own
   * chart_view_* id; because they share a type, swapping two of them in bind or the constructor
   * would still compile.
   */
  @NonNull
  public final DailyBarChart chartViewCount;

  @NonNull
  public final DailyBarChart chartViewDuration;

  @NonNull
  public final DailyBarChart chartViewKcal;

  @NonNull
  public final DailyBarChart chartViewStep;

  /**
   * clStepArc and topLayout are both ConstraintLayouts but come from different ids (cl_step_arc
   * and top_layout), so they are separate views.
   */
  @NonNull
  public final ConstraintLayout clStepArc;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Flag and Value text views exist for count, duration and kcal; step has a Value view
   * (tvStepValue) but no Flag field in this binding.
   */
  @NonNull
  public final AppCompatTextView tvCountFlag;

  @NonNull
  public final AppCompatTextView tvCountValue;

  @NonNull
  public final AppCompatTextView tvCurrentCount;

  @NonNull
  public final AppCompatTextView tvCurrentDuration;

  @NonNull
  public final AppCompatTextView tvCurrentKcal;

  @NonNull
  public final AppCompatTextView tvCurrentStep;

  /**
   * Declared as a plain TextView while most text fields are AppCompatTextView; the view the layout
   * creates under tv_date must be a TextView or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvDurationFlag;

  /**
   * Max and Mid labels exist for duration, kcal and step; count has neither in this binding.
   */
  @NonNull
  public final TextView tvDurationMax;

  @NonNull
  public final TextView tvDurationMid;

  @NonNull
  public final AppCompatTextView tvDurationValue;

  @NonNull
  public final AppCompatTextView tvKcalFlag;

  @NonNull
  public final TextView tvKcalMax;

  @NonNull
  public final TextView tvKcalMid;

  @NonNull
  public final AppCompatTextView tvKcalValue;

  @NonNull
  public final TextView tvStepMax;

  @NonNull
  public final TextView tvStepMid;

  @NonNull
  public final AppCompatTextView tvStepValue;

  /**
   * Target views come in Chart/Top pairs for count, duration and kcal; step has only the Chart
   * one, tvTargetStepChart.
   */
  @NonNull
  public final AppCompatTextView tvTargetCountChart;

  @NonNull
  public final AppCompatTextView tvTargetCountTop;

  @NonNull
  public final AppCompatTextView tvTargetDurationChart;

  @NonNull
  public final AppCompatTextView tvTargetDurationTop;

  @NonNull
  public final AppCompatTextView tvTargetKcalChart;

  @NonNull
  public final AppCompatTextView tvTargetKcalTop;

  @NonNull
  public final AppCompatTextView tvTargetStepChart;

  /**
   * Private, so instances only come from bind, which passes views it has already found; the
   * constructor just stores the references and checks nothing itself.
   */
  private ActivityDailySportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ArcProcessView arcProgress, @NonNull DailyBarChart chartViewCount,
      @NonNull DailyBarChart chartViewDuration, @NonNull DailyBarChart chartViewKcal,
      @NonNull DailyBarChart chartViewStep, @NonNull ConstraintLayout clStepArc,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayoutCompat llTime,
      @NonNull MyTitleBar mTopBar, @NonNull ConstraintLayout topLayout,
      @NonNull AppCompatTextView tvCountFlag, @NonNull AppCompatTextView tvCountValue,
      @NonNull AppCompatTextView tvCurrentCount, @NonNull AppCompatTextView tvCurrentDuration,
      @NonNull AppCompatTextView tvCurrentKcal, @NonNull AppCompatTextView tvCurrentStep,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvDurationFlag,
      @NonNull TextView tvDurationMax, @NonNull TextView tvDurationMid,
      @NonNull AppCompatTextView tvDurationValue, @NonNull AppCompatTextView tvKcalFlag,
      @NonNull TextView tvKcalMax, @NonNull TextView tvKcalMid,
      @NonNull AppCompatTextView tvKcalValue, @NonNull TextView tvStepMax,
      @NonNull TextView tvStepMid, @NonNull AppCompatTextView tvStepValue,
      @NonNull AppCompatTextView tvTargetCountChart, @NonNull AppCompatTextView tvTargetCountTop,
      @NonNull AppCompatTextView tvTargetDurationChart, @NonNull AppCompatTextView tvTargetDurationTop,
      @NonNull AppCompatTextView tvTargetKcalChart, @NonNull AppCompatTextView tvTargetKcalTop,
      @NonNull AppCompatTextView tvTargetStepChart) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.chartViewCount = chartViewCount;
    this.chartViewDuration = chartViewDuration;
    this.chartViewKcal = chartViewKcal;
    this.chartViewStep = chartViewStep;
    this.clStepArc = clStepArc;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llTime = llTime;
    this.mTopBar = mTopBar;
    this.topLayout = topLayout;
    this.tvCountFlag = tvCountFlag;
    this.tvCountValue = tvCountValue;
    this.tvCurrentCount = tvCurrentCount;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvCurrentKcal = tvCurrentKcal;
    this.tvCurrentStep = tvCurrentStep;
    this.tvDate = tvDate;
    this.tvDurationFlag = tvDurationFlag;
    this.tvDurationMax = tvDurationMax;
    this.tvDurationMid = tvDurationMid;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalFlag = tvKcalFlag;
    this.tvKcalMax = tvKcalMax;
    this.tvKcalMid = tvKcalMid;
    this.tvKcalValue = tvKcalValue;
    this.tvStepMax = tvStepMax;
    this.tvStepMid = tvStepMid;
    this.tvStepValue = tvStepValue;
    this.tvTargetCountChart = tvTargetCountChart;
    this.tvTargetCountTop = tvTargetCountTop;
    this.tvTargetDurationChart = tvTargetDurationChart;
    this.tvTargetDurationTop = tvTargetDurationTop;
    this.tvTargetKcalChart = tvTargetKcalChart;
    this.tvTargetKcalTop = tvTargetKcalTop;
    this.tvTargetStepChart = tvTargetStepChart;
  }

  /**
   * Returns the same root instance on every call, typed as LinearLayoutCompat rather than View so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the layout_* attributes on the
   * root element are not turned into layout params until the root is added somewhere.
   */
  @NonNull
  public static ActivityDailySportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params for that parent type,
    // but attachToParent is always false here; attaching is done below.
    View root = inflater.inflate(R.layout.activity_daily_sport, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // Adding the view by hand rather than through inflate's third argument keeps root equal to
      // the layout's own root; inflate with attach set returns the parent instead, which bind
      // could not use.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout, not only one made by inflate. It throws
   * NullPointerException naming the first missing id, or ClassCastException if a found view or the
   * root has an unexpected type.
   */
  @NonNull
  public static ActivityDailySportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the code below the block still knows
      // which lookup failed; setting it after the lookup would report the previous view's id
      // instead.
      id = R.id.arc_progress;
      ArcProcessView arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        // Breaking out skips the return at the end of the block and falls through to the throw,
        // with id still holding this failed lookup's id.
        break missingId;
      }

      id = R.id.chart_view_count;
      DailyBarChart chartViewCount = ViewBindings.findChildViewById(rootView, id);
      if (chartViewCount == null) {
        break missingId;
      }

      id = R.id.chart_view_duration;
      DailyBarChart chartViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartViewDuration == null) {
        break missingId;
      }

      id = R.id.chart_view_kcal;
      DailyBarChart chartViewKcal = ViewBindings.findChildViewById(rootView, id);
      if (chartViewKcal == null) {
        break missingId;
      }

      id = R.id.chart_view_step;
      DailyBarChart chartViewStep = ViewBindings.findChildViewById(rootView, id);
      if (chartViewStep == null) {
        break missingId;
      }

      id = R.id.cl_step_arc;
      ConstraintLayout clStepArc = ViewBindings.findChildViewById(rootView, id);
      if (clStepArc == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_flag;
      AppCompatTextView tvCountFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFlag == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      AppCompatTextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_current_count;
      AppCompatTextView tvCurrentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCount == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      AppCompatTextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_current_kcal;
      AppCompatTextView tvCurrentKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentKcal == null) {
        break missingId;
      }

      id = R.id.tv_current_step;
      AppCompatTextView tvCurrentStep = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStep == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported: if tv_date and tv_kcal_max are both absent, the 17 lookups before tv_date
      // succeed and the error names tv_date.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration_flag;
      AppCompatTextView tvDurationFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationFlag == null) {
        break missingId;
      }

      id = R.id.tv_duration_max;
      TextView tvDurationMax = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMax == null) {
        break missingId;
      }

      id = R.id.tv_duration_mid;
      TextView tvDurationMid = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMid == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      AppCompatTextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_flag;
      AppCompatTextView tvKcalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalFlag == null) {
        break missingId;
      }

      id = R.id.tv_kcal_max;
      TextView tvKcalMax = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalMax == null) {
        break missingId;
      }

      id = R.id.tv_kcal_mid;
      TextView tvKcalMid = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalMid == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      AppCompatTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_step_max;
      TextView tvStepMax = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMax == null) {
        break missingId;
      }

      id = R.id.tv_step_mid;
      TextView tvStepMid = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMid == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      AppCompatTextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_target_count_chart;
      AppCompatTextView tvTargetCountChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCountChart == null) {
        break missingId;
      }

      id = R.id.tv_target_count_top;
      AppCompatTextView tvTargetCountTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCountTop == null) {
        break missingId;
      }

      id = R.id.tv_target_duration_chart;
      AppCompatTextView tvTargetDurationChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDurationChart == null) {
        break missingId;
      }

      id = R.id.tv_target_duration_top;
      AppCompatTextView tvTargetDurationTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDurationTop == null) {
        break missingId;
      }

      id = R.id.tv_target_kcal_chart;
      AppCompatTextView tvTargetKcalChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetKcalChart == null) {
        break missingId;
      }

      id = R.id.tv_target_kcal_top;
      AppCompatTextView tvTargetKcalTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetKcalTop == null) {
        break missingId;
      }

      id = R.id.tv_target_step_chart;
      AppCompatTextView tvTargetStepChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStepChart == null) {
        break missingId;
      }

      // Reached only when all 36 lookups found their view; the cast throws ClassCastException if
      // the layout's root is not a LinearLayoutCompat.
      return new ActivityDailySportBinding((LinearLayoutCompat) rootView, arcProgress,
          chartViewCount, chartViewDuration, chartViewKcal, chartViewStep, clStepArc, ivLeft,
          ivRight, llTime, mTopBar, topLayout, tvCountFlag, tvCountValue, tvCurrentCount,
          tvCurrentDuration, tvCurrentKcal, tvCurrentStep, tvDate, tvDurationFlag, tvDurationMax,
          tvDurationMid, tvDurationValue, tvKcalFlag, tvKcalMax, tvKcalMid, tvKcalValue, tvStepMax,
          tvStepMid, tvStepValue, tvTargetCountChart, tvTargetCountTop, tvTargetDurationChart,
          tvTargetDurationTop, tvTargetKcalChart, tvTargetKcalTop, tvTargetStepChart);
    }
    // getResourceName turns the integer id into a readable name of the form package:type/entry,
    // for example ending in id/tv_date when tv_date was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, and only the first missing id
    // appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
