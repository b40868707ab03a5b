/*
 * Binds the music library layout to typed view references: a tab strip, title bar, pager and a
 * bottom player card with seek bar, time labels, cover and state images. Both inflate overloads
 * inflate the layout and pass its root to bind, which can also be called directly on a tree the
 * caller already inflated. bind looks up every required child by ID in a fixed order and hands
 * them all to the private constructor. If any child is missing it throws before construction, so
 * every instance holds all eleven views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityMusicLibraryBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top element must be a
   * LinearLayoutCompat or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SlidingTabLayout mSlidingTabLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Set once by bind and never reassigned; it and every other public view field is non-null
   * because bind throws before construction when a lookup fails.
   */
  @NonNull
  public final CardView musicBottomInfo;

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
   * Private so that only bind creates instances, after all lookups have succeeded; it stores the
   * references as given without checking them again.
   */
  private ActivityMusicLibraryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SlidingTabLayout mSlidingTabLayout, @NonNull MyTitleBar mTopBar,
      @NonNull ViewPager mViewPager, @NonNull CardView musicBottomInfo,
      @NonNull CardView musicPlayCv, @NonNull AppCompatTextView playCurrentTime,
      @NonNull AppCompatTextView playDurationTime, @NonNull AppCompatImageView playHeadIv,
      @NonNull AppCompatTextView playNameTv, @NonNull AppCompatSeekBar playSeekBar,
      @NonNull AppCompatImageView playStateIv) {
    this.rootView = rootView;
    this.mSlidingTabLayout = mSlidingTabLayout;
    this.mTopBar = mTopBar;
    this.mViewPager = mViewPager;
    this.musicBottomInfo = musicBottomInfo;
    this.musicPlayCv = musicPlayCv;
    this.playCurrentTime = playCurrentTime;
    this.playDurationTime = playDurationTime;
    this.playHeadIv = playHeadIv;
    this.playNameTv = playNameTv;
    this.playSeekBar = playSeekBar;
    this.playStateIv = playStateIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, passing parent only so
    // LayoutInflater can build matching layout params; attaching by hand below means bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_music_library, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicLibraryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in order and break out on the first null, leaving id at that view; e.g. if
    // play_head_iv is absent, the first seven lookups succeed, id stays R.id.play_head_iv, the
    // exception names it, and the last three views are never searched.
    missingId: {
      id = R.id.mSlidingTabLayout;
      // findChildViewById searches only below rootView, not rootView itself; a view of the wrong
      // class fails here with ClassCastException.
      SlidingTabLayout mSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.music_bottom_info;
      CardView musicBottomInfo = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups returned a view.
      return new ActivityMusicLibraryBinding((LinearLayoutCompat) rootView, mSlidingTabLayout,
          mTopBar, mViewPager, musicBottomInfo, musicPlayCv, playCurrentTime, playDurationTime,
          playHeadIv, playNameTv, playSeekBar, playStateIv);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full package,
    // type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
