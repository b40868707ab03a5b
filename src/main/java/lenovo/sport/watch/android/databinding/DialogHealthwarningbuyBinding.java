/*
 * Binds the views of the dialog_healthwarningbuy layout to typed final fields, so callers reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up fourteen required child views in a fixed order and builds the instance only
 * once all of them are found. The first missing view aborts the call with an exception that names
 * its resource. An instance holds no state beyond these view references.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogHealthwarningbuyBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectPay;

  @NonNull
  public final ImageView ivSelectPay1;

  @NonNull
  public final RelativeLayout rlGeneral;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvBuyNow1;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvFrequency1;

  @NonNull
  public final TextView tvGeneralUser;

  @NonNull
  public final TextView tvVipUser;

  /**
   * Private, so instances come only from bind, and every argument is then a view that was actually
   * found and is non-null.
   */
  private DialogHealthwarningbuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelectPay, @NonNull ImageView ivSelectPay1,
      @NonNull RelativeLayout rlGeneral, @NonNull RelativeLayout rlVip, @NonNull TextView tv1,
      @NonNull TextView tvAmount, @NonNull TextView tvAmount1, @NonNull TextView tvBuyNow,
      @NonNull TextView tvBuyNow1, @NonNull TextView tvFrequency, @NonNull TextView tvFrequency1,
      @NonNull TextView tvGeneralUser, @NonNull TextView tvVipUser) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectPay = ivSelectPay;
    this.ivSelectPay1 = ivSelectPay1;
    this.rlGeneral = rlGeneral;
    this.rlVip = rlVip;
    this.tv1 = tv1;
    this.tvAmount = tvAmount;
    this.tvAmount1 = tvAmount1;
    this.tvBuyNow = tvBuyNow;
    this.tvBuyNow1 = tvBuyNow1;
    this.tvFrequency = tvFrequency;
    this.tvFrequency1 = tvFrequency1;
    this.tvGeneralUser = tvGeneralUser;
    this.tvVipUser = tvVipUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthwarningbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthwarningbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here instead would make inflate return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_healthwarningbuy, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fourteen ids, but rootView itself must be a
   * LinearLayout. Views are checked in field order, so when several are missing the exception
   * names the earliest one. For example, if both tvAmount and tvVipUser are absent, id still holds
   * tvAmount's id when the block exits.
   */
  @NonNull
  public static DialogHealthwarningbuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view was
      // missing.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelectPay;
      ImageView ivSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPay == null) {
        break missingId;
      }

      id = R.id.ivSelectPay1;
      ImageView ivSelectPay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPay1 == null) {
        break missingId;
      }

      id = R.id.rlGeneral;
      RelativeLayout rlGeneral = ViewBindings.findChildViewById(rootView, id);
      if (rlGeneral == null) {
        break missingId;
      }

      id = R.id.rlVip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvBuyNow1;
      TextView tvBuyNow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow1 == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvFrequency1;
      TextView tvFrequency1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency1 == null) {
        break missingId;
      }

      id = R.id.tvGeneralUser;
      TextView tvGeneralUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneralUser == null) {
        break missingId;
      }

      id = R.id.tvVipUser;
      TextView tvVipUser = ViewBindings.findChildViewById(rootView, id);
      if (tvVipUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast is the only check on the root's own
      // type, and a root of another type throws ClassCastException here.
      return new DialogHealthwarningbuyBinding((LinearLayout) rootView, ivClose, ivSelectPay,
          ivSelectPay1, rlGeneral, rlVip, tv1, tvAmount, tvAmount1, tvBuyNow, tvBuyNow1,
          tvFrequency, tvFrequency1, tvGeneralUser, tvVipUser);
    }
    // getResourceName returns the full name in the form package:id/entry, such as one ending in
    // id/tvVipUser, which reads better in a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
