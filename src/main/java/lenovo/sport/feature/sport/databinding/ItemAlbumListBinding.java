/*
 * Binds the item_album_list layout, a ConstraintLayout root whose five children are exposed as
 * fields: an ImageFilterView, an ImageView and three TextViews. inflate inflates the layout and
 * calls bind. bind looks up each child by ID in a fixed order, builds the binding only if all of
 * them are found, and otherwise throws naming the first missing ID.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ItemAlbumListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * ImageFilterView comes from the ConstraintLayout library. The view under this ID must be of
     * that class, or the typed assignment in bind throws a ClassCastException.
     */
    public final ImageFilterView ivFeaturedPlaylist;

    public final ImageView ivMusicPlay;

    public final TextView tvFeaturedPlayContent;

    public final TextView tvSate;

    public final TextView tvSongNum;

    /**
     * Reached only from bind, with every view argument already checked for null.
     */
    private ItemAlbumListBinding(ConstraintLayout rootView, ImageFilterView ivFeaturedPlaylist,
            ImageView ivMusicPlay, TextView tvFeaturedPlayContent, TextView tvSate,
            TextView tvSongNum) {
        this.rootView = rootView;
        this.ivFeaturedPlaylist = ivFeaturedPlaylist;
        this.ivMusicPlay = ivMusicPlay;
        this.tvFeaturedPlayContent = tvFeaturedPlayContent;
        this.tvSate = tvSate;
        this.tvSongNum = tvSongNum;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAlbumListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so that the layout's own root reaches bind, then
     * attaches it by hand when attachToParent is true. In that case parent must be non-null.
     */
    public static ItemAlbumListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order iv_featured_playlist, iv_music_play, tv_featured_play_content,
     * tv_sate, tv_song_num. The first null stops the sequence, so if both iv_music_play and
     * tv_song_num are absent, only iv_music_play is reported.
     */
    public static ItemAlbumListBinding bind(View rootView) {
        int id;
        // id lives outside this block so that it still holds the failed ID after a break; the
        // return at its end runs only when all five lookups succeed.
        missingId: {
            id = R.id.iv_featured_playlist;
            ImageFilterView ivFeaturedPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (ivFeaturedPlaylist == null) {
                break missingId;
            }

            id = R.id.iv_music_play;
            ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicPlay == null) {
                break missingId;
            }

            id = R.id.tv_featured_play_content;
            TextView tvFeaturedPlayContent = ViewBindings.findChildViewById(rootView, id);
            if (tvFeaturedPlayContent == null) {
                break missingId;
            }

            id = R.id.tv_sate;
            TextView tvSate = ViewBindings.findChildViewById(rootView, id);
            if (tvSate == null) {
                break missingId;
            }

            id = R.id.tv_song_num;
            TextView tvSongNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSongNum == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the root is not a ConstraintLayout.
            return new ItemAlbumListBinding((ConstraintLayout) rootView, ivFeaturedPlaylist,
                    ivMusicPlay, tvFeaturedPlayContent, tvSate, tvSongNum);
        }
        // The full resource name, ending in id/ plus the entry, replaces the raw integer in the
        // message. getResourceName throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
