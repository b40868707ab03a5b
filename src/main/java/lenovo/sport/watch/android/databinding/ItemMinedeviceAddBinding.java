/*
 * Binds the item_minedevice_add layout, a LinearLayout root containing a ConstraintLayout named
 * llMain and two text views, tvAdd and tvAddTip. Both inflate overloads go through bind, which
 * looks the three up in that order and either builds the binding with all of them or throws naming
 * the first missing one.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemMinedeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddTip;

  private ItemMinedeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llMain, @NonNull TextView tvAdd, @NonNull TextView tvAddTip) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAdd = tvAdd;
    this.tvAddTip = tvAddTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinedeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinedeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params, since attaching is handled
    // separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_minedevice_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinedeviceAddBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it is tried, so when a break exits the block id points at
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException.
      return new ItemMinedeviceAddBinding((LinearLayout) rootView, llMain, tvAdd, tvAddTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
