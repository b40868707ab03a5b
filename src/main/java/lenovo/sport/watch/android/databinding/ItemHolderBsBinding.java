/*
 * Gives typed access to the item_holder_bs layout: a title icon, a bottom row, a line chart and
 * three text views under a LinearLayoutCompat root. The two inflate overloads create the tree and
 * hand it to bind, and callers with an existing view call bind directly. bind resolves all six
 * children by ID before calling the private constructor, so a holder never exists with a missing
 * reference. Fields are final and belong to the one tree they were bound from.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import lenovo.sport.watch.android.R;

public final class ItemHolderBsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icTitle;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LineChart mLineChart;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemHolderBsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icTitle, @NonNull LinearLayoutCompat llBottom,
      @NonNull LineChart mLineChart, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.llBottom = llBottom;
    this.mLineChart = mLineChart;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are dropped until a container attaches the
   * view and supplies its own params.
   */
  @NonNull
  public static ItemHolderBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used for layout params during inflation, because attach is always passed as
   * false. Adding happens here instead and only on request, which needs a non-null parent.
   */
  @NonNull
  public static ItemHolderBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in declaration order, ic_title first and tv_value last, breaking out at
   * the first null. Because id is updated before each lookup, the exception after the block
   * reports exactly the child that failed. For example, a layout without mLineChart fails on that
   * ID even if the text views exist.
   */
  @NonNull
  public static ItemHolderBsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_title;
      AppCompatImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mLineChart;
      LineChart mLineChart = ViewBindings.findChildViewById(rootView, id);
      if (mLineChart == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayoutCompat; binding another layout's root
      // throws ClassCastException here.
      return new ItemHolderBsBinding((LinearLayoutCompat) rootView, icTitle, llBottom, mLineChart,
          tvTip, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
