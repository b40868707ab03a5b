/*
 * Gives typed access to the layout_sport_list_title layout, a ConstraintLayout root, through
 * thirteen final view references. They are a leading text view, three numbered groups that each
 * pair a LinearLayoutCompat with a Tv and a Unit text view, then a ConstraintLayout and two more
 * text views. Both inflate overloads hand the new tree to bind, which resolves all thirteen ids in
 * the fields' declaration order and builds the binding only when every one is found. Every
 * reference is looked up from the root, so the members of a numbered group are independent fields
 * and are not reached through their container.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class LayoutSportListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allTypeData;

  /**
   * First of three parallel groups; its Tv and Unit text views follow as sibling fields with the
   * same number.
   */
  @NonNull
  public final LinearLayoutCompat allTypeData1Layout;

  @NonNull
  public final AppCompatTextView allTypeData1Tv;

  @NonNull
  public final AppCompatTextView allTypeData1Unit;

  /**
   * Second group, with the same shape as the first and ids all_type_data_2_*.
   */
  @NonNull
  public final LinearLayoutCompat allTypeData2Layout;

  @NonNull
  public final AppCompatTextView allTypeData2Tv;

  @NonNull
  public final AppCompatTextView allTypeData2Unit;

  /**
   * Third group, with ids all_type_data_3_*; it is the last numbered group bind checks.
   */
  @NonNull
  public final LinearLayoutCompat allTypeData3Layout;

  @NonNull
  public final AppCompatTextView allTypeData3Tv;

  @NonNull
  public final AppCompatTextView allTypeData3Unit;

  /**
   * Typed as ConstraintLayout, so the view with id all_type_data_layout must be of that class or a
   * subclass. A mismatch surfaces as ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout allTypeDataLayout;

  @NonNull
  public final AppCompatTextView allTypeDataUnit;

  @NonNull
  public final AppCompatTextView allTypeTv;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null. The constructor itself checks nothing.
   */
  private LayoutSportListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allTypeData,
      @NonNull LinearLayoutCompat allTypeData1Layout,
      @NonNull AppCompatTextView allTypeData1Tv,
      @NonNull AppCompatTextView allTypeData1Unit,
      @NonNull LinearLayoutCompat allTypeData2Layout,
      @NonNull AppCompatTextView allTypeData2Tv,
      @NonNull AppCompatTextView allTypeData2Unit,
      @NonNull LinearLayoutCompat allTypeData3Layout,
      @NonNull AppCompatTextView allTypeData3Tv,
      @NonNull AppCompatTextView allTypeData3Unit,
      @NonNull ConstraintLayout allTypeDataLayout,
      @NonNull AppCompatTextView allTypeDataUnit,
      @NonNull AppCompatTextView allTypeTv) {
    this.rootView = rootView;
    this.allTypeData = allTypeData;
    this.allTypeData1Layout = allTypeData1Layout;
    this.allTypeData1Tv = allTypeData1Tv;
    this.allTypeData1Unit = allTypeData1Unit;
    this.allTypeData2Layout = allTypeData2Layout;
    this.allTypeData2Tv = allTypeData2Tv;
    this.allTypeData2Unit = allTypeData2Unit;
    this.allTypeData3Layout = allTypeData3Layout;
    this.allTypeData3Tv = allTypeData3Tv;
    this.allTypeData3Unit = allTypeData3Unit;
    this.allTypeDataLayout = allTypeDataLayout;
    this.allTypeDataUnit = allTypeDataUnit;
    this.allTypeTv = allTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSportListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSportListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the layout's own root for bind. parent, if given,
    // only supplies layout params until the view is added below, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_sport_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSportListTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Example: if all_type_data_2_tv is absent, the first five lookups succeed, the sixth breaks
      // out with id set to it, and the last seven are never tried.
      id = R.id.all_type_data;
      AppCompatTextView allTypeData = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData == null) {
        break missingId;
      }

      id = R.id.all_type_data_1_layout;
      LinearLayoutCompat allTypeData1Layout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData1Layout == null) {
        break missingId;
      }

      id = R.id.all_type_data_1_tv;
      AppCompatTextView allTypeData1Tv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData1Tv == null) {
        break missingId;
      }

      id = R.id.all_type_data_1_unit;
      AppCompatTextView allTypeData1Unit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData1Unit == null) {
        break missingId;
      }

      id = R.id.all_type_data_2_layout;
      LinearLayoutCompat allTypeData2Layout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData2Layout == null) {
        break missingId;
      }

      id = R.id.all_type_data_2_tv;
      AppCompatTextView allTypeData2Tv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData2Tv == null) {
        break missingId;
      }

      id = R.id.all_type_data_2_unit;
      AppCompatTextView allTypeData2Unit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData2Unit == null) {
        break missingId;
      }

      id = R.id.all_type_data_3_layout;
      LinearLayoutCompat allTypeData3Layout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData3Layout == null) {
        break missingId;
      }

      id = R.id.all_type_data_3_tv;
      AppCompatTextView allTypeData3Tv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData3Tv == null) {
        break missingId;
      }

      id = R.id.all_type_data_3_unit;
      AppCompatTextView allTypeData3Unit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeData3Unit == null) {
        break missingId;
      }

      id = R.id.all_type_data_layout;
      ConstraintLayout allTypeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataLayout == null) {
        break missingId;
      }

      id = R.id.all_type_data_unit;
      AppCompatTextView allTypeDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (allTypeDataUnit == null) {
        break missingId;
      }

      id = R.id.all_type_tv;
      AppCompatTextView allTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (allTypeTv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameters, because many neighbours share a type and a swap would still
      // compile.
      return new LayoutSportListTitleBinding((ConstraintLayout) rootView, allTypeData,
          allTypeData1Layout, allTypeData1Tv, allTypeData1Unit, allTypeData2Layout, allTypeData2Tv,
          allTypeData2Unit, allTypeData3Layout, allTypeData3Tv, allTypeData3Unit, allTypeDataLayout,
          allTypeDataUnit, allTypeTv);
    }
    // The message ends with the full resource name of id, of the form
    // package:id/all_type_data_2_tv for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
