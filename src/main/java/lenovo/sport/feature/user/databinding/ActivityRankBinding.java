/*
 * Maps the activity_rank layout, whose root is a FrameLayout, onto twenty-one typed child
 * references plus the root. inflate creates the tree from the layout resource and passes its root
 * to bind. bind looks up every required child in a fixed order and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id. The
 * children include a SmartRefreshLayout, a NestedScrollView and a RecyclerView, which this class
 * only exposes and never configures. Fields are final and public, so callers read them directly
 * but cannot replace them.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lenovo.sport.feature.user.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCountry;

  @NonNull
  public final ShapeableImageView ivCoverAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Container views such as this one, the RecyclerView and the SmartRefreshLayout are held only as
   * references. The binding sets no adapter, listener or scroll behaviour on them.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView parallax;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCoverName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStepCount;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so none of the
   * twenty-one fields can be null.
   */
  private ActivityRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnShare, @NonNull FrameLayout flToolBar,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShapeableImageView ivCountry,
      @NonNull ShapeableImageView ivCoverAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
      @NonNull LinearLayout llLike, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView parallax, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout rlTop, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tv2, @NonNull TextView tvCoverName,
      @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvStepCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.flToolBar = flToolBar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivCoverAvatar = ivCoverAvatar;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.llLike = llLike;
    this.nestedScrollView = nestedScrollView;
    this.parallax = parallax;
    this.recyclerview = recyclerview;
    this.rlTop = rlTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tv2 = tv2;
    this.tvCoverName = tvCoverName;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvStepCount = tvStepCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached. With no parent, the root's layout_ attributes have no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so both paths reach the same bind.
    // attachToParent may be true only when parent is non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order from btnBack to tvStepCount. The first null leaves the block
      // with id set to that view, so when several views are missing only the earliest is reported.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.flToolBar;
      FrameLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ShapeableImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivCoverAvatar;
      ShapeableImageView ivCoverAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      // Container views are checked the same way as leaf views: only their presence is required,
      // not anything about their contents.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parallax;
      ImageView parallax = ViewBindings.findChildViewById(rootView, id);
      if (parallax == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlTop;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCoverName;
      TextView tvCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverName == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_stepCount;
      TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStepCount == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. Casting rootView to FrameLayout throws
      // ClassCastException when bind is handed a root of another type.
      return new ActivityRankBinding((FrameLayout) rootView, btnBack, btnShare, flToolBar, ivAvatar,
          ivCountry, ivCoverAvatar, ivLike, ivVip, llLike, nestedScrollView, parallax, recyclerview,
          rlTop, smartRefreshLayout, toolbar, tv2, tvCoverName, tvLike, tvName, tvRank, tvStepCount);
    }
    // Worked example: if every view up to ll_like is found but nestedScrollView is missing, id
    // holds R.id.nestedScrollView here. getResourceName renders it as package:id/nestedScrollView,
    // and the message becomes the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
