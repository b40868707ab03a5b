/*
 * Wraps the item_holder_bo layout in a holder with typed fields for its bar chart, its bottom row
 * and its four text views. Callers either inflate the layout through one of the inflate overloads
 * or pass in a view that is already inflated. Both paths end in bind, which looks up each required
 * child by ID and builds the holder only when every lookup succeeds. Every field is final, so one
 * holder stays tied to one inflated view tree.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.HomeBarChart;
import lenovo.sport.watch.android.R;

public final class ItemHolderBoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot so callers attach or
   * measure the whole item rather than a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeBarChart chartView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  private ItemHolderBoBinding(@NonNull LinearLayout rootView, @NonNull HomeBarChart chartView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.llBottom = llBottom;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes do not become layout params until
   * some container adds the view.
   */
  @NonNull
  public static ItemHolderBoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies layout params, and
   * the view is added by hand afterwards. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static ItemHolderBoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_bo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one missing. The id variable keeps
   * that child's ID so the exception can name it: if ll_bottom is absent, chart_view has already
   * passed and the message names ll_bottom. The root itself must be a LinearLayout, or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static ItemHolderBoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      HomeBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      return new ItemHolderBoBinding((LinearLayout) rootView, chartView, llBottom, tvTip, tvTip1,
          tvTitle, tvValue1);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
