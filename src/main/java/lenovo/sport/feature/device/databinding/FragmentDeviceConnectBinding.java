/*
 * Binds the device connection screen layout, rooted at a ConstraintLayout, to an object exposing
 * ten required children. These are the state text, image and description; the ble name text; the
 * success, cancel and retry texts; a failure tip; a failure button container; and a top container.
 * inflate creates the tree and delegates to bind. bind finds each child by id in declaration order
 * and builds the binding only when all ten are present; otherwise it throws with the first absent
 * id's resource name. The binding only stores these references and sets no text, image or
 * visibility on them.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentDeviceConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceConnectBleName;

  @NonNull
  public final AppCompatTextView deviceConnectCancel;

  /**
   * One of two ConstraintLayout children, the other being topLayout. Both are checked like the
   * text views, so neither may be left out of the layout.
   */
  @NonNull
  public final ConstraintLayout deviceConnectFailBtnLayout;

  @NonNull
  public final AppCompatTextView deviceConnectFailTip;

  @NonNull
  public final AppCompatTextView deviceConnectRetry;

  @NonNull
  public final AppCompatTextView deviceConnectState;

  @NonNull
  public final AppCompatTextView deviceConnectStateDesc;

  /**
   * The only image view in this binding. Its lookup expects an AppCompatImageView, so a view of
   * any other class under device_connect_state_img makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView deviceConnectStateImg;

  @NonNull
  public final AppCompatTextView deviceConnectSuccess;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Called only from bind, after all ten lookups have succeeded.
   */
  private FragmentDeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceConnectBleName,
      @NonNull AppCompatTextView deviceConnectCancel,
      @NonNull ConstraintLayout deviceConnectFailBtnLayout,
      @NonNull AppCompatTextView deviceConnectFailTip,
      @NonNull AppCompatTextView deviceConnectRetry, @NonNull AppCompatTextView deviceConnectState,
      @NonNull AppCompatTextView deviceConnectStateDesc,
      @NonNull AppCompatImageView deviceConnectStateImg,
      @NonNull AppCompatTextView deviceConnectSuccess, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.deviceConnectBleName = deviceConnectBleName;
    this.deviceConnectCancel = deviceConnectCancel;
    this.deviceConnectFailBtnLayout = deviceConnectFailBtnLayout;
    this.deviceConnectFailTip = deviceConnectFailTip;
    this.deviceConnectRetry = deviceConnectRetry;
    this.deviceConnectState = deviceConnectState;
    this.deviceConnectStateDesc = deviceConnectStateDesc;
    this.deviceConnectStateImg = deviceConnectStateImg;
    this.deviceConnectSuccess = deviceConnectSuccess;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the layout root that bind needs, not
    // parent. parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_device_connect, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceConnectBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Because it is assigned before each search, after a break it
    // names the view that failed.
    int id;
    missingId: {
      id = R.id.device_connect_ble_name;
      AppCompatTextView deviceConnectBleName = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectBleName == null) {
        break missingId;
      }

      id = R.id.device_connect_cancel;
      AppCompatTextView deviceConnectCancel = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectCancel == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. When several views are absent, only the
      // earliest in this sequence appears in the exception message.
      id = R.id.device_connect_fail_btn_layout;
      ConstraintLayout deviceConnectFailBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectFailBtnLayout == null) {
        break missingId;
      }

      id = R.id.device_connect_fail_tip;
      AppCompatTextView deviceConnectFailTip = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectFailTip == null) {
        break missingId;
      }

      id = R.id.device_connect_retry;
      AppCompatTextView deviceConnectRetry = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectRetry == null) {
        break missingId;
      }

      id = R.id.device_connect_state;
      AppCompatTextView deviceConnectState = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectState == null) {
        break missingId;
      }

      id = R.id.device_connect_state_desc;
      AppCompatTextView deviceConnectStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStateDesc == null) {
        break missingId;
      }

      id = R.id.device_connect_state_img;
      AppCompatImageView deviceConnectStateImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectStateImg == null) {
        break missingId;
      }

      id = R.id.device_connect_success;
      AppCompatTextView deviceConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectSuccess == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; a different root type throws
      // ClassCastException here after all children were found.
      return new FragmentDeviceConnectBinding((ConstraintLayout) rootView, deviceConnectBleName,
          deviceConnectCancel, deviceConnectFailBtnLayout, deviceConnectFailTip,
          deviceConnectRetry, deviceConnectState, deviceConnectStateDesc, deviceConnectStateImg,
          deviceConnectSuccess, topLayout);
    }
    // For example, if every view up to device_connect_state_img is found but
    // device_connect_success is not, id is R.id.device_connect_success and the message ends in
    // id/device_connect_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
