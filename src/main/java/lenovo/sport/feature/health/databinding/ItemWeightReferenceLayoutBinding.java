/*
 * Wraps the item_weight_reference_layout root as a LinearLayout. The layout exposes no child views
 * by id, so the holder carries only its root. inflate and bind produce the same wrapper, the first
 * from a fresh inflation and the second from an existing view.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.health.R;

/** View binding of R.layout.item_weight_reference_layout (the generated class the build lacked, written in its form). */
public final class ItemWeightReferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWeightReferenceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightReferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weight_reference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightReferenceLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here. It is reported as
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWeightReferenceLayoutBinding((LinearLayout) rootView);
  }
}
