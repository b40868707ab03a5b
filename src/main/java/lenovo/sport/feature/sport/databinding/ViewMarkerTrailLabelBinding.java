/*
 * Wraps the inflated view_marker_trail_label layout, a ConstraintLayout root holding one
 * ImageView, so callers reach that image through a typed field instead of looking it up by ID.
 * Both inflate overloads end in bind, which resolves the child and throws at once if it is absent.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ViewMarkerTrailLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  private ViewMarkerTrailLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerTrailLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerTrailLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view yet; attaching happens explicitly below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_marker_trail_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerTrailLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left early on a missing child; id still holds the failing resource ID,
    // which is turned into its resource name for the exception message.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's ConstraintLayout; any other view type
      // throws ClassCastException here.
      return new ViewMarkerTrailLabelBinding((ConstraintLayout) rootView, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
