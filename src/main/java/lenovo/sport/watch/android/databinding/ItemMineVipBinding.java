/*
 * Binds the item_mine_vip layout, a ConstraintLayout root with a logo image, a LinearLayoutCompat
 * named llRedNew and a title text view. bind resolves the three children in order and throws
 * naming the first absent one; the root is stored twice, as rootView and as clRoot.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemMineVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns, so changes made through clRoot affect the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llRedNew;

  @NonNull
  public final TextView tvTitle;

  private ItemMineVipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivLogo, @NonNull LinearLayoutCompat llRedNew,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llRedNew = llRedNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching to a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is exposed as clRoot.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException before any missing-id check.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_red_new;
      LinearLayoutCompat llRedNew = ViewBindings.findChildViewById(rootView, id);
      if (llRedNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMineVipBinding((ConstraintLayout) rootView, clRoot, ivLogo, llRedNew,
          tvTitle);
    }
    // The id here is from the last assignment before the break, so with ivLogo found but
    // ll_red_new absent the message names ll_red_new and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
