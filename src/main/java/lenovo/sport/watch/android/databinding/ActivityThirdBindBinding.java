/*
 * Binds the third-party account binding screen's layout: phone, QQ and WeChat labels, their rows
 * and arrows, an exit button and the title bar. The inflate overloads inflate the layout and call
 * bind. Bind resolves nine ids in a fixed order and throws on the first absent one. Only a
 * complete set reaches the private constructor, so every public field of a returned binding refers
 * to a view. Callers attach getRoot, a LinearLayoutCompat, to the screen.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityThirdBindBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, the class bind casts the root to and getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ConstraintLayout llQQ;

  @NonNull
  public final ConstraintLayout llWechat;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvWeChat;

  private ActivityThirdBindBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnExit,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrow2, @NonNull ConstraintLayout llQQ,
      @NonNull ConstraintLayout llWechat, @NonNull MyTitleBar topBar, @NonNull TextView tvPhone,
      @NonNull TextView tvQQ, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.llQQ = llQQ;
    this.llWechat = llWechat;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
    this.tvQQ = tvQQ;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater compute fitting layout params, while false leaves attaching to
    // the addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The first missing id in the order below is the one reported. If llQQ and tvWeChat are both
    // absent, llQQ is named.
    missingId: {
      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.llQQ;
      ConstraintLayout llQQ = ViewBindings.findChildViewById(rootView, id);
      if (llQQ == null) {
        break missingId;
      }

      id = R.id.llWechat;
      ConstraintLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The layout's root must be a LinearLayoutCompat or
      // the cast throws.
      return new ActivityThirdBindBinding((LinearLayoutCompat) rootView, btnExit, ivArrow, ivArrow2,
          llQQ, llWechat, topBar, tvPhone, tvQQ, tvWeChat);
    }
    // Turns the failed id into its package:id/entry name, so the exception identifies the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
