/*
 * Holds typed references into the item_holder_heart layout: a line chart, a bottom row and four
 * text views under a LinearLayout root. Both inflate overloads inflate the layout and pass the
 * result to bind. bind also accepts a view inflated elsewhere and succeeds only when every
 * expected child ID is present. Once built, the holder's references never change.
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

import lenovo.sport.commonui.chart.HomeLineChart;
import lenovo.sport.watch.android.R;

public final class ItemHolderHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeLineChart chartView;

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

  private ItemHolderHeartBinding(@NonNull LinearLayout rootView,
      @NonNull HomeLineChart chartView, @NonNull LinearLayout llBottom,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvValue1) {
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
   * Passing a null parent means the root gets no layout params from its layout_ attributes at
   * inflation time.
   */
  @NonNull
  public static ItemHolderHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so the returned
   * binding is the same either way. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ItemHolderHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up chart_view, ll_bottom, tv_tip, tv_tip1, tv_title and tv_value1 in that order. The
   * first null breaks out of the labelled block, leaving id set to the failed child so the message
   * can name it. For example, if tv_tip1 is absent, the first three lookups succeed and the error
   * names tv_tip1. A root that is not a LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemHolderHeartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_view;
      HomeLineChart chartView = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemHolderHeartBinding((LinearLayout) rootView, chartView, llBottom, tvTip,
          tvTip1, tvTitle, tvValue1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
