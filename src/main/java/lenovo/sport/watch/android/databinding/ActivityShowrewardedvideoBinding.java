/*
 * Wraps the rewarded-video screen's layout in a binding that exposes only its root. No child views
 * are bound by id, so bind does no lookups and only checks and casts the root before the inflate
 * overloads return it.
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

public final class ActivityShowrewardedvideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityShowrewardedvideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowrewardedvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowrewardedvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_showrewardedvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowrewardedvideoBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below and give a binding whose getRoot returns null, so it
    // is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a LinearLayout, or this cast throws.
    return new ActivityShowrewardedvideoBinding((LinearLayout) rootView);
  }
}
