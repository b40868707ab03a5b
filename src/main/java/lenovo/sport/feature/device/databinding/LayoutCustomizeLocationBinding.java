/*
 * Binds the layout_customize_location view tree, a LinearLayoutCompat root with one RecyclerView.
 * inflate creates the tree and calls bind, which fetches that child by id or throws a
 * NullPointerException naming it.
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

public final class LayoutCustomizeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvLocation;

  private LayoutCustomizeLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvLocation) {
    this.rootView = rootView;
    this.rvLocation = rvLocation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent requires it non-null, since
    // addView is called below.
    View root = inflater.inflate(R.layout.layout_customize_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeLocationBinding bind(@NonNull View rootView) {
    // A single child needs no labelled block; a failed lookup throws here with id/rv_location in
    // the message.
    int id = R.id.rv_location;
    RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
    if (rvLocation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a LinearLayoutCompat; another type throws ClassCastException.
    return new LayoutCustomizeLocationBinding((LinearLayoutCompat) rootView, rvLocation);
  }
}
