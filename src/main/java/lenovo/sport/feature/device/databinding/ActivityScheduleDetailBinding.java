/*
 * Holds the views of the schedule-detail layout, giving typed access to twenty-two named children
 * plus the root ConstraintLayout. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind looks up every child by id, stopping at the first absent one,
 * and only then builds the object through the private constructor. All fields are therefore
 * non-null once an instance exists, and the object keeps no state beyond these fixed references.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityScheduleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which lets callers place the whole tree while the
   * children stay reachable through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView contentDesc;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView deleteSchedule;

  @NonNull
  public final TextView detailAllDayTag;

  @NonNull
  public final ConstraintLayout detailAllDayTagLayout;

  @NonNull
  public final AppCompatTextView detailEndDate;

  @NonNull
  public final LinearLayoutCompat detailEndTimeLayout;

  @NonNull
  public final AppCompatTextView detailEndWeek;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatTextView detailStartDate;

  @NonNull
  public final LinearLayoutCompat detailStartTimeLayout;

  @NonNull
  public final AppCompatTextView detailStartWeek;

  @NonNull
  public final ConstraintLayout fromLayout;

  /**
   * Uses the same id name as the title bar in the other schedule layouts; lookups are scoped to
   * this root, so a bar of that id elsewhere in the window is not picked up.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * A LinearLayoutCompat here, whereas the add screen's reminder_layout is a ConstraintLayout, so
   * code that handles both screens cannot treat the two fields as one type.
   */
  @NonNull
  public final LinearLayoutCompat reminderLayout;

  @NonNull
  public final AppCompatTextView reminderText;

  @NonNull
  public final AppCompatTextView textTimeFrom;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after each of the twenty-two children has been found, which is why every
   * parameter can be marked non-null.
   */
  private ActivityScheduleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatTextView contentDesc,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatTextView deleteSchedule, @NonNull TextView detailAllDayTag,
      @NonNull ConstraintLayout detailAllDayTagLayout, @NonNull AppCompatTextView detailEndDate,
      @NonNull LinearLayoutCompat detailEndTimeLayout, @NonNull AppCompatTextView detailEndWeek,
      @NonNull ConstraintLayout detailLayout, @NonNull AppCompatTextView detailStartDate,
      @NonNull LinearLayoutCompat detailStartTimeLayout,
      @NonNull AppCompatTextView detailStartWeek, @NonNull ConstraintLayout fromLayout,
      @NonNull MyTitleBar mTopBar, @NonNull LinearLayoutCompat reminderLayout,
      @NonNull AppCompatTextView reminderText, @NonNull AppCompatTextView textTimeFrom,
      @NonNull ConstraintLayout titleLayout, @NonNull View titleLine, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentDesc = contentDesc;
    this.contentLayout = contentLayout;
    this.contentTitle = contentTitle;
    this.deleteSchedule = deleteSchedule;
    this.detailAllDayTag = detailAllDayTag;
    this.detailAllDayTagLayout = detailAllDayTagLayout;
    this.detailEndDate = detailEndDate;
    this.detailEndTimeLayout = detailEndTimeLayout;
    this.detailEndWeek = detailEndWeek;
    this.detailLayout = detailLayout;
    this.detailStartDate = detailStartDate;
    this.detailStartTimeLayout = detailStartTimeLayout;
    this.detailStartWeek = detailStartWeek;
    this.fromLayout = fromLayout;
    this.mTopBar = mTopBar;
    this.reminderLayout = reminderLayout;
    this.reminderText = reminderText;
    this.textTimeFrom = textTimeFrom;
    this.titleLayout = titleLayout;
    this.titleLine = titleLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root even when a
    // parent is supplied; the parent then serves only to build layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_schedule_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; a
    // null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each step sets id first and breaks
    // on null, so the error path below always reports the exact view that stopped the binding.
    missingId: {
      id = R.id.bottom_line;
      // A match must be a descendant of rootView, since the root itself is not examined; if
      // rootView has no children or is not a ViewGroup, this first lookup already returns null and
      // the bottom_line id is reported.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.content_desc;
      AppCompatTextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_title;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.delete_schedule;
      AppCompatTextView deleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (deleteSchedule == null) {
        break missingId;
      }

      id = R.id.detail_all_day_tag;
      // The lookup result is cast to TextView through the generic return type, so a view with this
      // id but an unrelated class raises ClassCastException rather than breaking to the error
      // path.
      TextView detailAllDayTag = ViewBindings.findChildViewById(rootView, id);
      if (detailAllDayTag == null) {
        break missingId;
      }

      id = R.id.detail_all_day_tag_layout;
      ConstraintLayout detailAllDayTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailAllDayTagLayout == null) {
        break missingId;
      }

      id = R.id.detail_end_date;
      AppCompatTextView detailEndDate = ViewBindings.findChildViewById(rootView, id);
      if (detailEndDate == null) {
        break missingId;
      }

      id = R.id.detail_end_time_layout;
      LinearLayoutCompat detailEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.detail_end_week;
      AppCompatTextView detailEndWeek = ViewBindings.findChildViewById(rootView, id);
      if (detailEndWeek == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_start_date;
      AppCompatTextView detailStartDate = ViewBindings.findChildViewById(rootView, id);
      if (detailStartDate == null) {
        break missingId;
      }

      id = R.id.detail_start_time_layout;
      LinearLayoutCompat detailStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.detail_start_week;
      AppCompatTextView detailStartWeek = ViewBindings.findChildViewById(rootView, id);
      if (detailStartWeek == null) {
        break missingId;
      }

      id = R.id.from_layout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayoutCompat reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      AppCompatTextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.text_time_from;
      AppCompatTextView textTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFrom == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root parameter is a plain View, and this cast raises ClassCastException when a view of
      // another type is passed in, even if all children were found.
      return new ActivityScheduleDetailBinding((ConstraintLayout) rootView, bottomLine,
          contentDesc, contentLayout, contentTitle, deleteSchedule, detailAllDayTag,
          detailAllDayTagLayout, detailEndDate, detailEndTimeLayout, detailEndWeek, detailLayout,
          detailStartDate, detailStartTimeLayout, detailStartWeek, fromLayout, mTopBar,
          reminderLayout, reminderText, textTimeFrom, titleLayout, titleLine, titleTv);
    }
    // getResourceName expands the id to package, type and entry; if, say, title_tv alone were
    // missing, the message would end with ":id/title_tv" and all earlier lookups would already
    // have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
