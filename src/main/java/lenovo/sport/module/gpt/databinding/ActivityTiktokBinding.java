/*
 * Binds the activity_tiktok layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind finds each required child by id, wraps the three included sub-layouts in their own
 * bindings and returns one object holding them all. The only constructor is private and runs only
 * after every lookup succeeds, so each field is non-null. A missing child ends binding with a
 * NullPointerException that names its id.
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

public final class ActivityTiktokBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView createScroll;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final ViewGptResultBinding viewGptResult;

  @NonNull
  public final ViewTitleEditLayoutBinding viewVideoEdit;

  /**
   * viewVideoStyle and viewVideoTime share one binding type, one instance for each included copy
   * of the flow layout.
   */
  @NonNull
  public final ViewFlowLayoutBinding viewVideoStyle;

  @NonNull
  public final ViewFlowLayoutBinding viewVideoTime;

  private ActivityTiktokBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull MyTitleBar titleBar,
      @NonNull ViewGptResultBinding viewGptResult,
      @NonNull ViewTitleEditLayoutBinding viewVideoEdit,
      @NonNull ViewFlowLayoutBinding viewVideoStyle, @NonNull ViewFlowLayoutBinding viewVideoTime) {
    this.rootView = rootView;
    this.createScroll = createScroll;
    this.titleBar = titleBar;
    this.viewGptResult = viewGptResult;
    this.viewVideoEdit = viewVideoEdit;
    this.viewVideoStyle = viewVideoStyle;
    this.viewVideoTime = viewVideoTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only supplies layout params. Attaching
    // happens through addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktokBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view in this
    // order; later views are not searched.
    missingId: {
      id = R.id.create_scroll;
      // findChildViewById searches below rootView, not rootView itself. The result is cast to the
      // declared type, so another view class under this id throws ClassCastException.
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
      // The nested bind does its own lookups and can throw for a view missing inside the included
      // layout.
      ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

      id = R.id.view_video_edit;
      View viewVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoEdit == null) {
        break missingId;
      }
      ViewTitleEditLayoutBinding binding_viewVideoEdit = ViewTitleEditLayoutBinding.bind(viewVideoEdit);

      id = R.id.view_video_style;
      View viewVideoStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoStyle == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewVideoStyle = ViewFlowLayoutBinding.bind(viewVideoStyle);

      id = R.id.view_video_time;
      View viewVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTime == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewVideoTime = ViewFlowLayoutBinding.bind(viewVideoTime);

      // rootView must be a LinearLayoutCompat, or this cast throws.
      return new ActivityTiktokBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
          binding_viewGptResult, binding_viewVideoEdit, binding_viewVideoStyle,
          binding_viewVideoTime);
    }
    // Example: if view_gpt_result is absent, id still holds R.id.view_gpt_result, and the message
    // ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
