/*
 * Binds layout_annual_goal_history_header, a ConstraintLayout root with one text view under the id
 * content, to a typed field. inflate builds the tree, and bind checks that this child exists
 * before constructing the instance.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class LayoutAnnualGoalHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  private LayoutAnnualGoalHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnnualGoalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params, then adds the root by hand when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutAnnualGoalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_annual_goal_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnnualGoalHistoryHeaderBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the null check below throws directly, naming
    // the content id through getResourceName.
    int id = R.id.content;
    AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root fails with ClassCastException if the layout's root is not a
    // ConstraintLayout.
    return new LayoutAnnualGoalHistoryHeaderBinding((ConstraintLayout) rootView, content);
  }
}
