/*
 * Holds typed references to the views of the fragment_stepnormal layout so callers can reach them
 * without their own findViewById calls. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or from bind directly with a root that is
 * already inflated. bind looks up each required child by ID in a fixed order. Only when every
 * lookup succeeds does it pass them all to the private constructor, which stores them in final
 * fields. The first child that is not found stops the lookups and leads to a NullPointerException
 * that names its ID.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.commonui.view.ArcHalfProcessView;
import lenovo.sport.feature.health.R;

public final class FragmentStepnormalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot; bind casts the view it is
   * given to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, and bind never passes null,
   * so these fields stay non-null for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView avgStep;

  @NonNull
  public final AppCompatTextView distanceDesc;

  @NonNull
  public final AppCompatTextView distanceTitle;

  @NonNull
  public final AppCompatTextView distanceTv;

  @NonNull
  public final AppCompatTextView distanceUnit;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final AppCompatTextView kcalDesc;

  @NonNull
  public final View kcalLineView;

  @NonNull
  public final AppCompatTextView kcalTitle;

  @NonNull
  public final AppCompatTextView kcalTv;

  @NonNull
  public final AppCompatTextView kcalUnit;

  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final AppCompatTextView normalTotalStep;

  @NonNull
  public final ArcHalfProcessView progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout stepDayLayout;

  @NonNull
  public final AppCompatTextView stepFrom;

  @NonNull
  public final AppCompatTextView stepGo;

  @NonNull
  public final AppCompatTextView stepGoal;

  @NonNull
  public final AppCompatTextView stepGoalDesc;

  @NonNull
  public final AppCompatImageView stepGoalEdit;

  @NonNull
  public final View stepLineView;

  @NonNull
  public final LinearLayoutCompat stepNormalLayout;

  @NonNull
  public final AppCompatTextView totalStep;

  @NonNull
  public final AppCompatTextView totalStepUnit;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the parameter
   * order must match the single call in bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentStepnormalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView avgStep, @NonNull AppCompatTextView distanceDesc,
      @NonNull AppCompatTextView distanceTitle, @NonNull AppCompatTextView distanceTv,
      @NonNull AppCompatTextView distanceUnit, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull AppCompatTextView kcalDesc, @NonNull View kcalLineView,
      @NonNull AppCompatTextView kcalTitle, @NonNull AppCompatTextView kcalTv,
      @NonNull AppCompatTextView kcalUnit, @NonNull IndicatorBarChart mNormalBarChart,
      @NonNull AppCompatTextView normalTotalStep, @NonNull ArcHalfProcessView progress,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout stepDayLayout,
      @NonNull AppCompatTextView stepFrom, @NonNull AppCompatTextView stepGo,
      @NonNull AppCompatTextView stepGoal, @NonNull AppCompatTextView stepGoalDesc,
      @NonNull AppCompatImageView stepGoalEdit, @NonNull View stepLineView,
      @NonNull LinearLayoutCompat stepNormalLayout, @NonNull AppCompatTextView totalStep,
      @NonNull AppCompatTextView totalStepUnit, @NonNull TextView tv7, @NonNull TextView tvDay,
      @NonNull TextView tvStep, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.avgStep = avgStep;
    this.distanceDesc = distanceDesc;
    this.distanceTitle = distanceTitle;
    this.distanceTv = distanceTv;
    this.distanceUnit = distanceUnit;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.kcalDesc = kcalDesc;
    this.kcalLineView = kcalLineView;
    this.kcalTitle = kcalTitle;
    this.kcalTv = kcalTv;
    this.kcalUnit = kcalUnit;
    this.mNormalBarChart = mNormalBarChart;
    this.normalTotalStep = normalTotalStep;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.stepDayLayout = stepDayLayout;
    this.stepFrom = stepFrom;
    this.stepGo = stepGo;
    this.stepGoal = stepGoal;
    this.stepGoalDesc = stepGoalDesc;
    this.stepGoalEdit = stepGoalEdit;
    this.stepLineView = stepLineView;
    this.stepNormalLayout = stepNormalLayout;
    this.totalStep = totalStep;
    this.totalStepUnit = totalStepUnit;
    this.tv7 = tv7;
    this.tvDay = tvDay;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, narrowing ViewBinding's View return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentStepnormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent, when given, still supplies layout params for the root, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_stepnormal, parent, false);
    // With attachToParent true the parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so a lookup failure throws with the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStepnormalBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, once a lookup fails, it still holds the ID that
    // was not found, and the code after the block reads it.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and the only normal exit is
    // the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // first one in this order.
      id = R.id.avg_step;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the ID; its result is cast to the declared local type, so a view of
      // another class under this ID throws ClassCastException here.
      AppCompatTextView avgStep = ViewBindings.findChildViewById(rootView, id);
      if (avgStep == null) {
        break missingId;
      }

      id = R.id.distance_desc;
      AppCompatTextView distanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (distanceDesc == null) {
        break missingId;
      }

      id = R.id.distance_title;
      AppCompatTextView distanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceTitle == null) {
        break missingId;
      }

      id = R.id.distance_tv;
      AppCompatTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.distance_unit;
      AppCompatTextView distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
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

      id = R.id.kcal_desc;
      AppCompatTextView kcalDesc = ViewBindings.findChildViewById(rootView, id);
      if (kcalDesc == null) {
        break missingId;
      }

      id = R.id.kcal_line_view;
      View kcalLineView = ViewBindings.findChildViewById(rootView, id);
      if (kcalLineView == null) {
        break missingId;
      }

      id = R.id.kcal_title;
      AppCompatTextView kcalTitle = ViewBindings.findChildViewById(rootView, id);
      if (kcalTitle == null) {
        break missingId;
      }

      id = R.id.kcal_tv;
      AppCompatTextView kcalTv = ViewBindings.findChildViewById(rootView, id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.kcal_unit;
      AppCompatTextView kcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (kcalUnit == null) {
        break missingId;
      }

      id = R.id.mNormalBarChart;
      IndicatorBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarChart == null) {
        break missingId;
      }

      id = R.id.normal_total_step;
      AppCompatTextView normalTotalStep = ViewBindings.findChildViewById(rootView, id);
      if (normalTotalStep == null) {
        break missingId;
      }

      id = R.id.progress;
      ArcHalfProcessView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.step_day_layout;
      ConstraintLayout stepDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepDayLayout == null) {
        break missingId;
      }

      id = R.id.step_from;
      AppCompatTextView stepFrom = ViewBindings.findChildViewById(rootView, id);
      if (stepFrom == null) {
        break missingId;
      }

      id = R.id.step_go;
      AppCompatTextView stepGo = ViewBindings.findChildViewById(rootView, id);
      if (stepGo == null) {
        break missingId;
      }

      id = R.id.step_goal;
      AppCompatTextView stepGoal = ViewBindings.findChildViewById(rootView, id);
      if (stepGoal == null) {
        break missingId;
      }

      id = R.id.step_goal_desc;
      AppCompatTextView stepGoalDesc = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalDesc == null) {
        break missingId;
      }

      id = R.id.step_goal_edit;
      AppCompatImageView stepGoalEdit = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalEdit == null) {
        break missingId;
      }

      id = R.id.step_line_view;
      View stepLineView = ViewBindings.findChildViewById(rootView, id);
      if (stepLineView == null) {
        break missingId;
      }

      id = R.id.step_normal_layout;
      LinearLayoutCompat stepNormalLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepNormalLayout == null) {
        break missingId;
      }

      id = R.id.total_step;
      AppCompatTextView totalStep = ViewBindings.findChildViewById(rootView, id);
      if (totalStep == null) {
        break missingId;
      }

      id = R.id.total_step_unit;
      AppCompatTextView totalStepUnit = ViewBindings.findChildViewById(rootView, id);
      if (totalStepUnit == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the layout root is any other type.
      return new FragmentStepnormalBinding((LinearLayout) rootView, avgStep, distanceDesc,
          distanceTitle, distanceTv, distanceUnit, ivLast, ivRight, kcalDesc, kcalLineView,
          kcalTitle, kcalTv, kcalUnit, mNormalBarChart, normalTotalStep, progress, recyclerView,
          stepDayLayout, stepFrom, stepGo, stepGoal, stepGoalDesc, stepGoalEdit, stepLineView,
          stepNormalLayout, totalStep, totalStepUnit, tv7, tvDay, tvStep, tvTime);
    }
    // getResourceName gives the ID in package:type/entry form; for example, if distance_desc is
    // absent, id still holds R.id.distance_desc and the message ends with id/distance_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out through both inflate methods without any
    // declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
