/*
 * Wraps a popup layout whose root doubles as its content area, so bind needs no child lookups and
 * only checks and casts the root.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.commonui.R;

public final class PopupBaseCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the same object as rootView; both fields point at the root view.
   */
  @NonNull
  public final LinearLayoutCompat commonContentArea;

  private PopupBaseCommonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat commonContentArea) {
    this.rootView = rootView;
    this.commonContentArea = commonContentArea;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches via addView when asked, so attachToParent true needs
   * a non-null parent.
   */
  @NonNull
  public static PopupBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_base_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseCommonBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding a null root would be
    // returned instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayoutCompat commonContentArea = (LinearLayoutCompat) rootView;

    return new PopupBaseCommonBinding((LinearLayoutCompat) rootView, commonContentArea);
  }
}
