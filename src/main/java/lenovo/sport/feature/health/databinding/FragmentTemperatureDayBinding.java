/*
 * Holds typed references to the views of the fragment_temperature_day layout, so callers reach
 * them without repeated id lookups. An instance comes from inflate, which inflates the layout and
 * hands its root to bind, or from bind called directly on a view that is already inflated. bind
 * looks up each required id in a fixed order and either builds the binding or throws on the first
 * id it cannot find. Once built, every field is final and non-null and points at a view inside the
 * root returned by getRoot.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorLineChart;
import lenovo.sport.feature.health.R;

public final class FragmentTemperatureDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not a plain view but the binding of a nested card layout, built in bind from the view with id
   * card_bg_avg; cardBgRange below is built the same way from card_bg_range.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  @NonNull
  public final IndicatorLineChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppCompatTextView tvTemHigh;

  @NonNull
  public final AppCompatTextView tvTemLow;

  @NonNull
  public final AppCompatTextView tvTemNormal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private so that instances come only from bind, after every view has been found; it only stores
   * the arguments.
   */
  private FragmentTemperatureDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
      @NonNull IndicatorLineChart chartView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull AppCompatTextView tvTemHigh, @NonNull AppCompatTextView tvTemLow,
      @NonNull AppCompatTextView tvTemNormal, @NonNull TextView tvTime, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardBgAvg = cardBgAvg;
    this.cardBgRange = cardBgRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvTemHigh = tvTemHigh;
    this.tvTemLow = tvTemLow;
    this.tvTemNormal = tvTemNormal;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so it only supplies layout parameters for
   * the new root, and attaching is done separately with addView. Passing attachToParent true with
   * a null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentTemperatureDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_temperature_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemperatureDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the id that failed and the code after the block can name it.
    // The lookups run in a fixed order, so if several ids are missing, only the first one is
    // reported, for example card_bg_avg before chartView.
    missingId: {
      id = R.id.card_bg_avg;
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // The nested card binding is built as soon as its view is found, before the remaining
      // lookups run; any checks inside the card belong to ItemHealthPageCardBinding.bind.
      ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

      id = R.id.card_bg_range;
      View cardBgRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

      id = R.id.chartView;
      IndicatorLineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_tem_high;
      AppCompatTextView tvTemHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTemHigh == null) {
        break missingId;
      }

      id = R.id.tv_tem_low;
      AppCompatTextView tvTemLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTemLow == null) {
        break missingId;
      }

      id = R.id.tv_tem_normal;
      AppCompatTextView tvTemNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvTemNormal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; a root of another type fails
      // here with a ClassCastException instead of the missing-id error.
      return new FragmentTemperatureDayBinding((LinearLayoutCompat) rootView, binding_cardBgAvg,
          binding_cardBgRange, chartView, ivLeft, ivRight, llDate, shareLayout, tvDate, tvDay,
          tvTemHigh, tvTemLow, tvTemNormal, tvTime, tvUnit, tvValue);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that int into the resource's full name, so a missing tv_tem_low yields a message
    // ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
