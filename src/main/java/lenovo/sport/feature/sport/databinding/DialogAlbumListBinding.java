/*
 * Binds the dialog_album_list layout, a LinearLayout root holding a RecyclerView and a TextView,
 * to typed fields. The inflate overloads inflate the layout detached, attach it to parent only on
 * request, and finish in bind. bind is also the entry point for a view that is already inflated.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class DialogAlbumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final TextView tvFeaturedPlaylist;

  private DialogAlbumListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSongList, @NonNull TextView tvFeaturedPlaylist) {
    this.rootView = rootView;
    this.rvSongList = rvSongList;
    this.tvFeaturedPlaylist = tvFeaturedPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static DialogAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumListBinding bind(@NonNull View rootView) {
    int id;
    // With two lookups, id after a break is either R.id.rv_song_list or R.id.tv_featured_playlist,
    // whichever lookup returned null first.
    missingId: {
      id = R.id.rv_song_list;
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      id = R.id.tv_featured_playlist;
      TextView tvFeaturedPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedPlaylist == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogAlbumListBinding((LinearLayout) rootView, rvSongList, tvFeaturedPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
