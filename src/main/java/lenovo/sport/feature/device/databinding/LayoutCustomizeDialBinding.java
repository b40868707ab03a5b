/*
 * Binds the layout_customize_dial view tree: a LinearLayoutCompat root holding a background image
 * and three ImageViews for top, centre and bottom. inflate creates the tree and passes it to bind,
 * which resolves the four children in a fixed order and throws at the first missing one. Every
 * constructed instance has all four references set, since the private constructor is reached only
 * after each check passes. getRoot returns the root for placing in a parent.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class LayoutCustomizeDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivStyleBottom;

  @NonNull
  public final ImageView ivStyleCenter;

  @NonNull
  public final ImageView ivStyleTop;

  private LayoutCustomizeDialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBg, @NonNull ImageView ivStyleBottom,
      @NonNull ImageView ivStyleCenter, @NonNull ImageView ivStyleTop) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivStyleBottom = ivStyleBottom;
    this.ivStyleCenter = ivStyleCenter;
    this.ivStyleTop = ivStyleTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout params but not attached; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.layout_customize_dial, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run background, bottom, centre, top; the first id that fails is the one reported.
   */
  @NonNull
  public static LayoutCustomizeDialBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_style_bottom;
      ImageView ivStyleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBottom == null) {
        break missingId;
      }

      id = R.id.iv_style_center;
      ImageView ivStyleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleCenter == null) {
        break missingId;
      }

      id = R.id.iv_style_top;
      ImageView ivStyleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleTop == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root and throws ClassCastException for any other
      // type.
      return new LayoutCustomizeDialBinding((LinearLayoutCompat) rootView, ivBg, ivStyleBottom,
          ivStyleCenter, ivStyleTop);
    }
    // With iv_bg and iv_style_bottom found but iv_style_center absent, id holds iv_style_center
    // and the message ends id/iv_style_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
