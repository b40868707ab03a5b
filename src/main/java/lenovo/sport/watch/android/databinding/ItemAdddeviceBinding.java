/*
 * Binds the item_adddevice layout, a LinearLayout root, to an image view, a nested LinearLayout
 * and two text views. inflate creates the hierarchy and calls bind, which resolves the four
 * children in a fixed order. It stops at the first missing child with a NullPointerException
 * naming that child's resource id.
 */
package lenovo.sport.watch.android.databinding;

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

import lenovo.sport.watch.android.R;

public final class ItemAdddeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A second LinearLayout found beneath the root; it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  private ItemAdddeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llMain, @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMain = llMain;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. If attachToParent
    // is true the root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdddeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivImage, llMain, tvName, tvTip, so when several children are
    // missing only the earliest is reported.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ItemAdddeviceBinding((LinearLayout) rootView, ivImage, llMain, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
