/*
 * Binds the item_history_title layout: a LinearLayoutCompat root with a title TextView and a
 * RecyclerView rvContent inside the item. inflate builds the tree and passes it to bind, which
 * resolves both views or throws. The private constructor stores the found views.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

/**
 * ViewBinding for R.layout.item_history_title
 */
public final class ItemHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by item_tv_title, the same id ItemHistoryContentBinding looks up in its own layout.
   */
  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final RecyclerView rvContent;

  private ItemHistoryTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemTvTitle, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only resolves layout params. The view is added in the next step when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new ItemHistoryTitleBinding((LinearLayoutCompat) rootView, itemTvTitle, rvContent);
    }
    // Reached only after a break, with id on the first failed lookup. Example: for a missing
    // rv_content, the message names its resource, ending in id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
