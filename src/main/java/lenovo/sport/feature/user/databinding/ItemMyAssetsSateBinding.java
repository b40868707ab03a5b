/*
 * Binds item_my_assets_sate, a ConstraintLayout root with a status button, a shapeable image and
 * two text views, to typed fields. inflate builds the tree and hands it to bind, which looks up
 * four children in order and throws on the first one absent. llMain is the root itself, so llMain
 * and getRoot return the same ConstraintLayout.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.feature.user.R;

public final class ItemMyAssetsSateBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatus;

  /**
   * Typed as the Material ShapeableImageView, so the layout must use that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAssets;

  /**
   * Refers to the root rather than to a child found by id.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvAssetsName;

  @NonNull
  public final TextView tvAssetsValidityPeriod;

  private ItemMyAssetsSateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStatus,
      @NonNull ShapeableImageView ivAssets, @NonNull ConstraintLayout llMain,
      @NonNull TextView tvAssetsName, @NonNull TextView tvAssetsValidityPeriod) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.ivAssets = ivAssets;
    this.llMain = llMain;
    this.tvAssetsName = tvAssetsName;
    this.tvAssetsValidityPeriod = tvAssetsValidityPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAssetsSateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added with addView only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemMyAssetsSateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_assets_sate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAssetsSateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order btn_status, iv_assets, tv_assets_name, tv_assets_validity_period decides which id
    // is reported. For example, if iv_assets and tv_assets_name are both absent, the message names
    // iv_assets.
    missingId: {
      id = R.id.btn_status;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_assets;
      ShapeableImageView ivAssets = ViewBindings.findChildViewById(rootView, id);
      if (ivAssets == null) {
        break missingId;
      }

      // A plain cast of the root, with no lookup, so a non-ConstraintLayout root throws
      // ClassCastException here, before the text views are checked.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tv_assets_name;
      TextView tvAssetsName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsName == null) {
        break missingId;
      }

      id = R.id.tv_assets_validity_period;
      TextView tvAssetsValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsValidityPeriod == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already stored as llMain.
      return new ItemMyAssetsSateBinding((ConstraintLayout) rootView, btnStatus, ivAssets, llMain,
          tvAssetsName, tvAssetsValidityPeriod);
    }
    // Resolves the failed id to a name such as package:id/tv_assets_name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
