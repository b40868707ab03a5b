/*
 * Wraps the layout_blood_oxygen_info root, a LinearLayout with no child views exposed by id, so
 * the holder carries nothing but getRoot. Every entry point funnels into bind, which only checks
 * for a null root before the cast.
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

/** View binding of R.layout.layout_blood_oxygen_info (the generated class the build lacked, written in its form). */
public final class LayoutBloodOxygenInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBloodOxygenInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodOxygenInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodOxygenInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so the inflated root is what bind
    // receives in both cases.
    View root = inflater.inflate(R.layout.layout_blood_oxygen_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodOxygenInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new LayoutBloodOxygenInfoBinding((LinearLayout) rootView);
  }
}
