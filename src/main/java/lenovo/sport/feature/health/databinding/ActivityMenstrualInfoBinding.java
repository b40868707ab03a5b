/*
 * Wraps the activity_menstrual_info layout, whose single required view is a MyTitleBar under the
 * id mTopBar. inflate passes the inflated root to bind. bind throws with the id's resource name if
 * that view is absent, and otherwise returns an instance holding the LinearLayout root and the
 * title bar.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityMenstrualInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityMenstrualInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and passed to
    // bind. The parent is then attached by hand and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menstrual_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualInfoBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block. The same id is used both for the lookup and
    // for the name in the exception message.
    int id = R.id.mTopBar;
    MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
    if (mTopBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout. Otherwise a
    // ClassCastException is thrown after the title bar was found.
    return new ActivityMenstrualInfoBinding((LinearLayout) rootView, mTopBar);
  }
}
