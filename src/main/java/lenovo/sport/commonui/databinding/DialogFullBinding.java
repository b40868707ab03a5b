/*
 * Binds the layout whose root is a FrameLayout holding two image views and two text views. inflate
 * creates the tree, and bind looks up each child by id in order, so a returned binding never has a
 * null view. The first child that is absent stops binding with an exception naming it.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.dialog_full (the generated class the build lacked, written in its form). */
public final class DialogFullBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivCloseAdv;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView btn;

  private DialogFullBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdv, @NonNull ImageView ivCloseAdv, @NonNull TextView tvIntroduce, @NonNull TextView btn) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.ivCloseAdv = ivCloseAdv;
    this.tvIntroduce = tvIntroduce;
    this.btn = btn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached; the caller adds it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflate's return value the layout
    // root, which bind needs; attachToParent set to true requires a parent.
    View root = inflater.inflate(R.layout.dialog_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order of the fields; breaking out of the block skips the constructor and
    // leaves id naming the absent view.
    missingId: {
      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_close_adv;
      ImageView ivCloseAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdv == null) {
        break missingId;
      }

      // Each id must match the layout file exactly, whether written with underscores like iv_adv
      // or in camel case like tvIntroduce.
      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogFullBinding((FrameLayout) rootView, ivAdv, ivCloseAdv, tvIntroduce, btn);
    }
    // The exception message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
