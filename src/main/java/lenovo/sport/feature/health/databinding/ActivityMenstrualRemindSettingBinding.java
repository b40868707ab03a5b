/*
 * Connects the activity_menstrual_remind_setting layout to typed fields: five
 * android.widget.Switch views, five TextViews and a MyTitleBar. inflate passes the inflated root
 * to bind. bind checks the eleven ids in a fixed order and throws a NullPointerException naming
 * the first one missing. Only when all are present does it build an instance around the
 * LinearLayout root. Every field of a returned instance is therefore non-null.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

/**
 * Holds references only. Reading and setting the switches' checked state, and any listeners, are
 * handled by the caller.
 */
public final class ActivityMenstrualRemindSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed android.widget.Switch, so the layout's view under end_swich must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch endSwich;

  @NonNull
  public final Switch fertilePeriodEndSwich;

  @NonNull
  public final Switch fertilePeriodStartSwich;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final Switch menstrualCycleSwitch;

  /**
   * Bound from the id swich, with the field named after it as it stands.
   */
  @NonNull
  public final Switch swich;

  @NonNull
  public final TextView tvEndOfPeriod;

  @NonNull
  public final TextView tvFertilePeriodEnd;

  @NonNull
  public final TextView tvFertilePeriodStart;

  @NonNull
  public final TextView tvPeriodStarts;

  @NonNull
  public final TextView tvRemind;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup.
   */
  private ActivityMenstrualRemindSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch endSwich, @NonNull Switch fertilePeriodEndSwich,
      @NonNull Switch fertilePeriodStartSwich, @NonNull MyTitleBar mTopBar,
      @NonNull Switch menstrualCycleSwitch, @NonNull Switch swich, @NonNull TextView tvEndOfPeriod,
      @NonNull TextView tvFertilePeriodEnd, @NonNull TextView tvFertilePeriodStart,
      @NonNull TextView tvPeriodStarts, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.endSwich = endSwich;
    this.fertilePeriodEndSwich = fertilePeriodEndSwich;
    this.fertilePeriodStartSwich = fertilePeriodStartSwich;
    this.mTopBar = mTopBar;
    this.menstrualCycleSwitch = menstrualCycleSwitch;
    this.swich = swich;
    this.tvEndOfPeriod = tvEndOfPeriod;
    this.tvFertilePeriodEnd = tvFertilePeriodEnd;
    this.tvFertilePeriodStart = tvFertilePeriodStart;
    this.tvPeriodStarts = tvPeriodStarts;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view given to bind, under which all eleven fields were found.
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualRemindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no parent LayoutParams to be parsed
    // into, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualRemindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root for bind. Passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_menstrual_remind_setting, parent, false);
    if (attachToParent) {
      // attachToParent of true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children and their descendants, not the
   * root itself, so none of the ids below may sit on the root element.
   */
  @NonNull
  public static ActivityMenstrualRemindSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if end_swich and fertile_period_end_swich are found but
    // fertile_period_start_swich is not, the block is left with id set to
    // R.id.fertile_period_start_swich. The remaining eight lookups are skipped.
    missingId: {
      id = R.id.end_swich;
      Switch endSwich = ViewBindings.findChildViewById(rootView, id);
      if (endSwich == null) {
        break missingId;
      }

      id = R.id.fertile_period_end_swich;
      Switch fertilePeriodEndSwich = ViewBindings.findChildViewById(rootView, id);
      if (fertilePeriodEndSwich == null) {
        break missingId;
      }

      id = R.id.fertile_period_start_swich;
      Switch fertilePeriodStartSwich = ViewBindings.findChildViewById(rootView, id);
      if (fertilePeriodStartSwich == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.menstrual_cycle_switch;
      Switch menstrualCycleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCycleSwitch == null) {
        break missingId;
      }

      id = R.id.swich;
      Switch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      id = R.id.tv_end_of_period;
      TextView tvEndOfPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOfPeriod == null) {
        break missingId;
      }

      id = R.id.tv_fertile_period_end;
      TextView tvFertilePeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilePeriodEnd == null) {
        break missingId;
      }

      id = R.id.tv_fertile_period_start;
      TextView tvFertilePeriodStart = ViewBindings.findChildViewById(rootView, id);
      if (tvFertilePeriodStart == null) {
        break missingId;
      }

      id = R.id.tv_period_starts;
      TextView tvPeriodStarts = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodStarts == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded. The root must be a LinearLayout for the cast
      // to pass.
      return new ActivityMenstrualRemindSettingBinding((LinearLayout) rootView, endSwich,
          fertilePeriodEndSwich, fertilePeriodStartSwich, mTopBar, menstrualCycleSwitch, swich,
          tvEndOfPeriod, tvFertilePeriodEnd, tvFertilePeriodStart, tvPeriodStarts, tvRemind);
    }
    // getResourceName yields the package:type/entry form of the first missing id, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
