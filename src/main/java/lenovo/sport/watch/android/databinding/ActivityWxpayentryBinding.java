/*
 * Wraps the activity_wxpayentry layout, a LinearLayout root with no children bound by id. The
 * inflate overloads create the tree and pass it to bind, which only validates the root and stores
 * it for getRoot.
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

public final class ActivityWxpayentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWxpayentryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxpayentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxpayentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still returns this layout's own root; attaching, when
    // requested, is done separately on the next line.
    View root = inflater.inflate(R.layout.activity_wxpayentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxpayentryBinding bind(@NonNull View rootView) {
    // No child lookups means no id to name, so a null root fails here by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root, otherwise ClassCastException.
    return new ActivityWxpayentryBinding((LinearLayout) rootView);
  }
}
