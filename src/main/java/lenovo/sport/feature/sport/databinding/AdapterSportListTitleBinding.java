/*
 * Binds the views of the adapter_sport_list_title layout to typed final fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up seventeen child views one id at a time. It builds the object only when every one is
 * found, and otherwise it throws before any instance exists. The instance holds no other state,
 * and its fields never change after construction.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is the
 * child view found under the matching R.id, with the type bind assigns it to.
 */
public final class AdapterSportListTitleBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the view it receives to LinearLayoutCompat, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allTypeDataCalorie;

  @NonNull
  public final AppCompatTextView allTypeDataCalorieUnit;

  @NonNull
  public final AppCompatTextView allTypeDataCount;

  @NonNull
  public final AppCompatTextView allTypeDataCountUnit;

  @NonNull
  public final AppCompatTextView allTypeDataDistance;

  @NonNull
  public final LinearLayoutCompat allTypeDataDistanceLayout;

  @NonNull
  public final AppCompatTextView allTypeDataDistanceUnit;

  @NonNull
  public final AppCompatTextView allTypeDataHour;

  @NonNull
  public final AppCompatTextView allTypeDataHourUnit;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final AppCompatImageView foldIv;

  @NonNull
  public final LinearLayoutCompat foldLayout;

  @NonNull
  public final AppCompatTextView foldTv;

  @NonNull
  public final ConstraintLayout monthLayout;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final AppCompatTextView timeMonth;

  @NonNull
  public final RecyclerView totalRecyclerView;

  private AdapterSportListTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView allTypeDataCalorie,
      @NonNull AppCompatTextView allTypeDataCalorieUnit,
      @NonNull AppCompatTextView allTypeDataCount, @NonNull AppCompatTextView allTypeDataCountUnit,
      @NonNull AppCompatTextView allTypeDataDistance,
      @NonNull LinearLayoutCompat allTypeDataDistanceLayout,
      @NonNull AppCompatTextView allTypeDataDistanceUnit,
      @NonNull AppCompatTextView allTypeDataHour, @NonNull AppCompatTextView allTypeDataHourUnit,
      @NonNull RecyclerView detailRecyclerView, @NonNull AppCompatImageView foldIv,
      @NonNull LinearLayoutCompat foldLayout, @NonNull AppCompatTextView foldTv,
      @NonNull ConstraintLayout monthLayout, @NonNull AppCompatImageView right,
      @NonNull AppCompatTextView timeMonth, @NonNull RecyclerView totalRecyclerView) {
    this.rootView = rootView;
    this.allTypeDataCalorie = allTypeDataCalorie;
    this.allTypeDataCalorieUnit = allTypeDataCalorieUnit;
    this.allTypeDataCount = allTypeDataCount;
    this.allTypeDataCountUnit = allTypeDataCountUnit;
    this.allTypeDataDistance = allTypeDataDistance;
    this.allTypeDataDistanceLayout = allTypeDataDistanceLayout;
    this.allTypeDataDistanceUnit = allTypeDataDistanceUnit;
    this.allTypeDataHour = allTypeDataHour;
    this.allTypeDataHourUnit = allTypeDataHourUnit;
    this.detailRecyclerView = detailRecyclerView;
    this.foldIv = foldIv;
    this.foldLayout = foldLayout;
    this.foldTv = foldTv;
    this.monthLayout = monthLayout;
    this.right = right;
    this.timeMonth = timeMonth;
    this.totalRecyclerView = totalRecyclerView;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayoutCompat. This is the view
   * to place in a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater builds no layout params from the root's layout
   * attributes until the view is added somewhere.
   */
  @NonNull
  public static AdapterSportListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params from the root's layout
   * attributes, even though this method does the attaching itself. parent must be non-null
   * whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static AdapterSportListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.adapter_sport_list_title, parent, false);
    // Adding the view by hand after inflation gives the same result as attachToRoot true while
    // still keeping a reference to the root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds this layout, for example one inflated elsewhere. It fails
   * fast rather than returning a partly bound object.
   */
  @NonNull
  public static AdapterSportListTitleBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names exactly the view that
    // was not found.
    int id;
    // Each lookup breaks out of this block on the first null, which skips the constructor, and
    // later lookups never run. Example: if fold_iv is absent, the ten lookups before it succeed,
    // the eleventh breaks, and id still equals R.id.fold_iv.
    missingId: {
      id = R.id.all_type_data_calorie;
      // findChildViewById searches the views below rootView, not rootView itself. The assignment
      // relies on the found view having the declared type, so a different widget under this id
      // fails with ClassCastException.
      AppCompatTextView allTypeDataCalorie = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCalorie == null) {
        break missingId;
      }

      id = R.id.all_type_data_calorie_unit;
      AppCompatTextView allTypeDataCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCalorieUnit == null) {
        break missingId;
      }

      id = R.id.all_type_data_count;
      AppCompatTextView allTypeDataCount = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCount == null) {
        break missingId;
      }

      id = R.id.all_type_data_count_unit;
      AppCompatTextView allTypeDataCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataCountUnit == null) {
        break missingId;
      }

      id = R.id.all_type_data_distance;
      AppCompatTextView allTypeDataDistance = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataDistance == null) {
        break missingId;
      }

      id = R.id.all_type_data_distance_layout;
      LinearLayoutCompat allTypeDataDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataDistanceLayout == null) {
        break missingId;
      }

      id = R.id.all_type_data_distance_unit;
      AppCompatTextView allTypeDataDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataDistanceUnit == null) {
        break missingId;
      }

      id = R.id.all_type_data_hour;
      AppCompatTextView allTypeDataHour = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataHour == null) {
        break missingId;
      }

      id = R.id.all_type_data_hour_unit;
      AppCompatTextView allTypeDataHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataHourUnit == null) {
        break missingId;
      }

      id = R.id.detail_recyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fold_iv;
      AppCompatImageView foldIv = ViewBindings.findChildViewById(rootView, id);
      if (foldIv == null) {
        break missingId;
      }

      id = R.id.fold_layout;
      LinearLayoutCompat foldLayout = ViewBindings.findChildViewById(rootView, id);
      if (foldLayout == null) {
        break missingId;
      }

      id = R.id.fold_tv;
      AppCompatTextView foldTv = ViewBindings.findChildViewById(rootView, id);
      if (foldTv == null) {
        break missingId;
      }

      id = R.id.month_layout;
      ConstraintLayout monthLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.right;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.time_month;
      AppCompatTextView timeMonth = ViewBindings.findChildViewById(rootView, id);
      if (timeMonth == null) {
        break missingId;
      }

      id = R.id.total_recyclerView;
      RecyclerView totalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (totalRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new AdapterSportListTitleBinding((LinearLayoutCompat) rootView, allTypeDataCalorie,
          allTypeDataCalorieUnit, allTypeDataCount, allTypeDataCountUnit, allTypeDataDistance,
          allTypeDataDistanceLayout, allTypeDataDistanceUnit, allTypeDataHour, allTypeDataHourUnit,
          detailRecyclerView, foldIv, foldLayout, foldTv, monthLayout, right, timeMonth,
          totalRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so in the example
    // above the message ends in id/fold_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying that name, and bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
