/*
 * Wraps the activity_memorandum_trans layout, which exposes no child views, only its
 * ConstraintLayout root through getRoot. Unlike the other bindings here, bind does no id lookups
 * and only checks the root before casting it.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.device.R;

public final class ActivityMemorandumTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMemorandumTransBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorandumTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorandumTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memorandum_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumTransBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only validation. A null
    // root gives NullPointerException with the message rootView, and a root that is not a
    // ConstraintLayout gives ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMemorandumTransBinding((ConstraintLayout) rootView);
  }
}
