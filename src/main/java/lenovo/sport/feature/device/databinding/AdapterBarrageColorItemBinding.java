/*
 * Binds one item of a color list: a card and a text view inside a ConstraintLayout root. bind
 * checks bg_iv and then cardView, and throws a NullPointerException naming the first one missing.
 * Otherwise it returns the binding with both views and the root.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class AdapterBarrageColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a text view, so callers get the AppCompatTextView API on this field.
   */
  @NonNull
  public final AppCompatTextView bgIv;

  @NonNull
  public final CardView cardView;

  private AdapterBarrageColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bgIv, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBarrageColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBarrageColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the view detached, and it is attached to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_barrage_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBarrageColorItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.bg_iv;
      AppCompatTextView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // Reached only when bg_iv was found; if this id is also missing, id now names cardView in
      // the error.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast needs the item's root to be a ConstraintLayout, or it throws ClassCastException.
      return new AdapterBarrageColorItemBinding((ConstraintLayout) rootView, bgIv, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
