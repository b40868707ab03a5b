/*
 * Binds the schedule-management layout, exposing the calendar, week bar, week scroller, scroll
 * container, guide card, empty-state layout, add button and title bar as typed fields. Callers
 * inflate through either inflate overload or wrap an existing tree with bind. Each path resolves
 * all nine children by id before the private constructor runs, so a returned instance never has a
 * null field. Lookup stops at the first missing view and throws with that view's resource name.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.calendar.CustomerCalendar;
import lenovo.sport.commonui.view.CanVerticallyScrollView;
import lenovo.sport.commonui.view.WeekBar;
import lenovo.sport.commonui.view.WeekScrollView;
import lenovo.sport.feature.device.R;

public final class ActivityScheduleManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addSchedule;

  @NonNull
  public final CustomerCalendar customCalendar;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final CardView guideLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final LinearLayoutCompat noDataLayout;

  @NonNull
  public final CanVerticallyScrollView scrollView;

  @NonNull
  public final WeekBar weekBar;

  @NonNull
  public final WeekScrollView weekScrollView;

  /**
   * Reachable only from bind, after each of the nine lookups has produced a non-null view of the
   * field's declared class.
   */
  private ActivityScheduleManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addSchedule, @NonNull CustomerCalendar customCalendar,
      @NonNull ImageView guideIv, @NonNull CardView guideLayout, @NonNull MyTitleBar mTopBar,
      @NonNull LinearLayoutCompat noDataLayout, @NonNull CanVerticallyScrollView scrollView,
      @NonNull WeekBar weekBar, @NonNull WeekScrollView weekScrollView) {
    this.rootView = rootView;
    this.addSchedule = addSchedule;
    this.customCalendar = customCalendar;
    this.guideIv = guideIv;
    this.guideLayout = guideLayout;
    this.mTopBar = mTopBar;
    this.noDataLayout = noDataLayout;
    this.scrollView = scrollView;
    this.weekBar = weekBar;
    this.weekScrollView = weekScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; the parent only lends
    // layout params, and the real attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_schedule_management, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleManagementBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id still set to that lookup's id, so the error names
    // the first absent view in declaration order and skips the rest.
    missingId: {
      id = R.id.add_schedule;
      AppCompatImageView addSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addSchedule == null) {
        break missingId;
      }

      id = R.id.customCalendar;
      // The custom calendar is resolved like a stock widget: its class is fixed by this field's
      // type, and a different class carrying the same id causes a ClassCastException here.
      CustomerCalendar customCalendar = ViewBindings.findChildViewById(rootView, id);
      if (customCalendar == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      CardView guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayoutCompat noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CanVerticallyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.weekBar;
      WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      id = R.id.weekScrollView;
      WeekScrollView weekScrollView = ViewBindings.findChildViewById(rootView, id);
      if (weekScrollView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails with
      // ClassCastException even when all nine children exist.
      return new ActivityScheduleManagementBinding((ConstraintLayout) rootView, addSchedule,
          customCalendar, guideIv, guideLayout, mTopBar, noDataLayout, scrollView, weekBar,
          weekScrollView);
    }
    // For example, with no weekScrollView in the tree the message ends with ":id/weekScrollView",
    // as that was the last id stored before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
