/*
 * Binds the activity_groupdetail layout, which declares no child views with ids, so the binding
 * holds only its ConstraintLayout root.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.watch.android.R;

public final class ActivityGroupdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGroupdetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_groupdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupdetailBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard, turning a null root
    // into a NullPointerException with message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityGroupdetailBinding((ConstraintLayout) rootView);
  }
}
