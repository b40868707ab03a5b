/*
 * Wraps a layout whose root is a CoordinatorLayout and binds no child views by id. The inflate
 * overloads delegate to bind, which only null-checks and casts the root, so getRoot is the single
 * access point.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.watch.android.R;

public final class ActivityTestBottomviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivityTestBottomviewBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is left unattached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBottomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_bottomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBottomviewBinding bind(@NonNull View rootView) {
    // Rejects a null root that the cast below would otherwise let through into getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a CoordinatorLayout, or the cast throws ClassCastException.
    return new ActivityTestBottomviewBinding((CoordinatorLayout) rootView);
  }
}
