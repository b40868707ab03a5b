/*
 * Gives typed access to an image and a text view in the item_breath_desc_info layout, which has a
 * ConstraintLayout root. bind finds both views or throws naming the first missing ID; inflate only
 * creates the tree and then calls bind.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathDescInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvDesc;

  private ItemBreathDescInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreathDescInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; when it is true, the inflated root is
   * added to parent with addView.
   */
  @NonNull
  public static ItemBreathDescInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_breath_desc_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivCircle is searched before tvDesc, so a layout missing both reports ivCircle. The root must
   * be a ConstraintLayout, or the cast at the end throws ClassCastException after both lookups
   * succeed.
   */
  @NonNull
  public static ItemBreathDescInfoBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemBreathDescInfoBinding((ConstraintLayout) rootView, ivCircle, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
