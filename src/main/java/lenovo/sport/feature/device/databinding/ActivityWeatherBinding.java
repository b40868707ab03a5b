/*
 * Binds the weather settings screen: a title bar, a switch, a menu container, a temperature row
 * and several text views. bind checks eight ids among the root's descendants, in a fixed order,
 * before building the object. The first one missing ends the search and throws a
 * NullPointerException naming that id. Unlike most screens here, the root is a LinearLayout, so
 * getRoot and the cast in bind both use that type.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityWeatherBinding implements ViewBinding {
  /**
   * The root's type must match the cast in bind; the fields are final, so the binding always
   * points at the views found at bind time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemTemperature;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * This is the framework Switch, not an AppCompat widget, so its look and API follow the platform
   * widget.
   */
  @NonNull
  public final Switch mSwitch;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  private ActivityWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTemperature, @NonNull LinearLayout llMenu, @NonNull Switch mSwitch,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tvTemperature,
      @NonNull TextView tvText, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.itemTemperature = itemTemperature;
    this.llMenu = llMenu;
    this.mSwitch = mSwitch;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tvTemperature = tvTemperature;
    this.tvText = tvText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches at this step, so the returned View is the layout's own root. If
    // attachToParent is true, parent must be non-null, since addView is called on it right after.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each id is set before its lookup, so a break leaves id on the view that failed. For example,
    // if tv1 and tv_tip are missing, the message names tv1 because it is checked first.
    missingId: {
      id = R.id.item_temperature;
      LinearLayout itemTemperature = ViewBindings.findChildViewById(rootView, id);
      if (itemTemperature == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      Switch mSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityWeatherBinding((LinearLayout) rootView, itemTemperature, llMenu, mSwitch,
          mTopBar, tv1, tvTemperature, tvText, tvTip);
    }
    // The numeric id becomes a package:type/entry name through the root's resources, and that name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
