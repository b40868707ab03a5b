/*
 * Holds typed references to the activity_sport_plan layout: a scroll container, a text field with
 * a companion text view, a title bar, two flow sub-layouts, a result sub-layout and an edit
 * sub-layout. inflate builds the tree and forwards its root to bind. bind resolves eight ids in
 * order and returns a holder whose fields never change, or throws naming the first id it could not
 * find.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class ActivitySportPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NestedScrollView createScroll;

  /**
   * Unlike the included sections, this and etDaysClear are direct views found by id, not nested
   * bindings.
   */
  @NonNull
  public final EditText etDays;

  @NonNull
  public final TextView etDaysClear;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * This field and viewFlowTarget share one binding type but wrap separate included views under
   * view_flow_sport and view_flow_target.
   */
  @NonNull
  public final ViewFlowLayoutBinding viewFlowSport;

  @NonNull
  public final ViewFlowLayoutBinding viewFlowTarget;

  @NonNull
  public final ViewGptResultBinding viewGptResult;

  @NonNull
  public final ViewTitleEditLayoutBinding viewSportType;

  /**
   * Private, so an instance only exists after bind has confirmed all eight views are present.
   */
  private ActivitySportPlanBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView createScroll, @NonNull EditText etDays,
      @NonNull TextView etDaysClear, @NonNull MyTitleBar titleBar,
      @NonNull ViewFlowLayoutBinding viewFlowSport, @NonNull ViewFlowLayoutBinding viewFlowTarget,
      @NonNull ViewGptResultBinding viewGptResult,
      @NonNull ViewTitleEditLayoutBinding viewSportType) {
    this.rootView = rootView;
    this.createScroll = createScroll;
    this.etDays = etDays;
    this.etDaysClear = etDaysClear;
    this.titleBar = titleBar;
    this.viewFlowSport = viewFlowSport;
    this.viewFlowTarget = viewFlowTarget;
    this.viewGptResult = viewGptResult;
    this.viewSportType = viewSportType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A supplied parent only determines the root's layout params, and
    // addView below performs any attaching.
    View root = inflater.inflate(R.layout.activity_sport_plan, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportPlanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving this labelled block early leaves it naming the
    // first missing view. The order is create_scroll, et_days, et_days_clear, title_bar, then the
    // four includes.
    missingId: {
      id = R.id.create_scroll;
      NestedScrollView createScroll = ViewBindings.findChildViewById(rootView, id);
      if (createScroll == null) {
        break missingId;
      }

      id = R.id.et_days;
      // The typed result is cast at this assignment, so a view under et_days that is not an
      // EditText throws ClassCastException here rather than returning null.
      EditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.et_days_clear;
      TextView etDaysClear = ViewBindings.findChildViewById(rootView, id);
      if (etDaysClear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_flow_sport;
      View viewFlowSport = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowSport == null) {
        break missingId;
      }
      // Included views are wrapped by their nested binding's bind immediately after their own null
      // check.
      ViewFlowLayoutBinding binding_viewFlowSport = ViewFlowLayoutBinding.bind(viewFlowSport);

      id = R.id.view_flow_target;
      View viewFlowTarget = ViewBindings.findChildViewById(rootView, id);
      if (viewFlowTarget == null) {
        break missingId;
      }
      ViewFlowLayoutBinding binding_viewFlowTarget = ViewFlowLayoutBinding.bind(viewFlowTarget);

      id = R.id.view_gpt_result;
      View viewGptResult = ViewBindings.findChildViewById(rootView, id);
      if (viewGptResult == null) {
        break missingId;
      }
      ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

      id = R.id.view_sport_type;
      View viewSportType = ViewBindings.findChildViewById(rootView, id);
      if (viewSportType == null) {
        break missingId;
      }
      ViewTitleEditLayoutBinding binding_viewSportType = ViewTitleEditLayoutBinding.bind(viewSportType);

      // Runs only after all eight lookups succeeded; a root that is not a LinearLayoutCompat
      // throws ClassCastException at this cast.
      return new ActivitySportPlanBinding((LinearLayoutCompat) rootView, createScroll, etDays,
          etDaysClear, titleBar, binding_viewFlowSport, binding_viewFlowTarget, binding_viewGptResult,
          binding_viewSportType);
    }
    // Resolves the failing id to its package:type/name string, so a missing et_days_clear is
    // reported by that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
