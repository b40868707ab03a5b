/*
 * Connects the activity_sport_select_type layout to typed view references. Both inflate overloads
 * build the tree and hand its root to bind, which finds one RecyclerView and three TextViews by id
 * and passes them, with the LinearLayout root, to the private constructor. Because every path ends
 * in bind, a returned instance always holds all four views. Its final fields keep it tied to that
 * one tree.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ActivitySportSelectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTypeSport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivitySportSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTypeSport, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.rvTypeSport = rvTypeSport;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and adding
    // happens below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSelectTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order shown, and the first absent view ends the search. With tv_title and
    // tv_val both gone, the message names tv_title alone.
    missingId: {
      id = R.id.rv_type_sport;
      RecyclerView rvTypeSport = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeSport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySportSelectTypeBinding((LinearLayout) rootView, rvTypeSport, tvTitle,
          tvUnit, tvVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
