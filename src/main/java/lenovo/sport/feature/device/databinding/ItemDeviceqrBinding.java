/*
 * Binds one device row: an outer LinearLayout root, an inner llMain container, and the icon and
 * name inside it. inflate creates the row from its layout and hands it to bind, and bind can also
 * wrap a view inflated elsewhere. Lookups run in the order ll_main, iv_icon, tv_name and stop at
 * the first missing one, so a binding is only ever built with every field non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/** View binding of R.layout.item_deviceqr (the generated class the build lacked, written in its form). */
public final class ItemDeviceqrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container distinct from the root; callers reach the row's outer view through getRoot
   * instead.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemDeviceqrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_deviceqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceqrBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup, and id still holds the last id
    // tried, which is the one reported.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException rather than a missing-view error.
      return new ItemDeviceqrBinding((LinearLayout) rootView, llMain, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
