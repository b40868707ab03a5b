/*
 * Holds the inflated layout_rainbow_info layout, whose root is a LinearLayout, with no child views
 * exposed beyond getRoot.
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

/**
 * 彩虹详情布局
 */
public final class LayoutRainbowInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRainbowInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRainbowInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRainbowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent is used only for layout parameters. When
    // attachToParent is true, addView does the attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_rainbow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRainbowInfoBinding bind(@NonNull View rootView) {
    // Null roots fail here with the message rootView, and non-LinearLayout roots fail at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRainbowInfoBinding((LinearLayout) rootView);
  }
}
