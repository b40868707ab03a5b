/*
 * Binds activity_dial_exchange_list_layout to typed fields: a ConstraintLayout root holding the
 * bonusGoTv and exchangeBonusTv texts, an ivEmptyData image, a PullToRefreshLayout, a RecyclerView
 * and the title bar. inflate creates the tree and hands its root to bind, and bind can also be
 * called on an existing tree. bind looks up all six children in a fixed order and throws at the
 * first one absent, so no field of a returned binding is null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityDialExchangeListLayoutBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bonusGoTv;

  @NonNull
  public final AppCompatTextView exchangeBonusTv;

  @NonNull
  public final ImageView ivEmptyData;

  @NonNull
  public final PullToRefreshLayout mPullToRefreshLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Reached only through bind, after every child has been found.
   */
  private ActivityDialExchangeListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bonusGoTv, @NonNull AppCompatTextView exchangeBonusTv,
      @NonNull ImageView ivEmptyData, @NonNull PullToRefreshLayout mPullToRefreshLayout,
      @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.bonusGoTv = bonusGoTv;
    this.exchangeBonusTv = exchangeBonusTv;
    this.ivEmptyData = ivEmptyData;
    this.mPullToRefreshLayout = mPullToRefreshLayout;
    this.mRecyclerView = mRecyclerView;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialExchangeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root carries no parent-derived LayoutParams and must
    // be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialExchangeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's LayoutParams without
    // adding it. addView then attaches it only on request, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dial_exchange_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialExchangeListLayoutBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // id is set before every lookup, so on break it names the missing child. The lookup order
    // fixes which ID is reported when more than one is absent.
    missingId: {
      id = R.id.bonus_go_tv;
      AppCompatTextView bonusGoTv = ViewBindings.findChildViewById(rootView, id);
      if (bonusGoTv == null) {
        break missingId;
      }

      id = R.id.exchange_bonus_tv;
      AppCompatTextView exchangeBonusTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBonusTv == null) {
        break missingId;
      }

      id = R.id.ivEmptyData;
      ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyData == null) {
        break missingId;
      }

      id = R.id.mPullToRefreshLayout;
      PullToRefreshLayout mPullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityDialExchangeListLayoutBinding((ConstraintLayout) rootView, bonusGoTv,
          exchangeBonusTv, ivEmptyData, mPullToRefreshLayout, mRecyclerView, mTopBar);
    }
    // Example: a tree that has bonus_go_tv and exchange_bonus_tv but no ivEmptyData exits with id
    // equal to R.id.ivEmptyData and reports its package:id/ivEmptyData name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
