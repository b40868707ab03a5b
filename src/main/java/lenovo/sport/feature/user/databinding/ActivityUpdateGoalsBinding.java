/*
 * Binds the goal-editing screen's layout to a root LinearLayoutCompat, a FrameLayout and a title
 * bar. The inflate overloads create the tree and bind resolves both child ids. bind constructs the
 * binding only when both children exist and otherwise throws a NullPointerException naming the
 * missing id. The FrameLayout is exposed as a plain container; this class puts nothing into it.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

/**
 * 编辑目标
 */
public final class ActivityUpdateGoalsBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout viewGoals;

  @NonNull
  public final MyTitleBar viewTitleBar;

  private ActivityUpdateGoalsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout viewGoals, @NonNull MyTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.viewGoals = viewGoals;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root in both cases; the parent receives it through addView only when
    // attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_update_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateGoalsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // view_goals is checked before view_title_bar, so it is the one reported if both are absent.
    missingId: {
      id = R.id.view_goals;
      FrameLayout viewGoals = ViewBindings.findChildViewById(rootView, id);
      if (viewGoals == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      MyTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new ActivityUpdateGoalsBinding((LinearLayoutCompat) rootView, viewGoals, viewTitleBar);
    }
    // A missing view_title_bar produces a message ending in ":id/view_title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
