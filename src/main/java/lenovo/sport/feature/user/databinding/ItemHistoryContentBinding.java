/*
 * Binds the item_history_content layout, a LinearLayoutCompat holding a title TextView and a plain
 * View named viewLine. inflate creates the tree and calls bind, which finds both children or
 * throws, naming the first one absent. Only bind creates instances, so every instance carries both
 * references.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

/**
 * ViewBinding for R.layout.item_history_content
 */
public final class ItemHistoryContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemTvTitle;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemHistoryContentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemTvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.itemTvTitle = itemTvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still set to that view.
    // item_tv_title is checked before view_line, so if both are missing only item_tv_title is
    // reported.
    missingId: {
      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemHistoryContentBinding((LinearLayoutCompat) rootView, itemTvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
