/*
 * Binds the activity_health_total_detail layout, a title bar above a RecyclerView, to final fields
 * under a LinearLayoutCompat root. Both inflate forms finish in bind, which checks mTopBar first
 * and recyclerview second, and throws NullPointerException naming the first id not found.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHealthTotalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Only bind calls this, and only once both views were found, so the public fields are never
   * null.
   */
  private ActivityHealthTotalDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTotalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTotalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the layout's own root. The flag is honored below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_total_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTotalDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // If mTopBar is present but recyclerview is not, id was reassigned just above, so the thrown
      // message names recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ActivityHealthTotalDetailBinding((LinearLayoutCompat) rootView, mTopBar,
          recyclerview);
    }
    // The id is turned into its resource name so that the exception says which view is missing
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
