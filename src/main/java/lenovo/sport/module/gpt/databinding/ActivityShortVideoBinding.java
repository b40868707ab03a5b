/*
 * Holds typed references to the activity_short_video layout: a scroll container, a title bar, a
 * result sub-layout, an edit sub-layout and two flow sub-layouts, each include wrapped in its own
 * binding. inflate builds the tree and passes the root to bind, which resolves six ids in order.
 * bind returns a holder whose fields never change, or throws naming the first id it could not
 * find.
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

public final class ActivityShortVideoBinding implements ViewBinding {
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
   * This field and viewVideoTime share one binding type but wrap different included views, looked
   * up under view_video_style and view_video_time.
   */
  @NonNull
  public final ViewFlowLayoutBinding viewVideoStyle;

  @NonNull
  public final ViewFlowLayoutBinding viewVideoTime;

  /**
   * Private, so only bind creates instances, and it does so after all six lookups have passed.
   */
  private ActivityShortVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull MyTitleBar titleBar,
      @NonNull ViewGptResultBinding viewGptResult, @NonNull ViewTitleEditLayoutBinding viewVideoEdit,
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
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller is responsible for attaching the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout params and the explicit
    // addView decides attachment.
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is set before each one, so a break leaves id naming the
    // first missing view. If both view_video_edit and view_video_time are absent, view_video_edit
    // is reported.
    missingId: {
      id = R.id.create_scroll;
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
      // Each flow include is wrapped by its own bind call right after its null check, before the
      // next id is searched.
      ViewFlowLayoutBinding binding_viewVideoStyle = ViewFlowLayoutBinding.bind(viewVideoStyle);

      id = R.id.view_video_time;
      View viewVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoTime == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewVideoTime = ViewFlowLayoutBinding.bind(viewVideoTime);

      // Reached only when all six lookups succeeded; a root that is not a LinearLayoutCompat
      // throws ClassCastException at this cast.
      return new ActivityShortVideoBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
          binding_viewGptResult, binding_viewVideoEdit, binding_viewVideoStyle, binding_viewVideoTime);
    }
    // Converts the numeric id into its package:type/name string so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so no partly bound holder
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
