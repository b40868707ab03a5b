/*
 * Binds the dialog_chat_remind layout to its three wheel pickers: one date wheel plus separate
 * hour and minute wheels. inflate creates the views and passes the root to bind. bind finds each
 * picker by id and returns the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import lenovo.sport.module.gpt.R;

public final class DialogChatRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelDatePicker chatRemindDatePick;

  @NonNull
  public final WheelPicker chatRemindHourPicker;

  @NonNull
  public final WheelPicker chatRemindMinutePicker;

  private DialogChatRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelDatePicker chatRemindDatePick, @NonNull WheelPicker chatRemindHourPicker,
      @NonNull WheelPicker chatRemindMinutePicker) {
    this.rootView = rootView;
    this.chatRemindDatePick = chatRemindDatePick;
    this.chatRemindHourPicker = chatRemindHourPicker;
    this.chatRemindMinutePicker = chatRemindMinutePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, not by the inflater; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_chat_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatRemindBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // id is set before each lookup, so a break takes the first missing picker's id to the throw
    // below.
    missingId: {
      id = R.id.chat_remind_date_pick;
      // The date picker is a WheelDatePicker, while the hour and minute pickers are WheelPicker.
      // Each lookup casts to its declared class, so a mismatch throws ClassCastException.
      WheelDatePicker chatRemindDatePick = ViewBindings.findChildViewById(rootView, id);
      if (chatRemindDatePick == null) {
        break missingId;
      }

      id = R.id.chat_remind_hour_picker;
      WheelPicker chatRemindHourPicker = ViewBindings.findChildViewById(rootView, id);
      if (chatRemindHourPicker == null) {
        break missingId;
      }

      id = R.id.chat_remind_minute_picker;
      WheelPicker chatRemindMinutePicker = ViewBindings.findChildViewById(rootView, id);
      if (chatRemindMinutePicker == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast.
      return new DialogChatRemindBinding((ConstraintLayout) rootView, chatRemindDatePick,
          chatRemindHourPicker, chatRemindMinutePicker);
    }
    // Example: if chat_remind_minute_picker is absent, the message ends with that id's full
    // package:id/chat_remind_minute_picker name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
