/*
 * Wraps the title-bar layout so callers reach its eight child views through typed final fields
 * instead of repeated id lookups. Either inflate overload turns the layout resource into a view
 * tree and hands it to bind. bind looks up every required child, casts the root to
 * ConstraintLayout and builds the holder. A missing child stops bind with a NullPointerException
 * naming the absent id, so a returned instance has all fields set.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class LayoutMyTitleBarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final FrameLayout layoutMenuExpand;

  @NonNull
  public final FrameLayout layoutMenuImg;

  @NonNull
  public final AppCompatImageView menuImg;

  @NonNull
  public final AppCompatImageView menuImgExpand;

  @NonNull
  public final AppCompatTextView menuText;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * was found.
   */
  private LayoutMyTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull FrameLayout layoutMenuExpand,
      @NonNull FrameLayout layoutMenuImg, @NonNull AppCompatImageView menuImg,
      @NonNull AppCompatImageView menuImgExpand, @NonNull AppCompatTextView menuText,
      @NonNull FrameLayout rightLayout, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.layoutMenuExpand = layoutMenuExpand;
    this.layoutMenuImg = layoutMenuImg;
    this.menuImg = menuImg;
    this.menuImgExpand = menuImgExpand;
    this.menuText = menuText;
    this.rightLayout = rightLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so parent only supplies layout params;
   * the actual attach is the addView below. When attachToParent is true, parent must not be null
   * because addView is called on it.
   */
  @NonNull
  public static LayoutMyTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so after a break id names exactly the view not
    // found. For example, with back_img present and layout_menu_expand absent, the break happens
    // with id set to R.id.layout_menu_expand and the remaining six lookups never run.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.layout_menu_expand;
      FrameLayout layoutMenuExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuExpand == null) {
        break missingId;
      }

      id = R.id.layout_menu_img;
      FrameLayout layoutMenuImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuImg == null) {
        break missingId;
      }

      id = R.id.menu_img;
      AppCompatImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.menu_img_expand;
      AppCompatImageView menuImgExpand = ViewBindings.findChildViewById(rootView, id);
      if (menuImgExpand == null) {
        break missingId;
      }

      id = R.id.menu_text;
      AppCompatTextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutMyTitleBarBinding((ConstraintLayout) rootView, backImg, layoutMenuExpand,
          layoutMenuImg, menuImg, menuImgExpand, menuText, rightLayout, title);
    }
    // getResourceName gives the full package:type/entry name, so the message shows a readable name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
