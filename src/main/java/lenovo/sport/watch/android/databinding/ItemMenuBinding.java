/*
 * Binds the item_menu layout: a ConstraintLayout root with an icon image, a RelativeLayout named
 * rlRoot and a label text view. The inflate overloads build the tree and defer to bind, which
 * checks the three ids in a fixed order and stops at the first one not found, so a returned
 * binding has all fields set.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenuIcon;

  /**
   * rlRoot is looked up by id among the root's descendants in bind and is a different view from
   * the ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatTextView tvMenuLabel;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenuIcon, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatTextView tvMenuLabel) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.rlRoot = rlRoot;
    this.tvMenuLabel = tvMenuLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching; addView below attaches
    // only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      AppCompatImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_menu_label;
      AppCompatTextView tvMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLabel == null) {
        break missingId;
      }

      return new ItemMenuBinding((ConstraintLayout) rootView, ivMenuIcon, rlRoot, tvMenuLabel);
    }
    // Reached only by a break; id names the first missing view, for example R.id.rl_root when the
    // icon is present but rl_root is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
