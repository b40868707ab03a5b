/*
 * Wraps the single-view status-bar layout, whose root is itself the status bar view, so bind does
 * no lookups and both fields hold the same View.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.commonui.R;

public final class StatusbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View statusBar;

  private StatusbarBinding(@NonNull View rootView, @NonNull View statusBar) {
    this.rootView = rootView;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; attaching happens through addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static StatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusbarBinding bind(@NonNull View rootView) {
    // Assigning null to a View field would not fail on its own, so this check is what keeps
    // getRoot and statusBar from ever being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View statusBar = rootView;

    return new StatusbarBinding(rootView, statusBar);
  }
}
