/*
 * Binds the adapter_sport_list_total_item layout, whose root is a ConstraintLayout, to four typed
 * child fields. Callers use either inflate overload or pass an inflated view to bind. Both paths
 * end in bind, which either finds every child or throws, so an instance never holds a null field.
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

public final class AdapterSportListTotalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dataLayout;

  @NonNull
  public final AppCompatTextView itemTotalData;

  @NonNull
  public final AppCompatTextView itemTotalDataUnit;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  private AdapterSportListTotalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dataLayout, @NonNull AppCompatTextView itemTotalData,
      @NonNull AppCompatTextView itemTotalDataUnit, @NonNull View line) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.itemTotalData = itemTotalData;
    this.itemTotalDataUnit = itemTotalDataUnit;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSportListTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Otherwise parent only lets the inflater build layout params for the root.
   */
  @NonNull
  public static AdapterSportListTotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sport_list_total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSportListTotalItemBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress so the error after the block can name it. The four
    // lookups run in order, so if the line view is absent, id is left equal to R.id.line.
    int id;
    missingId: {
      id = R.id.data_layout;
      LinearLayoutCompat dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.item_total_data;
      AppCompatTextView itemTotalData = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalData == null) {
        break missingId;
      }

      id = R.id.item_total_data_unit;
      AppCompatTextView itemTotalDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalDataUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, and otherwise throws
      // ClassCastException.
      return new AdapterSportListTotalItemBinding((ConstraintLayout) rootView, dataLayout,
          itemTotalData, itemTotalDataUnit, line);
    }
    // An absent view surfaces as a NullPointerException with its resource name, never as a null
    // result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
