/*
 * Finds the views of R.layout.item_clock once and keeps them in final fields. inflate builds the
 * layout, attaches it by hand when asked, then calls bind. bind looks up the time text, the tip
 * text and the switch below the root and throws, naming the first one missing.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/** View binding of R.layout.item_clock (the generated class the build lacked, written in its form). */
public final class ItemClockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  /**
   * The view with this id must be a SwitchCompat; the assignment in bind throws ClassCastException
   * for any other type.
   */
  @NonNull
  public final SwitchCompat mSwitch;

  private ItemClockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull SwitchCompat mSwitch) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.mSwitch = mSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names the view that was
    // not found.
    missingId: {
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      SwitchCompat mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemClockBinding((LinearLayout) rootView, tvTime, tvTip, mSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
