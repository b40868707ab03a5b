/*
 * Binds the dialog_keep_alive layout: a tip text, three image views and cancel and confirm buttons
 * under a LinearLayoutCompat root. The inflate overloads produce the tree and hand its root to
 * bind, which resolves all six children in a fixed order and builds the holder only when every one
 * is present. A layout that drops or renames any of these ids makes bind throw at the first lookup
 * that returns null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogKeepAliveBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatImageView keepAliveImg1;

  @NonNull
  public final AppCompatImageView keepAliveImg2;

  @NonNull
  public final AppCompatImageView keepAliveImg3;

  @NonNull
  public final AppCompatTextView keepAliveTip;

  /**
   * All arguments come from bind after its null checks, which is why every field can be marked
   * non-null.
   */
  private DialogKeepAliveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatImageView keepAliveImg1, @NonNull AppCompatImageView keepAliveImg2,
      @NonNull AppCompatImageView keepAliveImg3, @NonNull AppCompatTextView keepAliveTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.keepAliveImg1 = keepAliveImg1;
    this.keepAliveImg2 = keepAliveImg2;
    this.keepAliveImg3 = keepAliveImg3;
    this.keepAliveTip = keepAliveTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepAliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepAliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-derived layout
    // parameters and leaves the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.dialog_keep_alive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepAliveBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id always holds the lookup just tried, so the reported id is the first absent one: with
      // btn_cancel present and btn_confirm missing, the message names btn_confirm and the image
      // and tip lookups never run.
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.keep_alive_img_1;
      AppCompatImageView keepAliveImg1 = ViewBindings.findChildViewById(rootView, id);
      if (keepAliveImg1 == null) {
        break missingId;
      }

      id = R.id.keep_alive_img_2;
      AppCompatImageView keepAliveImg2 = ViewBindings.findChildViewById(rootView, id);
      if (keepAliveImg2 == null) {
        break missingId;
      }

      id = R.id.keep_alive_img_3;
      AppCompatImageView keepAliveImg3 = ViewBindings.findChildViewById(rootView, id);
      if (keepAliveImg3 == null) {
        break missingId;
      }

      id = R.id.keep_alive_tip;
      AppCompatTextView keepAliveTip = ViewBindings.findChildViewById(rootView, id);
      if (keepAliveTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast assumes the root is a
      // LinearLayoutCompat and throws ClassCastException otherwise.
      return new DialogKeepAliveBinding((LinearLayoutCompat) rootView, btnCancel, btnConfirm,
          keepAliveImg1, keepAliveImg2, keepAliveImg3, keepAliveTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
