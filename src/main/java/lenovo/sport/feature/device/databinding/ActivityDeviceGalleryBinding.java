/*
 * Binds activity_device_gallery, a LinearLayoutCompat root, to its device_gallery_tv text view and
 * title bar. The inflate overloads build the layout and pass the root to bind. bind checks both
 * ids in order, constructs the binding only when both are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * 设备相册
 */
public final class ActivityDeviceGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView deviceGalleryTv;

  @NonNull
  public final MyTitleBar titleBar;

  private ActivityDeviceGalleryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView deviceGalleryTv, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.deviceGalleryTv = deviceGalleryTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_device_gallery, parent, false);
    if (attachToParent) {
      // attachToParent true demands a non-null parent, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGalleryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both ids were missing, this one, checked first, would be the one reported.
      id = R.id.device_gallery_tv;
      AppCompatTextView deviceGalleryTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceGalleryTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDeviceGalleryBinding((LinearLayoutCompat) rootView, deviceGalleryTv,
          titleBar);
    }
    // Turns the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
