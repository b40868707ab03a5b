/*
 * Wraps the item_health_check_time layout, whose LinearLayout root holds one required TextView.
 * inflate creates the tree and optionally attaches it, then bind resolves that view and stores it
 * with the root.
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

public final class ItemHealthCheckTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHealthCheckTime;

  private ItemHealthCheckTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHealthCheckTime) {
    this.rootView = rootView;
    this.tvHealthCheckTime = tvHealthCheckTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCheckTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCheckTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The parent only supplies layout
    // params, and the next line does the attaching, so the view is added once.
    View root = inflater.inflate(R.layout.item_health_check_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCheckTimeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still naming
    // the view that was not found.
    missingId: {
      id = R.id.tv_health_checkTime;
      TextView tvHealthCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCheckTime == null) {
        break missingId;
      }

      return new ItemHealthCheckTimeBinding((LinearLayout) rootView, tvHealthCheckTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
