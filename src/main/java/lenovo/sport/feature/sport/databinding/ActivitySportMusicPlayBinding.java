/*
 * Binds the activity_sport_music_play layout, a LinearLayout root with a back image, a card, a
 * progress container, a cover image, play, previous and next buttons, a seek bar, start and end
 * time texts, name and source texts, and a status bar view that is wrapped in its own
 * StatusbarBinding. inflate builds the view tree and calls bind, which looks up thirteen children
 * in a fixed order and throws on the first one missing. Only after every lookup succeeds is the
 * root cast and the binding built, so every public field is non-null afterward.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.feature.sport.R;

public final class ActivitySportMusicPlayBinding implements ViewBinding {
  /**
   * A plain LinearLayout rather than LinearLayoutCompat, so getRoot returns that type and the cast
   * in bind requires a LinearLayout or subclass as root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ConstraintLayout clSongProgress;

  @NonNull
  public final AppCompatImageView ivCover;

  /**
   * The three playback buttons are declared as framework ImageView while backImg and ivCover are
   * AppCompatImageView; each view in the layout must be an instance of its declared type or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPre;

  @NonNull
  public final AppCompatSeekBar sbProgressRate;

  /**
   * Holds a nested binding rather than a view; bind builds it from the view with id
   * status_bar_layout, and code reaches the status bar through this object.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvSongEnd;

  @NonNull
  public final TextView tvSongStart;

  @NonNull
  public final TextView tvSource;

  /**
   * Private so that instances come only from bind, after all thirteen lookups succeeded.
   */
  private ActivitySportMusicPlayBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImg, @NonNull CardView cardCover,
      @NonNull ConstraintLayout clSongProgress, @NonNull AppCompatImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPre,
      @NonNull AppCompatSeekBar sbProgressRate, @NonNull StatusbarBinding statusBarLayout,
      @NonNull TextView tvMusicName, @NonNull TextView tvSongEnd, @NonNull TextView tvSongStart,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cardCover = cardCover;
    this.clSongProgress = clSongProgress;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPre = ivPlayPre;
    this.sbProgressRate = sbProgressRate;
    this.statusBarLayout = statusBarLayout;
    this.tvMusicName = tvMusicName;
    this.tvSongEnd = tvSongEnd;
    this.tvSongStart = tvSongStart;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a non-null parent shape the
    // root's layout params; the addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportMusicPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id that was not
    // found, so the code after the block can name it.
    missingId: {
      id = R.id.back_img;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.cl_song_progress;
      ConstraintLayout clSongProgress = ViewBindings.findChildViewById(rootView, id);
      if (clSongProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_next;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.iv_play_pre;
      ImageView ivPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPre == null) {
        break missingId;
      }

      id = R.id.sb_progress_rate;
      AppCompatSeekBar sbProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (sbProgressRate == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Typed as plain View because this view is not stored directly; it is handed to
      // StatusbarBinding.bind and the field keeps that call's result.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // StatusbarBinding.bind runs before the last four lookups, so anything it throws comes ahead
      // of a check for tv_music_name or any later id.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      // Example: if status_bar_layout is found but tv_music_name is not, id was just set to
      // R.id.tv_music_name, so the error names it and tv_song_end onward are never looked up.
      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_song_end;
      TextView tvSongEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSongEnd == null) {
        break missingId;
      }

      id = R.id.tv_song_start;
      TextView tvSongStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSongStart == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new ActivitySportMusicPlayBinding((LinearLayout) rootView, backImg, cardCover,
          clSongProgress, ivCover, ivPlay, ivPlayNext, ivPlayPre, sbProgressRate,
          binding_statusBarLayout, tvMusicName, tvSongEnd, tvSongStart, tvSource);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; a
    // missing view surfaces as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
