/*
 * Turns the view tree of layout item_ai_music_bottom into an object with seven typed child
 * references and a ConstraintLayout root. The inflate overloads create the tree and pass its root
 * to bind. bind searches for each child in field order and builds the instance only when all seven
 * exist. A single missing child aborts the whole bind with a NullPointerException naming that id,
 * so partially bound objects never escape.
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

public final class ItemAiMusicBottomBinding implements ViewBinding {
  /**
   * This is the root of the tree; bind only casts it and never looks it up.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final AppCompatImageView itemMusicBottomIv;

  @NonNull
  public final CardView localMusicCv;

  /**
   * Private, so instances come only from bind. It copies its eight arguments into final fields and
   * does no checking of its own.
   */
  private ItemAiMusicBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemLmHot, @NonNull AppCompatImageView itemLmHotIv,
      @NonNull AppCompatTextView itemLmName, @NonNull AppCompatTextView itemLmSinger,
      @NonNull AppCompatImageView itemLmState, @NonNull AppCompatImageView itemMusicBottomIv,
      @NonNull CardView localMusicCv) {
    this.rootView = rootView;
    this.itemLmHot = itemLmHot;
    this.itemLmHotIv = itemLmHotIv;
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
  public static ItemAiMusicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is left free, and the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMusicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the call returns the inflated root that bind needs.
    // Attaching is then done by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ai_music_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMusicBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes its id before searching, so after a break, id names the first missing
    // view. If item_lm_name and local_music_cv were both absent, item_lm_name would be reported.
    missingId: {
      id = R.id.item_lm_hot;
      // findChildViewById's result is cast to the declared type. A view of another class under
      // this id causes ClassCastException, not the missing-view error.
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

      // The root cast to ConstraintLayout happens only after all seven lookups succeed, and it
      // throws ClassCastException for any other root type.
      return new ItemAiMusicBottomBinding((ConstraintLayout) rootView, itemLmHot, itemLmHotIv,
          itemLmName, itemLmSinger, itemLmState, itemMusicBottomIv, localMusicCv);
    }
    // This line is reached only by a break. The numeric id is converted to its package:type/entry
    // name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
