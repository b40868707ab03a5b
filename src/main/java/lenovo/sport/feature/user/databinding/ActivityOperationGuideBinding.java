/*
 * Binds the activity_operation_guide layout, an empty-data image, a RecyclerView and a title bar
 * under a LinearLayout root, to typed fields. inflate always goes through bind, so a binding
 * exists only when all three children were found. Otherwise bind throws an exception naming the
 * first missing ID.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityOperationGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleBar topBar;

  /**
   * Takes already-verified views; nothing here checks for null.
   */
  private ActivityOperationGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyData, @NonNull RecyclerView recyclerView,
      @NonNull MyTitleBar topBar) {
    this.rootView = rootView;
    this.ivEmptyData = ivEmptyData;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operation_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationGuideBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it identifies the view that was absent.
    int id;
    missingId: {
      id = R.id.ivEmptyData;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All three lookups passed; the cast requires a LinearLayout root.
      return new ActivityOperationGuideBinding((LinearLayout) rootView, ivEmptyData, recyclerView,
          topBar);
    }
    // Example: with ivEmptyData and recyclerView present but topBar absent, id holds the topBar ID
    // and the NullPointerException message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
