/*
 * Binds the activity_operartion_guide_item layout, a ConstraintLayout root holding an image, a
 * plain View and a text view, to typed fields. bind must find all three children before it
 * constructs anything; a missing one ends the lookup with an exception naming its ID.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class ActivityOperartionGuideItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvGuideName;

  private ActivityOperartionGuideItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide, @NonNull View line3, @NonNull TextView tvGuideName) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.line3 = line3;
    this.tvGuideName = tvGuideName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperartionGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperartionGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always receives the new root; when attachToParent is true
    // the parent, which must then be non-null, gets it via addView.
    View root = inflater.inflate(R.layout.activity_operartion_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperartionGuideItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivGuide, line3, tvGuideName; the first that comes back null is the one
    // reported.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_guide_name;
      TextView tvGuideName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityOperartionGuideItemBinding((ConstraintLayout) rootView, ivGuide, line3,
          tvGuideName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
