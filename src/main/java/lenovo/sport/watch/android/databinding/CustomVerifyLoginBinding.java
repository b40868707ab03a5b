/*
 * Binds the custom_verify_login layout: a ConstraintLayout root with three image views and three
 * text views. inflate builds the tree and hands its root to bind. bind looks up the six views by
 * id in a fixed order and returns a binding holding all of them, or throws naming the first id not
 * found. After construction the fields never change.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class CustomVerifyLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWechat;

  /**
   * Found by the layout id other_tip; the field name is only its camelCase form.
   */
  @NonNull
  public final TextView otherTip;

  @NonNull
  public final TextView tvBindOrderPhone;

  @NonNull
  public final TextView tvOtherPhone;

  private CustomVerifyLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhone, @NonNull ImageView ivQQ, @NonNull ImageView ivWechat,
      @NonNull TextView otherTip, @NonNull TextView tvBindOrderPhone,
      @NonNull TextView tvOtherPhone) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.otherTip = otherTip;
    this.tvBindOrderPhone = tvBindOrderPhone;
    this.tvOtherPhone = tvOtherPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind needs, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.custom_verify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVerifyLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If ivPhone, ivQQ and ivWechat are found but other_tip is not, id stays R.id.other_tip,
    // tvBindOrderPhone and tvOtherPhone are never searched, and the message names other_tip.
    missingId: {
      id = R.id.ivPhone;
      // findChildViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException at this assignment rather than breaking out.
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivQQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.other_tip;
      TextView otherTip = ViewBindings.findChildViewById(rootView, id);
      if (otherTip == null) {
        break missingId;
      }

      id = R.id.tvBindOrderPhone;
      TextView tvBindOrderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOrderPhone == null) {
        break missingId;
      }

      id = R.id.tvOtherPhone;
      TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires a ConstraintLayout root.
      return new CustomVerifyLoginBinding((ConstraintLayout) rootView, ivPhone, ivQQ, ivWechat,
          otherTip, tvBindOrderPhone, tvOtherPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
