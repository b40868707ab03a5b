/*
 * Binds the layout_footer_view_h40 layout as a plain View root with no child views, created
 * through either inflate overload or by wrapping an existing view with bind.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.user.R;

public final class LayoutFooterViewH40Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutFooterViewH40Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterViewH40Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewH40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent afterwards only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.layout_footer_view_h40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewH40Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so any view type is accepted as the root.
    return new LayoutFooterViewH40Binding(rootView);
  }
}
