/*
 * Connects the fragment_active_strength layout to typed references for its 28 child views and its
 * LinearLayoutCompat root. inflate builds the view tree from that layout resource and forwards its
 * root to bind, which resolves every required ID in a fixed sequence. The object is constructed
 * only when all lookups succeed. Otherwise bind throws a NullPointerException carrying the name of
 * the first ID it could not find. Fields are final once set, and getRoot returns the view bind was
 * given.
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
 * Only bind creates instances, so every public field holds a view located under the root when bind
 * ran. Nothing is looked up again afterwards, and the class holds no further state.
 */
public final class FragmentActiveStrengthBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, already cast to LinearLayoutCompat; it is what getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView activeTimeGoal;

  @NonNull
  public final TextView avgStrength;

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

  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final ArcHalfProcessView progress;

  @NonNull
  public final TextView proportionTitle;

  /**
   * Bound to R.id.rv_kcal even in this strength layout. The RecyclerView keeps the kcal name,
   * while the two summary text views use strength IDs.
   */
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

  /**
   * Bound to R.id.total_strength, which is a separate ID from total_strength_layout below; the two
   * lookups are checked independently.
   */
  @NonNull
  public final TextView totalStrength;

  @NonNull
  public final LinearLayoutCompat totalStrengthLayout;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDay;

  /**
   * Found under R.id.tv_Proportion, with an uppercase P. The field name drops the underscore, so
   * the ID must be matched as written.
   */
  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SectorView viewSector;

  /**
   * Assigns every argument without validation. It depends on bind having found each view first, so
   * it stays private to keep bind as the only path in.
   */
  private FragmentActiveStrengthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activeTimeGoal, @NonNull TextView avgStrength,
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
      @NonNull TextView totalStrength, @NonNull LinearLayoutCompat totalStrengthLayout,
      @NonNull TextView tvData, @NonNull TextView tvDay, @NonNull TextView tvProportion,
      @NonNull TextView tvTime, @NonNull SectorView viewSector) {
    this.rootView = rootView;
    this.activeTimeGoal = activeTimeGoal;
    this.avgStrength = avgStrength;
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
    this.totalStrength = totalStrength;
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
   * Inflates without a parent, so layout attributes on the layout's root element are not resolved
   * against any container. The three-argument overload is needed when a container is known.
   */
  @NonNull
  public static FragmentActiveStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it. With
   * false, the parent still guides how the inflater builds layout parameters.
   */
  @NonNull
  public static FragmentActiveStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root itself, not parent, and bind
    // receives the view the layout defines.
    View root = inflater.inflate(R.layout.fragment_active_strength, parent, false);
    // The root joins parent before bind checks its children. A failed bind therefore leaves the
    // view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose top view is a LinearLayoutCompat. Any other root type
   * causes a ClassCastException at construction time.
   */
  @NonNull
  public static FragmentActiveStrengthBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Control reaches the return at the bottom of this block only if none of the 28 lookups came
    // back null. Each break jumps past it to the exception code.
    missingId: {
      // The order of these lookups decides which ID gets reported. For example, if both
      // avg_strength and total_strength were missing, only avg_strength would appear in the
      // message, because the first break ends the search.
      id = R.id.active_time_goal;
      TextView activeTimeGoal = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeGoal == null) {
        break missingId;
      }

      id = R.id.avg_strength;
      TextView avgStrength = ViewBindings.findChildViewById(rootView, id);
      if (avgStrength == null) {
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

      // The generic lookup casts to IndicatorBarChart on this assignment. A view that carries this
      // ID but has a different class throws ClassCastException here instead of reaching the
      // missing-view path.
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

      id = R.id.total_strength;
      TextView totalStrength = ViewBindings.findChildViewById(rootView, id);
      if (totalStrength == null) {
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

      // Runs only once every local has passed its null check. The root cast comes last, so a
      // wrongly typed root is reported only after all children have been found.
      return new FragmentActiveStrengthBinding((LinearLayoutCompat) rootView, activeTimeGoal,
          avgStrength, avgStrengthLayout, clView, goalLayout, ivLast, ivRight, line, line2,
          mNormalBarChart, progress, proportionTitle, rvKcal, spaceView, targetProgress,
          targetProgressDesc, targetProgressLayout, targetProgressStart, targetProgressTitle,
          targetProgressUnit, totalAvgLayout, totalStrength, totalStrengthLayout, tvData, tvDay,
          tvProportion, tvTime, viewSector);
    }
    // Converts the int left in id into its full package, type and entry name for the message. id
    // is always one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses unchecked NullPointerException, so inflate and bind declare nothing. The text is the
    // fixed prefix joined to the resolved ID name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
