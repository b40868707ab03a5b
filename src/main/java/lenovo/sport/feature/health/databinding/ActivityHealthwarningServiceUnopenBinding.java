/*
 * Binds the activity_healthwarning_service_unopen layout: a LinearLayout root holding a title bar
 * and four TextViews, two of which carry the ids tv_experience and tv_openCount. Callers inflate
 * through either inflate overload or pass an inflated root to bind. bind looks the five ids up in
 * order and returns a binding only when all of them exist, so every public field is non-null.
 * Otherwise it throws NullPointerException naming the first absent id.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHealthwarningServiceUnopenBinding implements ViewBinding {
  /**
   * The root is a plain android.widget.LinearLayout, so bind's cast needs the layout root to be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvOpenCount;

  private ActivityHealthwarningServiceUnopenBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvExperience, @NonNull TextView tvOpenCount) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvExperience = tvExperience;
    this.tvOpenCount = tvOpenCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthwarningServiceUnopenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the result is a standalone view tree that the caller must
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthwarningServiceUnopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching so that root stays the inflated view. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_healthwarning_service_unopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthwarningServiceUnopenBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all five views exist, so the constructor call
      // below cannot receive a null.
      id = R.id.tv_openCount;
      TextView tvOpenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCount == null) {
        break missingId;
      }

      return new ActivityHealthwarningServiceUnopenBinding((LinearLayout) rootView, mTopBar, tv1,
          tv2, tvExperience, tvOpenCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
