/*
 * Binds item_myorder, a LinearLayout root holding a view named line and four text views, to typed
 * fields. bind looks the children up in a fixed order and throws naming the first absent one.
 * llMain is the root itself rather than a looked-up child.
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

import lenovo.sport.feature.user.R;

public final class ItemMyorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type under the line id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView; it has no lookup of its own and so cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderItem;

  @NonNull
  public final TextView tvStatus;

  private ItemMyorderBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llMain, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvOrderItem, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.line = line;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvOrderItem = tvOrderItem;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater sees the parent only for layout params. Attaching happens afterwards through
   * addView and only on request, so true needs a non-null parent.
   */
  @NonNull
  public static ItemMyorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyorderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run as line, tv_amount, tv_date, tv_orderItem, then tv_status. If only tv_status is
    // missing, four lookups succeed before the throw names tv_status.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException before tv_amount is checked.
      LinearLayout llMain = (LinearLayout) rootView;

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

      // The id tv_orderItem is mixed case, while the field is tvOrderItem; this reference must
      // track the layout id exactly.
      id = R.id.tv_orderItem;
      TextView tvOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItem == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemMyorderBinding((LinearLayout) rootView, line, llMain, tvAmount, tvDate,
          tvOrderItem, tvStatus);
    }
    // Uses whichever id broke out of the block to name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
