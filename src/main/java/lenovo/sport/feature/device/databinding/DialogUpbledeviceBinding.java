/*
 * Binds the dialog_upbledevice layout under a LinearLayoutCompat root, exposing two
 * AppCompatButtons and two text views. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the four children in order and throws on the first one missing. Objects
 * come only from bind through the private constructor, so all four fields are non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogUpbledeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private DialogUpbledeviceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnUpdate,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, leaving the root detached and without layout params from its layout_
   * attributes.
   */
  @NonNull
  public static DialogUpbledeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params during inflation; when attachToParent is true the
   * root is added with addView afterwards, so a null parent then throws NullPointerException.
   */
  @NonNull
  public static DialogUpbledeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upbledevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_cancel, btn_update, tv_detail, tv_title. If both buttons are found but tv_detail
   * is not, id holds R.id.tv_detail when the block is left, the message names it, and tv_title is
   * never searched. A root that is not a LinearLayoutCompat fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static DialogUpbledeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUpbledeviceBinding((LinearLayoutCompat) rootView, btnCancel, btnUpdate,
          tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
