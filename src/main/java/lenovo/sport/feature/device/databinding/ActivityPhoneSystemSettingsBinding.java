/*
 * Exposes the children of activity_phone_system_settings, two AppCompatTextView fields and a
 * MyTitleBar, behind one object whose root is a LinearLayoutCompat. inflate builds the tree and
 * delegates to bind, which looks up bt_complete, bt_setting and title_bar in that order and throws
 * on the first one absent. Only when all three are found does it return a binding.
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

public final class ActivityPhoneSystemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btComplete;

  @NonNull
  public final AppCompatTextView btSetting;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Private; bind is the only path that creates an instance, and it passes only views it has
   * checked for null.
   */
  private ActivityPhoneSystemSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btComplete, @NonNull AppCompatTextView btSetting,
      @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.btSetting = btSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneSystemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneSystemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; calling with attachToParent true
    // and a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_phone_system_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneSystemSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup writes its id before searching, so a break leaves the failing id in place; if
    // only title_bar is missing, the first two lookups pass and the message names title_bar.
    missingId: {
      id = R.id.bt_complete;
      AppCompatTextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.bt_setting;
      AppCompatTextView btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityPhoneSystemSettingsBinding((LinearLayoutCompat) rootView, btComplete,
          btSetting, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
