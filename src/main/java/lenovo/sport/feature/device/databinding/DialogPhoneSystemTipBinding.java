/*
 * Binds the dialog_phone_system_tip layout, exposing two AppCompatButton views, btSetting and
 * btCompleteSetting, beside the LinearLayoutCompat root. The inflate overloads funnel into bind,
 * which finds bt_complete_setting first and bt_setting second, and constructs the holder only when
 * both exist.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogPhoneSystemTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btCompleteSetting;

  @NonNull
  public final AppCompatButton btSetting;

  private DialogPhoneSystemTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btCompleteSetting, @NonNull AppCompatButton btSetting) {
    this.rootView = rootView;
    this.btCompleteSetting = btCompleteSetting;
    this.btSetting = btSetting;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneSystemTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneSystemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the actual attach is the addView call when the
    // flag is set.
    View root = inflater.inflate(R.layout.dialog_phone_system_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneSystemTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Because bt_complete_setting is looked up first, a layout missing both buttons reports that
      // id, in a message ending in id/bt_complete_setting.
      id = R.id.bt_complete_setting;
      AppCompatButton btCompleteSetting = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteSetting == null) {
        break missingId;
      }

      id = R.id.bt_setting;
      AppCompatButton btSetting = ViewBindings.findChildViewById(rootView, id);
      if (btSetting == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat and throws ClassCastException for any other
      // root type.
      return new DialogPhoneSystemTipBinding((LinearLayoutCompat) rootView, btCompleteSetting,
          btSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
