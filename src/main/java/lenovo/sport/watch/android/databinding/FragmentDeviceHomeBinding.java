/*
 * Connects one inflated layout to typed fields so callers reach its 30 named descendant views
 * without calling findViewById themselves. inflate builds the view tree from the layout resource
 * and hands the root to bind. bind looks up every id in a fixed order, stops at the first one that
 * is absent and reports it, and otherwise passes all found views to the private constructor.
 * Instances are created only through bind, so a binding never exists with a field left unset. The
 * view with id status_bar_layout is exposed through its own nested binding rather than as a raw
 * view.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.commonui.view.CommonNotifyView;
import lenovo.sport.watch.android.R;

/**
 * Every field is final and assigned once from the views bind found, so an instance stays tied to
 * that single view tree for its whole life.
 */
public final class FragmentDeviceHomeBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts it to this type only after every child lookup has
   * succeeded, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonNotifyView audioNotifyView;

  @NonNull
  public final LinearLayoutCompat deviceFunctionZone;

  /**
   * Typed as plain View, so only View methods are available through it, and any view class
   * carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View deviceInfoDivider;

  @NonNull
  public final ConstraintLayout deviceInfoLayout;

  @NonNull
  public final ConstraintLayout deviceResetLayout;

  @NonNull
  public final ConstraintLayout deviceUpdateLayout;

  @NonNull
  public final View deviceUpdateRedDot;

  @NonNull
  public final AppCompatTextView deviceUpdateTitle;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMoreSet;

  @NonNull
  public final LinearLayoutCompat llUserData;

  @NonNull
  public final ConstraintLayout networkShareLayout;

  @NonNull
  public final Switch networkShareSwitch;

  @NonNull
  public final AppCompatTextView networkShareTitle;

  @NonNull
  public final CommonNotifyView notifyView;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final RecyclerView rvFeatures;

  /**
   * Holds a nested binding, not a view: bind finds the view with id status_bar_layout and wraps it
   * with StatusbarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final ConstraintLayout totalDialLayout;

  @NonNull
  public final AppCompatTextView tvDelDevice;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final TextView tvHealthDesc;

  @NonNull
  public final AppCompatTextView tvKcal;

  @NonNull
  public final AppCompatTextView tvMoreSet;

  @NonNull
  public final AppCompatTextView tvStep;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTotalDial;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind. Several neighbouring arguments share a type, such as the three RecyclerView
   * parameters in a row, so swapping two would still compile and bind the wrong views.
   */
  private FragmentDeviceHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonNotifyView audioNotifyView, @NonNull LinearLayoutCompat deviceFunctionZone,
      @NonNull View deviceInfoDivider, @NonNull ConstraintLayout deviceInfoLayout,
      @NonNull ConstraintLayout deviceResetLayout, @NonNull ConstraintLayout deviceUpdateLayout,
      @NonNull View deviceUpdateRedDot, @NonNull AppCompatTextView deviceUpdateTitle,
      @NonNull FrameLayout flMore, @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView ivMoreSet, @NonNull LinearLayoutCompat llUserData,
      @NonNull ConstraintLayout networkShareLayout, @NonNull Switch networkShareSwitch,
      @NonNull AppCompatTextView networkShareTitle, @NonNull CommonNotifyView notifyView,
      @NonNull RecyclerView rvDevice, @NonNull RecyclerView rvDial, @NonNull RecyclerView rvFeatures,
      @NonNull StatusbarBinding statusBarLayout, @NonNull ConstraintLayout totalDialLayout,
      @NonNull AppCompatTextView tvDelDevice, @NonNull AppCompatTextView tvDistance,
      @NonNull TextView tvHealthDesc, @NonNull AppCompatTextView tvKcal,
      @NonNull AppCompatTextView tvMoreSet, @NonNull AppCompatTextView tvStep,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTotalDial) {
    this.rootView = rootView;
    this.audioNotifyView = audioNotifyView;
    this.deviceFunctionZone = deviceFunctionZone;
    this.deviceInfoDivider = deviceInfoDivider;
    this.deviceInfoLayout = deviceInfoLayout;
    this.deviceResetLayout = deviceResetLayout;
    this.deviceUpdateLayout = deviceUpdateLayout;
    this.deviceUpdateRedDot = deviceUpdateRedDot;
    this.deviceUpdateTitle = deviceUpdateTitle;
    this.flMore = flMore;
    this.ivArrow = ivArrow;
    this.ivMenu = ivMenu;
    this.ivMoreSet = ivMoreSet;
    this.llUserData = llUserData;
    this.networkShareLayout = networkShareLayout;
    this.networkShareSwitch = networkShareSwitch;
    this.networkShareTitle = networkShareTitle;
    this.notifyView = notifyView;
    this.rvDevice = rvDevice;
    this.rvDial = rvDial;
    this.rvFeatures = rvFeatures;
    this.statusBarLayout = statusBarLayout;
    this.totalDialLayout = totalDialLayout;
    this.tvDelDevice = tvDelDevice;
    this.tvDistance = tvDistance;
    this.tvHealthDesc = tvHealthDesc;
    this.tvKcal = tvKcal;
    this.tvMoreSet = tvMoreSet;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
    this.tvTotalDial = tvTotalDial;
  }

  /**
   * Returns the same root object given to the constructor, already narrowed to LinearLayoutCompat
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: with no parent, the root's layout_ attributes get no parent to build
   * layout params from, and nothing is attached.
   */
  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // declined here and done explicitly below, so the inflater returns the root rather than the
    // parent, and bind receives the root.
    View root = inflater.inflate(R.layout.fragment_device_home, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. It performs 30 lookups and either returns
   * a complete binding or throws, never a partial one.
   */
  @NonNull
  public static FragmentDeviceHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump: each break leaves the block with id still holding the
    // id that failed, skipping the return and falling through to the error path below.
    missingId: {
      id = R.id.audio_notify_view;
      // findChildViewById searches the root's descendants and returns the match with an unchecked
      // cast to the variable's type. A view with this id but another class therefore throws
      // ClassCastException here instead of being reported as missing.
      CommonNotifyView audioNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (audioNotifyView == null) {
        // Lookups run in field order, so when several ids are absent only the first in this
        // sequence is reported; if rv_dial and tv_title were both missing, the message would name
        // rv_dial.
        break missingId;
      }

      id = R.id.device_function_zone;
      LinearLayoutCompat deviceFunctionZone = ViewBindings.findChildViewById(rootView, id);
      if (deviceFunctionZone == null) {
        break missingId;
      }

      id = R.id.device_info_divider;
      View deviceInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoDivider == null) {
        break missingId;
      }

      id = R.id.device_info_layout;
      ConstraintLayout deviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.device_reset_layout;
      ConstraintLayout deviceResetLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceResetLayout == null) {
        break missingId;
      }

      id = R.id.device_update_layout;
      ConstraintLayout deviceUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateLayout == null) {
        break missingId;
      }

      id = R.id.device_update_red_dot;
      View deviceUpdateRedDot = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateRedDot == null) {
        break missingId;
      }

      id = R.id.device_update_title;
      AppCompatTextView deviceUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceUpdateTitle == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_more_set;
      AppCompatImageView ivMoreSet = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSet == null) {
        break missingId;
      }

      id = R.id.llUserData;
      LinearLayoutCompat llUserData = ViewBindings.findChildViewById(rootView, id);
      if (llUserData == null) {
        break missingId;
      }

      id = R.id.network_share_layout;
      ConstraintLayout networkShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkShareLayout == null) {
        break missingId;
      }

      id = R.id.network_share_switch;
      Switch networkShareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (networkShareSwitch == null) {
        break missingId;
      }

      id = R.id.network_share_title;
      AppCompatTextView networkShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkShareTitle == null) {
        break missingId;
      }

      id = R.id.notify_view;
      CommonNotifyView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Kept as a plain View because the constructor takes the binding built from it, not the view
      // itself.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // The wrap happens before the remaining lookups, so if StatusbarBinding.bind throws, it does
      // so before total_dial_layout and later ids are checked.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.total_dial_layout;
      ConstraintLayout totalDialLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDialLayout == null) {
        break missingId;
      }

      id = R.id.tv_del_device;
      AppCompatTextView tvDelDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDelDevice == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_health_desc;
      TextView tvHealthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDesc == null) {
        break missingId;
      }

      id = R.id.tvKcal;
      AppCompatTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_more_set;
      AppCompatTextView tvMoreSet = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSet == null) {
        break missingId;
      }

      id = R.id.tvStep;
      AppCompatTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_dial;
      TextView tvTotalDial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDial == null) {
        break missingId;
      }

      // Reached only when all 30 lookups found a view. The root is cast here, so a root that is
      // not a LinearLayoutCompat fails with ClassCastException only after every child was found.
      return new FragmentDeviceHomeBinding((LinearLayoutCompat) rootView, audioNotifyView,
          deviceFunctionZone, deviceInfoDivider, deviceInfoLayout, deviceResetLayout,
          deviceUpdateLayout, deviceUpdateRedDot, deviceUpdateTitle, flMore, ivArrow, ivMenu,
          ivMoreSet, llUserData, networkShareLayout, networkShareSwitch, networkShareTitle,
          notifyView, rvDevice, rvDial, rvFeatures, binding_statusBarLayout, totalDialLayout,
          tvDelDevice, tvDistance, tvHealthDesc, tvKcal, tvMoreSet, tvStep, tvTitle, tvTotalDial);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing rv_dial
    // yields a message ending in :id/rv_dial rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying that name; no binding object is
    // returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
