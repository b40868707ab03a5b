/*
 * Binds the item_music_recommend_list view tree: a ConstraintLayout root with a CardView, a
 * hot-marker text, a SquareImageView and a title text. Inflation goes through the
 * two-argument-plus-flag overload into bind, which checks each child in declared order and throws
 * on the first absent id. The root doubles as the llMain field, so llMain and getRoot return one
 * object. Callers read the public fields to set the image and texts for each entry.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.SquareImageView;
import lenovo.sport.feature.device.R;

public final class ItemMusicRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemListCv;

  @NonNull
  public final AppCompatTextView itemMusicHot;

  @NonNull
  public final SquareImageView ivImage;

  /**
   * Alias of rootView, filled in bind by a cast of the root rather than a child search.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMusicRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemListCv, @NonNull AppCompatTextView itemMusicHot,
      @NonNull SquareImageView ivImage, @NonNull ConstraintLayout llMain,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.itemListCv = itemListCv;
    this.itemMusicHot = itemMusicHot;
    this.ivImage = ivImage;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the view joins it is decided by the flag
    // that follows.
    View root = inflater.inflate(R.layout.item_music_recommend_list, parent, false);
    // attachToParent true demands a non-null parent, since addView is invoked without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicRecommendListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_list_cv;
      CardView itemListCv = ViewBindings.findChildViewById(rootView, id);
      if (itemListCv == null) {
        break missingId;
      }

      id = R.id.item_music_hot;
      AppCompatTextView itemMusicHot = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicHot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root itself is used here, so there is nothing to look up or check, and this step never
      // triggers the error path.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and llMain come from the same cast, which fails with ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ItemMusicRecommendListBinding((ConstraintLayout) rootView, itemListCv,
          itemMusicHot, ivImage, llMain, tvTitle);
    }
    // id holds the last child tried; with the card, hot text and image all found but tv_title
    // absent, the message names id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
