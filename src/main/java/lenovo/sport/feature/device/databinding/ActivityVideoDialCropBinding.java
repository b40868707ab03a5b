/*
 * Binds the video-dial crop screen: the editor view, the save button area and its label, and the
 * title bar. inflate creates the tree and hands it to bind, which checks the four ids in order and
 * fails with a NullPointerException naming the first one it cannot find.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;
import lenovo.sport.module.video.view.VideoEditor;

public final class ActivityVideoDialCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout saveLayout;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * The editor's class comes from a separate video package. The binding only stores the reference
   * and does nothing to set the editor up.
   */
  @NonNull
  public final VideoEditor videoEdit;

  private ActivityVideoDialCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout saveLayout, @NonNull MyTitleBar titleBar,
      @NonNull AppCompatTextView tvSave, @NonNull VideoEditor videoEdit) {
    this.rootView = rootView;
    this.saveLayout = saveLayout;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.videoEdit = videoEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDialCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDialCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is attached only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_dial_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDialCropBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Lookups run save_layout, title_bar, tv_save, videoEdit. With both tv_save and videoEdit
    // absent, the error names tv_save.
    missingId: {
      id = R.id.save_layout;
      FrameLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.videoEdit;
      VideoEditor videoEdit = ViewBindings.findChildViewById(rootView, id);
      if (videoEdit == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. A different root type fails
      // here with ClassCastException, even though every child was found.
      return new ActivityVideoDialCropBinding((ConstraintLayout) rootView, saveLayout, titleBar,
          tvSave, videoEdit);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
