/*
 * Binds the ring category list layout, a constraint root holding a pull-to-refresh container and a
 * recycler list. Inflation and binding of an existing tree both finish in bind, which returns only
 * after finding both children. A missing child stops bind with a NullPointerException naming that
 * child's resource.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import lenovo.sport.feature.device.R;

public final class FragmentRingCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The refresh container's type comes from the jwenfeng pull-to-refresh library, so the layout
   * must declare refreshLayout with that class or a subclass.
   */
  @NonNull
  public final PullToRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentRingCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullToRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRingCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the root is attached afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ring_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingCategoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // refreshLayout is looked up before rv_list, so if both are missing, refreshLayout is the one
    // reported.
    missingId: {
      id = R.id.refreshLayout;
      PullToRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Both children were found by this point; the cast then requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentRingCategoryListBinding((ConstraintLayout) rootView, refreshLayout, rvList);
    }
    // The failed int id is expanded to its resource name, so a missing rv_list gives a message
    // ending in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
