/*
 * Wraps the activity_qq_login layout, whose root is a LinearLayout, with no child fields. inflate
 * builds the tree and bind only checks and casts the root.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.watch.android.R;

public final class ActivityQqLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityQqLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qq_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqLoginBinding bind(@NonNull View rootView) {
    // No children are looked up, so any non-null root passes; null is rejected with a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast still fails if the layout's top element is not a LinearLayout.
    return new ActivityQqLoginBinding((LinearLayout) rootView);
  }
}
