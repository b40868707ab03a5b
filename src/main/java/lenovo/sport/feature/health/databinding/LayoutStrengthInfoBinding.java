/*
 * Binds the strength info layout, which exposes no child views. inflate loads the resource and
 * forwards the root to bind, which only null-checks and casts it.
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

public final class LayoutStrengthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutStrengthInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStrengthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStrengthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_strength_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStrengthInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout root is not a LinearLayout.
    return new LayoutStrengthInfoBinding((LinearLayout) rootView);
  }
}
