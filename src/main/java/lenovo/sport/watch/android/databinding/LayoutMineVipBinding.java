/*
 * Binds the layout_mine_vip layout: an ImageView, a LinearLayoutCompat, a RecyclerView and three
 * TextViews under a ConstraintLayout root. Either inflate overload inflates the layout and defers
 * to bind. bind resolves the six ids in turn and returns a holder whose fields stay fixed for its
 * life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutMineVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final LinearLayoutCompat llFree;

  /**
   * Only the view reference is bound; adapter and layout manager are not set by this class and are
   * left to the code using the binding.
   */
  @NonNull
  public final RecyclerView rvFragmentVip;

  /**
   * Looked up by the id tbOpenVip; the declared type requires a TextView or subclass there.
   */
  @NonNull
  public final TextView tbOpenVip;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTitle;

  private LayoutMineVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIconVip,
      @NonNull LinearLayoutCompat llFree, @NonNull RecyclerView rvFragmentVip,
      @NonNull TextView tbOpenVip, @NonNull TextView tvVipDesc, @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.ivIconVip = ivIconVip;
    this.llFree = llFree;
    this.rvFragmentVip = rvFragmentVip;
    this.tbOpenVip = tbOpenVip;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the root gets no
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root itself; attaching, if
    // wanted, is done by the following addView.
    View root = inflater.inflate(R.layout.layout_mine_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups guard the return; a null from any one breaks out to the throw, leaving id at
    // that lookup.
    missingId: {
      id = R.id.iv_icon_vip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayoutCompat llFree = ViewBindings.findChildViewById(rootView, id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.rv_fragment_vip;
      RecyclerView rvFragmentVip = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentVip == null) {
        break missingId;
      }

      id = R.id.tbOpenVip;
      TextView tbOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new LayoutMineVipBinding((ConstraintLayout) rootView, ivIconVip, llFree, rvFragmentVip,
          tbOpenVip, tvVipDesc, tvVipTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // rv_fragment_vip is reported by its full name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
