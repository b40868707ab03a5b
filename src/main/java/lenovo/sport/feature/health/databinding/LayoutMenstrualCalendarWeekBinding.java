/*
 * Holds the inflated layout_menstrual_calendar_week layout, whose root is a FrameLayout. It
 * exposes no child views, so bind only checks and casts the root.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.health.R;

public final class LayoutMenstrualCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMenstrualCalendarWeekBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenstrualCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenstrualCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent still shapes its
    // layout parameters. An explicit addView follows when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_menstrual_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenstrualCalendarWeekBinding bind(@NonNull View rootView) {
    // A null root is reported by name before the cast, rather than surfacing later as a bare
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutMenstrualCalendarWeekBinding((FrameLayout) rootView);
  }
}
