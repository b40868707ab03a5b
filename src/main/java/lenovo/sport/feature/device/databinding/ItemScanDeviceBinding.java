/*
 * Binds the item_scan_device view tree, a FrameLayout root with an icon and three text views for
 * connect state, MAC and name. Both inflate overloads create the tree and pass it to bind, which
 * resolves each child by id and throws on the first one missing, so a returned binding has all
 * four references set. getRoot hands back the FrameLayout for use as the item view.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView deviceScanConnect;

  @NonNull
  public final AppCompatImageView deviceScanIcon;

  @NonNull
  public final AppCompatTextView deviceScanMac;

  @NonNull
  public final AppCompatTextView deviceScanName;

  private ItemScanDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView deviceScanConnect, @NonNull AppCompatImageView deviceScanIcon,
      @NonNull AppCompatTextView deviceScanMac, @NonNull AppCompatTextView deviceScanName) {
    this.rootView = rootView;
    this.deviceScanConnect = deviceScanConnect;
    this.deviceScanIcon = deviceScanIcon;
    this.deviceScanMac = deviceScanMac;
    this.deviceScanName = deviceScanName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps that parent's layout params on the
    // root; attaching is handled by the flag below.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    // With the flag true the parent must be non-null, as addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are tried as connect, icon, MAC, then name; that order decides which id the error
   * reports when more than one is missing.
   */
  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.device_scan_connect;
      AppCompatTextView deviceScanConnect = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanConnect == null) {
        break missingId;
      }

      id = R.id.device_scan_icon;
      AppCompatImageView deviceScanIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanIcon == null) {
        break missingId;
      }

      id = R.id.device_scan_mac;
      AppCompatTextView deviceScanMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanMac == null) {
        break missingId;
      }

      id = R.id.device_scan_name;
      AppCompatTextView deviceScanName = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanName == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ItemScanDeviceBinding((FrameLayout) rootView, deviceScanConnect, deviceScanIcon,
          deviceScanMac, deviceScanName);
    }
    // getResourceName turns the int id back into its package:id/entry name, so a missing MAC view
    // after connect and icon succeed yields a message ending id/device_scan_mac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
