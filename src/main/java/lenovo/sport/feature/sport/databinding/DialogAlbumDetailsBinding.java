/*
 * Binds the dialog_album_details layout, rooted in a LinearLayout, to six typed child views,
 * including an ImageFilterView and a RecyclerView. Both inflate overloads inflate the layout
 * without attaching it, optionally add the root to parent, and then hand it to bind. bind resolves
 * the children in a fixed order and constructs the binding only after all six are found, so the
 * public fields are always non-null.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class DialogAlbumDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * The layout must declare ImageFilterView or a subclass under iv_album_cover, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAlbumCover;

  @NonNull
  public final RecyclerView rvSongList;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvOnlineSongs;

  @NonNull
  public final TextView tvSate;

  private DialogAlbumDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull ImageFilterView ivAlbumCover,
      @NonNull RecyclerView rvSongList, @NonNull TextView tvAlbumName,
      @NonNull TextView tvOnlineSongs, @NonNull TextView tvSate) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivAlbumCover = ivAlbumCover;
    this.rvSongList = rvSongList;
    this.tvAlbumName = tvAlbumName;
    this.tvOnlineSongs = tvOnlineSongs;
    this.tvSate = tvSate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not turned into layout params during
   * inflation.
   */
  @NonNull
  public static DialogAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root, not parent, which is what
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumDetailsBinding bind(@NonNull View rootView) {
    // After a break, id still names the failed lookup. If tv_online_songs is absent, the first
    // four lookups pass and the message names id/tv_online_songs.
    int id;
    missingId: {
      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_album_cover;
      ImageFilterView ivAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.rv_song_list;
      RecyclerView rvSongList = ViewBindings.findChildViewById(rootView, id);
      if (rvSongList == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_online_songs;
      TextView tvOnlineSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineSongs == null) {
        break missingId;
      }

      id = R.id.tv_sate;
      TextView tvSate = ViewBindings.findChildViewById(rootView, id);
      if (tvSate == null) {
        break missingId;
      }

      return new DialogAlbumDetailsBinding((LinearLayout) rootView, imgBack, ivAlbumCover,
          rvSongList, tvAlbumName, tvOnlineSongs, tvSate);
    }
    // The resource name keeps the message readable, and the failure is reported as a
    // NullPointerException rather than a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
