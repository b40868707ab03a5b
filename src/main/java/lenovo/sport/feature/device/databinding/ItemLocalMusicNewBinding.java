/*
 * Binds the item_local_music_new layout, a ConstraintLayout with seven required children: three
 * text views, three image views and a CardView. inflate builds the tree and passes its root to
 * bind, which resolves the children one by one and fills the holder only when all seven exist. The
 * fields are final and set once, so a holder stays tied to the views it was built from.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemLocalMusicNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id checked in bind; if it is missing, none of the other six are looked up.
   */
  @NonNull
  public final AppCompatTextView itemLmHot;

  @NonNull
  public final AppCompatImageView itemLmHotIv;

  @NonNull
  public final AppCompatTextView itemLmName;

  @NonNull
  public final AppCompatTextView itemLmSinger;

  @NonNull
  public final AppCompatImageView itemLmState;

  @NonNull
  public final AppCompatImageView itemLocalMusicIv;

  /**
   * The only CardView here; it is found last, so an exception naming local_music_cv means every
   * other child was present.
   */
  @NonNull
  public final CardView localMusicCv;

  private ItemLocalMusicNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemLmHot, @NonNull AppCompatImageView itemLmHotIv,
      @NonNull AppCompatTextView itemLmName, @NonNull AppCompatTextView itemLmSinger,
      @NonNull AppCompatImageView itemLmState, @NonNull AppCompatImageView itemLocalMusicIv,
      @NonNull CardView localMusicCv) {
    this.rootView = rootView;
    this.itemLmHot = itemLmHot;
    this.itemLmHotIv = itemLmHotIv;
    this.itemLmName = itemLmName;
    this.itemLmSinger = itemLmSinger;
    this.itemLmState = itemLmState;
    this.itemLocalMusicIv = itemLocalMusicIv;
    this.localMusicCv = localMusicCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMusicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMusicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; a parent passed here only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.item_local_music_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMusicNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit for all seven failures: success returns from inside
    // it, and any break falls through to the throw with id naming the failed lookup.
    missingId: {
      id = R.id.item_lm_hot;
      AppCompatTextView itemLmHot = ViewBindings.findChildViewById(rootView, id);
      if (itemLmHot == null) {
        break missingId;
      }

      id = R.id.item_lm_hot_iv;
      AppCompatImageView itemLmHotIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLmHotIv == null) {
        break missingId;
      }

      id = R.id.item_lm_name;
      AppCompatTextView itemLmName = ViewBindings.findChildViewById(rootView, id);
      if (itemLmName == null) {
        break missingId;
      }

      id = R.id.item_lm_singer;
      AppCompatTextView itemLmSinger = ViewBindings.findChildViewById(rootView, id);
      if (itemLmSinger == null) {
        break missingId;
      }

      id = R.id.item_lm_state;
      AppCompatImageView itemLmState = ViewBindings.findChildViewById(rootView, id);
      if (itemLmState == null) {
        break missingId;
      }

      id = R.id.item_local_music_iv;
      AppCompatImageView itemLocalMusicIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLocalMusicIv == null) {
        break missingId;
      }

      id = R.id.local_music_cv;
      CardView localMusicCv = ViewBindings.findChildViewById(rootView, id);
      if (localMusicCv == null) {
        break missingId;
      }

      // rootView is cast only now; if the layout root were not a ConstraintLayout, this throws
      // ClassCastException even with all children present.
      return new ItemLocalMusicNewBinding((ConstraintLayout) rootView, itemLmHot, itemLmHotIv,
          itemLmName, itemLmSinger, itemLmState, itemLocalMusicIv, localMusicCv);
    }
    // Example: with item_lm_singer absent, id holds its value, and the message ends with
    // ':id/item_lm_singer'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
