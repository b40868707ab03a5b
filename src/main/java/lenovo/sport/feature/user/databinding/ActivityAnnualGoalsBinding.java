/*
 * Binds the annual goals screen, whose ConstraintLayout root holds a goal list, date, title and
 * content description texts, and a title bar. inflate produces the tree and forwards it to bind.
 * bind resolves each child by id, then builds a binding whose fields are assigned once in the
 * private constructor. If any child is missing, bind throws instead of returning and names the
 * first absent id.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityAnnualGoalsBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout to match the cast in bind; getRoot exposes it with that type, so
   * callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentDesc;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RecyclerView rvAnnualGoal;

  @NonNull
  public final AppCompatTextView titleDesc;

  @NonNull
  public final MyTitleBar viewTitleBar;

  private ActivityAnnualGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentDesc, @NonNull AppCompatTextView date,
      @NonNull RecyclerView rvAnnualGoal, @NonNull AppCompatTextView titleDesc,
      @NonNull MyTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.contentDesc = contentDesc;
    this.date = date;
    this.rvAnnualGoal = rvAnnualGoal;
    this.titleDesc = titleDesc;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnualGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnualGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that root is always this layout's top view; a non-null
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_annual_goals, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnualGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, so the constructor below runs only when every
    // lookup has found its view.
    missingId: {
      id = R.id.content_desc;
      AppCompatTextView contentDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentDesc == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rv_annual_goal;
      RecyclerView rvAnnualGoal = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnualGoal == null) {
        break missingId;
      }

      id = R.id.title_desc;
      AppCompatTextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      MyTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have already passed.
      return new ActivityAnnualGoalsBinding((ConstraintLayout) rootView, contentDesc, date,
          rvAnnualGoal, titleDesc, viewTitleBar);
    }
    // Example: if only view_title_bar is missing, the four earlier lookups succeed and the fifth
    // breaks out, so the message names view_title_bar even though it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
