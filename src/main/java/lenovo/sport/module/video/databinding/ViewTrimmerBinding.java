/*
 * Wraps the video-trimmer layout so callers get typed references to its crop frame, seek handles,
 * play icon, time-line views, list and video player instead of looking them up by id. The inflate
 * overloads funnel into bind, which resolves every child in a fixed order and builds the holder
 * only when all of them are found. When a lookup comes back empty, bind throws with that view's
 * resource name.
 */
package lenovo.sport.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import lenovo.sport.module.video.R;
import lenovo.sport.module.video.view.RangeSeekBarView;
import lenovo.sport.module.video.view.TimeLineView;

public final class ViewTrimmerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CropImageView cropFrame;

  @NonNull
  public final SeekBar handlerTop;

  @NonNull
  public final SeekBar handlerTop2;

  @NonNull
  public final ImageView iconVideoPlay;

  /**
   * Holds the view with id R.id.layout; the field name differs from the id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTimeSelection;

  @NonNull
  public final RelativeLayout timeFrame;

  @NonNull
  public final RangeSeekBarView timeLineBar;

  @NonNull
  public final RelativeLayout timeLineFrame;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final VideoView videoLoader;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private ViewTrimmerBinding(@NonNull RelativeLayout rootView, @NonNull CropImageView cropFrame,
      @NonNull SeekBar handlerTop, @NonNull SeekBar handlerTop2, @NonNull ImageView iconVideoPlay,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textTimeSelection,
      @NonNull RelativeLayout timeFrame, @NonNull RangeSeekBarView timeLineBar,
      @NonNull RelativeLayout timeLineFrame, @NonNull TimeLineView timeLineView,
      @NonNull VideoView videoLoader) {
    this.rootView = rootView;
    this.cropFrame = cropFrame;
    this.handlerTop = handlerTop;
    this.handlerTop2 = handlerTop2;
    this.iconVideoPlay = iconVideoPlay;
    this.layout_2 = layout_2;
    this.layoutSurfaceView = layoutSurfaceView;
    this.recyclerView = recyclerView;
    this.textTimeSelection = textTimeSelection;
    this.timeFrame = timeFrame;
    this.timeLineBar = timeLineBar;
    this.timeLineFrame = timeLineFrame;
    this.timeLineView = timeLineView;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so bind receives
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_trimmer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrimmerBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception.
    // For example, if timeLineBar is not found, id is still R.id.timeLineBar when the exception
    // message is built.
    missingId: {
      id = R.id.cropFrame;
      CropImageView cropFrame = ViewBindings.findChildViewById(rootView, id);
      if (cropFrame == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar handlerTop = ViewBindings.findChildViewById(rootView, id);
      if (handlerTop == null) {
        break missingId;
      }

      id = R.id.handlerTop2;
      SeekBar handlerTop2 = ViewBindings.findChildViewById(rootView, id);
      if (handlerTop2 == null) {
        break missingId;
      }

      id = R.id.iconVideoPlay;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.layoutSurfaceView;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textTimeSelection;
      TextView textTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSelection == null) {
        break missingId;
      }

      id = R.id.timeFrame;
      RelativeLayout timeFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeFrame == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      RangeSeekBarView timeLineBar = ViewBindings.findChildViewById(rootView, id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineFrame;
      RelativeLayout timeLineFrame = ViewBindings.findChildViewById(rootView, id);
      if (timeLineFrame == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.videoLoader;
      VideoView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ViewTrimmerBinding((RelativeLayout) rootView, cropFrame, handlerTop, handlerTop2,
          iconVideoPlay, layout_2, layoutSurfaceView, recyclerView, textTimeSelection, timeFrame,
          timeLineBar, timeLineFrame, timeLineView, videoLoader);
    }
    // Turns the numeric id into its resource name for the error message. This is reached only when
    // the lookup that last set id returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
