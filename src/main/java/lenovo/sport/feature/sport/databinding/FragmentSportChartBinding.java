/*
 * Binds the fragment_sport_chart layout, a NestedScrollView whose single required child is the
 * ll_container LinearLayoutCompat. inflate creates the tree, and bind checks for that child before
 * building the binding.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class FragmentSportChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Resolved from ll_container among the scroll view's children, so it is a separate object from
   * the root.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  private FragmentSportChartBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the scroll view itself is returned; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing ll_container breaks out with id set to it, and bind throws a NullPointerException
    // carrying that id's resource name.
    missingId: {
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      return new FragmentSportChartBinding((NestedScrollView) rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
