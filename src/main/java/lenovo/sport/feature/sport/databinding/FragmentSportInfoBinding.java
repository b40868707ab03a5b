/*
 * Binds the fragment_sport_info layout, whose ConstraintLayout root holds a RecyclerView and three
 * AppCompatTextViews for distance, its unit and time. inflate produces the view tree, and bind
 * looks up each child by id. bind returns a binding only when all four children are present and
 * throws otherwise.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class FragmentSportInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvTime;

  private FragmentSportInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment, if requested, happens through addView, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_sport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run rv_info, tv_distance, tv_distance_unit, tv_time. The break leaves id at the
    // first one not found, and no binding is created in that case.
    missingId: {
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element; a different root type throws
      // ClassCastException here even after every child was found.
      return new FragmentSportInfoBinding((ConstraintLayout) rootView, rvInfo, tvDistance,
          tvDistanceUnit, tvTime);
    }
    // getResourceName gives the package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
