/*
 * Binds the activity_baidu_navi_guide layout, whose root is a ConstraintLayout, to typed final
 * fields for its guidance texts and icon, distance and duration readouts, back and location
 * buttons and a tip block. Either inflate overload inflates the layout and passes its root to
 * bind. bind resolves seventeen required children in declaration order and creates the instance
 * only if all exist. A missing child stops the scan at once and raises an exception carrying that
 * child's resource name. The root itself is never looked up; it is cast and kept as rootView.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/**
 * 导航界面 Binding 类
 */
public final class ActivityBaiduNaviGuideBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a different object from container, which is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final RelativeLayout bikenavBottomBarLayout;

  @NonNull
  public final TextView bikenaviBtnLookover;

  @NonNull
  public final LinearLayout bikenaviBtnOverview;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLocation;

  /**
   * A ConstraintLayout found under R.id.container inside the root; it shares the root's type but
   * is never the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView guidanceBottomTv;

  @NonNull
  public final ImageView guidanceIcon;

  @NonNull
  public final TextView guidanceTopTv;

  @NonNull
  public final AppCompatImageView mapTranTipIv;

  @NonNull
  public final ConstraintLayout mapTranTipLayout;

  @NonNull
  public final AppCompatTextView mapTranTipTv;

  @NonNull
  public final LinearLayout rlBikeTopGuide;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final LinearLayout totalDistanceTime;

  @NonNull
  public final TextView totalDuration;

  private ActivityBaiduNaviGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgIv, @NonNull RelativeLayout bikenavBottomBarLayout,
      @NonNull TextView bikenaviBtnLookover, @NonNull LinearLayout bikenaviBtnOverview,
      @NonNull ImageView btnBack, @NonNull ImageView btnLocation,
      @NonNull ConstraintLayout container, @NonNull TextView guidanceBottomTv,
      @NonNull ImageView guidanceIcon, @NonNull TextView guidanceTopTv,
      @NonNull AppCompatImageView mapTranTipIv, @NonNull ConstraintLayout mapTranTipLayout,
      @NonNull AppCompatTextView mapTranTipTv, @NonNull LinearLayout rlBikeTopGuide,
      @NonNull TextView totalDistance, @NonNull LinearLayout totalDistanceTime,
      @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.bikenavBottomBarLayout = bikenavBottomBarLayout;
    this.bikenaviBtnLookover = bikenaviBtnLookover;
    this.bikenaviBtnOverview = bikenaviBtnOverview;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.container = container;
    this.guidanceBottomTv = guidanceBottomTv;
    this.guidanceIcon = guidanceIcon;
    this.guidanceTopTv = guidanceTopTv;
    this.mapTranTipIv = mapTranTipIv;
    this.mapTranTipLayout = mapTranTipLayout;
    this.mapTranTipTv = mapTranTipTv;
    this.rlBikeTopGuide = rlBikeTopGuide;
    this.totalDistance = totalDistance;
    this.totalDistanceTime = totalDistanceTime;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaiduNaviGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaiduNaviGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back; attaching is done by hand, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_baidu_navi_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaiduNaviGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Seventeen lookups run in this labelled block; the first null breaks to the error path and
    // the constructor is skipped.
    missingId: {
      id = R.id.bg_iv;
      // The generic lookup is cast to the local's type on assignment, so a view with the right id
      // but the wrong class throws ClassCastException instead of being reported as missing.
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bikenav_bottom_bar_layout;
      RelativeLayout bikenavBottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bikenavBottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bikenavi_btn_lookover;
      TextView bikenaviBtnLookover = ViewBindings.findChildViewById(rootView, id);
      if (bikenaviBtnLookover == null) {
        break missingId;
      }

      id = R.id.bikenavi_btn_overview;
      LinearLayout bikenaviBtnOverview = ViewBindings.findChildViewById(rootView, id);
      if (bikenaviBtnOverview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // The search covers only the root's descendants, so this can match a nested view and never
      // the root, even if the root carried the same id.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guidance_bottom_tv;
      TextView guidanceBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (guidanceBottomTv == null) {
        break missingId;
      }

      id = R.id.guidance_icon;
      ImageView guidanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidanceIcon == null) {
        break missingId;
      }

      id = R.id.guidance_top_tv;
      TextView guidanceTopTv = ViewBindings.findChildViewById(rootView, id);
      if (guidanceTopTv == null) {
        break missingId;
      }

      id = R.id.map_tran_tip_iv;
      AppCompatImageView mapTranTipIv = ViewBindings.findChildViewById(rootView, id);
      if (mapTranTipIv == null) {
        break missingId;
      }

      id = R.id.map_tran_tip_layout;
      ConstraintLayout mapTranTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapTranTipLayout == null) {
        break missingId;
      }

      id = R.id.map_tran_tip_tv;
      AppCompatTextView mapTranTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mapTranTipTv == null) {
        break missingId;
      }

      id = R.id.rl_bike_top_guide;
      LinearLayout rlBikeTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (rlBikeTopGuide == null) {
        break missingId;
      }

      id = R.id.total_distance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.total_distance_time;
      LinearLayout totalDistanceTime = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTime == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityBaiduNaviGuideBinding((ConstraintLayout) rootView, bgIv,
          bikenavBottomBarLayout, bikenaviBtnLookover, bikenaviBtnOverview, btnBack, btnLocation,
          container, guidanceBottomTv, guidanceIcon, guidanceTopTv, mapTranTipIv, mapTranTipLayout,
          mapTranTipTv, rlBikeTopGuide, totalDistance, totalDistanceTime, totalDuration);
    }
    // id holds the lookup that failed: if guidance_icon is absent, the nine lookups before it
    // passed and the message ends with ":id/guidance_icon", while the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
