/*
 * Binds the activity_ebook_list layout: a title bar, a pull-to-refresh container, a RecyclerView
 * and two text views, all held as final public fields. Control runs inflate, then bind, then the
 * constructor. bind fails with a NullPointerException naming the first id it cannot find, so a
 * binding either has all six views or is never created.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityEbookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addLayout;

  @NonNull
  public final AppCompatTextView addTv;

  @NonNull
  public final PullToRefreshLayout mPullToRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLink;

  /**
   * The argument order must match the field order bind uses. addTv and tvLink share a type, so
   * swapping them would compile and silently bind the wrong views.
   */
  private ActivityEbookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addLayout, @NonNull AppCompatTextView addTv,
      @NonNull PullToRefreshLayout mPullToRefreshLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvLink) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addTv = addTv;
    this.mPullToRefreshLayout = mPullToRefreshLayout;
    this.mRecyclerView = mRecyclerView;
    this.titleBar = titleBar;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only pairing this
    // overload can pass safely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps bind working on the layout root. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked from add_layout to tv_link. If only mRecyclerView is missing, the four
    // lookups before it pass and the exception names mRecyclerView; tv_link's presence is never
    // checked.
    missingId: {
      id = R.id.add_layout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      AppCompatTextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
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

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_link;
      AppCompatTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new ActivityEbookListBinding((ConstraintLayout) rootView, addLayout, addTv,
          mPullToRefreshLayout, mRecyclerView, titleBar, tvLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
