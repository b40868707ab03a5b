/*
 * Gives typed access to the two hint text views of layout_blood_pressure_info under its
 * LinearLayout root. The inflate overloads create the tree and pass it on. bind resolves hint1 and
 * then hint2 by id and builds the holder only when both exist.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/** View binding of R.layout.layout_blood_pressure_info (the generated class the build lacked, written in its form). */
public final class LayoutBloodPressureInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  private LayoutBloodPressureInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView hint1, @NonNull TextView hint2) {
    this.rootView = rootView;
    this.hint1 = hint1;
    this.hint2 = hint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodPressureInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodPressureInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method returns the layout root. When attachToParent
    // is true, parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.layout_blood_pressure_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodPressureInfoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block with id left at the failing constant. The lines after
    // the block turn that constant into its resource name for the exception.
    missingId: {
      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      return new LayoutBloodPressureInfoBinding((LinearLayout) rootView, hint1, hint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
