/*
 * Holds typed references to the views of the activity_safe layout so callers reach them without
 * repeated lookups. Callers either use an inflate method, which builds the layout and passes its
 * root to bind, or call bind on a root built elsewhere. bind resolves seven views under the root
 * and creates the holder only when every one is found, so each public field is non-null
 * afterwards; otherwise it throws, naming the first id it could not find.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivitySafeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnModifyPhone;

  @NonNull
  public final TextView btnUpdatePwd;

  @NonNull
  public final View gapLine;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivitySafeBinding(@NonNull NestedScrollView rootView, @NonNull Button btnExit,
      @NonNull TextView btnLogout, @NonNull TextView btnModifyPhone,
      @NonNull TextView btnUpdatePwd, @NonNull View gapLine, @NonNull MyTitleBar topBar,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLogout = btnLogout;
    this.btnModifyPhone = btnModifyPhone;
    this.btnUpdatePwd = btnUpdatePwd;
    this.gapLine = gapLine;
    this.topBar = topBar;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params by a container, so the
    // caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's own root rather than parent;
    // parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnExit;
      // Views are looked up in field order, and the block stops at the first miss: if both
      // btnLogout and tvPhone were absent, the message would name btnLogout.
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnModifyPhone;
      TextView btnModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPhone == null) {
        break missingId;
      }

      id = R.id.btnUpdatePwd;
      TextView btnUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePwd == null) {
        break missingId;
      }

      id = R.id.gap_line;
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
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

      // The cast throws ClassCastException when rootView is not a NestedScrollView, even if every
      // id was found.
      return new ActivitySafeBinding((NestedScrollView) rootView, btnExit, btnLogout,
          btnModifyPhone, btnUpdatePwd, gapLine, topBar, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
