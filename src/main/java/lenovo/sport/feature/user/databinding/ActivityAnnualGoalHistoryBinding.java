/*
 * Binds the annual goal history layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the title bar, the no-data container and the list, then stores them with the root
 * in a binding whose fields never change. A missing child makes bind throw a NullPointerException
 * naming the first absent id, so callers get either a fully populated binding or none.
 */
package lenovo.sport.feature.user.databinding;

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
import lenovo.sport.feature.user.R;

public final class ActivityAnnualGoalHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout, which holds only because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTitleBar goalHistoryTitleBar;

  @NonNull
  public final LinearLayoutCompat noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAnnualGoalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTitleBar goalHistoryTitleBar, @NonNull LinearLayoutCompat noDataLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.goalHistoryTitleBar = goalHistoryTitleBar;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualGoalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualGoalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's own top view rather than
    // the parent, which is what bind must receive; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_annual_goal_history, parent, false);
    // Attaching is done here instead; parent must be non-null whenever attachToParent is true, or
    // this call dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualGoalHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below and skips the
    // constructor; the block itself ends in a return, so control reaches the error path only by a
    // break.
    missingId: {
      id = R.id.goal_history_titleBar;
      MyTitleBar goalHistoryTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (goalHistoryTitleBar == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayoutCompat noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityAnnualGoalHistoryBinding((ConstraintLayout) rootView, goalHistoryTitleBar,
          noDataLayout, recyclerView);
    }
    // Example: if no_data_layout is absent, the title bar is found, the second lookup returns
    // null, id still holds that id, and the message ends with its full name in
    // package:id/no_data_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
