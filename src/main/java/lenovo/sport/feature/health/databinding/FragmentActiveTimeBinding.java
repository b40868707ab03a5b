/*
 * Gives typed, non-null access to the views of the fragment_active_time layout, so callers reach
 * them through fields instead of looking them up. The two inflate overloads inflate the layout
 * without attaching it, add the root to the parent only when asked, and pass the root to bind.
 * bind looks up each required ID beneath the root in a fixed order, then either builds the binding
 * through the private constructor or throws at the first absent view. The root must be a
 * LinearLayoutCompat, since bind casts it, and every field is final, so a binding stays tied to
 * the view tree it was built from.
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

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.commonui.view.ArcHalfProcessView;
import lenovo.sport.feature.health.R;

/**
 * Instances come only from bind, because the constructor is private; nothing here is refreshed if
 * views are later removed from the tree.
 */
public final class FragmentActiveTimeBinding implements ViewBinding {
  /**
   * The inflated layout root handed to bind, exposed through getRoot rather than as a public
   * field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field is non-null once an instance exists, because bind constructs one only
   * after every lookup found its view.
   */
  @NonNull
  public final TextView activeTimeGoal;

  @NonNull
  public final LinearLayoutCompat allAvgLayout;

  @NonNull
  public final TextView avgActiveTime;

  @NonNull
  public final LinearLayoutCompat avgActiveTimeLayout;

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

  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final ArcHalfProcessView progress;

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
  public final TextView totalActiveTime;

  @NonNull
  public final LinearLayoutCompat totalActiveTimeLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores its arguments; bind passes views it has already checked for null, so no validation
   * happens here.
   */
  private FragmentActiveTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activeTimeGoal, @NonNull LinearLayoutCompat allAvgLayout,
      @NonNull TextView avgActiveTime, @NonNull LinearLayoutCompat avgActiveTimeLayout,
      @NonNull LinearLayoutCompat goalLayout, @NonNull ImageView ivLast, @NonNull ImageView ivRight,
      @NonNull View line, @NonNull View line2, @NonNull IndicatorBarChart mNormalBarChart,
      @NonNull ArcHalfProcessView progress, @NonNull View spaceView,
      @NonNull AppCompatTextView targetProgress, @NonNull AppCompatTextView targetProgressDesc,
      @NonNull ConstraintLayout targetProgressLayout,
      @NonNull AppCompatTextView targetProgressStart,
      @NonNull AppCompatTextView targetProgressTitle, @NonNull AppCompatTextView targetProgressUnit,
      @NonNull TextView totalActiveTime, @NonNull LinearLayoutCompat totalActiveTimeLayout,
      @NonNull TextView tvDay, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.activeTimeGoal = activeTimeGoal;
    this.allAvgLayout = allAvgLayout;
    this.avgActiveTime = avgActiveTime;
    this.avgActiveTimeLayout = avgActiveTimeLayout;
    this.goalLayout = goalLayout;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.line = line;
    this.line2 = line2;
    this.mNormalBarChart = mNormalBarChart;
    this.progress = progress;
    this.spaceView = spaceView;
    this.targetProgress = targetProgress;
    this.targetProgressDesc = targetProgressDesc;
    this.targetProgressLayout = targetProgressLayout;
    this.targetProgressStart = targetProgressStart;
    this.targetProgressTitle = targetProgressTitle;
    this.targetProgressUnit = targetProgressUnit;
    this.totalActiveTime = totalActiveTime;
    this.totalActiveTimeLayout = totalActiveTimeLayout;
    this.tvDay = tvDay;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * Returns the view bind received, typed as LinearLayoutCompat, which is why bind must cast it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot apply the root's layout_* attributes, and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static FragmentActiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, addView
   * below throws NullPointerException.
   */
  @NonNull
  public static FragmentActiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, but
    // returns the layout root itself instead of parent, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_active_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActiveTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The success path returns from inside this block, so leaving it by break is the only route to
    // the throw below.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.active_time_goal;
      // findChildViewById searches under rootView; the result is cast to the variable's type, so a
      // view of another class with this ID throws ClassCastException instead of being reported as
      // missing.
      TextView activeTimeGoal = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeGoal == null) {
        break missingId;
      }

      id = R.id.all_avg_layout;
      LinearLayoutCompat allAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (allAvgLayout == null) {
        break missingId;
      }

      id = R.id.avg__active_time;
      TextView avgActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (avgActiveTime == null) {
        break missingId;
      }

      id = R.id.avg_active_time_layout;
      LinearLayoutCompat avgActiveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (avgActiveTimeLayout == null) {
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

      // line and line2 are bound as plain View, so any view class with these IDs satisfies the
      // lookup.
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

      id = R.id.total_active_time;
      TextView totalActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (totalActiveTime == null) {
        break missingId;
      }

      id = R.id.total_active_time_layout;
      LinearLayoutCompat totalActiveTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalActiveTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 23 child lookups succeeded. The cast assumes the inflated root is a
      // LinearLayoutCompat; bind on another root class fails here with ClassCastException.
      return new FragmentActiveTimeBinding((LinearLayoutCompat) rootView, activeTimeGoal,
          allAvgLayout, avgActiveTime, avgActiveTimeLayout, goalLayout, ivLast, ivRight, line, line2,
          mNormalBarChart, progress, spaceView, targetProgress, targetProgressDesc,
          targetProgressLayout, targetProgressStart, targetProgressTitle, targetProgressUnit,
          totalActiveTime, totalActiveTimeLayout, tvDay, tvStatus, tvTime);
    }
    // Only reached through a break. getResourceName turns the numeric ID into package:type/entry
    // form; for example, if goal_layout is absent, the first four lookups pass, id holds
    // R.id.goal_layout, and the message ends with id/goal_layout after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
