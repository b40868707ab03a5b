/*
 * Keeps typed references to the views of the activity_schedule_reminder layout so a screen can
 * reach them without its own ID lookups. inflate builds the layout and hands its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up fifteen child views by ID in
 * turn and builds an instance only when all are found. Otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityScheduleReminderBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts it to
   * LinearLayoutCompat, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * Parameters follow the field names sorted as text, so radio10 sits between radio1 and radio2.
   * All of them are RadioButton, so passing them in numeric order would compile but bind the wrong
   * buttons. bind passes them in this order.
   */
  private ActivityScheduleReminderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RadioButton radio1, @NonNull RadioButton radio10,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull RadioButton radio6, @NonNull RadioButton radio7,
      @NonNull RadioButton radio8, @NonNull RadioButton radio9, @NonNull RadioGroup radioGroup,
      @NonNull View view6, @NonNull View view7, @NonNull View view8) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroup = radioGroup;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent. The root is not attached and gets no parent-derived layout
   * params, so the caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityScheduleReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, for bind.
    // Passing parent still lets LayoutInflater build layout params that match it.
    View root = inflater.inflate(R.layout.activity_schedule_reminder, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the result rooted at the layout. A true
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labeled block leaves
    // id naming the view that was not found. Example: if radio_7 is absent, mTopBar, radio_1,
    // radio_10 and radio_2 to radio_6 are found, id holds R.id.radio_7 at the break, and later
    // views are never searched.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_10;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio_5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio_6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio_7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio_8;
      RadioButton radio8 = ViewBindings.findChildViewById(rootView, id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio_9;
      RadioButton radio9 = ViewBindings.findChildViewById(rootView, id);
      if (radio9 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what lets every public
      // field be marked @NonNull.
      return new ActivityScheduleReminderBinding((LinearLayoutCompat) rootView, mTopBar, radio1,
          radio10, radio2, radio3, radio4, radio5, radio6, radio7, radio8, radio9, radioGroup,
          view6, view7, view8);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
