/*
 * Binds the activity_memorandum_desc layout to typed references for seven required child views: a
 * play area with an image, a name text, a seek bar and current and total time texts, plus a title
 * bar. Both inflate overloads end in bind, and bind can also be given a root that was inflated
 * elsewhere. bind looks up each child by id in a fixed order and builds an instance only when all
 * seven are found, so every public field is non-null once a binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityMemorandumDescBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlay;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView playNameTv;

  @NonNull
  public final AppCompatSeekBar seekPlayBar;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument arrives
   * null.
   */
  private ActivityMemorandumDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlay, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatTextView playNameTv, @NonNull AppCompatSeekBar seekPlayBar,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvCurrentTime,
      @NonNull AppCompatTextView tvTotalTime) {
    this.rootView = rootView;
    this.clPlay = clPlay;
    this.ivPlay = ivPlay;
    this.playNameTv = playNameTv;
    this.seekPlayBar = seekPlayBar;
    this.titleBar = titleBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityMemorandumDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent, when given, only supplies
   * layout params. The root is then added by hand when attachToParent is true, which needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ActivityMemorandumDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memorandum_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumDescBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_play;
      ConstraintLayout clPlay = ViewBindings.findChildViewById(rootView, id);
      if (clPlay == null) {
        break missingId;
      }

      // Example: if the layout has cl_play but no iv_play, the block is left here with id still
      // R.id.iv_play. The message ends with that resource's name, such as package:id/iv_play, and
      // the five later views are never looked up.
      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.play_name_tv;
      AppCompatTextView playNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playNameTv == null) {
        break missingId;
      }

      id = R.id.seek_play_bar;
      AppCompatSeekBar seekPlayBar = ViewBindings.findChildViewById(rootView, id);
      if (seekPlayBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      AppCompatTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ActivityMemorandumDescBinding((ConstraintLayout) rootView, clPlay, ivPlay,
          playNameTv, seekPlayBar, titleBar, tvCurrentTime, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
