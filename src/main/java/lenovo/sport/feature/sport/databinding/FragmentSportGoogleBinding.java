/*
 * Binds the fragment_sport_google layout: a ConstraintLayout root with four image views and a
 * LinearLayoutCompat of function buttons, the same controls the AMap layout binds but with no map
 * view field. inflate creates the tree and passes it to bind. bind resolves each child in turn and
 * throws on the first one missing, so a built binding has all five references.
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

import lenovo.sport.feature.sport.R;

public final class FragmentSportGoogleBinding implements ViewBinding {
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

  private FragmentSportGoogleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKmMark,
      @NonNull ImageView ivMapType, @NonNull ImageView ivResetLocation,
      @NonNull ImageView ivShowMap, @NonNull LinearLayoutCompat llFunctionBtn) {
    this.rootView = rootView;
    this.ivKmMark = ivKmMark;
    this.ivMapType = ivMapType;
    this.ivResetLocation = ivResetLocation;
    this.ivShowMap = ivShowMap;
    this.llFunctionBtn = llFunctionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root, not the parent. The
    // manual addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sport_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportGoogleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Check order is iv_km_mark, iv_map_type, iv_reset_location, iv_show_map, ll_function_btn. If
    // iv_map_type is absent, for example, id holds R.id.iv_map_type when the break lands at the
    // throw.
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

      // Only reached once all five children exist; casting the root assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentSportGoogleBinding((ConstraintLayout) rootView, ivKmMark, ivMapType,
          ivResetLocation, ivShowMap, llFunctionBtn);
    }
    // The numeric id is turned into its full resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
