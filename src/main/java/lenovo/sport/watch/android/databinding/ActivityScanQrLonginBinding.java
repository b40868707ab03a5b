/*
 * Binds the five views of the activity_scan_qr_longin layout to typed fields under a LinearLayout
 * root. inflate builds the layout and delegates to bind, which checks each id in turn and builds
 * the binding only if none is missing; a missing id ends in a NullPointerException naming it.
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

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityScanQrLonginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSureLogin;

  private ActivityScanQrLonginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogin,
      @NonNull MyTitleBar topBar, @NonNull TextView tvDismiss, @NonNull TextView tvHint,
      @NonNull TextView tvSureLogin) {
    this.rootView = rootView;
    this.ivLogin = ivLogin;
    this.topBar = topBar;
    this.tvDismiss = tvDismiss;
    this.tvHint = tvHint;
    this.tvSureLogin = tvSureLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrLonginBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrLonginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but is not attached to here, so the returned root is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_scan_qr_longin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrLonginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Resource ids use underscores (iv_login) and fields use camel case (ivLogin); error
      // messages show the underscore form.
      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_sure_login;
      TextView tvSureLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSureLogin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ActivityScanQrLonginBinding((LinearLayout) rootView, ivLogin, topBar, tvDismiss,
          tvHint, tvSureLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking tv_hint but with the other four ids fails here with a message
    // ending in id/tv_hint.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
