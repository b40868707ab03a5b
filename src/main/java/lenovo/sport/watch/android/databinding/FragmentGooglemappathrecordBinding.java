/*
 * Binds a layout whose only exposed view is its root LinearLayout. inflate builds the tree, and
 * bind checks and casts the root without any child lookups.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.watch.android.R;

public final class FragmentGooglemappathrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGooglemappathrecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglemappathrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglemappathrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_googlemappathrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglemappathrecordBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup touches rootView before the cast, and casting null
    // succeeds, which would otherwise yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout or a subclass of it.
    return new FragmentGooglemappathrecordBinding((LinearLayout) rootView);
  }
}
