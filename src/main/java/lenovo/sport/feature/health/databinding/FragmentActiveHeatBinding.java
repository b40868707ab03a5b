/*
 * Connects the fragment_active_heat layout to typed references for its 28 child views and its
 * LinearLayoutCompat root. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind looks up each required ID in a fixed order and builds the object
 * only when every lookup succeeds. A missing view ends bind with a NullPointerException naming the
 * first absent ID, so callers never get a partly filled binding. After construction the fields are
 * final and never reassigned, and getRoot returns the root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.commonui.view.ArcHalfProcessView;
import lenovo.sport.commonui.view.SectorView;
import lenovo.sport.feature.health.R;

/**
 * Instances come only from bind, so each public field refers to a view that was found under the
 * root at bind time. The class keeps no other state and does not query the view tree again later.
 */
public final class FragmentActiveHeatBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayoutCompat; getRoot hands it out as the ViewBinding
   * root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView activeTimeGoal;

  @NonNull
  public final TextView avgKcal;

  @NonNull
  public final LinearLayoutCompat avgStrengthLayout;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final LinearLayoutCompat goalLayout;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Found under R.id.mNormalBarChart, an ID spelled the same as the field, unlike the snake_case
   * IDs behind most other fields.
   */
  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final ArcHalfProcessView progress;

  @NonNull
  public final TextView proportionTitle;

  @NonNull
  public final RecyclerView rvKcal;

  @NonNull
  public final View spaceView;

  @NonNull
  public final AppCompatTextView targetProgress;

  @NonNull
  public final AppCompatTextView targetProgressDesc;

  @NonNull
  public final ConstraintLayout targetProgressLayout;

  @NonNull
  public final AppCompatTextView targetProgressStart;

  @NonNull
  public final AppCompatTextView targetProgressTitle;

  @NonNull
  public final AppCompatTextView targetProgressUnit;

  @NonNull
  public final LinearLayoutCompat totalAvgLayout;

  @NonNull
  public final TextView totalKcal;

  @NonNull
  public final LinearLayoutCompat totalStrengthLayout;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDay;

  /**
   * Bound to R.id.tv_Proportion, with a capital P, while the neighbouring tvData, tvDay and tvTime
   * use the camelCase IDs that match their field names.
   */
  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SectorView viewSector;

  /**
   * Stores its arguments as given without checking them. It relies on bind to have confirmed that
   * each one is non-null, so any new way of building an instance must do the same lookups first.
   */
  private FragmentActiveHeatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activeTimeGoal, @NonNull TextView avgKcal,
      @NonNull LinearLayoutCompat avgStrengthLayout, @NonNull ConstraintLayout clView,
      @NonNull LinearLayoutCompat goalLayout, @NonNull ImageView ivLast, @NonNull ImageView ivRight,
      @NonNull View line, @NonNull View line2, @NonNull IndicatorBarChart mNormalBarChart,
      @NonNull ArcHalfProcessView progress, @NonNull TextView proportionTitle,
      @NonNull RecyclerView rvKcal, @NonNull View spaceView,
      @NonNull AppCompatTextView targetProgress, @NonNull AppCompatTextView targetProgressDesc,
      @NonNull ConstraintLayout targetProgressLayout,
      @NonNull AppCompatTextView targetProgressStart,
      @NonNull AppCompatTextView targetProgressTitle,
      @NonNull AppCompatTextView targetProgressUnit, @NonNull LinearLayoutCompat totalAvgLayout,
      @NonNull TextView totalKcal, @NonNull LinearLayoutCompat totalStrengthLayout,
      @NonNull TextView tvData, @NonNull TextView tvDay, @NonNull TextView tvProportion,
      @NonNull TextView tvTime, @NonNull SectorView viewSector) {
    this.rootView = rootView;
    this.activeTimeGoal = activeTimeGoal;
    this.avgKcal = avgKcal;
    this.avgStrengthLayout = avgStrengthLayout;
    this.clView = clView;
    this.goalLayout = goalLayout;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.line = line;
    this.line2 = line2;
    this.mNormalBarChart = mNormalBarChart;
    this.progress = progress;
    this.proportionTitle = proportionTitle;
    this.rvKcal = rvKcal;
    this.spaceView = spaceView;
    this.targetProgress = targetProgress;
    this.targetProgressDesc = targetProgressDesc;
    this.targetProgressLayout = targetProgressLayout;
    this.targetProgressStart = targetProgressStart;
    this.targetProgressTitle = targetProgressTitle;
    this.targetProgressUnit = targetProgressUnit;
    this.totalAvgLayout = totalAvgLayout;
    this.totalKcal = totalKcal;
    this.totalStrengthLayout = totalStrengthLayout;
    this.tvData = tvData;
    this.tvDay = tvDay;
    this.tvProportion = tvProportion;
    this.tvTime = tvTime;
    this.viewSector = viewSector;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element have no
   * container to be resolved against. Use the three-argument form when the view will go into a
   * known container.
   */
  @NonNull
  public static FragmentActiveHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still lets the inflater build layout parameters
   * that suit that parent. When attachToParent is true, parent must not be null, because addView
   * is then called on it directly.
   */
  @NonNull
  public static FragmentActiveHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_active_heat, parent, false);
    // Attachment happens before bind. If a required view is missing, the root has already been
    // added to parent when the NullPointerException propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated. rootView itself must be a LinearLayoutCompat,
   * or the cast before construction fails with ClassCastException.
   */
  @NonNull
  public static FragmentActiveHeatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The return at the end of this block is reached only when all 28 lookups find a view. Every
    // break skips that return and falls through to the exception below.
    missingId: {
      // Lookups run in this fixed order, and the first failure stops the rest. For example, if
      // both avg_kcal and total_kcal were absent, the message would name only avg_kcal.
      id = R.id.active_time_goal;
      TextView activeTimeGoal = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeGoal == null) {
        break missingId;
      }

      id = R.id.avg_kcal;
      TextView avgKcal = ViewBindings.findChildViewById(rootView, id);
      if (avgKcal == null) {
        break missingId;
      }

      id = R.id.avg_strength_layout;
      LinearLayoutCompat avgStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (avgStrengthLayout == null) {
        break missingId;
      }

      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.goal_layout;
      LinearLayoutCompat goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to IndicatorBarChart happens on this assignment.
      // A view with this ID but of another class fails here with ClassCastException, not with the
      // missing-view exception.
      id = R.id.mNormalBarChart;
      IndicatorBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarChart == null) {
        break missingId;
      }

      id = R.id.progress;
      ArcHalfProcessView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.proportion_title;
      TextView proportionTitle = ViewBindings.findChildViewById(rootView, id);
      if (proportionTitle == null) {
        break missingId;
      }

      id = R.id.rv_kcal;
      RecyclerView rvKcal = ViewBindings.findChildViewById(rootView, id);
      if (rvKcal == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.target_progress;
      AppCompatTextView targetProgress = ViewBindings.findChildViewById(rootView, id);
      if (targetProgress == null) {
        break missingId;
      }

      id = R.id.target_progress_desc;
      AppCompatTextView targetProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressDesc == null) {
        break missingId;
      }

      id = R.id.target_progress_layout;
      ConstraintLayout targetProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressLayout == null) {
        break missingId;
      }

      id = R.id.target_progress_start;
      AppCompatTextView targetProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressStart == null) {
        break missingId;
      }

      id = R.id.target_progress_title;
      AppCompatTextView targetProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressTitle == null) {
        break missingId;
      }

      id = R.id.target_progress_unit;
      AppCompatTextView targetProgressUnit = ViewBindings.findChildViewById(rootView, id);
      if (targetProgressUnit == null) {
        break missingId;
      }

      id = R.id.total_avg_layout;
      LinearLayoutCompat totalAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAvgLayout == null) {
        break missingId;
      }

      id = R.id.total_kcal;
      TextView totalKcal = ViewBindings.findChildViewById(rootView, id);
      if (totalKcal == null) {
        break missingId;
      }

      id = R.id.total_strength_layout;
      LinearLayoutCompat totalStrengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalStrengthLayout == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_Proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_sector;
      SectorView viewSector = ViewBindings.findChildViewById(rootView, id);
      if (viewSector == null) {
        break missingId;
      }

      // Reached only after every local above has been checked for null. The root is cast here and
      // not earlier, so a root of the wrong type surfaces only when all child views exist.
      return new FragmentActiveHeatBinding((LinearLayoutCompat) rootView, activeTimeGoal, avgKcal,
          avgStrengthLayout, clView, goalLayout, ivLast, ivRight, line, line2, mNormalBarChart,
          progress, proportionTitle, rvKcal, spaceView, targetProgress, targetProgressDesc,
          targetProgressLayout, targetProgressStart, targetProgressTitle, targetProgressUnit,
          totalAvgLayout, totalKcal, totalStrengthLayout, tvData, tvDay, tvProportion, tvTime,
          viewSector);
    }
    // getResourceName turns the numeric ID left in id into its full resource name (package, type
    // and entry) for a readable message. id always holds one of the R.id values assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message is the fixed prefix followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
