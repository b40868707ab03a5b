/*
 * Binds the views of the activity_device_other_setting layout to typed final fields, so callers
 * reach each view without doing their own id lookups. Callers get an instance in one of two ways:
 * inflate builds the layout and passes the tree on to bind, or they call bind directly on a tree
 * that is already inflated. bind looks up every required id in a fixed order under the root. The
 * private constructor runs only after every lookup has found a view, so no public field is ever
 * null. If any view is absent, bind throws instead of returning a partial binding, and the
 * exception names the first id it could not find.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * Holds one reference per bound view. All fields are final and set only by the private
 * constructor, so an instance never changes which views it points to once bind has returned it.
 */
public final class ActivityDeviceOtherSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type comes from the cast in bind,
   * so the layout's root element must be a LinearLayout for binding to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the descendant view that bind found under its matching id. The
   * declared class must match the layout element's class, because the assignment in bind casts the
   * found view to that type.
   */
  @NonNull
  public final TextView changeLanguageTv;

  @NonNull
  public final ConstraintLayout clShortVideo;

  @NonNull
  public final ConstraintLayout dndModeLayout;

  @NonNull
  public final ConstraintLayout hrWarningLayout;

  @NonNull
  public final ImageView iv12Hour;

  @NonNull
  public final ImageView iv1Jt;

  @NonNull
  public final ImageView ivHeartIcon;

  @NonNull
  public final ImageView ivKcalMore;

  @NonNull
  public final ImageView ivLp;

  @NonNull
  public final ImageView ivTimeMore;

  /**
   * Typed LinearLayoutCompat, unlike the neighbouring ConstraintLayout rows. bind fails with a
   * ClassCastException if the layout element with this id is not a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llDailyReminder;

  @NonNull
  public final ConstraintLayout llIntervalWakeUp;

  @NonNull
  public final ConstraintLayout llLanguageView;

  @NonNull
  public final ConstraintLayout llMotionRecognition;

  @NonNull
  public final ConstraintLayout llPointMeasurement;

  @NonNull
  public final ConstraintLayout llRaiseWrist;

  @NonNull
  public final ConstraintLayout llSwitchTime;

  @NonNull
  public final ConstraintLayout llUnit;

  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final Switch mSwitch12H;

  @NonNull
  public final Switch mSwitchDailyRemind;

  @NonNull
  public final Switch mSwitchMeasur;

  @NonNull
  public final Switch mSwitchSportsIdentify;

  /**
   * Typed as the project's own title bar class, so the layout element with this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ConstraintLayout physicalTrainingLayout;

  @NonNull
  public final ConstraintLayout sleepModeLayout;

  @NonNull
  public final ConstraintLayout timeToWashLayout;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvIntervalwakeUp;

  @NonNull
  public final TextView tvMotionRecognitionHint;

  @NonNull
  public final TextView tvPointMeasurement;

  @NonNull
  public final TextView tvRaiseWrist;

  @NonNull
  public final TextView tvSetUnit;

  @NonNull
  public final TextView tvShortVideoNum;

  @NonNull
  public final TextView tvSwitchTimeHint;

  @NonNull
  public final TextView tvTimeSet;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVideoHint;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The constructor itself only stores the views and does no checks.
   */
  private ActivityDeviceOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeLanguageTv, @NonNull ConstraintLayout clShortVideo,
      @NonNull ConstraintLayout dndModeLayout, @NonNull ConstraintLayout hrWarningLayout,
      @NonNull ImageView iv12Hour, @NonNull ImageView iv1Jt, @NonNull ImageView ivHeartIcon,
      @NonNull ImageView ivKcalMore, @NonNull ImageView ivLp, @NonNull ImageView ivTimeMore,
      @NonNull LinearLayoutCompat llDailyReminder, @NonNull ConstraintLayout llIntervalWakeUp,
      @NonNull ConstraintLayout llLanguageView, @NonNull ConstraintLayout llMotionRecognition,
      @NonNull ConstraintLayout llPointMeasurement, @NonNull ConstraintLayout llRaiseWrist,
      @NonNull ConstraintLayout llSwitchTime, @NonNull ConstraintLayout llUnit,
      @NonNull Switch mSwitch, @NonNull Switch mSwitch12H, @NonNull Switch mSwitchDailyRemind,
      @NonNull Switch mSwitchMeasur, @NonNull Switch mSwitchSportsIdentify,
      @NonNull MyTitleBar mTopBar, @NonNull ConstraintLayout physicalTrainingLayout,
      @NonNull ConstraintLayout sleepModeLayout, @NonNull ConstraintLayout timeToWashLayout,
      @NonNull TextView tv3, @NonNull TextView tvIntervalwakeUp,
      @NonNull TextView tvMotionRecognitionHint, @NonNull TextView tvPointMeasurement,
      @NonNull TextView tvRaiseWrist, @NonNull TextView tvSetUnit, @NonNull TextView tvShortVideoNum,
      @NonNull TextView tvSwitchTimeHint, @NonNull TextView tvTimeSet, @NonNull TextView tvUnit,
      @NonNull TextView tvVideoHint) {
    this.rootView = rootView;
    this.changeLanguageTv = changeLanguageTv;
    this.clShortVideo = clShortVideo;
    this.dndModeLayout = dndModeLayout;
    this.hrWarningLayout = hrWarningLayout;
    this.iv12Hour = iv12Hour;
    this.iv1Jt = iv1Jt;
    this.ivHeartIcon = ivHeartIcon;
    this.ivKcalMore = ivKcalMore;
    this.ivLp = ivLp;
    this.ivTimeMore = ivTimeMore;
    this.llDailyReminder = llDailyReminder;
    this.llIntervalWakeUp = llIntervalWakeUp;
    this.llLanguageView = llLanguageView;
    this.llMotionRecognition = llMotionRecognition;
    this.llPointMeasurement = llPointMeasurement;
    this.llRaiseWrist = llRaiseWrist;
    this.llSwitchTime = llSwitchTime;
    this.llUnit = llUnit;
    this.mSwitch = mSwitch;
    this.mSwitch12H = mSwitch12H;
    this.mSwitchDailyRemind = mSwitchDailyRemind;
    this.mSwitchMeasur = mSwitchMeasur;
    this.mSwitchSportsIdentify = mSwitchSportsIdentify;
    this.mTopBar = mTopBar;
    this.physicalTrainingLayout = physicalTrainingLayout;
    this.sleepModeLayout = sleepModeLayout;
    this.timeToWashLayout = timeToWashLayout;
    this.tv3 = tv3;
    this.tvIntervalwakeUp = tvIntervalwakeUp;
    this.tvMotionRecognitionHint = tvMotionRecognitionHint;
    this.tvPointMeasurement = tvPointMeasurement;
    this.tvRaiseWrist = tvRaiseWrist;
    this.tvSetUnit = tvSetUnit;
    this.tvShortVideoNum = tvShortVideoNum;
    this.tvSwitchTimeHint = tvSwitchTimeHint;
    this.tvTimeSet = tvTimeSet;
    this.tvUnit = tvUnit;
    this.tvVideoHint = tvVideoHint;
  }

  /**
   * Returns the same root view that was passed to bind, typed as LinearLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing. Without a parent, the root's layout_ attributes
   * are not turned into LayoutParams, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityDeviceOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_device_other_setting and binds it. parent may be null only when
   * attachToParent is false, because a true flag calls parent.addView.
   */
  @NonNull
  public static ActivityDeviceOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type while leaving attachment to the step below. The call then returns the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_device_other_setting, parent, false);
    // Attaching here, after inflating, rather than through the inflater flag keeps root pointing
    // at the inflated view that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. When attachToParent is true, the root has already been
    // added to parent by that point.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated. rootView must be the layout's root, must be a
   * LinearLayout and must contain every required id. Nothing is cached, so each call repeats all
   * the lookups.
   */
  @NonNull
  public static ActivityDeviceOtherSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block acts as the single failure exit. Each null check breaks out to the error
    // code after the block, while the success path returns from inside it, so that code runs only
    // when a view is missing.
    missingId: {
      id = R.id.change_language_tv;
      // findChildViewById searches inside rootView for the id and yields null when no view has it.
      // The assignment to TextView casts the result, so a view of another class with this id
      // throws ClassCastException here rather than a missing-view error.
      TextView changeLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageTv == null) {
        break missingId;
      }

      id = R.id.cl_short_video;
      ConstraintLayout clShortVideo = ViewBindings.findChildViewById(rootView, id);
      if (clShortVideo == null) {
        break missingId;
      }

      id = R.id.dnd_mode_layout;
      ConstraintLayout dndModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dndModeLayout == null) {
        break missingId;
      }

      id = R.id.hr_warning_layout;
      ConstraintLayout hrWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrWarningLayout == null) {
        break missingId;
      }

      id = R.id.iv_12_hour;
      ImageView iv12Hour = ViewBindings.findChildViewById(rootView, id);
      if (iv12Hour == null) {
        break missingId;
      }

      id = R.id.iv_1_jt;
      ImageView iv1Jt = ViewBindings.findChildViewById(rootView, id);
      if (iv1Jt == null) {
        break missingId;
      }

      id = R.id.iv_heart_icon;
      ImageView ivHeartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartIcon == null) {
        break missingId;
      }

      id = R.id.iv_kcal_more;
      ImageView ivKcalMore = ViewBindings.findChildViewById(rootView, id);
      if (ivKcalMore == null) {
        break missingId;
      }

      id = R.id.iv_lp;
      ImageView ivLp = ViewBindings.findChildViewById(rootView, id);
      if (ivLp == null) {
        break missingId;
      }

      id = R.id.iv_time_more;
      ImageView ivTimeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeMore == null) {
        break missingId;
      }

      id = R.id.llDaily_reminder;
      LinearLayoutCompat llDailyReminder = ViewBindings.findChildViewById(rootView, id);
      if (llDailyReminder == null) {
        break missingId;
      }

      id = R.id.ll_interval_wake_up;
      ConstraintLayout llIntervalWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalWakeUp == null) {
        break missingId;
      }

      id = R.id.ll_language_view;
      ConstraintLayout llLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageView == null) {
        break missingId;
      }

      id = R.id.ll_motion_recognition;
      ConstraintLayout llMotionRecognition = ViewBindings.findChildViewById(rootView, id);
      if (llMotionRecognition == null) {
        break missingId;
      }

      id = R.id.ll_point_measurement;
      ConstraintLayout llPointMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (llPointMeasurement == null) {
        break missingId;
      }

      id = R.id.ll_raise_wrist;
      ConstraintLayout llRaiseWrist = ViewBindings.findChildViewById(rootView, id);
      if (llRaiseWrist == null) {
        break missingId;
      }

      id = R.id.ll_switch_time;
      ConstraintLayout llSwitchTime = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchTime == null) {
        break missingId;
      }

      id = R.id.llUnit;
      ConstraintLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      // Lookups run in field order, which decides the reported id. For example, if mSwitch and
      // tvUnit were both absent, the break here leaves id as R.id.mSwitch, and the later tvUnit
      // lookup never runs.
      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mSwitch12H;
      Switch mSwitch12H = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch12H == null) {
        break missingId;
      }

      id = R.id.mSwitchDailyRemind;
      Switch mSwitchDailyRemind = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchDailyRemind == null) {
        break missingId;
      }

      id = R.id.mSwitchMeasur;
      Switch mSwitchMeasur = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchMeasur == null) {
        break missingId;
      }

      id = R.id.mSwitch_sports_Identify;
      Switch mSwitchSportsIdentify = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchSportsIdentify == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.physical_training_layout;
      ConstraintLayout physicalTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalTrainingLayout == null) {
        break missingId;
      }

      id = R.id.sleep_mode_layout;
      ConstraintLayout sleepModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeLayout == null) {
        break missingId;
      }

      id = R.id.time_to_wash_layout;
      ConstraintLayout timeToWashLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeToWashLayout == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_intervalwakeUp;
      TextView tvIntervalwakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalwakeUp == null) {
        break missingId;
      }

      id = R.id.tv_motion_recognition_hint;
      TextView tvMotionRecognitionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionRecognitionHint == null) {
        break missingId;
      }

      id = R.id.tv_point_measurement;
      TextView tvPointMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvPointMeasurement == null) {
        break missingId;
      }

      id = R.id.tv_raise_wrist;
      TextView tvRaiseWrist = ViewBindings.findChildViewById(rootView, id);
      if (tvRaiseWrist == null) {
        break missingId;
      }

      id = R.id.tv_setUnit;
      TextView tvSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUnit == null) {
        break missingId;
      }

      id = R.id.tv_short_video_num;
      TextView tvShortVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShortVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_switch_time_hint;
      TextView tvSwitchTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_time_set;
      TextView tvTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSet == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_video_hint;
      TextView tvVideoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHint == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so each constructor argument is
      // non-null. The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityDeviceOtherSettingBinding((LinearLayout) rootView, changeLanguageTv,
          clShortVideo, dndModeLayout, hrWarningLayout, iv12Hour, iv1Jt, ivHeartIcon, ivKcalMore,
          ivLp, ivTimeMore, llDailyReminder, llIntervalWakeUp, llLanguageView, llMotionRecognition,
          llPointMeasurement, llRaiseWrist, llSwitchTime, llUnit, mSwitch, mSwitch12H,
          mSwitchDailyRemind, mSwitchMeasur, mSwitchSportsIdentify, mTopBar, physicalTrainingLayout,
          sleepModeLayout, timeToWashLayout, tv3, tvIntervalwakeUp, tvMotionRecognitionHint,
          tvPointMeasurement, tvRaiseWrist, tvSetUnit, tvShortVideoNum, tvSwitchTimeHint,
          tvTimeSet, tvUnit, tvVideoHint);
    }
    // id still holds the resource id of the lookup that broke out. getResourceName turns it into
    // its full resource name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
