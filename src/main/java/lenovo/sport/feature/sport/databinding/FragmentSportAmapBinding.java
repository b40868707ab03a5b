/*
 * Binds the fragment_sport_amap layout, which holds an AMap TextureMapView alongside four image
 * views and a LinearLayoutCompat of function buttons. inflate builds the tree and delegates to
 * bind. bind resolves all six children before constructing the binding, so every public field is
 * non-null once an instance exists.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;

import lenovo.sport.feature.sport.R;

public final class FragmentSportAmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKmMark;

  @NonNull
  public final ImageView ivMapType;

  @NonNull
  public final ImageView ivResetLocation;

  @NonNull
  public final ImageView ivShowMap;

  @NonNull
  public final LinearLayoutCompat llFunctionBtn;

  /**
   * Map view found under map_view; this class only stores the reference and does no setup or
   * lifecycle forwarding for it.
   */
  @NonNull
  public final TextureMapView mapView;

  private FragmentSportAmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivKmMark, @NonNull ImageView ivMapType, @NonNull ImageView ivResetLocation,
      @NonNull ImageView ivShowMap, @NonNull LinearLayoutCompat llFunctionBtn,
      @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.ivKmMark = ivKmMark;
    this.ivMapType = ivMapType;
    this.ivResetLocation = ivResetLocation;
    this.ivShowMap = ivShowMap;
    this.llFunctionBtn = llFunctionBtn;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the layout's own root as the return value while still
    // letting parent supply layout parameters. attachToParent true then adds it by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sport_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportAmapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order and stop at the first missing child, leaving id at that
    // child's identifier so the throw below reports the right one. For example, a layout without
    // map_view passes the five earlier checks and fails with map_view's name.
    missingId: {
      id = R.id.iv_km_mark;
      ImageView ivKmMark = ViewBindings.findChildViewById(rootView, id);
      if (ivKmMark == null) {
        break missingId;
      }

      id = R.id.iv_map_type;
      ImageView ivMapType = ViewBindings.findChildViewById(rootView, id);
      if (ivMapType == null) {
        break missingId;
      }

      id = R.id.iv_reset_location;
      ImageView ivResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivResetLocation == null) {
        break missingId;
      }

      id = R.id.iv_show_map;
      ImageView ivShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMap == null) {
        break missingId;
      }

      id = R.id.ll_function_btn;
      LinearLayoutCompat llFunctionBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionBtn == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to ConstraintLayout, so a
      // layout with a different root type throws ClassCastException.
      return new FragmentSportAmapBinding((ConstraintLayout) rootView, ivKmMark, ivMapType,
          ivResetLocation, ivShowMap, llFunctionBtn, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
