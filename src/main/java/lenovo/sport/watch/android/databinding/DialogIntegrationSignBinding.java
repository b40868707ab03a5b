/*
 * Binds the six child views of the dialog_integration_sign layout, together with its
 * RelativeLayout root, into final fields. The inflate overloads inflate the layout and pass the
 * result to bind. bind looks up each child by id in order and builds the instance only when all
 * six are present. Otherwise it throws with the name of the first missing one.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogIntegrationSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOk;

  private DialogIntegrationSignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imClose, @NonNull ImageView ivSuccess, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvIntegral, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.ivSuccess = ivSuccess;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvIntegral = tvIntegral;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegrationSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegrationSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root keeps layout params derived from parent while
    // attaching stays optional. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_integration_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: im_close, iv_success, tv1, tv2, tv_integral, tv_ok. If iv_success
   * and tv_ok are both missing, only iv_success is reported.
   */
  @NonNull
  public static DialogIntegrationSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so that the code after the labeled block knows which view
      // failed.
      id = R.id.im_close;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view exception.
      return new DialogIntegrationSignBinding((RelativeLayout) rootView, imClose, ivSuccess, tv1,
          tv2, tvIntegral, tvOk);
    }
    // Builds the message from the full resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
