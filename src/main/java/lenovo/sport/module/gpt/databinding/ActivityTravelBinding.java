/*
 * Binds the activity_travel layout to typed fields. inflate creates the views and passes the root
 * to bind. bind resolves a scroll container and a title bar, plus four included sub-layouts: the
 * result area, a title edit and two input-title blocks. Each sub-layout is wrapped in its own
 * binding. Construction happens only after every lookup succeeds. The first id not found is
 * reported by name in a NullPointerException.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class ActivityTravelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView createScroll;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewGptResultBinding viewGptResult;

  /**
   * viewTravelBudget and viewTravelDays have the same binding type, one for each included copy.
   * Their inner fields reach separate views.
   */
  @NonNull
  public final ViewInputTitleBinding viewTravelBudget;

  @NonNull
  public final ViewInputTitleBinding viewTravelDays;

  @NonNull
  public final ViewTitleEditLayoutBinding viewTravelEdit;

  private ActivityTravelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull MyTitleBar titleBar,
      @NonNull ViewGptResultBinding viewGptResult,
      @NonNull ViewInputTitleBinding viewTravelBudget,
      @NonNull ViewInputTitleBinding viewTravelDays,
      @NonNull ViewTitleEditLayoutBinding viewTravelEdit) {
    this.rootView = rootView;
    this.createScroll = createScroll;
    this.titleBar = titleBar;
    this.viewGptResult = viewGptResult;
    this.viewTravelBudget = viewTravelBudget;
    this.viewTravelDays = viewTravelDays;
    this.viewTravelEdit = viewTravelEdit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout params unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only shapes layout params here, and
    // addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups run in a fixed order, each storing its id first. The first one to fail breaks out
    // with id pointing at that view, and no later view is searched.
    missingId: {
      id = R.id.create_scroll;
      // The search covers views below rootView, not rootView itself. A match of the wrong class
      // throws ClassCastException at this assignment.
      NestedScrollView createScroll = ViewBindings.findChildViewById(rootView, id);
      if (createScroll == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_gpt_result;
      View viewGptResult = ViewBindings.findChildViewById(rootView, id);
      if (viewGptResult == null) {
        break missingId;
      }
      ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

      id = R.id.view_travel_budget;
      View viewTravelBudget = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelBudget == null) {
        break missingId;
      }
      // Nested binds do their own required-view checks and can throw before the outer lookups
      // finish.
      ViewInputTitleBinding binding_viewTravelBudget = ViewInputTitleBinding.bind(viewTravelBudget);

      id = R.id.view_travel_days;
      View viewTravelDays = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelDays == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewTravelDays = ViewInputTitleBinding.bind(viewTravelDays);

      id = R.id.view_travel_edit;
      View viewTravelEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelEdit == null) {
        break missingId;
      }
      ViewTitleEditLayoutBinding binding_viewTravelEdit = ViewTitleEditLayoutBinding.bind(viewTravelEdit);

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityTravelBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
          binding_viewGptResult, binding_viewTravelBudget, binding_viewTravelDays,
          binding_viewTravelEdit);
    }
    // Example: with view_travel_days absent but the earlier views present, id holds
    // R.id.view_travel_days, and the message ends with that id's full package:id/view_travel_days
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
