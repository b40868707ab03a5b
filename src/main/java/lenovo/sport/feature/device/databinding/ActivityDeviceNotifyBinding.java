/*
 * Binds activity_device_notify, a plain LinearLayout root, to eleven child views: four framework
 * Switch widgets, three text views, two LinearLayouts, a RecyclerView and the title bar. The
 * inflate overloads build the layout and pass its root to bind, which resolves every id in a fixed
 * order. The private constructor runs only after all eleven lookups succeed, so a binding never
 * holds a null field. The first missing id is reported by name in a NullPointerException, and a
 * root that is not a LinearLayout fails on the cast.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * 设备消息提醒页面
 */
public final class ActivityDeviceNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView deviceNotifyConfirm;

  /**
   * android.widget.Switch from the framework, as are the other three switch fields, not an
   * AppCompat widget.
   */
  @NonNull
  public final Switch deviceNotifySwitch;

  @NonNull
  public final AppCompatTextView deviceNotifySwitchDesc;

  @NonNull
  public final AppCompatTextView deviceNotifySwitchTitle;

  @NonNull
  public final Switch hideNotificationSwitch;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final LinearLayout llPushSettings;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final Switch redDotSwitch;

  @NonNull
  public final RecyclerView rvDeviceNotify;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Private, so only bind creates instances, passing the eleven views in the same order it checked
   * them.
   */
  private ActivityDeviceNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView deviceNotifyConfirm, @NonNull Switch deviceNotifySwitch,
      @NonNull AppCompatTextView deviceNotifySwitchDesc,
      @NonNull AppCompatTextView deviceNotifySwitchTitle, @NonNull Switch hideNotificationSwitch,
      @NonNull LinearLayout llMask, @NonNull LinearLayout llPushSettings,
      @NonNull Switch notificationSwitch, @NonNull Switch redDotSwitch,
      @NonNull RecyclerView rvDeviceNotify, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.deviceNotifyConfirm = deviceNotifyConfirm;
    this.deviceNotifySwitch = deviceNotifySwitch;
    this.deviceNotifySwitchDesc = deviceNotifySwitchDesc;
    this.deviceNotifySwitchTitle = deviceNotifySwitchTitle;
    this.hideNotificationSwitch = hideNotificationSwitch;
    this.llMask = llMask;
    this.llPushSettings = llPushSettings;
    this.notificationSwitch = notificationSwitch;
    this.redDotSwitch = redDotSwitch;
    this.rvDeviceNotify = rvDeviceNotify;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when present, only supplies layout parameters to the root.
    View root = inflater.inflate(R.layout.activity_device_notify, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNotifyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in this order, so if both device_notify_confirm and title_bar were missing, only
      // device_notify_confirm would be reported.
      id = R.id.device_notify_confirm;
      AppCompatTextView deviceNotifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifyConfirm == null) {
        break missingId;
      }

      id = R.id.device_notify_switch;
      // If this id belongs to a view that is not a Switch, the assignment throws
      // ClassCastException rather than breaking out as missing.
      Switch deviceNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifySwitch == null) {
        break missingId;
      }

      id = R.id.device_notify_switch_desc;
      AppCompatTextView deviceNotifySwitchDesc = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifySwitchDesc == null) {
        break missingId;
      }

      id = R.id.device_notify_switch_title;
      AppCompatTextView deviceNotifySwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceNotifySwitchTitle == null) {
        break missingId;
      }

      id = R.id.hide_notification_switch;
      Switch hideNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.ll_push_settings;
      LinearLayout llPushSettings = ViewBindings.findChildViewById(rootView, id);
      if (llPushSettings == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.red_dot_switch;
      Switch redDotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (redDotSwitch == null) {
        break missingId;
      }

      id = R.id.rv_device_notify;
      // The RecyclerView is bound as found; no adapter or layout manager is set here.
      RecyclerView rvDeviceNotify = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceNotify == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws if the layout root is
      // not a LinearLayout.
      return new ActivityDeviceNotifyBinding((LinearLayout) rootView, deviceNotifyConfirm,
          deviceNotifySwitch, deviceNotifySwitchDesc, deviceNotifySwitchTitle,
          hideNotificationSwitch, llMask, llPushSettings, notificationSwitch, redDotSwitch,
          rvDeviceNotify, titleBar);
    }
    // getResourceName yields a readable package:id/name string, so the message names the missing
    // view instead of its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
