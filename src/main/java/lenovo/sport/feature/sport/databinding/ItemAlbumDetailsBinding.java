/*
 * Binds the item_album_details layout, a ConstraintLayout root holding one ImageView and three
 * TextViews exposed as fields. inflate inflates the layout and passes the root to bind. bind
 * checks each ID in order and throws, naming the first missing one, if any lookup returns null.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ItemAlbumDetailsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivMusicPlay;

    public final TextView tvNum;

    public final TextView tvSongDuration;

    public final TextView tvSongName;

    /**
     * Private; bind is its only caller and passes views that are already non-null.
     */
    private ItemAlbumDetailsBinding(ConstraintLayout rootView, ImageView ivMusicPlay, TextView tvNum,
            TextView tvSongDuration, TextView tvSongName) {
        this.rootView = rootView;
        this.ivMusicPlay = ivMusicPlay;
        this.tvNum = tvNum;
        this.tvSongDuration = tvSongDuration;
        this.tvSongName = tvSongName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAlbumDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that bind gets the layout's root, then adds that root to
     * parent only on request. In that case parent must not be null.
     */
    public static ItemAlbumDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_album_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view under one of these IDs whose class does not match the local's type causes a
     * ClassCastException at assignment. A non-ConstraintLayout root fails at the final cast.
     */
    public static ItemAlbumDetailsBinding bind(View rootView) {
        int id;
        // Leaving the block by break means a lookup returned null, with id holding that lookup's
        // ID; the return at its end is reached only after all four lookups succeed.
        missingId: {
            id = R.id.iv_music_play;
            ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicPlay == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_song_duration;
            TextView tvSongDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvSongDuration == null) {
                break missingId;
            }

            id = R.id.tv_song_name;
            TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            return new ItemAlbumDetailsBinding((ConstraintLayout) rootView, ivMusicPlay, tvNum,
                    tvSongDuration, tvSongName);
        }
        // Example: if tv_song_name is missing, the message ends in id/tv_song_name; an ID with no
        // resource name makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
