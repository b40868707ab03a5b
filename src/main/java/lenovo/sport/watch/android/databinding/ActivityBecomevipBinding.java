package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

/**
 * Binds the membership-purchase layout. Three RecyclerViews, four image views, two linear layouts,
 * a title bar and seven TextViews are held as public final fields under a ConstraintLayout root.
 * inflate creates the view tree and passes its root to bind. bind resolves all seventeen children
 * in a fixed order and either returns one instance holding them all or throws, naming the first
 * absent ID.
 */
public final class ActivityBecomevipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView gridViewTwo;

  /**
   * Typed as ShapeableImageView, so if the layout puts a different view class under ivAvatar, bind
   * fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivRenew;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayoutCompat llMembershipInterests;

  @NonNull
  public final LinearLayout llRenewTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvClickMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUseMembershipCode;

  /**
   * Parameter order matches the field order and the argument list in bind, so a new view has to be
   * added in all three places.
   */
  private ActivityBecomevipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridView, @NonNull RecyclerView gridViewTwo,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivRenew,
      @NonNull ImageView ivSelected, @NonNull ImageView ivVip,
      @NonNull LinearLayoutCompat llMembershipInterests, @NonNull LinearLayout llRenewTip,
      @NonNull RecyclerView recyclerView, @NonNull MyTitleBar topBar,
      @NonNull TextView tvClickMore, @NonNull TextView tvName, @NonNull TextView tvPay,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvUseMembershipCode) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.gridViewTwo = gridViewTwo;
    this.ivAvatar = ivAvatar;
    this.ivRenew = ivRenew;
    this.ivSelected = ivSelected;
    this.ivVip = ivVip;
    this.llMembershipInterests = llMembershipInterests;
    this.llRenewTip = llRenewTip;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvClickMore = tvClickMore;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUseMembershipCode = tvUseMembershipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no parent layout parameters and is left
   * detached.
   */
  @NonNull
  public static ActivityBecomevipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, its layout parameters apply to the root even though the inflater never attaches
   * it. Attaching happens only through the addView call below.
   */
  @NonNull
  public static ActivityBecomevipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_becomevip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomevipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for seventeen nested checks: any null lookup breaks out with id
    // still set to that lookup's ID. For example, if tvPay is absent, the lookups through tvName
    // succeed, id becomes R.id.tvPay, and the break skips the constructor. The error then names
    // tvPay, and later views such as tvTip are never searched.
    missingId: {
      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The resource name is gridView_two while the field is gridViewTwo, and error messages use
      // the resource name.
      id = R.id.gridView_two;
      RecyclerView gridViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (gridViewTwo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_renew;
      ImageView ivRenew = ViewBindings.findChildViewById(rootView, id);
      if (ivRenew == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_membership_interests;
      LinearLayoutCompat llMembershipInterests = ViewBindings.findChildViewById(rootView, id);
      if (llMembershipInterests == null) {
        break missingId;
      }

      id = R.id.ll_renew_tip;
      LinearLayout llRenewTip = ViewBindings.findChildViewById(rootView, id);
      if (llRenewTip == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups search only under rootView, so using the same topBar ID in other layouts causes no
      // clash.
      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_click_more;
      TextView tvClickMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClickMore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvUseMembershipCode;
      TextView tvUseMembershipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMembershipCode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here even when
      // every child was found.
      return new ActivityBecomevipBinding((ConstraintLayout) rootView, gridView, gridViewTwo,
          ivAvatar, ivRenew, ivSelected, ivVip, llMembershipInterests, llRenewTip, recyclerView,
          topBar, tvClickMore, tvName, tvPay, tvTip, tvTip1, tvTip2, tvUseMembershipCode);
    }
    // Only the break path reaches here, because a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
