/*
 * Binds the gender selection screen's layout, the largest set of views in this group at eleven
 * required children. One of them, imgLayout, is itself a ConstraintLayout inside the
 * ConstraintLayout root. inflate creates the tree from the layout resource and bind resolves every
 * id in a fixed order. bind builds the binding only when every child is present; otherwise it
 * throws a NullPointerException naming the first missing id. The paired ivBoy/ivGirl and
 * tvBoy/tvGirl fields are separate lookups, and any one of them can fail alone.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

/**
 * 选择性别
 */
public final class ActivitySetsexBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different view from imgLayout even though both are
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final LinearLayoutCompat btnNext;

  @NonNull
  public final ConstraintLayout imgLayout;

  @NonNull
  public final AppCompatImageView ivBoy;

  @NonNull
  public final AppCompatImageView ivGirl;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final AppCompatTextView tvSex;

  @NonNull
  public final TextView typeDesc;

  @NonNull
  public final TextView typeText;

  /**
   * Invoked solely by bind once all eleven lookups have succeeded, so callers can use any field
   * without a null check.
   */
  private ActivitySetsexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull LinearLayoutCompat btnNext,
      @NonNull ConstraintLayout imgLayout, @NonNull AppCompatImageView ivBoy,
      @NonNull AppCompatImageView ivGirl, @NonNull MyTitleBar titleBar, @NonNull TextView tvBoy,
      @NonNull TextView tvGirl, @NonNull AppCompatTextView tvSex, @NonNull TextView typeDesc,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnNext = btnNext;
    this.imgLayout = imgLayout;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.titleBar = titleBar;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvSex = tvSex;
    this.typeDesc = typeDesc;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetsexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetsexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the layout root. Attaching is a separate
    // addView call that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setsex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetsexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups start with bottom_layout and end with type_text. If iv_boy and iv_girl are both
    // missing, iv_boy is reported because it is checked first.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      LinearLayoutCompat btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // imgLayout is typed as ConstraintLayout, so the view under img_layout must be that class
      // for the binding to hold it.
      id = R.id.img_layout;
      ConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      AppCompatImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      AppCompatImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.type_desc;
      TextView typeDesc = ViewBindings.findChildViewById(rootView, id);
      if (typeDesc == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a ConstraintLayout.
      return new ActivitySetsexBinding((ConstraintLayout) rootView, bottomLayout, btnNext,
          imgLayout, ivBoy, ivGirl, titleBar, tvBoy, tvGirl, tvSex, typeDesc, typeText);
    }
    // For example, a missing tv_sex gives a message ending in ":id/tv_sex".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
