/*
 * Exposes the item_vip_price views held under a LinearLayout root: an inner LinearLayout plus
 * title, unit, price and original-price text views. Both inflate paths end in bind, which resolves
 * all five children by id before constructing the holder. Either every field is set or nothing is
 * returned.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/** View binding of R.layout.item_vip_price (the generated class the build lacked, written in its form). */
public final class ItemVipPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  private ItemVipPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain, @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvPrice, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value as the item root in
    // both cases. With attachToParent true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups mix snake_case ids with one camelCase id, tvPrice, matching the layout's own id
    // names. Renaming any id in the layout means changing the matching constant here.
    missingId: {
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. llMain is a separate,
      // inner LinearLayout found by id.
      return new ItemVipPriceBinding((LinearLayout) rootView, llMain, tvTitle, tvUnit, tvPrice, tvOriginalPrice);
    }
    // The message carries the resource name of the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
