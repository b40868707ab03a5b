/*
 * Binds the two child views of the activity_health_info layout, a content container and a title
 * bar, to final fields under a LinearLayoutCompat root. Both inflate overloads end in bind, which
 * finds ll_content and then mTopBar, and throws NullPointerException naming the first id it cannot
 * find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHealthInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * This is reached only from bind, after both lookups return non-null.
   */
  private ActivityHealthInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContent, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated layout itself. When attachToParent is true,
    // the root is added to parent by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new ActivityHealthInfoBinding((LinearLayoutCompat) rootView, llContent, mTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
