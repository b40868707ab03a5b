/*
 * Wraps fragment_collect_list, whose root view is itself a RecyclerView, so bind has no children
 * to look up and exposes the root twice.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import lenovo.sport.feature.health.R;

public final class FragmentCollectListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView: bind passes the one cast view for both arguments.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private FragmentCollectListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no ID lookup; it only checks rootView for null and casts it, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public static FragmentCollectListBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast and yield a binding with null
    // fields, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerview = (RecyclerView) rootView;

    return new FragmentCollectListBinding((RecyclerView) rootView, recyclerview);
  }
}
