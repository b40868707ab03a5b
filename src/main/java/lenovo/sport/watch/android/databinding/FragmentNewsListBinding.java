/*
 * Binds the fragment_news_list layout, a ConstraintLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate creates the tree and delegates to bind. bind
 * requires both ids to be present and then wraps them with the root in a new instance.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNews;

  /**
   * Looked up by id like rvNews; the two are separate fields, and no relation between them is
   * assumed here.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNews, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.rvNews = rvNews;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only for the root's layout params during inflation; attaching needs
   * attachToParent true and a non-null parent.
   */
  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rv_news is looked up before swipe_layout, so if both are missing, only rv_news is named in the
   * exception.
   */
  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rv_news;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws after both lookups have
      // passed.
      return new FragmentNewsListBinding((ConstraintLayout) rootView, rvNews, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
