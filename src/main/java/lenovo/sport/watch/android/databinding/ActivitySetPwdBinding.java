/*
 * Binds the set-password screen's layout to typed view references. Either inflate overload
 * inflates the layout and passes its root to bind, which looks up each required child by id in a
 * fixed order and then builds the binding through the private constructor. Callers read the views
 * from the public final fields and attach getRoot to the screen. Lookups happen once, so each
 * field keeps the same view object for the binding's lifetime.
 */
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivitySetPwdBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivShowHidePw;

  @NonNull
  public final ImageView ivShowHidePw2;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivitySetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etPassword, @NonNull EditText etPassword2, @NonNull ImageView ivLogo,
      @NonNull ImageView ivShowHidePw, @NonNull ImageView ivShowHidePw2,
      @NonNull MyTitleBar topBar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivLogo = ivLogo;
    this.ivShowHidePw = ivShowHidePw;
    this.ivShowHidePw2 = ivShowHidePw2;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and false
    // stops the inflater from attaching the view. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Ids are checked in the order below, so the first absent one is reported. If both etPassword
    // and ivLogo are missing, the message names etPassword.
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the layout's root to
      // be a LinearLayout.
      return new ActivitySetPwdBinding((LinearLayout) rootView, btnOk, etPassword, etPassword2,
          ivLogo, ivShowHidePw, ivShowHidePw2, topBar, tvTitle);
    }
    // Turns the numeric id into its package:id/entry resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
