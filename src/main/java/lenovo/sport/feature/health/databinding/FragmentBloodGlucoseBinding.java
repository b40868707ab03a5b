/*
 * Gives typed, non-null access to the views of the fragment_blood_glucose layout, plus two nested
 * bindings for the card views under card_bg_avg and card_bg_range. The inflate overloads inflate
 * the layout without attaching it, add the root to the parent only when asked, and pass the root
 * to bind. bind looks up each required ID beneath the root in a fixed order and wraps each card
 * view with ItemHealthPageCardBinding.bind as soon as it is found. It then either builds the
 * binding or throws at the first absent view. The root must be a LinearLayoutCompat, since bind
 * casts it.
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

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.feature.health.R;

/**
 * Created only by bind; fields are final and point at the view tree that was bound, with no later
 * re-lookup.
 */
public final class FragmentBloodGlucoseBinding implements ViewBinding {
  /**
   * Layout root passed to bind, returned from getRoot and never replaced.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The bs fields come in three parallel sets, a plain one and Max and Min variants, each looked
   * up by a matching ID such as bs_level, bs_level_max and bs_level_min; this class only holds
   * them and sets no text.
   */
  @NonNull
  public final TextView bsLevel;

  @NonNull
  public final TextView bsLevelMax;

  @NonNull
  public final TextView bsLevelMin;

  @NonNull
  public final TextView bsTimeType;

  @NonNull
  public final TextView bsTimeTypeMax;

  @NonNull
  public final TextView bsTimeTypeMin;

  @NonNull
  public final TextView bsUnit;

  @NonNull
  public final TextView bsUnitMax;

  @NonNull
  public final TextView bsUnitMin;

  @NonNull
  public final TextView bsValue;

  @NonNull
  public final TextView bsValueMax;

  @NonNull
  public final TextView bsValueMin;

  /**
   * A nested binding, not a view: bind wraps the view found under card_bg_avg with
   * ItemHealthPageCardBinding.bind, so that card's contents are reached through this object.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  /**
   * Same as cardBgAvg but built from the view under card_bg_range; the two are separate instances
   * of one binding class.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  @NonNull
  public final IndicatorBarChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout layoutTags;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTypeHigh;

  @NonNull
  public final LinearLayout llTypeLow;

  @NonNull
  public final LinearLayout llTypeNormal;

  @NonNull
  public final ConstraintLayout mutableValueLayout;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final ConstraintLayout singleValueLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  /**
   * Bound as plain View, so any view class with the value_gap_line ID satisfies the lookup.
   */
  @NonNull
  public final View valueGapLine;

  @NonNull
  public final ConstraintLayout valueLayoutMax;

  @NonNull
  public final ConstraintLayout valueLayoutMin;

  @NonNull
  public final LinearLayout valueTypeLayout;

  @NonNull
  public final LinearLayout valueTypeLayoutMax;

  @NonNull
  public final LinearLayout valueTypeLayoutMin;

