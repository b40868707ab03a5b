/*
 * Binds the pay-failure dialog layout: a root LinearLayout holding a close image and a text that
 * leads to the order. Callers inflate it through either inflate overload or pass an inflated root
 * to bind; the fields then point straight at those views, so click listeners are set with no
 * further lookups.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.dialog_payfail (the generated class the build lacked, written in its form). */
public final class DialogPayfailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final TextView tvToSeeOrder;

  private DialogPayfailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imClose, @NonNull TextView tvToSeeOrder) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.tvToSeeOrder = tvToSeeOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayfailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root's own layout attributes have no parent to
    // build params from and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayfailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payfail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayfailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss; the labelled block leaves id on that
    // miss, whose resource name goes into the NullPointerException.
    missingId: {
      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.tv_to_see_order;
      TextView tvToSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeOrder == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new DialogPayfailBinding((LinearLayout) rootView, imClose, tvToSeeOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
