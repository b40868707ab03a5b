/*
 * Binds the activity_menu_more_list_layout layout to an empty-data image, a PullToRefreshLayout
 * from the jwenfeng pulltorefresh library, a RecyclerView and a title bar. inflate forwards the
 * inflated root to bind. bind requires all four ids to be found under the root, in the order
 * ivEmptyData, mPullToRefreshLayout, mRecyclerView, mTopBar; otherwise it throws
 * NullPointerException naming the first one missing.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityMenuMoreListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyData;

  /**
   * Typed as the library's PullToRefreshLayout, so the view with this id must be that class.
   * Otherwise assigning the generic lookup result in bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshLayout mPullToRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityMenuMoreListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyData, @NonNull PullToRefreshLayout mPullToRefreshLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.ivEmptyData = ivEmptyData;
    this.mPullToRefreshLayout = mPullToRefreshLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuMoreListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflater.inflate keeps the layout params computed from parent and leaves the
   * add step to the code below. bind runs after the optional addView, so the binding is built
   * whether or not the root was attached.
   */
  @NonNull
  public static ActivityMenuMoreListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_more_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuMoreListLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivEmptyData;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.mPullToRefreshLayout;
      PullToRefreshLayout mPullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // mTopBar is checked last. If it is the only view missing, the three earlier lookups
      // succeed, but their results are discarded when the exception is thrown.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root element is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityMenuMoreListLayoutBinding((ConstraintLayout) rootView, ivEmptyData,
          mPullToRefreshLayout, mRecyclerView, mTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
