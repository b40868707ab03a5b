/*
 * Wraps one inflated schedule-add screen layout and exposes its sixteen named child views as typed
 * final fields, along with the root ConstraintLayout. Both inflate overloads route through bind,
 * which resolves each child by id in a fixed order. Only fully resolved sets of views reach the
 * private constructor. A missing child makes bind throw instead of returning a partly filled
 * object, so callers never have to null-check a field.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityScheduleAddBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind stores the view it was given here after
   * casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addSchedule;

  @NonNull
  public final Switch broadcastSwitch;

  @NonNull
  public final EditText detailContent;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView endTimeDate;

  @NonNull
  public final LinearLayoutCompat endTimeLayout;

  @NonNull
  public final View line;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ConstraintLayout reminderLayout;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final ImageView right;

  @NonNull
  public final EditText scheduleTitle;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView startTimeDate;

  @NonNull
  public final LinearLayoutCompat startTimeLayout;

  /**
   * Private so instances come only from bind, which calls it after every lookup has returned a
   * non-null view of the declared type.
   */
  private ActivityScheduleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addSchedule, @NonNull Switch broadcastSwitch,
      @NonNull EditText detailContent, @NonNull TextView endTime, @NonNull TextView endTimeDate,
      @NonNull LinearLayoutCompat endTimeLayout, @NonNull View line, @NonNull MyTitleBar mTopBar,
      @NonNull ConstraintLayout reminderLayout, @NonNull TextView reminderText,
      @NonNull TextView reminderTitle, @NonNull ImageView right, @NonNull EditText scheduleTitle,
      @NonNull TextView startTime, @NonNull TextView startTimeDate,
      @NonNull LinearLayoutCompat startTimeLayout) {
    this.rootView = rootView;
    this.addSchedule = addSchedule;
    this.broadcastSwitch = broadcastSwitch;
    this.detailContent = detailContent;
    this.endTime = endTime;
    this.endTimeDate = endTimeDate;
    this.endTimeLayout = endTimeLayout;
    this.line = line;
    this.mTopBar = mTopBar;
    this.reminderLayout = reminderLayout;
    this.reminderText = reminderText;
    this.reminderTitle = reminderTitle;
    this.right = right;
    this.scheduleTitle = scheduleTitle;
    this.startTime = startTime;
    this.startTimeDate = startTimeDate;
    this.startTimeLayout = startTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no ViewGroup from which to build layout params for
    // the root; its size attributes take effect only once some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind needs; the parent, when present, is still used to create the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_schedule_add, parent, false);
    // The parent is annotated nullable, but passing attachToParent true with a null parent fails
    // here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same root that is now
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in the shared variable before searching, so breaking out of this
    // block leaves id holding the first view that could not be found; later ids in the sequence
    // are never tried.
    missingId: {
      id = R.id.add_schedule;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when rootView is not a ViewGroup; its generic return means a view with
      // the right id but a different class fails with ClassCastException at this assignment.
      AppCompatTextView addSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addSchedule == null) {
        break missingId;
      }

      id = R.id.broadcast_switch;
      Switch broadcastSwitch = ViewBindings.findChildViewById(rootView, id);
      if (broadcastSwitch == null) {
        break missingId;
      }

      id = R.id.detail_content;
      EditText detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_date;
      TextView endTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (endTimeDate == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayoutCompat endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      ConstraintLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      EditText scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_date;
      TextView startTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (startTimeDate == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayoutCompat startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new ActivityScheduleAddBinding((ConstraintLayout) rootView, addSchedule,
          broadcastSwitch, detailContent, endTime, endTimeDate, endTimeLayout, line, mTopBar,
          reminderLayout, reminderText, reminderTitle, right, scheduleTitle, startTime,
          startTimeDate, startTimeLayout);
    }
    // The id is turned into its full resource name for the message; for example, if the switch is
    // absent, the text ends with the package name followed by ":id/broadcast_switch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
