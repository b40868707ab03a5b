/*
 * Binds the item_music_bottom_type layout, a ConstraintLayout root containing a nested
 * ConstraintLayout, an ImageView, a RecyclerView and a text view. inflate builds the tree and
 * calls bind, which checks the four children in turn. It then builds the holder, or throws a
 * NullPointerException naming the first absent id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemMusicBottomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout distinct from the root: bind finds it by the cl_more id below rootView
   * rather than by casting the root.
   */
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ImageView ivMoreMusic;

  /**
   * Only the RecyclerView reference is held; nothing here sets an adapter or layout manager, so
   * the caller must attach them.
   */
  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final AppCompatTextView tvMusicTypeName;

  private ItemMusicBottomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMore, @NonNull ImageView ivMoreMusic,
      @NonNull RecyclerView rvMusicList, @NonNull AppCompatTextView tvMusicTypeName) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.ivMoreMusic = ivMoreMusic;
    this.rvMusicList = rvMusicList;
    this.tvMusicTypeName = tvMusicTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBottomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBottomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the new root as the return value, which
    // bind requires.
    View root = inflater.inflate(R.layout.item_music_bottom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBottomTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is cl_more, iv_more_music, rv_music_list, tv_music_type_name; an id found
    // deeper down, such as inside cl_more, also counts, because each child's findViewById searches
    // its own descendants.
    missingId: {
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_more_music;
      ImageView ivMoreMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMusic == null) {
        break missingId;
      }

      id = R.id.rv_music_list;
      RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.tv_music_type_name;
      AppCompatTextView tvMusicTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTypeName == null) {
        break missingId;
      }

      return new ItemMusicBottomTypeBinding((ConstraintLayout) rootView, clMore, ivMoreMusic,
          rvMusicList, tvMusicTypeName);
    }
    // For example, with rv_music_list absent, tv_music_type_name is never looked up and the
    // message names rv_music_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
