/*
 * Ties the adapter_sport_list_detail_item layout to thirteen typed children under a
 * ConstraintLayout root: ten AppCompat image and text views, a LinearLayoutCompat, a
 * RelativeLayout and a plain View. Both inflate paths finish in bind, which checks each id in
 * declaration order and only then calls the private constructor, so a returned binding never has a
 * null field. A missing child aborts with an exception naming its id instead of yielding a partial
 * binding.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class AdapterSportListDetailItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type that bind casts the root view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * iconLayout and sportTypeLayout are containers of different classes, LinearLayoutCompat and
   * RelativeLayout. Each must match its declared type in the layout.
   */
  @NonNull
  public final LinearLayoutCompat iconLayout;

  /**
   * A plain View, so it has only base View behaviour unless cast.
   */
  @NonNull
  public final View line;

  /**
   * The three sportDevice image views are separate fields. Each is found by its own id, and each
   * is required.
   */
  @NonNull
  public final AppCompatImageView sportDeviceRepeatedIv;

  @NonNull
  public final AppCompatImageView sportDeviceTypeIv;

  @NonNull
  public final AppCompatImageView sportDeviceUnusuallyIv;

  /**
   * sportDistance and sportDistanceUnit are separate text views, so the number and the unit are
   * set independently.
   */
  @NonNull
  public final AppCompatTextView sportDistance;

  @NonNull
  public final AppCompatTextView sportDistanceUnit;

  @NonNull
  public final AppCompatTextView sportDuration;

  @NonNull
  public final AppCompatTextView sportPace;

  @NonNull
  public final AppCompatTextView sportStartTime;

  @NonNull
  public final AppCompatImageView sportTypeIv;

  @NonNull
  public final RelativeLayout sportTypeLayout;

  @NonNull
  public final AppCompatTextView sportTypeTv;

  /**
   * Private, reachable only through bind once all thirteen lookups have succeeded.
   */
  private AdapterSportListDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat iconLayout, @NonNull View line,
      @NonNull AppCompatImageView sportDeviceRepeatedIv,
      @NonNull AppCompatImageView sportDeviceTypeIv,
      @NonNull AppCompatImageView sportDeviceUnusuallyIv,
      @NonNull AppCompatTextView sportDistance, @NonNull AppCompatTextView sportDistanceUnit,
      @NonNull AppCompatTextView sportDuration, @NonNull AppCompatTextView sportPace,
      @NonNull AppCompatTextView sportStartTime, @NonNull AppCompatImageView sportTypeIv,
      @NonNull RelativeLayout sportTypeLayout, @NonNull AppCompatTextView sportTypeTv) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.line = line;
    this.sportDeviceRepeatedIv = sportDeviceRepeatedIv;
    this.sportDeviceTypeIv = sportDeviceTypeIv;
    this.sportDeviceUnusuallyIv = sportDeviceUnusuallyIv;
    this.sportDistance = sportDistance;
    this.sportDistanceUnit = sportDistanceUnit;
    this.sportDuration = sportDuration;
    this.sportPace = sportPace;
    this.sportStartTime = sportStartTime;
    this.sportTypeIv = sportTypeIv;
    this.sportTypeLayout = sportTypeLayout;
    this.sportTypeTv = sportTypeTv;
  }

  /**
   * Returns the same root that bind received and cast, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSportListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params. With attachToParent true it must be non-null,
    // because parent.addView runs on it.
    View root = inflater.inflate(R.layout.adapter_sport_list_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportListDetailItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order matters only for the error. If sport_pace and sport_type_tv were both missing, the
    // block exits at sport_pace, and that is the one name reported.
    missingId: {
      id = R.id.icon_layout;
      LinearLayoutCompat iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sport_device_repeated_iv;
      AppCompatImageView sportDeviceRepeatedIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDeviceRepeatedIv == null) {
        break missingId;
      }

      id = R.id.sport_device_type_iv;
      AppCompatImageView sportDeviceTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDeviceTypeIv == null) {
        break missingId;
      }

      id = R.id.sport_device_unusually_iv;
      AppCompatImageView sportDeviceUnusuallyIv = ViewBindings.findChildViewById(rootView, id);
      if (sportDeviceUnusuallyIv == null) {
        break missingId;
      }

      id = R.id.sport_distance;
      AppCompatTextView sportDistance = ViewBindings.findChildViewById(rootView, id);
      if (sportDistance == null) {
        break missingId;
      }

      id = R.id.sport_distance_unit;
      AppCompatTextView sportDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (sportDistanceUnit == null) {
        break missingId;
      }

      id = R.id.sport_duration;
      AppCompatTextView sportDuration = ViewBindings.findChildViewById(rootView, id);
      if (sportDuration == null) {
        break missingId;
      }

      id = R.id.sport_pace;
      AppCompatTextView sportPace = ViewBindings.findChildViewById(rootView, id);
      if (sportPace == null) {
        break missingId;
      }

      id = R.id.sport_start_time;
      AppCompatTextView sportStartTime = ViewBindings.findChildViewById(rootView, id);
      if (sportStartTime == null) {
        break missingId;
      }

      id = R.id.sport_type_iv;
      AppCompatImageView sportTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeIv == null) {
        break missingId;
      }

      id = R.id.sport_type_layout;
      RelativeLayout sportTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeLayout == null) {
        break missingId;
      }

      id = R.id.sport_type_tv;
      AppCompatTextView sportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeTv == null) {
        break missingId;
      }

      // A ClassCastException here means the inflated root is not a ConstraintLayout.
      return new AdapterSportListDetailItemBinding((ConstraintLayout) rootView, iconLayout, line,
          sportDeviceRepeatedIv, sportDeviceTypeIv, sportDeviceUnusuallyIv, sportDistance,
          sportDistanceUnit, sportDuration, sportPace, sportStartTime, sportTypeIv, sportTypeLayout,
          sportTypeTv);
    }
    // getResourceName gives the package:type/entry form of the id, and the message prefix plus
    // that name makes up the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
