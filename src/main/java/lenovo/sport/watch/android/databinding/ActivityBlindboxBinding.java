package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

/**
 * Binds a layout holding a LinearLayout named container and a title bar under a LinearLayout root.
 * bind finds both children and builds the binding, or throws NullPointerException with the
 * resource name if one is missing.
 */
public final class ActivityBlindboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is a child found by ID and is separate from rootView, even though both are
   * LinearLayouts. getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityBlindboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.container = container;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView.
   */
  @NonNull
  public static ActivityBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_blindbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindboxBinding bind(@NonNull View rootView) {
    int id;
    // container is searched before mTopBar, so when both are missing only container is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBlindboxBinding((LinearLayout) rootView, container, mTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
