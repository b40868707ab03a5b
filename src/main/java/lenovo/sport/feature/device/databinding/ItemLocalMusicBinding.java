/*
 * Binds the item_local_music layout, a ConstraintLayout root with two text views and one image
 * view. The single-argument inflate creates a detached view, and the three-argument form can
 * attach it to a parent. Both end in bind, which is also the entry point for a view that was
 * inflated elsewhere.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemLmName;

  @NonNull
  public final AppCompatTextView itemLmSinger;

  @NonNull
  public final AppCompatImageView itemLmState;

  private ItemLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemLmName, @NonNull AppCompatTextView itemLmSinger,
      @NonNull AppCompatImageView itemLmState) {
    this.rootView = rootView;
    this.itemLmName = itemLmName;
    this.itemLmSinger = itemLmSinger;
    this.itemLmState = itemLmState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams until something
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the views under rootView; each result is tested before the next
    // lookup, so a missing item_lm_singer stops the search before item_lm_state is tried.
    missingId: {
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

      return new ItemLocalMusicBinding((ConstraintLayout) rootView, itemLmName, itemLmSinger,
          itemLmState);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message;
    // the exception thrown is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
