/*
 * Builds the view holder for the activity_rainbow layout, either by inflating that layout or by
 * wrapping a view tree that is already inflated. Each required child is looked up by id once and
 * kept in a final field, so callers reach views without repeated findViewById calls. Both inflate
 * overloads end in bind, the only place where children are resolved. bind either returns a
 * complete object or throws, and it checks every child it finds for null before the private
 * constructor runs. Three children are include sections, each wrapped in its own
 * LayoutRainbowSpaceBinding, and getRoot exposes the outer LinearLayoutCompat that callers attach
 * to a window or parent.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.MotionChartView;
import lenovo.sport.feature.health.R;

/**
 * Immutable holder: after construction no field changes, so one instance can be kept for the life
 * of its view tree and read from any callback on the UI thread that owns those views.
 */
public final class ActivityRainbowBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. It is private because the ViewBinding contract exposes it
   * through getRoot, and its declared type fixes the cast bind performs on the view it receives.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout activeLayout;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clHorizontalData;

  @NonNull
  public final ConstraintLayout clProposal;

  @NonNull
  public final ConstraintLayout clRainbowBig;

  @NonNull
  public final AppCompatImageView ivActive;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivKcal;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Unlike the plain view fields, this one and the two other space fields hold nested bindings, so
   * the children inside each include are reached through them, for example llActiveSpace.getRoot()
   * for the included view itself.
   */
  @NonNull
  public final LayoutRainbowSpaceBinding llActiveSpace;

  @NonNull
  public final LinearLayoutCompat llAltitude;

  @NonNull
  public final ConstraintLayout llDatas;

  @NonNull
  public final LinearLayoutCompat llDistance;

  @NonNull
  public final LinearLayoutCompat llStep;

  @NonNull
  public final LayoutRainbowSpaceBinding llStepSpace;

  @NonNull
  public final LayoutRainbowSpaceBinding llStrengthSpace;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView proposalDesc;

  @NonNull
  public final AppCompatImageView proposalIcon;

  @NonNull
  public final AppCompatTextView proposalStart;

  @NonNull
  public final AppCompatTextView proposalTitle;

  @NonNull
  public final MotionChartView rainbowView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final ConstraintLayout strengthLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView tvActiveDes;

  @NonNull
  public final AppCompatTextView tvActiveUnit;

  @NonNull
  public final AppCompatTextView tvActiveValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDurationDes;

  @NonNull
  public final AppCompatTextView tvDurationUnit;

  @NonNull
  public final AppCompatTextView tvDurationValue;

  @NonNull
  public final AppCompatTextView tvKcalDes;

  @NonNull
  public final AppCompatTextView tvKcalUnit;

  @NonNull
  public final AppCompatTextView tvKcalValue;

  @NonNull
  public final AppCompatTextView tvSport;

  @NonNull
  public final AppCompatTextView tvStep;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed the
   * null checks there. The parameter order must match the argument list in bind, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityRainbowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout activeLayout, @NonNull CalendarLayout calendarLayout,
      @NonNull CalendarView calendarView, @NonNull ConstraintLayout clHorizontalData,
      @NonNull ConstraintLayout clProposal, @NonNull ConstraintLayout clRainbowBig,
      @NonNull AppCompatImageView ivActive, @NonNull AppCompatImageView ivDuration,
      @NonNull AppCompatImageView ivKcal, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LayoutRainbowSpaceBinding llActiveSpace, @NonNull LinearLayoutCompat llAltitude,
      @NonNull ConstraintLayout llDatas, @NonNull LinearLayoutCompat llDistance,
      @NonNull LinearLayoutCompat llStep, @NonNull LayoutRainbowSpaceBinding llStepSpace,
      @NonNull LayoutRainbowSpaceBinding llStrengthSpace, @NonNull MyTitleBar mTopBar,
      @NonNull AppCompatTextView proposalDesc, @NonNull AppCompatImageView proposalIcon,
      @NonNull AppCompatTextView proposalStart, @NonNull AppCompatTextView proposalTitle,
      @NonNull MotionChartView rainbowView, @NonNull View spaceView,
      @NonNull ConstraintLayout stepLayout, @NonNull ConstraintLayout strengthLayout,
      @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView tvActiveDes,
      @NonNull AppCompatTextView tvActiveUnit, @NonNull AppCompatTextView tvActiveValue,
      @NonNull TextView tvDate, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDurationDes, @NonNull AppCompatTextView tvDurationUnit,
      @NonNull AppCompatTextView tvDurationValue, @NonNull AppCompatTextView tvKcalDes,
      @NonNull AppCompatTextView tvKcalUnit, @NonNull AppCompatTextView tvKcalValue,
      @NonNull AppCompatTextView tvSport, @NonNull AppCompatTextView tvStep) {
    // Plain field copies with no checks or side effects; all validation happened in bind.
    this.rootView = rootView;
    this.activeLayout = activeLayout;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clHorizontalData = clHorizontalData;
    this.clProposal = clProposal;
    this.clRainbowBig = clRainbowBig;
    this.ivActive = ivActive;
    this.ivDuration = ivDuration;
    this.ivKcal = ivKcal;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llActiveSpace = llActiveSpace;
    this.llAltitude = llAltitude;
    this.llDatas = llDatas;
    this.llDistance = llDistance;
    this.llStep = llStep;
    this.llStepSpace = llStepSpace;
    this.llStrengthSpace = llStrengthSpace;
    this.mTopBar = mTopBar;
    this.proposalDesc = proposalDesc;
    this.proposalIcon = proposalIcon;
    this.proposalStart = proposalStart;
    this.proposalTitle = proposalTitle;
    this.rainbowView = rainbowView;
    this.spaceView = spaceView;
    this.stepLayout = stepLayout;
    this.strengthLayout = strengthLayout;
    this.topLayout = topLayout;
    this.tvActiveDes = tvActiveDes;
    this.tvActiveUnit = tvActiveUnit;
    this.tvActiveValue = tvActiveValue;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDurationDes = tvDurationDes;
    this.tvDurationUnit = tvDurationUnit;
    this.tvDurationValue = tvDurationValue;
    this.tvKcalDes = tvKcalDes;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
    this.tvSport = tvSport;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object that bind received, typed as LinearLayoutCompat rather than View, so
    // callers get the layout type without casting.
    return rootView;
  }

  @NonNull
  public static ActivityRainbowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached until the caller adds it somewhere, which suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainbowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, which bind needs. A non-null parent still lets the inflater build LayoutParams
    // of the parent's type from the layout's width and height attributes.
    View root = inflater.inflate(R.layout.activity_rainbow, parent, false);
    // Attachment is done by hand after inflation so the root stays what bind receives; callers
    // passing true must also pass a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRainbowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Labeled block used instead of nested ifs: every lookup that comes up null breaks out to the
    // single error path after the block, and the only normal exit is the return at its end.
    // Falling past the block always means a view was not found.
    missingId: {
      // id is set before each lookup so that when a break happens, it still holds the id of the
      // view that was not found. Lookups run in a fixed order and stop at the first absence, so if
      // both tv_date and tv_step were absent, only tv_date would be reported.
      id = R.id.active_layout;
      // ViewBindings.findChildViewById searches only the descendants of the root, so a view
      // matching an id here must sit below the root, not be the root itself. Each result is
      // narrowed to the declared type by an unchecked generic cast, so a view of a different class
      // under this id fails later with a ClassCastException rather than returning null.
      ConstraintLayout activeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeLayout == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_horizontal_data;
      ConstraintLayout clHorizontalData = ViewBindings.findChildViewById(rootView, id);
      if (clHorizontalData == null) {
        break missingId;
      }

      id = R.id.cl_proposal;
      ConstraintLayout clProposal = ViewBindings.findChildViewById(rootView, id);
      if (clProposal == null) {
        break missingId;
      }

      id = R.id.cl_rainbow_big;
      ConstraintLayout clRainbowBig = ViewBindings.findChildViewById(rootView, id);
      if (clRainbowBig == null) {
        break missingId;
      }

      id = R.id.iv_active;
      AppCompatImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_kcal;
      AppCompatImageView ivKcal = ViewBindings.findChildViewById(rootView, id);
      if (ivKcal == null) {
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

      id = R.id.ll_active_space;
      // Included layouts are found as plain View first. Their own children are resolved only after
      // the include itself is confirmed present, so an absent include reports the include's id,
      // not an inner one.
      View llActiveSpace = ViewBindings.findChildViewById(rootView, id);
      if (llActiveSpace == null) {
        break missingId;
      }
      // Wraps the include in its own binding right away, so every nested child is resolved before
      // the outer object is built and any failure inside happens here rather than on first use.
      LayoutRainbowSpaceBinding binding_llActiveSpace = LayoutRainbowSpaceBinding.bind(llActiveSpace);

      id = R.id.ll_altitude;
      LinearLayoutCompat llAltitude = ViewBindings.findChildViewById(rootView, id);
      if (llAltitude == null) {
        break missingId;
      }

      id = R.id.ll_datas;
      ConstraintLayout llDatas = ViewBindings.findChildViewById(rootView, id);
      if (llDatas == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayoutCompat llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_step;
      LinearLayoutCompat llStep = ViewBindings.findChildViewById(rootView, id);
      if (llStep == null) {
        break missingId;
      }

      id = R.id.ll_step_space;
      View llStepSpace = ViewBindings.findChildViewById(rootView, id);
      if (llStepSpace == null) {
        break missingId;
      }
      // Same two-step pattern as the active space: null check on the include, then a nested
      // binding over it.
      LayoutRainbowSpaceBinding binding_llStepSpace = LayoutRainbowSpaceBinding.bind(llStepSpace);

      id = R.id.ll_strength_space;
      View llStrengthSpace = ViewBindings.findChildViewById(rootView, id);
      if (llStrengthSpace == null) {
        break missingId;
      }
      // Last of the three include sections; all three share the LayoutRainbowSpaceBinding type, so
      // the same inner ids are expected in each.
      LayoutRainbowSpaceBinding binding_llStrengthSpace = LayoutRainbowSpaceBinding.bind(llStrengthSpace);

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.proposal_desc;
      AppCompatTextView proposalDesc = ViewBindings.findChildViewById(rootView, id);
      if (proposalDesc == null) {
        break missingId;
      }

      id = R.id.proposal_icon;
      AppCompatImageView proposalIcon = ViewBindings.findChildViewById(rootView, id);
      if (proposalIcon == null) {
        break missingId;
      }

      id = R.id.proposal_start;
      AppCompatTextView proposalStart = ViewBindings.findChildViewById(rootView, id);
      if (proposalStart == null) {
        break missingId;
      }

      id = R.id.proposal_title;
      AppCompatTextView proposalTitle = ViewBindings.findChildViewById(rootView, id);
      if (proposalTitle == null) {
        break missingId;
      }

      id = R.id.rainbow_view;
      // A project view class is located like any platform view; only its id and type are checked
      // here, not its state.
      MotionChartView rainbowView = ViewBindings.findChildViewById(rootView, id);
      if (rainbowView == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.strength_layout;
      ConstraintLayout strengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (strengthLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_active_des;
      AppCompatTextView tvActiveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDes == null) {
        break missingId;
      }

      id = R.id.tv_active_unit;
      AppCompatTextView tvActiveUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUnit == null) {
        break missingId;
      }

      id = R.id.tv_active_value;
      AppCompatTextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration_des;
      AppCompatTextView tvDurationDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDes == null) {
        break missingId;
      }

      id = R.id.tv_duration_unit;
      AppCompatTextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_duration_value;
      AppCompatTextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_des;
      AppCompatTextView tvKcalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalDes == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      AppCompatTextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      AppCompatTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      AppCompatTextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_step;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the view passed to bind to be a
      // LinearLayoutCompat; any other root type throws a ClassCastException here instead of the
      // missing-view error.
      return new ActivityRainbowBinding((LinearLayoutCompat) rootView, activeLayout, calendarLayout,
          calendarView, clHorizontalData, clProposal, clRainbowBig, ivActive, ivDuration, ivKcal,
          ivLeft, ivRight, binding_llActiveSpace, llAltitude, llDatas, llDistance, llStep,
          binding_llStepSpace, binding_llStrengthSpace, mTopBar, proposalDesc, proposalIcon,
          proposalStart, proposalTitle, rainbowView, spaceView, stepLayout, strengthLayout,
          topLayout, tvActiveDes, tvActiveUnit, tvActiveValue, tvDate, tvDistance, tvDurationDes,
          tvDurationUnit, tvDurationValue, tvKcalDes, tvKcalUnit, tvKcalValue, tvSport, tvStep);
    }
    // Turns the numeric id saved at the failed lookup into its resource name, in package:id/entry
    // form, for example an absent tv_date is reported by name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and both
    // inflate methods never receive a partly bound object; the message carries the resolved
    // resource name to point at the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
