/*
 * Binds R.layout.activity_modify_phone, exposing its LinearLayoutCompat root and nine children: a
 * button, three EditTexts, an ImageView, an AppCompatTextView, a title bar and two TextViews.
 * inflate builds the tree and optionally attaches it, then bind looks up all nine by id in a fixed
 * order and fails at the first absent one. Only a tree with every child present yields a holder,
 * so code using the fields needs no null checks. The holder reads no input itself; reading the
 * EditTexts is up to the caller.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppCompatTextView modifyPhoneTip;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvImgCode;

  private ActivityModifyPhoneBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnNext,
      @NonNull EditText etCode, @NonNull EditText etImageCode, @NonNull EditText etPhone,
      @NonNull ImageView ivImage, @NonNull AppCompatTextView modifyPhoneTip,
      @NonNull MyTitleBar topBar, @NonNull TextView tvCode, @NonNull TextView tvImgCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.ivImage = ivImage;
    this.modifyPhoneTip = modifyPhoneTip;
    this.topBar = topBar;
    this.tvCode = tvCode;
    this.tvImgCode = tvImgCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params for the inflated root.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. For
    // example, if only ivImage were missing, btnNext through etPhone succeed and the message names
    // ivImage.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etImageCode;
      EditText etImageCode = ViewBindings.findChildViewById(rootView, id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The resource id is the snake_case modify_phone_tip, while the field is the camelCase
      // modifyPhoneTip.
      id = R.id.modify_phone_tip;
      AppCompatTextView modifyPhoneTip = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhoneTip == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A view under this id that is not a TextView makes the typed assignment throw
      // ClassCastException instead of being reported as missing.
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvImgCode;
      TextView tvImgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityModifyPhoneBinding((LinearLayoutCompat) rootView, btnNext, etCode,
          etImageCode, etPhone, ivImage, modifyPhoneTip, topBar, tvCode, tvImgCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
