/*
 * Wraps the activity_logout layout in one object that holds typed references to its root
 * LinearLayout, a button, a title bar and a text view. Callers either call inflate, which builds
 * R.layout.activity_logout and passes the new root to bind, or call bind on a view tree they
 * already have. bind looks up each child by id and constructs the holder only when all three are
 * found. The fields are final, so a holder keeps pointing at the views it was built with.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvPhone;

  private ActivityLogoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull MyTitleBar topBar, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // layout params. Attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; inflate(inflater) passes null
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the id last tried, so a break from any check lands at the throw with the
    // right name.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout fails here with a ClassCastException,
      // even if every child was found.
      return new ActivityLogoutBinding((LinearLayout) rootView, btnLogout, topBar, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
