/*
 * Gives typed access to the views of the dialog_check_phone layout: two buttons, an image, a
 * container, three text views and an image view under the tv_title id. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up the eight children in a fixed
 * order and constructs the binding only when each is present. The first absent child ends the call
 * with a NullPointerException.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btOrderLoginData;

  @NonNull
  public final Button btPhoneLoginData;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llPair;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final AppCompatTextView tvTips3;

  /**
   * Typed AppCompatImageView, so it offers image methods rather than setText; the layout's view
   * with id tv_title must be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView tvTitle;

  private DialogCheckPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btOrderLoginData, @NonNull Button btPhoneLoginData,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llPair, @NonNull TextView tvTips,
      @NonNull TextView tvTips2, @NonNull AppCompatTextView tvTips3,
      @NonNull AppCompatImageView tvTitle) {
    this.rootView = rootView;
    this.btOrderLoginData = btOrderLoginData;
    this.btPhoneLoginData = btPhoneLoginData;
    this.ivImage = ivImage;
    this.llPair = llPair;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself, which bind needs. When
    // attachToParent is true the root is added to parent afterward, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPhoneBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.bt_order_login_data;
      Button btOrderLoginData = ViewBindings.findChildViewById(rootView, id);
      if (btOrderLoginData == null) {
        break missingId;
      }

      id = R.id.bt_phone_login_data;
      Button btPhoneLoginData = ViewBindings.findChildViewById(rootView, id);
      if (btPhoneLoginData == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_pair;
      LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
      if (llPair == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      AppCompatTextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // findChildViewById casts to the declared type at this assignment, so a tv_title view of
      // another class throws ClassCastException here, not the NullPointerException below.
      AppCompatImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat requires bind's argument to be this layout's root type or a
      // subclass.
      return new DialogCheckPhoneBinding((LinearLayoutCompat) rootView, btOrderLoginData,
          btPhoneLoginData, ivImage, llPair, tvTips, tvTips2, tvTips3, tvTitle);
    }
    // Example: if only tv_tips3 is missing, the first six lookups pass, id is R.id.tv_tips3, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
