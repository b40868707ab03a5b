/*
 * Gives typed access to the weight statistics layout: a chart, left and right arrow images, a date
 * row, a share area, a single-value area, seven text views and four nested card bindings. inflate
 * builds the view tree from R.layout.fragment_weight_statistics and passes it to bind. bind looks
 * up each required child in a fixed order and either returns a fully populated binding or throws
 * naming the first ID it could not find. Fields are set once in the private constructor and never
 * reassigned, so a binding stays tied to the tree it was bound to; a new tree needs a new inflate
 * or bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorLineChart;
import lenovo.sport.feature.health.R;

public final class FragmentWeightStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The card fields hold nested bindings, not raw views. bind finds each card view by ID and wraps
   * it with ItemHealthPageCardBinding.bind, so the card's inner views are reached through that
   * object.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBmiAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardChangeBmi;

  @NonNull
  public final ItemHealthPageCardBinding cardChangeWeight;

  @NonNull
  public final ItemHealthPageCardBinding cardWeightAvg;

  /**
   * The view with this ID must be an IndicatorLineChart or a subclass, because the generic lookup
   * in bind casts it when it assigns it.
   */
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
  public final ConstraintLayout singleValueLayout;

  @NonNull
  public final TextView tvBpType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Stores references only; bind calls it once every lookup has returned a non-null view.
   */
  private FragmentWeightStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBmiAvg, @NonNull ItemHealthPageCardBinding cardChangeBmi,
      @NonNull ItemHealthPageCardBinding cardChangeWeight,
      @NonNull ItemHealthPageCardBinding cardWeightAvg, @NonNull IndicatorLineChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull ConstraintLayout singleValueLayout,
      @NonNull TextView tvBpType, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvTimeRange, @NonNull TextView tvTitleDate, @NonNull TextView tvWeightUnit,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.cardBmiAvg = cardBmiAvg;
    this.cardChangeBmi = cardChangeBmi;
    this.cardChangeWeight = cardChangeWeight;
    this.cardWeightAvg = cardWeightAvg;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.singleValueLayout = singleValueLayout;
    this.tvBpType = tvBpType;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTimeRange = tvTimeRange;
    this.tvTitleDate = tvTitleDate;
    this.tvWeightUnit = tvWeightUnit;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentWeightStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it returns the layout's own root
   * rather than parent, and parent only supplies layout params. When attachToParent is true the
   * root is added afterwards with addView, so parent must then be non-null or that call throws
   * NullPointerException. bind runs on the root in both cases.
   */
  @NonNull
  public static FragmentWeightStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weight_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four cards first, then the chart, the two arrows, the date row, the share layout,
   * the single-value layout and the seven text views. Each step writes its ID into id before
   * searching, so when a search returns null, id still holds the missing one. Example: if tv_date
   * is absent but every earlier view exists, tvTime and the later IDs are never searched, and the
   * message names R.id.tv_date.
   */
  @NonNull
  public static FragmentWeightStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      // findChildViewById also returns null when rootView is not a ViewGroup, so passing a leaf
      // view fails on this first ID.
      id = R.id.card_bmi_avg;
      View cardBmiAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBmiAvg == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, before the later IDs are
      // checked.
      ItemHealthPageCardBinding binding_cardBmiAvg = ItemHealthPageCardBinding.bind(cardBmiAvg);

      id = R.id.card_change_bmi;
      View cardChangeBmi = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeBmi == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardChangeBmi = ItemHealthPageCardBinding.bind(cardChangeBmi);

      id = R.id.card_change_weight;
      View cardChangeWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardChangeWeight == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardChangeWeight = ItemHealthPageCardBinding.bind(cardChangeWeight);

      id = R.id.card_weight_avg;
      View cardWeightAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardWeightAvg == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardWeightAvg = ItemHealthPageCardBinding.bind(cardWeightAvg);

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

      id = R.id.single_value_layout;
      ConstraintLayout singleValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleValueLayout == null) {
        break missingId;
      }

      id = R.id.tv_bp_type;
      TextView tvBpType = ViewBindings.findChildViewById(rootView, id);
      if (tvBpType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type throws ClassCastException here,
      // after all lookups have succeeded.
      return new FragmentWeightStatisticsBinding((LinearLayoutCompat) rootView, binding_cardBmiAvg,
          binding_cardChangeBmi, binding_cardChangeWeight, binding_cardWeightAvg, chartView, ivLeft,
          ivRight, llDate, shareLayout, singleValueLayout, tvBpType, tvDate, tvTime, tvTimeRange,
          tvTitleDate, tvWeightUnit, tvWeightValue);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
