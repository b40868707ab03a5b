/*
 * Binds the item_music_bottom layout, a ConstraintLayout root with seven required children: a
 * plain View, three text views, two image views and a CardView. inflate builds the tree and passes
 * its root to bind. bind resolves each child by id before any holder exists, so a holder never
 * carries a null field.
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

public final class ItemMusicBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class with the id item_line satisfies bind.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final AppCompatTextView itemLmHot;

  @NonNull
  public final AppCompatTextView itemLmName;

  @NonNull
  public final AppCompatTextView itemLmSinger;

  @NonNull
  public final AppCompatImageView itemLmState;

  @NonNull
  public final AppCompatImageView itemMusicBottomIv;

  @NonNull
  public final CardView localMusicCv;

  /**
   * The constructor only stores references; all null checks happen in bind before it is called.
   */
  private ItemMusicBottomBinding(@NonNull ConstraintLayout rootView, @NonNull View itemLine,
      @NonNull AppCompatTextView itemLmHot, @NonNull AppCompatTextView itemLmName,
      @NonNull AppCompatTextView itemLmSinger, @NonNull AppCompatImageView itemLmState,
      @NonNull AppCompatImageView itemMusicBottomIv, @NonNull CardView localMusicCv) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.itemLmHot = itemLmHot;
    this.itemLmName = itemLmName;
    this.itemLmSinger = itemLmSinger;
    this.itemLmState = itemLmState;
    this.itemMusicBottomIv = itemMusicBottomIv;
    this.localMusicCv = localMusicCv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root's layout_ attributes produce no LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds parent-typed LayoutParams for the root without
    // adding it, and keeps the item root as the return value.
    View root = inflater.inflate(R.layout.item_music_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is reassigned before each lookup so that the shared throw below can report
    // whichever id failed.
    missingId: {
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_lm_hot;
      AppCompatTextView itemLmHot = ViewBindings.findChildViewById(rootView, id);
      if (itemLmHot == null) {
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

      id = R.id.item_music_bottom_iv;
      AppCompatImageView itemMusicBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicBottomIv == null) {
        break missingId;
      }

      id = R.id.local_music_cv;
      CardView localMusicCv = ViewBindings.findChildViewById(rootView, id);
      if (localMusicCv == null) {
        break missingId;
      }

      // Because rootView is cast last, a wrong root type is reported as ClassCastException only
      // after all seven children are found.
      return new ItemMusicBottomBinding((ConstraintLayout) rootView, itemLine, itemLmHot,
          itemLmName, itemLmSinger, itemLmState, itemMusicBottomIv, localMusicCv);
    }
    // Example: a layout lacking item_lm_hot stops after item_line succeeds, and the
    // NullPointerException message names item_lm_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
