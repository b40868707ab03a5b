/*
 * Binds the activity_orderdetails layout's title bar and seven text views to typed fields under a
 * LinearLayout root. inflate produces the view tree and hands its root to bind. bind looks each
 * child up by ID in declaration order and stops at the first one not found, throwing with that
 * ID's resource name. Otherwise it returns a binding whose eight public fields are all non-null.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityOrderdetailsBinding implements ViewBinding {
  /**
   * Root of the layout; private, read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvOrderItem;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSync;

  /**
   * Private so that bind is the only way in, which ensures every field was checked before
   * assignment.
   */
  private ActivityOrderdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvMethod, @NonNull TextView tvOrderItem, @NonNull TextView tvOrderNum,
      @NonNull TextView tvStatus, @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvMethod = tvMethod;
    this.tvOrderItem = tvOrderItem;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never attaches here, so the same root
    // reaches bind whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_orderdetails, parent, false);
    // A true attachToParent with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderdetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup; its value at a break is the missing view's ID.
    int id;
    // Eight lookups run in sequence; any failure jumps past the constructor to the throw below.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_orderItem;
      TextView tvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_orderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOrderdetailsBinding((LinearLayout) rootView, mTopBar, tvAmount, tvDate,
          tvMethod, tvOrderItem, tvOrderNum, tvStatus, tvSync);
    }
    // Example: if tv_date is missing, the lookups for tv_method through tv_sync never run and the
    // message names the tv_date resource, even if those later views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
