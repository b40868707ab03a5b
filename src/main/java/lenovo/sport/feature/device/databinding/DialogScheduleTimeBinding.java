/*
 * Binds the dialog_schedule_time layout: one date wheel, separate hour and minute wheels, and
 * three text views under a ConstraintLayout root. The inflate overloads inflate the layout and
 * hand the root to bind, which resolves all six children in a fixed order and builds the object
 * only if each is found. Because the constructor is private and reached only from bind, every
 * public field is non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import lenovo.sport.feature.device.R;

public final class DialogScheduleTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelDatePicker datePicker;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutePicker;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogScheduleTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelDatePicker datePicker, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutePicker, @NonNull TextView tipTv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.tipTv = tipTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root's layout_ attributes give it no layout
   * params.
   */
  @NonNull
  public static DialogScheduleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always refused during inflation and done afterwards with addView when
   * attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static DialogScheduleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves date_picker, hour_picker, minute_picker, tip_tv, tv_cancel and tv_confirm in that
   * order. For example, if date_picker and hour_picker are found but minute_picker is not, the
   * block is left with id equal to R.id.minute_picker, the message names minute_picker, and the
   * last three ids are never looked up. Each lookup is assigned to the exact view type of its
   * field, so the layout must declare matching classes.
   */
  @NonNull
  public static DialogScheduleTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.date_picker;
      WheelDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      WheelPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogScheduleTimeBinding((ConstraintLayout) rootView, datePicker, hourPicker,
          minutePicker, tipTv, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
