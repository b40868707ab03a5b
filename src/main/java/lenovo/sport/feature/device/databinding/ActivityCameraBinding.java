/*
 * Binds the activity_camera layout, whose root is a RelativeLayout, to an image view, two image
 * buttons and a CameraView. inflate always ends in bind, which looks up the four child views in
 * order and throws with the first missing id. rlMain is not looked up: it is the root itself.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;

import lenovo.sport.feature.device.R;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivSwitchCamera;

  /**
   * The camera preview widget is only referenced here; starting, stopping and configuring it is
   * left to the code that owns this binding.
   */
  @NonNull
  public final CameraView mCameraView;

  /**
   * Holds the same object as rootView, so rlMain and getRoot() always return one identical
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull ImageButton ivBack, @NonNull ImageButton ivSwitchCamera,
      @NonNull CameraView mCameraView, @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivBack = ivBack;
    this.ivSwitchCamera = ivSwitchCamera;
    this.mCameraView = mCameraView;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout params, then attaches the root itself when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in `id`.
    int id;
    missingId: {
      // Order of checks: bg, iv_back, iv_switchCamera, mCameraView; the first one missing is the
      // one reported.
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageButton ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.mCameraView;
      CameraView mCameraView = ViewBindings.findChildViewById(rootView, id);
      if (mCameraView == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself carries this role; findChildViewById would
      // not find it, since it searches only the root's children.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      return new ActivityCameraBinding((RelativeLayout) rootView, bg, ivBack, ivSwitchCamera,
          mCameraView, rlMain);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a name such as "<package>:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
