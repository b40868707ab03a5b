/*
 * Binds a layout with a FrameLayout root to eleven typed fields: nine descendants looked up by id,
 * one LayoutSportBinding built from the ll_sport view, and the root itself exposed a second time
 * as layoutBg. inflate builds the tree and passes its root to bind. bind performs the lookups in
 * field order and throws with the resource name of the first absent id; otherwise it passes
 * everything to the private constructor.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lenovo.sport.commonui.expand.NestedStatusScrollView;
import lenovo.sport.commonui.view.CommonNotifyView;
import lenovo.sport.watch.android.R;

public final class FragmentHomePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivGptIcon;

  /**
   * Same object as rootView and getRoot(); it is not looked up, so both references always point at
   * one view.
   */
  @NonNull
  public final FrameLayout layoutBg;

  /**
   * A nested binding for the view with id ll_sport, not a view; that view's children are reached
   * through it.
   */
  @NonNull
  public final LayoutSportBinding llSport;

  @NonNull
  public final NestedStatusScrollView mNestedScrollView;

  @NonNull
  public final CommonNotifyView notifyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvHealth;

  @NonNull
  public final TextView tvHealthDesc;

  @NonNull
  public final TextView tvSync;

  /**
   * Private; bind is the only caller. The root arrives twice, once as rootView and once as
   * layoutBg, both from the same view.
   */
  private FragmentHomePageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivGptIcon, @NonNull FrameLayout layoutBg,
      @NonNull LayoutSportBinding llSport, @NonNull NestedStatusScrollView mNestedScrollView,
      @NonNull CommonNotifyView notifyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rlTop, @NonNull RecyclerView rvData, @NonNull TextView tvHealth,
      @NonNull TextView tvHealthDesc, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.ivGptIcon = ivGptIcon;
    this.layoutBg = layoutBg;
    this.llSport = llSport;
    this.mNestedScrollView = mNestedScrollView;
    this.notifyView = notifyView;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvData = rvData;
    this.tvHealth = tvHealth;
    this.tvHealthDesc = tvHealthDesc;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens separately so the
    // root itself reaches bind.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run in field order, and the first id found absent is the one reported after the
    // block.
    missingId: {
      id = R.id.iv_gpt_icon;
      AppCompatImageView ivGptIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGptIcon == null) {
        break missingId;
      }

      // layoutBg is the root itself, taken by cast because findChildViewById searches only
      // descendants and would not match the root. A non-FrameLayout root throws ClassCastException
      // here, before any later lookup.
      FrameLayout layoutBg = (FrameLayout) rootView;

      id = R.id.ll_sport;
      View llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }
      // ll_sport is wrapped before the remaining lookups, so if LayoutSportBinding.bind throws,
      // ids from mNestedScrollView onward are never checked.
      LayoutSportBinding binding_llSport = LayoutSportBinding.bind(llSport);

      id = R.id.mNestedScrollView;
      // The generic lookup casts to NestedStatusScrollView at assignment, so a view with this id
      // but another class throws ClassCastException rather than being reported missing.
      NestedStatusScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.notify_view;
      CommonNotifyView notifyView = ViewBindings.findChildViewById(rootView, id);
      if (notifyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_health;
      TextView tvHealth = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth == null) {
        break missingId;
      }

      id = R.id.tv_health_desc;
      TextView tvHealthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDesc == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // rootView is cast again here; layoutBg already passed the same cast on the same object, so
      // this one cannot fail.
      return new FragmentHomePageBinding((FrameLayout) rootView, ivGptIcon, layoutBg,
          binding_llSport, mNestedScrollView, notifyView, refreshLayout, rlTop, rvData, tvHealth,
          tvHealthDesc, tvSync);
    }
    // For example, a layout lacking only tv_sync produces a message ending in :id/tv_sync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
