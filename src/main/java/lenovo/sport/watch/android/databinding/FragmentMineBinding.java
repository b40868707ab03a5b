/*
 * Binds the fragment_mine layout, whose root is a LinearLayoutCompat, to typed fields. inflate
 * builds the tree and passes its root to bind. bind finds six plain views and nine included
 * sections, the status bar among them, and wraps each included section in its own binding before
 * calling the private constructor. LayoutMineMyInfoBinding and LayoutMineOtherBinding are the same
 * binding classes FragmentMeBinding uses, so code that fills those sections can take either
 * screen's field. Any missing id stops binding with an exception that names it.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.watch.android.R;

/**
 * Each field is final and set once from a bind call, so a new inflate is needed for a fresh tree.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayoutCompat because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivMineNewCenter;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nested binding for the included status bar, as in the other screens that include it.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionCheck;

  @NonNull
  public final LayoutMineAccountInfoBinding viewAccount;

  @NonNull
  public final LayoutMineFunctionBinding viewFunction;

  @NonNull
  public final LayoutMineHotsBinding viewHots;

  @NonNull
  public final LayoutMineMyInfoBinding viewMyInfomation;

  @NonNull
  public final LayoutMineMyDataBinding viewMydaya;

  @NonNull
  public final LayoutMineOtherBinding viewOther;

  @NonNull
  public final LayoutMinePermissionBinding viewPermission;

  /**
   * Kept as a plain View: bind only checks that it exists and does not wrap it in a binding,
   * unlike the other view_ ids.
   */
  @NonNull
  public final View viewRedPoint;

  @NonNull
  public final LayoutMineVipBinding viewVip;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivMineNewCenter,
      @NonNull NestedScrollView scrollView, @NonNull StatusbarBinding statusBarLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvVersionCheck,
      @NonNull LayoutMineAccountInfoBinding viewAccount,
      @NonNull LayoutMineFunctionBinding viewFunction, @NonNull LayoutMineHotsBinding viewHots,
      @NonNull LayoutMineMyInfoBinding viewMyInfomation, @NonNull LayoutMineMyDataBinding viewMydaya,
      @NonNull LayoutMineOtherBinding viewOther, @NonNull LayoutMinePermissionBinding viewPermission,
      @NonNull View viewRedPoint, @NonNull LayoutMineVipBinding viewVip) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivMineNewCenter = ivMineNewCenter;
    this.scrollView = scrollView;
    this.statusBarLayout = statusBarLayout;
    this.tvTitle = tvTitle;
    this.tvVersionCheck = tvVersionCheck;
    this.viewAccount = viewAccount;
    this.viewFunction = viewFunction;
    this.viewHots = viewHots;
    this.viewMyInfomation = viewMyInfomation;
    this.viewMydaya = viewMydaya;
    this.viewOther = viewOther;
    this.viewPermission = viewPermission;
    this.viewRedPoint = viewRedPoint;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without container layout params.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only for the root's layout params during inflation; attachToParent
   * true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, so if view_hots and view_vip are both missing, only view_hots
   * is reported, because the scan breaks there first. A view whose class differs from the declared
   * type throws ClassCastException at its lookup.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_mine_new_center;
      ImageView ivMineNewCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNewCenter == null) {
        break missingId;
      }

      // This id is camel case in R, unlike the snake case ids around it.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // Each include is found as a plain View and then bound through its own binding class, which
      // looks up the children inside that include.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_check;
      TextView tvVersionCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCheck == null) {
        break missingId;
      }

      id = R.id.view_account;
      View viewAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAccount == null) {
        break missingId;
      }
      LayoutMineAccountInfoBinding binding_viewAccount = LayoutMineAccountInfoBinding.bind(viewAccount);

      id = R.id.view_function;
      View viewFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewFunction == null) {
        break missingId;
      }
      LayoutMineFunctionBinding binding_viewFunction = LayoutMineFunctionBinding.bind(viewFunction);

      id = R.id.view_hots;
      View viewHots = ViewBindings.findChildViewById(rootView, id);
      if (viewHots == null) {
        break missingId;
      }
      LayoutMineHotsBinding binding_viewHots = LayoutMineHotsBinding.bind(viewHots);

      id = R.id.view_my_infomation;
      View viewMyInfomation = ViewBindings.findChildViewById(rootView, id);
      if (viewMyInfomation == null) {
        break missingId;
      }
      LayoutMineMyInfoBinding binding_viewMyInfomation = LayoutMineMyInfoBinding.bind(viewMyInfomation);

      id = R.id.view_mydaya;
      View viewMydaya = ViewBindings.findChildViewById(rootView, id);
      if (viewMydaya == null) {
        break missingId;
      }
      LayoutMineMyDataBinding binding_viewMydaya = LayoutMineMyDataBinding.bind(viewMydaya);

      id = R.id.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }
      LayoutMineOtherBinding binding_viewOther = LayoutMineOtherBinding.bind(viewOther);

      id = R.id.view_permission;
      View viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }
      LayoutMinePermissionBinding binding_viewPermission = LayoutMinePermissionBinding.bind(viewPermission);

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      id = R.id.view_vip;
      View viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }
      LayoutMineVipBinding binding_viewVip = LayoutMineVipBinding.bind(viewVip);

      // The root must be a LinearLayoutCompat; the cast throws only after every lookup has passed.
      return new FragmentMineBinding((LinearLayoutCompat) rootView, clTitle, ivMineNewCenter,
          scrollView, binding_statusBarLayout, tvTitle, tvVersionCheck, binding_viewAccount,
          binding_viewFunction, binding_viewHots, binding_viewMyInfomation, binding_viewMydaya,
          binding_viewOther, binding_viewPermission, viewRedPoint, binding_viewVip);
    }
    // Reached only by a break; the message uses the full resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
