/*
 * Ties the views of layout_temperature_info to typed fields: two text views, plus an
 * ItemTemperatureReferenceLayoutBinding for the nested reference block. Both inflate overloads end
 * in bind, which looks the children up in a fixed order. It builds the binding only when all three
 * exist, and otherwise throws with the first missing ID.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class LayoutTemperatureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTemperatureReferenceLayoutBinding temReferenceLayout;

  @NonNull
  public final TextView tvTemHint;

  @NonNull
  public final TextView tvTemIllustrateTitle;

  private LayoutTemperatureInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTemperatureReferenceLayoutBinding temReferenceLayout,
      @NonNull TextView tvTemHint, @NonNull TextView tvTemIllustrateTitle) {
    this.rootView = rootView;
    this.temReferenceLayout = temReferenceLayout;
    this.tvTemHint = tvTemHint;
    this.tvTemIllustrateTitle = tvTemIllustrateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemperatureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but the real parent lets the parent supply layout params, while
    // adding the view stays under attachToParent; when that flag is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_temperature_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemperatureInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that was not found, which
    // the message below names.
    missingId: {
      id = R.id.tem_reference_layout;
      View temReferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (temReferenceLayout == null) {
        break missingId;
      }
      // The nested bind searches inside the reference child and throws on its own missing views.
      ItemTemperatureReferenceLayoutBinding binding_temReferenceLayout = ItemTemperatureReferenceLayoutBinding.bind(temReferenceLayout);

      id = R.id.tv_tem_hint;
      TextView tvTemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHint == null) {
        break missingId;
      }

      id = R.id.tv_tem_illustrate_title;
      TextView tvTemIllustrateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemIllustrateTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new LayoutTemperatureInfoBinding((LinearLayout) rootView, binding_temReferenceLayout,
          tvTemHint, tvTemIllustrateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
