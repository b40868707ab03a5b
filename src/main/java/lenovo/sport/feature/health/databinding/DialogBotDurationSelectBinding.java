/*
 * Binds the dialog_bot_duration_select layout: a FrameLayout root, two MaterialButtons, a TextView
 * and a WheelPicker from the aigestudio wheelpicker library. Either inflate overload leads to
 * bind, which resolves the four ids in a fixed order and builds the holder only when none is
 * missing. The fields are final and set once in the private constructor.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;

import lenovo.sport.feature.health.R;

public final class DialogBotDurationSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnCancel is a MaterialButton in this layout. R.id constants are shared across layouts, so the
   * same btnCancel id can name a view of another type elsewhere.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOK;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final WheelPicker wheelPicker;

  private DialogBotDurationSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOK, @NonNull TextView tvTip,
      @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.tvTip = tvTip;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBotDurationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotDurationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent relies on the false flag. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bot_duration_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotDurationSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      MaterialButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      // Assigning the generic lookup result to WheelPicker casts it, so a different view class
      // under this id throws ClassCastException.
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout.
      return new DialogBotDurationSelectBinding((FrameLayout) rootView, btnCancel, btnOK, tvTip,
          wheelPicker);
    }
    // This is the name of the first id that failed, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
