/*
 * Binds the activity_memorandum_list layout to an empty-state container, a RecyclerView and a
 * title bar. Both inflate methods lead into bind. bind checks the three ids in the order ll_empty,
 * rv_memorandum, title_bar and throws NullPointerException naming the first one that is absent, so
 * an instance always holds all three views.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityMemorandumListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView rvMemorandum;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Reached only from bind, once all three lookups have returned views.
   */
  private ActivityMemorandumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llEmpty, @NonNull RecyclerView rvMemorandum,
      @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvMemorandum = rvMemorandum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorandumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds root to parent by hand when attachToParent is true; in
   * that case parent must be non-null. The one-argument overload passes null with false.
   */
  @NonNull
  public static ActivityMemorandumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_memorandum_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumListBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_memorandum;
      RecyclerView rvMemorandum = ViewBindings.findChildViewById(rootView, id);
      if (rvMemorandum == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root element is of another type.
      return new ActivityMemorandumListBinding((ConstraintLayout) rootView, llEmpty, rvMemorandum,
          titleBar);
    }
    // getResourceName turns the int id into its package:type/entry name, for example
    // package:id/rv_memorandum when only the list view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
