/*
 * Holds typed references to the two text views of the dialog_schedule_list_empty_item layout, so
 * callers need no view lookups of their own. Objects are made only in bind, reached directly for
 * an existing view or through the inflate overloads, which inflate the layout first and then bind
 * it. The constructor is private, so every field is non-null once an instance exists.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogScheduleListEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView createSchedule;

  @NonNull
  public final AppCompatTextView dateNoScheduleText;

  private DialogScheduleListEmptyItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView createSchedule, @NonNull AppCompatTextView dateNoScheduleText) {
    this.rootView = rootView;
    this.createSchedule = createSchedule;
    this.dateNoScheduleText = dateNoScheduleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params; the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static DialogScheduleListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params, and attachment is
   * always refused there; the root is added by hand afterwards, so attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogScheduleListEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks create_schedule first, then date_no_schedule_text. If only the second is absent, id
   * holds R.id.date_no_schedule_text when the block is left and the message names that id. The
   * cast throws ClassCastException when rootView is not a LinearLayoutCompat.
   */
  @NonNull
  public static DialogScheduleListEmptyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.create_schedule;
      AppCompatTextView createSchedule = ViewBindings.findChildViewById(rootView, id);
      if (createSchedule == null) {
        break missingId;
      }

      id = R.id.date_no_schedule_text;
      AppCompatTextView dateNoScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (dateNoScheduleText == null) {
        break missingId;
      }

      return new DialogScheduleListEmptyItemBinding((LinearLayoutCompat) rootView, createSchedule,
          dateNoScheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
