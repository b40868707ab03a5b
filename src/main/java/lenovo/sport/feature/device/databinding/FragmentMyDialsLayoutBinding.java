/*
 * Binds the "my dials" layout, a scroll root containing a redeem section, three recycler lists and
 * a text view with the field name tvRedeemNowMore. Callers use inflate to build the tree or bind
 * to wrap one that already exists; both return only after every child lookup has found a view. The
 * first id that cannot be found is resolved to its resource name and thrown as a
 * NullPointerException, so a half-filled binding is never handed out.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentMyDialsLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The redeem section is held as a LinearLayoutCompat; the layout must declare redeem_layout with
   * that type or a subclass for the assignment from the lookup to hold.
   */
  @NonNull
  public final LinearLayoutCompat redeemLayout;

  @NonNull
  public final RecyclerView rvBuys;

  @NonNull
  public final RecyclerView rvDownload;

  @NonNull
  public final RecyclerView rvRedeemNow;

  @NonNull
  public final AppCompatTextView tvRedeemNowMore;

  /**
   * Only bind calls this constructor, and it does so after checking all five views, so every
   * public field can be used without a null check.
   */
  private FragmentMyDialsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat redeemLayout, @NonNull RecyclerView rvBuys,
      @NonNull RecyclerView rvDownload, @NonNull RecyclerView rvRedeemNow,
      @NonNull AppCompatTextView tvRedeemNowMore) {
    this.rootView = rootView;
    this.redeemLayout = redeemLayout;
    this.rvBuys = rvBuys;
    this.rvDownload = rvDownload;
    this.rvRedeemNow = rvRedeemNow;
    this.tvRedeemNowMore = tvRedeemNowMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDialsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDialsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root can get layout params from it;
    // attachToRoot stays false so that the addView below is the only place where attachment
    // happens.
    View root = inflater.inflate(R.layout.fragment_my_dials_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDialsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in order redeem_layout, rv_buys, rv_download, rv_redeem_now, tv_redeem_now_more,
    // and each one overwrites id first so the error path knows which one failed.
    missingId: {
      id = R.id.redeem_layout;
      LinearLayoutCompat redeemLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.rv_buys;
      RecyclerView rvBuys = ViewBindings.findChildViewById(rootView, id);
      if (rvBuys == null) {
        break missingId;
      }

      id = R.id.rv_download;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      id = R.id.rv_redeem_now;
      RecyclerView rvRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemNow == null) {
        break missingId;
      }

      id = R.id.tv_redeem_now_more;
      AppCompatTextView tvRedeemNowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemNowMore == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeeded; the cast then requires the
      // root element of fragment_my_dials_layout to be a NestedScrollView.
      return new FragmentMyDialsLayoutBinding((NestedScrollView) rootView, redeemLayout, rvBuys,
          rvDownload, rvRedeemNow, tvRedeemNowMore);
    }
    // For example, a missing tv_redeem_now_more leaves that id in id, and the message names it in
    // package:id/tv_redeem_now_more form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
