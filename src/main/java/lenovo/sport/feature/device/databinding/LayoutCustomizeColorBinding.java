/*
 * Binds the layout_customize_color view tree, a LinearLayoutCompat root with one RecyclerView.
 * inflate builds the tree and calls bind, which resolves that single child or throws a
 * NullPointerException naming its id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class LayoutCustomizeColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvColor;

  private LayoutCustomizeColorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets the root's layout params; attaching depends on the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.layout_customize_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeColorBinding bind(@NonNull View rootView) {
    // With one child there is no labelled block: the lookup either succeeds or throws at once with
    // rv_color in the message.
    int id = R.id.rv_color;
    RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
    if (rvColor == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout's root to be a LinearLayoutCompat, or it throws
    // ClassCastException.
    return new LayoutCustomizeColorBinding((LinearLayoutCompat) rootView, rvColor);
  }
}
