/*
 * Binds the views of the activity_edit_home_card layout to typed, non-null fields so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up five children in a fixed order and then either constructs the binding or throws, naming
 * the first id it could not find. The layout root must be a LinearLayout.
 */
package lenovo.sport.watch.android.databinding;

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

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityEditHomeCardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView tvAddDesc;

  @NonNull
  public final TextView tvShowDesc;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ActivityEditHomeCardBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerview2,
      @NonNull TextView tvAddDesc, @NonNull TextView tvShowDesc) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.recyclerView = recyclerView;
    this.recyclerview2 = recyclerview2;
    this.tvAddDesc = tvAddDesc;
    this.tvShowDesc = tvShowDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take the root's layout params
    // from parent. It then returns the inflated root itself rather than the parent, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_home_card, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditHomeCardBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so only the
    // first missing one is reported. If mTopBar is found but recyclerView is not, the error names
    // recyclerView, and the last three ids are never searched.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.tvAddDesc;
      TextView tvAddDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDesc == null) {
        break missingId;
      }

      id = R.id.tvShowDesc;
      TextView tvShowDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityEditHomeCardBinding((LinearLayout) rootView, mTopBar, recyclerView,
          recyclerview2, tvAddDesc, tvShowDesc);
    }
    // getResourceName returns the full package:id/name form, so the message ends in something like
    // ":id/recyclerView" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
