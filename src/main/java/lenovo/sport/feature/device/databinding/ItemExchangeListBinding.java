/*
 * Turns the item_exchange_list layout into a holder of typed view references: inflate builds the
 * view tree and hands its root to bind, which looks up each required child and then either builds
 * the immutable holder or throws. Callers read the public fields and getRoot, which is a
 * LinearLayout.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.SquareImageView;
import lenovo.sport.feature.device.R;

public final class ItemExchangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView ivImage;

  /**
   * Same object as the root, because bind takes it by casting rootView instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ItemExchangeListBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView ivImage,
      @NonNull LinearLayout llMain, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llMain = llMain;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root even when parent is given; with true,
    // LayoutInflater would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_exchange_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExchangeListBinding((LinearLayout) rootView, ivImage, llMain, tvTip, tvTitle);
    }
    // Reached only after a break; id then holds the first id that was not found, so a missing
    // tv_tip, for example, is the entry named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
