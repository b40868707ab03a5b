package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

/**
 * Binds a layout holding a Button, two EditText fields with one ImageView for each, and a title
 * bar, all under a LinearLayout root. inflate builds the tree, and bind resolves the six children
 * in order, returning them together or throwing on the first that is absent.
 */
public final class ActivityBindPhoneSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivShowHidePw;

  @NonNull
  public final ImageView ivShowHidePw2;

  @NonNull
  public final MyTitleBar topBar;

  /**
   * Stores the six views without checks. bind is the only caller and passes only results it has
   * already found non-null.
   */
  private ActivityBindPhoneSecondBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etPassword, @NonNull EditText etPassword2, @NonNull ImageView ivShowHidePw,
      @NonNull ImageView ivShowHidePw2, @NonNull MyTitleBar topBar) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivShowHidePw = ivShowHidePw;
    this.ivShowHidePw2 = ivShowHidePw2;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters and for the optional addView, so a null parent
   * with attachToParent true throws there.
   */
  @NonNull
  public static ActivityBindPhoneSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneSecondBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnOk, etPassword, etPassword2, ivShowHidePw, ivShowHidePw2, then topBar. If
    // only etPassword2 is missing, id is R.id.etPassword2 when the break fires, and the two image
    // views and the title bar are never searched.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.ivShowHidePw;
      ImageView ivShowHidePw = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePw == null) {
        break missingId;
      }

      id = R.id.ivShowHidePw2;
      ImageView ivShowHidePw2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePw2 == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after all six
      // lookups have passed.
      return new ActivityBindPhoneSecondBinding((LinearLayout) rootView, btnOk, etPassword,
          etPassword2, ivShowHidePw, ivShowHidePw2, topBar);
    }
    // The message is built from the resource name held in id, for example one ending in
    // id/ivShowHidePw2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
