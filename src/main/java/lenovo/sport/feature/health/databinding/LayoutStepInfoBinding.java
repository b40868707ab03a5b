/*
 * Binds the step info layout, whose only required child is one text view. inflate loads the
 * resource and passes the root to bind. bind looks up that child and throws with its resource name
 * if it is absent; otherwise it returns a holder of the root and the child.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class LayoutStepInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind. The implicit cast in the lookup throws ClassCastException if the view
   * under this id is not an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView stepStatistics;

  private LayoutStepInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView stepStatistics) {
    this.rootView = rootView;
    this.stepStatistics = stepStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root rather than the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_step_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.step_statistics;
      AppCompatTextView stepStatistics = ViewBindings.findChildViewById(rootView, id);
      if (stepStatistics == null) {
        break missingId;
      }

      return new LayoutStepInfoBinding((LinearLayout) rootView, stepStatistics);
    }
    // Reached only through the break above, with id still holding the step_statistics id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
