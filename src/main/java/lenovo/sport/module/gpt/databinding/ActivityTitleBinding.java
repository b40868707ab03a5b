/*
 * Binds the activity_title layout to typed fields: a scroll container, a title bar and three
 * included sub-layouts, each held as its own binding. inflate creates the views from the layout
 * and hands the root to bind. bind looks the children up one by one and builds the instance only
 * when all are present. Otherwise it throws a NullPointerException carrying the resource name of
 * the first id it could not find.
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

public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView createScroll;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewGptResultBinding viewGptResult;

  @NonNull
  public final ViewTitleEditLayoutBinding viewTitleEdit;

  @NonNull
  public final ViewFlowLayoutBinding viewTitleFlow;

  private ActivityTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull MyTitleBar titleBar,
      @NonNull ViewGptResultBinding viewGptResult,
      @NonNull ViewTitleEditLayoutBinding viewTitleEdit,
      @NonNull ViewFlowLayoutBinding viewTitleFlow) {
    this.rootView = rootView;
    this.createScroll = createScroll;
    this.titleBar = titleBar;
    this.viewGptResult = viewGptResult;
    this.viewTitleEdit = viewTitleEdit;
    this.viewTitleFlow = viewTitleFlow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container-based layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding to it is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Breaking out of this labeled block jumps to the throw below with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.create_scroll;
      // Only descendants of rootView are searched; a view found under this id but of another class
      // fails the cast with ClassCastException.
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
      // Each included layout is bound through its own bind, which may throw for children missing
      // inside it.
      ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

      id = R.id.view_title_edit;
      View viewTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleEdit == null) {
        break missingId;
      }
      ViewTitleEditLayoutBinding binding_viewTitleEdit = ViewTitleEditLayoutBinding.bind(viewTitleEdit);

      id = R.id.view_title_flow;
      View viewTitleFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFlow == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewTitleFlow = ViewFlowLayoutBinding.bind(viewTitleFlow);

      // Reached only when all five lookups succeeded. The cast requires the root to be a
      // LinearLayoutCompat.
      return new ActivityTitleBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
          binding_viewGptResult, binding_viewTitleEdit, binding_viewTitleFlow);
    }
    // getResourceName turns the int id into a readable name. For example, a missing
    // view_title_flow yields a message ending in its package:id/view_title_flow name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