  /**
   * Only stores its arguments; bind supplies views already checked for null and the two card
   * bindings it built, so nothing is validated here.
   */
  private FragmentBloodGlucoseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bsLevel, @NonNull TextView bsLevelMax, @NonNull TextView bsLevelMin,
      @NonNull TextView bsTimeType, @NonNull TextView bsTimeTypeMax, @NonNull TextView bsTimeTypeMin,
      @NonNull TextView bsUnit, @NonNull TextView bsUnitMax, @NonNull TextView bsUnitMin,
      @NonNull TextView bsValue, @NonNull TextView bsValueMax, @NonNull TextView bsValueMin,
      @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
      @NonNull IndicatorBarChart chartView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutTags, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llTypeHigh, @NonNull LinearLayout llTypeLow,
      @NonNull LinearLayout llTypeNormal, @NonNull ConstraintLayout mutableValueLayout,
      @NonNull LinearLayoutCompat shareLayout, @NonNull ConstraintLayout singleValueLayout,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTitleDate,
      @NonNull View valueGapLine, @NonNull ConstraintLayout valueLayoutMax,
      @NonNull ConstraintLayout valueLayoutMin, @NonNull LinearLayout valueTypeLayout,
      @NonNull LinearLayout valueTypeLayoutMax, @NonNull LinearLayout valueTypeLayoutMin) {
    this.rootView = rootView;
    this.bsLevel = bsLevel;
    this.bsLevelMax = bsLevelMax;
    this.bsLevelMin = bsLevelMin;
    this.bsTimeType = bsTimeType;
    this.bsTimeTypeMax = bsTimeTypeMax;
    this.bsTimeTypeMin = bsTimeTypeMin;
    this.bsUnit = bsUnit;
    this.bsUnitMax = bsUnitMax;
    this.bsUnitMin = bsUnitMin;
    this.bsValue = bsValue;
    this.bsValueMax = bsValueMax;
    this.bsValueMin = bsValueMin;
    this.cardBgAvg = cardBgAvg;
    this.cardBgRange = cardBgRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutTags = layoutTags;
    this.llDate = llDate;
    this.llTypeHigh = llTypeHigh;
    this.llTypeLow = llTypeLow;
    this.llTypeNormal = llTypeNormal;
    this.mutableValueLayout = mutableValueLayout;
    this.shareLayout = shareLayout;
    this.singleValueLayout = singleValueLayout;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.valueGapLine = valueGapLine;
    this.valueLayoutMax = valueLayoutMax;
    this.valueLayoutMin = valueLayoutMin;
    this.valueTypeLayout = valueTypeLayout;
    this.valueTypeLayoutMax = valueTypeLayoutMax;
    this.valueTypeLayoutMin = valueTypeLayoutMin;
  }

  /**
   * Returns the view bind received, typed as LinearLayoutCompat because bind casts it to that
   * class.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot apply the root's layout_* attributes, and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; passing true with a null parent makes
   * addView throw NullPointerException.
   */
  @NonNull
  public static FragmentBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params yet returns the layout root itself,
    // which bind needs; attaching is done by the explicit addView instead.
    View root = inflater.inflate(R.layout.fragment_blood_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception arrives with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBloodGlucoseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The only way out of this block other than the return is a break, which leads to the throw
    // below.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.bs_level;
      // findChildViewById searches under rootView, and its result is cast to the variable's type,
      // so a view of another class with this ID throws ClassCastException rather than being
      // reported as missing.
      TextView bsLevel = ViewBindings.findChildViewById(rootView, id);
      if (bsLevel == null) {
        break missingId;
      }

      id = R.id.bs_level_max;
      TextView bsLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (bsLevelMax == null) {
        break missingId;
      }

      id = R.id.bs_level_min;
      TextView bsLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (bsLevelMin == null) {
        break missingId;
      }

      id = R.id.bs_time_type;
      TextView bsTimeType = ViewBindings.findChildViewById(rootView, id);
      if (bsTimeType == null) {
        break missingId;
      }

      id = R.id.bs_time_type_max;
      TextView bsTimeTypeMax = ViewBindings.findChildViewById(rootView, id);
      if (bsTimeTypeMax == null) {
        break missingId;
      }

      id = R.id.bs_time_type_min;
      TextView bsTimeTypeMin = ViewBindings.findChildViewById(rootView, id);
      if (bsTimeTypeMin == null) {
        break missingId;
      }

      id = R.id.bs_unit;
      TextView bsUnit = ViewBindings.findChildViewById(rootView, id);
      if (bsUnit == null) {
        break missingId;
      }

      id = R.id.bs_unit_max;
      TextView bsUnitMax = ViewBindings.findChildViewById(rootView, id);
      if (bsUnitMax == null) {
        break missingId;
      }

      id = R.id.bs_unit_min;
      TextView bsUnitMin = ViewBindings.findChildViewById(rootView, id);
      if (bsUnitMin == null) {
        break missingId;
      }

      id = R.id.bs_value;
      TextView bsValue = ViewBindings.findChildViewById(rootView, id);
      if (bsValue == null) {
        break missingId;
      }

      id = R.id.bs_value_max;
      TextView bsValueMax = ViewBindings.findChildViewById(rootView, id);
      if (bsValueMax == null) {
        break missingId;
      }

      id = R.id.bs_value_min;
      TextView bsValueMin = ViewBindings.findChildViewById(rootView, id);
      if (bsValueMin == null) {
        break missingId;
      }

      id = R.id.card_bg_avg;
      // The card is looked up as plain View, so any class is accepted here; checking its contents
      // is left to ItemHealthPageCardBinding.bind on the next line.
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, and there is no try here, so anything the card's
      // bind throws leaves this method directly and later IDs are never checked.
      ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

      // id changes only after the first card is wrapped, so a break from here on never reports
      // card_bg_avg.
      id = R.id.card_bg_range;
      View cardBgRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

      id = R.id.chartView;
      IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_tags;
      ConstraintLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // The three ll_type lookups follow one another, so if ll_type_low is absent, ll_type_high
      // has already been found and id names ll_type_low.
      id = R.id.ll_type_high;
      LinearLayout llTypeHigh = ViewBindings.findChildViewById(rootView, id);
      if (llTypeHigh == null) {
        break missingId;
      }

      id = R.id.ll_type_low;
      LinearLayout llTypeLow = ViewBindings.findChildViewById(rootView, id);
      if (llTypeLow == null) {
        break missingId;
      }

      id = R.id.ll_type_normal;
      LinearLayout llTypeNormal = ViewBindings.findChildViewById(rootView, id);
      if (llTypeNormal == null) {
        break missingId;
      }

      id = R.id.mutable_value_layout;
      ConstraintLayout mutableValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (mutableValueLayout == null) {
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

      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.value_gap_line;
      View valueGapLine = ViewBindings.findChildViewById(rootView, id);
      if (valueGapLine == null) {
        break missingId;
      }

      id = R.id.value_layout_max;
      ConstraintLayout valueLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (valueLayoutMax == null) {
        break missingId;
      }

      id = R.id.value_layout_min;
      ConstraintLayout valueLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (valueLayoutMin == null) {
        break missingId;
      }

      id = R.id.value_type_layout;
      LinearLayout valueTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueTypeLayout == null) {
        break missingId;
      }

      id = R.id.value_type_layout_max;
      LinearLayout valueTypeLayoutMax = ViewBindings.findChildViewById(rootView, id);
      if (valueTypeLayoutMax == null) {
        break missingId;
      }

      id = R.id.value_type_layout_min;
      LinearLayout valueTypeLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (valueTypeLayoutMin == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeeded; the card fields receive the wrapped bindings,
      // not the raw card views. The cast assumes a LinearLayoutCompat root and otherwise throws
      // ClassCastException.
      return new FragmentBloodGlucoseBinding((LinearLayoutCompat) rootView, bsLevel, bsLevelMax,
          bsLevelMin, bsTimeType, bsTimeTypeMax, bsTimeTypeMin, bsUnit, bsUnitMax, bsUnitMin,
          bsValue, bsValueMax, bsValueMin, binding_cardBgAvg, binding_cardBgRange, chartView, ivLeft,
          ivRight, layoutTags, llDate, llTypeHigh, llTypeLow, llTypeNormal, mutableValueLayout,
          shareLayout, singleValueLayout, tvDate, tvTime, tvTitleDate, valueGapLine, valueLayoutMax,
          valueLayoutMin, valueTypeLayout, valueTypeLayoutMax, valueTypeLayoutMin);
    }
    // Only reached through a break. getResourceName gives the ID in package:type/entry form; for
    // example, if bs_unit is absent, the six bs_level and bs_time_type lookups pass, id holds
    // R.id.bs_unit, and the message ends with id/bs_unit after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a complete binding or this exception, never one with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
