/*
 * Keeps typed references to the views of one item_chat layout. The views come either from inflate,
 * which passes the new root to bind, or from bind called on a root that already exists. bind takes
 * the root itself as clChatItem and then looks up every other required child in a fixed order,
 * throwing with the name of the first one missing. The private constructor stores the found views
 * in final fields, so each holder stays tied to the single root it was built from.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.gpt.R;

/**
 * Fields are final, so a different root view needs a new call to bind rather than an update to an
 * existing holder.
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, not a separate child. bind assigns the root here, so clChatItem and
   * getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout clChatItem;

  @NonNull
  public final ConstraintLayout itemChatAnLayout;

  @NonNull
  public final AppCompatEditText itemChatGptContent;

  @NonNull
  public final ConstraintLayout itemChatGptContentLayout;

  @NonNull
  public final AppCompatImageView itemChatGptHead;

  @NonNull
  public final AppCompatImageView itemChatGptLoading;

  @NonNull
  public final ConstraintLayout itemChatGptLoadingLayout;

  @NonNull
  public final AppCompatTextView itemChatGptRemind;

  @NonNull
  public final AppCompatTextView itemChatGptShare;

  @NonNull
  public final ConstraintLayout itemChatQtLayout;

  @NonNull
  public final AppCompatTextView itemChatUserAgain;

  @NonNull
  public final CardView itemChatUserAgainLayout;

  @NonNull
  public final AppCompatTextView itemChatUserContent;

  @NonNull
  public final ConstraintLayout itemChatUserContentLayout;

  @NonNull
  public final AppCompatImageView itemChatUserHead;

  @NonNull
  public final AppCompatImageView ivChatGptPlay;

  private ItemChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatItem, @NonNull ConstraintLayout itemChatAnLayout,
      @NonNull AppCompatEditText itemChatGptContent,
      @NonNull ConstraintLayout itemChatGptContentLayout,
      @NonNull AppCompatImageView itemChatGptHead, @NonNull AppCompatImageView itemChatGptLoading,
      @NonNull ConstraintLayout itemChatGptLoadingLayout,
      @NonNull AppCompatTextView itemChatGptRemind, @NonNull AppCompatTextView itemChatGptShare,
      @NonNull ConstraintLayout itemChatQtLayout, @NonNull AppCompatTextView itemChatUserAgain,
      @NonNull CardView itemChatUserAgainLayout, @NonNull AppCompatTextView itemChatUserContent,
      @NonNull ConstraintLayout itemChatUserContentLayout,
      @NonNull AppCompatImageView itemChatUserHead, @NonNull AppCompatImageView ivChatGptPlay) {
    this.rootView = rootView;
    this.clChatItem = clChatItem;
    this.itemChatAnLayout = itemChatAnLayout;
    this.itemChatGptContent = itemChatGptContent;
    this.itemChatGptContentLayout = itemChatGptContentLayout;
    this.itemChatGptHead = itemChatGptHead;
    this.itemChatGptLoading = itemChatGptLoading;
    this.itemChatGptLoadingLayout = itemChatGptLoadingLayout;
    this.itemChatGptRemind = itemChatGptRemind;
    this.itemChatGptShare = itemChatGptShare;
    this.itemChatQtLayout = itemChatQtLayout;
    this.itemChatUserAgain = itemChatUserAgain;
    this.itemChatUserAgainLayout = itemChatUserAgainLayout;
    this.itemChatUserContent = itemChatUserContent;
    this.itemChatUserContentLayout = itemChatUserContentLayout;
    this.itemChatUserHead = itemChatUserHead;
    this.ivChatGptPlay = ivChatGptPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root take layout parameters from its container
   * without being attached. attachToParent true adds it afterward and then requires a non-null
   * parent.
   */
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared type of each lookup must match the widget in the layout. findChildViewById
   * returns a generic type, so a mismatch, such as a CardView changed to another container,
   * surfaces as ClassCastException at the assignment and not as the missing-view error.
   */
  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException. The ids below are searched beneath this root and are never
      // matched against the root itself.
      ConstraintLayout clChatItem = (ConstraintLayout) rootView;

      id = R.id.item_chat_an_layout;
      ConstraintLayout itemChatAnLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatAnLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_content;
      AppCompatEditText itemChatGptContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptContent == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_content_layout;
      ConstraintLayout itemChatGptContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_head;
      AppCompatImageView itemChatGptHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptHead == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_loading;
      AppCompatImageView itemChatGptLoading = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptLoading == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_loading_layout;
      ConstraintLayout itemChatGptLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptLoadingLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_remind;
      AppCompatTextView itemChatGptRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptRemind == null) {
        break missingId;
      }

      id = R.id.item_chat_gpt_share;
      AppCompatTextView itemChatGptShare = ViewBindings.findChildViewById(rootView, id);
      if (itemChatGptShare == null) {
        break missingId;
      }

      id = R.id.item_chat_qt_layout;
      ConstraintLayout itemChatQtLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatQtLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_user_again;
      AppCompatTextView itemChatUserAgain = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserAgain == null) {
        break missingId;
      }

      id = R.id.item_chat_user_again_layout;
      CardView itemChatUserAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserAgainLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_user_content;
      AppCompatTextView itemChatUserContent = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserContent == null) {
        break missingId;
      }

      id = R.id.item_chat_user_content_layout;
      ConstraintLayout itemChatUserContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserContentLayout == null) {
        break missingId;
      }

      id = R.id.item_chat_user_head;
      AppCompatImageView itemChatUserHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChatUserHead == null) {
        break missingId;
      }

      id = R.id.iv_chat_gpt_play;
      AppCompatImageView ivChatGptPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGptPlay == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both it and clChatItem refer to the same
      // ConstraintLayout.
      return new ItemChatBinding((ConstraintLayout) rootView, clChatItem, itemChatAnLayout,
          itemChatGptContent, itemChatGptContentLayout, itemChatGptHead, itemChatGptLoading,
          itemChatGptLoadingLayout, itemChatGptRemind, itemChatGptShare, itemChatQtLayout,
          itemChatUserAgain, itemChatUserAgainLayout, itemChatUserContent,
          itemChatUserContentLayout, itemChatUserHead, ivChatGptPlay);
    }
    // Reached only through break, with id set to the lookup that failed. For example, a layout
    // without iv_chat_gpt_play produces a message ending in id/iv_chat_gpt_play, and no holder is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
