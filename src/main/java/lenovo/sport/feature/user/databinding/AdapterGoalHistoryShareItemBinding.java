/*
 * Wraps the adapter_goal_history_share_item layout, a LinearLayoutCompat root holding four
 * AppCompatTextViews under goal_data, goal_data_unit, goal_desc and goal_type_title. Callers
 * either call inflate, which inflates the layout and passes the root to bind, or call bind on a
 * root they already hold. bind looks the four ids up in that order and throws a
 * NullPointerException naming the first one missing, so a returned binding never has a null field.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class AdapterGoalHistoryShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView goalData;

  @NonNull
  public final AppCompatTextView goalDataUnit;

  @NonNull
  public final AppCompatTextView goalDesc;

  @NonNull
  public final AppCompatTextView goalTypeTitle;

  /**
   * Argument order must match the call in bind; all four text views share one type, so a swap
   * would compile and cross the fields.
   */
  private AdapterGoalHistoryShareItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView goalData, @NonNull AppCompatTextView goalDataUnit,
      @NonNull AppCompatTextView goalDesc, @NonNull AppCompatTextView goalTypeTitle) {
    this.rootView = rootView;
    this.goalData = goalData;
    this.goalDataUnit = goalDataUnit;
    this.goalDesc = goalDesc;
    this.goalTypeTitle = goalTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoalHistoryShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoalHistoryShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_goal_history_share_item, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoalHistoryShareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.goal_data;
      AppCompatTextView goalData = ViewBindings.findChildViewById(rootView, id);
      if (goalData == null) {
        break missingId;
      }

      id = R.id.goal_data_unit;
      AppCompatTextView goalDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalDataUnit == null) {
        break missingId;
      }

      id = R.id.goal_desc;
      AppCompatTextView goalDesc = ViewBindings.findChildViewById(rootView, id);
      if (goalDesc == null) {
        break missingId;
      }

      id = R.id.goal_type_title;
      AppCompatTextView goalTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTypeTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after every child lookup has succeeded.
      return new AdapterGoalHistoryShareItemBinding((LinearLayoutCompat) rootView, goalData,
          goalDataUnit, goalDesc, goalTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
