/*
 * Binds the dialog_base_common layout, a ConstraintLayout root with a content area, a bottom
 * ConstraintLayout with left and right buttons, a title, a spacer view and two background
 * containers. inflate builds the tree and calls bind, which resolves nine required children one
 * after another. bind either returns a binding holding all of them or throws naming the first
 * missing ID.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class DialogBaseCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commonContentArea;

  @NonNull
  public final ConstraintLayout dialogBottomLayout;

  @NonNull
  public final AppCompatButton dialogBottomLeftBtn;

  @NonNull
  public final AppCompatButton dialogBottomRightBtn;

  /**
   * dialogCommonGifBg and dialogGifBg are separate views, a FrameLayout and an AppCompatImageView,
   * each looked up by its own ID.
   */
  @NonNull
  public final FrameLayout dialogCommonGifBg;

  /**
   * dialogCommonLayout is a ConstraintLayout found below the root, distinct from rootView itself,
   * which stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogCommonLayout;

  @NonNull
  public final View dialogCommonSpace;

  @NonNull
  public final AppCompatTextView dialogCommonTitle;

  @NonNull
  public final AppCompatImageView dialogGifBg;

  private DialogBaseCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commonContentArea,
      @NonNull ConstraintLayout dialogBottomLayout,
      @NonNull AppCompatButton dialogBottomLeftBtn, @NonNull AppCompatButton dialogBottomRightBtn,
      @NonNull FrameLayout dialogCommonGifBg, @NonNull ConstraintLayout dialogCommonLayout,
      @NonNull View dialogCommonSpace, @NonNull AppCompatTextView dialogCommonTitle,
      @NonNull AppCompatImageView dialogGifBg) {
    this.rootView = rootView;
    this.commonContentArea = commonContentArea;
    this.dialogBottomLayout = dialogBottomLayout;
    this.dialogBottomLeftBtn = dialogBottomLeftBtn;
    this.dialogBottomRightBtn = dialogBottomRightBtn;
    this.dialogCommonGifBg = dialogCommonGifBg;
    this.dialogCommonLayout = dialogCommonLayout;
    this.dialogCommonSpace = dialogCommonSpace;
    this.dialogCommonTitle = dialogCommonTitle;
    this.dialogGifBg = dialogGifBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes from the XML cannot be turned into LayoutParams, and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the new root; the root is added to parent
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCommonBinding bind(@NonNull View rootView) {
    int id;
    // The label works as a forward jump: each null lookup breaks here, skipping the constructor
    // and leaving id at the missing view's ID. Lookups run in the order written, so if both
    // dialog_bottom_left_btn and dialog_gif_bg were missing, only dialog_bottom_left_btn would be
    // reported.
    missingId: {
      id = R.id.common_content_area;
      LinearLayoutCompat commonContentArea = ViewBindings.findChildViewById(rootView, id);
      if (commonContentArea == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_layout;
      ConstraintLayout dialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_left_btn;
      AppCompatButton dialogBottomLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_right_btn;
      AppCompatButton dialogBottomRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomRightBtn == null) {
        break missingId;
      }

      id = R.id.dialog_common_gif_bg;
      FrameLayout dialogCommonGifBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonGifBg == null) {
        break missingId;
      }

      id = R.id.dialog_common_layout;
      ConstraintLayout dialogCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonLayout == null) {
        break missingId;
      }

      id = R.id.dialog_common_space;
      View dialogCommonSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonSpace == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      AppCompatTextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.dialog_gif_bg;
      AppCompatImageView dialogGifBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogGifBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; rootView must also be a
      // ConstraintLayout or the cast throws.
      return new DialogBaseCommonBinding((ConstraintLayout) rootView, commonContentArea,
          dialogBottomLayout, dialogBottomLeftBtn, dialogBottomRightBtn, dialogCommonGifBg,
          dialogCommonLayout, dialogCommonSpace, dialogCommonTitle, dialogGifBg);
    }
    // getResourceName gives the ID's full resource name for the message; the method ends in the
    // throw and never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
