/*
 * Binds a layout holding a title bar, a RecyclerView and a bottom player section (card, seek bar,
 * time labels, name, cover and state images) to typed view references. Both inflate overloads
 * inflate the layout and pass its root to bind, which callers may also use on an already inflated
 * tree. bind finds each child by ID in a fixed order and passes them to the private constructor.
 * The first missing child raises an exception naming its ID, so no instance is ever built with a
 * missing view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityMusicLibraryMoreBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout root must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Typed as ConstraintLayout here, while the music library binding types its music_bottom_info as
   * CardView; code handling both bindings cannot treat this field as a card.
   */
  @NonNull
  public final ConstraintLayout musicBottomInfo;

  @NonNull
  public final CardView musicPlayCv;

  @NonNull
  public final AppCompatTextView playCurrentTime;

  @NonNull
  public final AppCompatTextView playDurationTime;

  @NonNull
  public final AppCompatImageView playHeadIv;

  @NonNull
  public final AppCompatTextView playNameTv;

  @NonNull
  public final AppCompatSeekBar playSeekBar;

  @NonNull
  public final AppCompatImageView playStateIv;

  /**
   * Looked up last in bind, so a missing rv_more is only reported once every player view has been
   * found.
   */
  @NonNull
  public final RecyclerView rvMore;

  /**
   * Private so only bind, after all ten lookups succeed, can construct an instance.
   */
  private ActivityMusicLibraryMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull ConstraintLayout musicBottomInfo,
      @NonNull CardView musicPlayCv, @NonNull AppCompatTextView playCurrentTime,
      @NonNull AppCompatTextView playDurationTime, @NonNull AppCompatImageView playHeadIv,
      @NonNull AppCompatTextView playNameTv, @NonNull AppCompatSeekBar playSeekBar,
      @NonNull AppCompatImageView playStateIv, @NonNull RecyclerView rvMore) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.musicBottomInfo = musicBottomInfo;
    this.musicPlayCv = musicPlayCv;
    this.playCurrentTime = playCurrentTime;
    this.playDurationTime = playDurationTime;
    this.playHeadIv = playHeadIv;
    this.playNameTv = playNameTv;
    this.playSeekBar = playSeekBar;
    this.playStateIv = playStateIv;
    this.rvMore = rvMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicLibraryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicLibraryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done manually below so the returned tree's root, not parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.activity_music_library_more, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicLibraryMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out at the first null keeps id at the view that failed; e.g. a missing
    // play_seek_bar leaves the title bar and six player views found, id at R.id.play_seek_bar, and
    // the last two views unsearched.
    missingId: {
      id = R.id.mTopBar;
      // findChildViewById searches descendants of rootView only; a match of the wrong class fails
      // with ClassCastException.
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.music_bottom_info;
      ConstraintLayout musicBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (musicBottomInfo == null) {
        break missingId;
      }

      id = R.id.music_play_cv;
      CardView musicPlayCv = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayCv == null) {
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

      id = R.id.play_head_iv;
      AppCompatImageView playHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (playHeadIv == null) {
        break missingId;
      }

      id = R.id.play_name_tv;
      AppCompatTextView playNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playNameTv == null) {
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
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      // Only reached with all ten views found; the root cast fails if the layout's top element is
      // another type.
      return new ActivityMusicLibraryMoreBinding((LinearLayoutCompat) rootView, mTopBar,
          musicBottomInfo, musicPlayCv, playCurrentTime, playDurationTime, playHeadIv, playNameTv,
          playSeekBar, playStateIv, rvMore);
    }
    // Runs only after a break; the numeric ID becomes its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
