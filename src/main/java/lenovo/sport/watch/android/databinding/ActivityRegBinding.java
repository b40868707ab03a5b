/*
 * Binds the activity_reg layout to fourteen typed fields, among them the phone and code inputs, a
 * checkbox, buttons and a progress bar. inflate builds the tree from the layout resource and
 * always hands its root to bind. bind looks up each child by id in a fixed order and stops at the
 * first absent id, throwing with its resource name. Only when all fourteen lookups succeed does
 * the private constructor run, so a returned binding never holds a null field.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass, a Button included, satisfies the lookup for
   * this id.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final ProgressBar smallPb;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTip;

  /**
   * Plain View type, so bind accepts any view class under view_reg.
   */
  @NonNull
  public final View viewReg;

  /**
   * Takes the root followed by the fourteen children in the order bind resolves them, and stores
   * each unchanged.
   */
  private ActivityRegBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull Button btnNext, @NonNull CheckBox cbOk, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreement,
      @NonNull RelativeLayout rlRegion, @NonNull ProgressBar smallPb, @NonNull MyTitleBar topBar,
      @NonNull TextView tvCode, @NonNull TextView tvCountry, @NonNull TextView tvTip,
      @NonNull View viewReg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.cbOk = cbOk;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLogo = ivLogo;
    this.llAgreement = llAgreement;
    this.rlRegion = rlRegion;
    this.smallPb = smallPb;
    this.topBar = topBar;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvTip = tvTip;
    this.viewReg = viewReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; passing parent still
    // gives the root layout params for it.
    View root = inflater.inflate(R.layout.activity_reg, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // findChildViewById casts to the variable's type, so a view under btnNext that is not a
      // Button throws a ClassCastException instead of breaking out.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbOk;
      CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rlRegion;
      RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      // Ids in snake_case, such as small_pb, tv_code and view_reg, map to camelCase fields. A
      // rename in the layout must be matched in these lookups.
      id = R.id.small_pb;
      ProgressBar smallPb = ViewBindings.findChildViewById(rootView, id);
      if (smallPb == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_reg;
      View viewReg = ViewBindings.findChildViewById(rootView, id);
      if (viewReg == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the cast matches the LinearLayout type
      // of getRoot.
      return new ActivityRegBinding((LinearLayout) rootView, btnLogin, btnNext, cbOk, etCode,
          etPhone, ivLogo, llAgreement, rlRegion, smallPb, topBar, tvCode, tvCountry, tvTip,
          viewReg);
    }
    // Example: if every id through small_pb resolves but topBar is absent, id holds R.id.topBar,
    // so the exception names package:id/topBar and the last four ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
