/*
 * Wraps an inflated layout of three parallel groups, fit, health mgr and plan, under a
 * LinearLayoutCompat root. Each group has a ConstraintLayout, an icon and an arrow image, and a
 * title and a content text. The binding keeps each of these as a final field. Both inflate
 * overloads funnel into bind, which finds every child by id in declaration order and passes them
 * to the private constructor. Any absent child aborts the whole binding with an exception naming
 * that id, so every field of a returned instance is non-null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutMineHotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clFit;

  @NonNull
  public final ConstraintLayout clHealthMgr;

  @NonNull
  public final ConstraintLayout clPlan;

  @NonNull
  public final AppCompatImageView ivFit;

  @NonNull
  public final AppCompatImageView ivFitArrow;

  @NonNull
  public final AppCompatImageView ivHealthMgr;

  @NonNull
  public final AppCompatImageView ivHealthMgrArrow;

  @NonNull
  public final AppCompatImageView ivPlan;

  @NonNull
  public final AppCompatImageView ivPlanArrow;

  @NonNull
  public final TextView tvFitContent;

  @NonNull
  public final TextView tvFitTitle;

  @NonNull
  public final TextView tvHealthMgrContent;

  @NonNull
  public final TextView tvHealthMgrTitle;

  @NonNull
  public final TextView tvPlanContent;

  @NonNull
  public final TextView tvPlanTitle;

  /**
   * Private, so bind is the only creator, and it calls this only once all fifteen children are
   * found.
   */
  private LayoutMineHotsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clFit, @NonNull ConstraintLayout clHealthMgr,
      @NonNull ConstraintLayout clPlan, @NonNull AppCompatImageView ivFit,
      @NonNull AppCompatImageView ivFitArrow, @NonNull AppCompatImageView ivHealthMgr,
      @NonNull AppCompatImageView ivHealthMgrArrow, @NonNull AppCompatImageView ivPlan,
      @NonNull AppCompatImageView ivPlanArrow, @NonNull TextView tvFitContent,
      @NonNull TextView tvFitTitle, @NonNull TextView tvHealthMgrContent,
      @NonNull TextView tvHealthMgrTitle, @NonNull TextView tvPlanContent,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.clFit = clFit;
    this.clHealthMgr = clHealthMgr;
    this.clPlan = clPlan;
    this.ivFit = ivFit;
    this.ivFitArrow = ivFitArrow;
    this.ivHealthMgr = ivHealthMgr;
    this.ivHealthMgrArrow = ivHealthMgrArrow;
    this.ivPlan = ivPlan;
    this.ivPlanArrow = ivPlanArrow;
    this.tvFitContent = tvFitContent;
    this.tvFitTitle = tvFitTitle;
    this.tvHealthMgrContent = tvHealthMgrContent;
    this.tvHealthMgrTitle = tvHealthMgrTitle;
    this.tvPlanContent = tvPlanContent;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineHotsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineHotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false here with a real parent still
    // yields correct layout params, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.layout_mine_hots, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this dereference throws
      // a NullPointerException.
      parent.addView(root);
    }
    // Runs after the attach, so a lookup failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutMineHotsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go container, image and text in field order. The first null decides which id is
      // reported, even when later views are missing too.
      id = R.id.cl_fit;
      ConstraintLayout clFit = ViewBindings.findChildViewById(rootView, id);
      if (clFit == null) {
        break missingId;
      }

      id = R.id.cl_health_mgr;
      ConstraintLayout clHealthMgr = ViewBindings.findChildViewById(rootView, id);
      if (clHealthMgr == null) {
        break missingId;
      }

      id = R.id.cl_plan;
      ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, id);
      if (clPlan == null) {
        break missingId;
      }

      id = R.id.iv_fit;
      AppCompatImageView ivFit = ViewBindings.findChildViewById(rootView, id);
      if (ivFit == null) {
        break missingId;
      }

      id = R.id.iv_fit_arrow;
      AppCompatImageView ivFitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFitArrow == null) {
        break missingId;
      }

      id = R.id.iv_health_mgr;
      AppCompatImageView ivHealthMgr = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthMgr == null) {
        break missingId;
      }

      id = R.id.iv_health_mgr_arrow;
      AppCompatImageView ivHealthMgrArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthMgrArrow == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      AppCompatImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.iv_plan_arrow;
      AppCompatImageView ivPlanArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanArrow == null) {
        break missingId;
      }

      id = R.id.tv_fit_content;
      TextView tvFitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFitContent == null) {
        break missingId;
      }

      id = R.id.tv_fit_title;
      TextView tvFitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFitTitle == null) {
        break missingId;
      }

      id = R.id.tv_health_mgr_content;
      TextView tvHealthMgrContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthMgrContent == null) {
        break missingId;
      }

      id = R.id.tv_health_mgr_title;
      TextView tvHealthMgrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthMgrTitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_content;
      TextView tvPlanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanContent == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayoutCompat
      // fails with ClassCastException only once every child has been found.
      return new LayoutMineHotsBinding((LinearLayoutCompat) rootView, clFit, clHealthMgr, clPlan,
          ivFit, ivFitArrow, ivHealthMgr, ivHealthMgrArrow, ivPlan, ivPlanArrow, tvFitContent,
          tvFitTitle, tvHealthMgrContent, tvHealthMgrTitle, tvPlanContent, tvPlanTitle);
    }
    // Reached only through a break, with id set to the failing lookup. For example, a layout
    // lacking only tv_plan_title gets through fourteen lookups and reports the
    // package:id/tv_plan_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
