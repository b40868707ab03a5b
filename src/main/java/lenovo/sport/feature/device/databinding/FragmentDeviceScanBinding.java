/*
 * Binds the device scan screen layout, rooted at a ConstraintLayout, to an object holding seven
 * required children: a RecyclerView, a ScanAnimationView from the commonui view package, and five
 * text views. inflate builds the tree without attaching it during inflation and passes the root to
 * bind. bind checks each id in order and throws on the first absent one. The constructor runs only
 * once every view is found.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.ScanAnimationView;
import lenovo.sport.feature.device.R;

public final class FragmentDeviceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvScanDevice;

  /**
   * The only custom view type here. bind's typed lookup requires the view under scan_view to be a
   * ScanAnimationView, or assigning it throws ClassCastException.
   */
  @NonNull
  public final ScanAnimationView scanView;

  @NonNull
  public final AppCompatTextView tvQr;

  @NonNull
  public final AppCompatTextView tvRestart;

  @NonNull
  public final AppCompatTextView tvScanTip;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvStateDesc;

  /**
   * Reached only from bind, once all seven lookups have returned non-null.
   */
  private FragmentDeviceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvScanDevice, @NonNull ScanAnimationView scanView,
      @NonNull AppCompatTextView tvQr, @NonNull AppCompatTextView tvRestart,
      @NonNull AppCompatTextView tvScanTip, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvStateDesc) {
    this.rootView = rootView;
    this.rvScanDevice = rvScanDevice;
    this.scanView = scanView;
    this.tvQr = tvQr;
    this.tvRestart = tvRestart;
    this.tvScanTip = tvScanTip;
    this.tvState = tvState;
    this.tvStateDesc = tvStateDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root rather than parent. The root is
    // added to parent afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceScanBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so on a break it holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.rv_scan_device;
      RecyclerView rvScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvScanDevice == null) {
        break missingId;
      }

      id = R.id.scan_view;
      // findChildViewById returns null for an id absent under rootView, which breaks out of the
      // block.
      ScanAnimationView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      AppCompatTextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      AppCompatTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      AppCompatTextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      AppCompatTextView tvStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDesc == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout.
      return new FragmentDeviceScanBinding((ConstraintLayout) rootView, rvScanDevice, scanView,
          tvQr, tvRestart, tvScanTip, tvState, tvStateDesc);
    }
    // For example, if rv_scan_device and scan_view are found but tv_qr is not, id is R.id.tv_qr
    // and the message ends in id/tv_qr. The checks after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
