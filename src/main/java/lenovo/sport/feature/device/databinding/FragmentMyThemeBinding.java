/*
 * Binds the theme layout, a constraint root holding a frame container and a recycler list. Both
 * inflate paths end in bind, which looks up each child and builds the binding only after all of
 * them are found. A missing child makes bind throw with that child's resource name, so a returned
 * binding never holds a null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentMyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container is typed as a plain FrameLayout, the most common host for content placed into it
   * at runtime.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvType;

  private FragmentMyThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView rvType) {
    this.rootView = rootView;
    this.container = container;
    this.rvType = rvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // container is checked before rv_type, so a missing container is reported even when rv_type is
    // also absent.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentMyThemeBinding((ConstraintLayout) rootView, container, rvType);
    }
    // For example, a missing rv_type leaves R.id.rv_type in id, and the message ends in
    // id/rv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
