/*
 * Binds the activity_weekly layout to typed fields. There is a scroll container and a title bar,
 * plus four included sub-layouts held as their own bindings: result, title edit, flow and input
 * title. inflate creates the views and passes the root to bind. bind finds each child in turn and
 * returns the instance only when every one is present. It throws a NullPointerException naming the
 * first missing id.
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

public final class ActivityWeeklyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView createScroll;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewGptResultBinding viewGptResult;

  @NonNull
  public final ViewTitleEditLayoutBinding viewWeeklyEdit;

  @NonNull
  public final ViewFlowLayoutBinding viewWeeklyFlow;

  @NonNull
  public final ViewInputTitleBinding viewWeeklyInput;

  private ActivityWeeklyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull MyTitleBar titleBar,
      @NonNull ViewGptResultBinding viewGptResult,
      @NonNull ViewTitleEditLayoutBinding viewWeeklyEdit,
      @NonNull ViewFlowLayoutBinding viewWeeklyFlow,
      @NonNull ViewInputTitleBinding viewWeeklyInput) {
    this.rootView = rootView;
    this.createScroll = createScroll;
    this.titleBar = titleBar;
    this.viewGptResult = viewGptResult;
    this.viewWeeklyEdit = viewWeeklyEdit;
    this.viewWeeklyFlow = viewWeeklyFlow;
    this.viewWeeklyInput = viewWeeklyInput;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-based layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each lookup stores its id before searching. A break therefore carries the id of the first
    // missing view to the throw, and the remaining views are skipped.
    missingId: {
      id = R.id.create_scroll;
      // findChildViewById looks only at views below rootView. A view of a different class under
      // this id throws ClassCastException.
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
      // The nested bind checks its own required children and may throw before this method reaches
      // the next lookup.
      ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

      id = R.id.view_weekly_edit;
      View viewWeeklyEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyEdit == null) {
        break missingId;
      }
      ViewTitleEditLayoutBinding binding_viewWeeklyEdit = ViewTitleEditLayoutBinding.bind(viewWeeklyEdit);

      id = R.id.view_weekly_flow;
      View viewWeeklyFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyFlow == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewWeeklyFlow = ViewFlowLayoutBinding.bind(viewWeeklyFlow);

      id = R.id.view_weekly_input;
      View viewWeeklyInput = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyInput == null) {
        break missingId;
      }
      ViewInputTitleBinding binding_viewWeeklyInput = ViewInputTitleBinding.bind(viewWeeklyInput);

      // All six lookups passed; the root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityWeeklyBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
          binding_viewGptResult, binding_viewWeeklyEdit, binding_viewWeeklyFlow,
          binding_viewWeeklyInput);
    }
    // The resource name gives the message a readable id. For example, a missing view_weekly_input
    // produces a message ending in its package:id/view_weekly_input name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
