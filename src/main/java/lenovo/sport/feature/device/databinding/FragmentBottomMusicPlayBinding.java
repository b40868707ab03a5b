/*
 * Gives typed access to the fragment_bottom_music_play layout: a ConstraintLayout root and eight
 * child views, namely two image views, three text views, a CardView, a nested ConstraintLayout and
 * a seek bar. inflate builds the tree and hands its root to bind. bind resolves the eight ids one
 * by one in declaration order and reaches the private constructor only when every one is found. A
 * single missing view makes bind throw, naming that view's resource.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentBottomMusicPlayBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it. It is separate from musicPlayLayout,
   * which is looked up by id among its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatTextView musicName;

  @NonNull
  public final CardView musicPlayCv;

  /**
   * Shares its type with the root, but comes from the music_play_layout lookup, not from the view
   * passed to bind.
   */
  @NonNull
  public final ConstraintLayout musicPlayLayout;

  @NonNull
  public final AppCompatTextView playCurrentTime;

  @NonNull
  public final AppCompatTextView playDurationTime;

  /**
   * Bound as AppCompatSeekBar, so the view with id play_seek_bar must be that class or a subclass,
   * or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar playSeekBar;

  @NonNull
  public final AppCompatImageView playStateIv;

  private FragmentBottomMusicPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView musicIcon, @NonNull AppCompatTextView musicName,
      @NonNull CardView musicPlayCv, @NonNull ConstraintLayout musicPlayLayout,
      @NonNull AppCompatTextView playCurrentTime, @NonNull AppCompatTextView playDurationTime,
      @NonNull AppCompatSeekBar playSeekBar, @NonNull AppCompatImageView playStateIv) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicName = musicName;
    this.musicPlayCv = musicPlayCv;
    this.musicPlayLayout = musicPlayLayout;
    this.playCurrentTime = playCurrentTime;
    this.playDurationTime = playDurationTime;
    this.playSeekBar = playSeekBar;
    this.playStateIv = playStateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height attributes are ignored until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The explicit addView below keeps attaching
    // optional and single.
    View root = inflater.inflate(R.layout.fragment_bottom_music_play, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomMusicPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.music_icon;
      AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        // Each miss jumps past the remaining lookups. If music_icon is missing, the seven later
        // ids are never searched.
        break missingId;
      }

      id = R.id.music_name;
      AppCompatTextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play_cv;
      CardView musicPlayCv = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayCv == null) {
        break missingId;
      }

      id = R.id.music_play_layout;
      ConstraintLayout musicPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayLayout == null) {
        break missingId;
      }

      id = R.id.play_current_time;
      AppCompatTextView playCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (playCurrentTime == null) {
        break missingId;
      }

      id = R.id.play_duration_time;
      AppCompatTextView playDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (playDurationTime == null) {
        break missingId;
      }

      id = R.id.play_seek_bar;
      AppCompatSeekBar playSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSeekBar == null) {
        break missingId;
      }

      id = R.id.play_state_iv;
      AppCompatImageView playStateIv = ViewBindings.findChildViewById(rootView, id);
      if (playStateIv == null) {
        // Reaching this check means the first seven lookups succeeded. A miss here leaves id as
        // R.id.play_state_iv for the message.
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBottomMusicPlayBinding((ConstraintLayout) rootView, musicIcon, musicName,
          musicPlayCv, musicPlayLayout, playCurrentTime, playDurationTime, playSeekBar,
          playStateIv);
    }
    // getResourceName returns a "package:type/entry" string, so a missing play_seek_bar gives a
    // message ending in id/play_seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
