/*
 * Wraps the view tree of the fragment_blood_pressure layout in an object with one final field per
 * required child view. inflate builds the tree and passes its root to bind. bind checks twenty ids
 * in a fixed order, starting with the two cards, which it wraps at once in nested
 * ItemHealthPageCardBinding objects. It then passes all results to the private constructor. A
 * missing id ends binding with a NullPointerException that names it, and no partly filled instance
 * is ever returned.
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

public final class FragmentBloodPressureBinding implements ViewBinding {
  /**
   * The root is typed LinearLayoutCompat. bind casts to that type, so another root class fails
   * with ClassCastException after every lookup has already succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding created from the card_bg_avg view. The card view itself is reached only through
   * this object.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  /**
   * Built separately from cardBgAvg from its own id, so the two cards never share a binding.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  /**
   * The IndicatorLineChart type is enforced only by the unchecked generic cast when bind assigns
   * the lookup result.
   */
  @NonNull
  public final IndicatorLineChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * A ConstraintLayout looked up by layout_pulse. Like every other field, it must be present in
   * the layout, or bind throws.
   */
  @NonNull
  public final ConstraintLayout layoutPulse;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final ConstraintLayout singleValueLayout;

  @NonNull
  public final TextView tvBpType;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvBpValue;

  @NonNull
  public final TextView tvBpValueType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPulseType;

  @NonNull
  public final TextView tvPulseUnit;

  @NonNull
  public final TextView tvPulseValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final View viewValueDivider;

  /**
   * Private, and it only stores references, so callers get instances only through bind and its
   * checks.
   */
  private FragmentBloodPressureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
      @NonNull IndicatorLineChart chartView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout layoutPulse, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull ConstraintLayout singleValueLayout,
      @NonNull TextView tvBpType, @NonNull TextView tvBpUnit, @NonNull TextView tvBpValue,
      @NonNull TextView tvBpValueType, @NonNull TextView tvDate, @NonNull TextView tvPulseType,
      @NonNull TextView tvPulseUnit, @NonNull TextView tvPulseValue, @NonNull TextView tvTime,
      @NonNull TextView tvTitleDate, @NonNull View viewValueDivider) {
    this.rootView = rootView;
    this.cardBgAvg = cardBgAvg;
    this.cardBgRange = cardBgRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.layoutPulse = layoutPulse;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.singleValueLayout = singleValueLayout;
    this.tvBpType = tvBpType;
    this.tvBpUnit = tvBpUnit;
    this.tvBpValue = tvBpValue;
    this.tvBpValueType = tvBpValueType;
    this.tvDate = tvDate;
    this.tvPulseType = tvPulseType;
    this.tvPulseUnit = tvPulseUnit;
    this.tvPulseValue = tvPulseValue;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.viewValueDivider = viewValueDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root is neither added to a container nor
   * given layout parameters from one.
   */
  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root and not the
    // parent. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_blood_pressure, parent, false);
    // With attachToParent true, a null parent fails here with NullPointerException before any view
    // is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodPressureBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several are missing. For example, if
    // tv_bp_value and tv_pulse_value are both absent, the block breaks at tv_bp_value, so that id
    // is still stored here and is named.
    int id;
    missingId: {
      id = R.id.card_bg_avg;
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // The card binding is built before chartView is looked up. If a later lookup fails, both
      // card bindings already made are dropped along with everything else.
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

      // layout_pulse is looked up before ll_date, following the same order the constructor takes
      // its parameters.
      id = R.id.layout_pulse;
      ConstraintLayout layoutPulse = ViewBindings.findChildViewById(rootView, id);
      if (layoutPulse == null) {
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

      id = R.id.tv_bp_unit;
      TextView tvBpUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpUnit == null) {
        break missingId;
      }

      id = R.id.tv_bp_value;
      TextView tvBpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBpValue == null) {
        break missingId;
      }

      id = R.id.tv_bp_value_type;
      TextView tvBpValueType = ViewBindings.findChildViewById(rootView, id);
      if (tvBpValueType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pulse_type;
      TextView tvPulseType = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseType == null) {
        break missingId;
      }

      id = R.id.tv_pulse_unit;
      TextView tvPulseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseUnit == null) {
        break missingId;
      }

      id = R.id.tv_pulse_value;
      TextView tvPulseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseValue == null) {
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

      id = R.id.view_value_divider;
      View viewValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewValueDivider == null) {
        break missingId;
      }

      // Runs only if every one of the twenty lookups returned a view.
      return new FragmentBloodPressureBinding((LinearLayoutCompat) rootView, binding_cardBgAvg,
          binding_cardBgRange, chartView, ivLeft, ivRight, layoutPulse, llDate, shareLayout,
          singleValueLayout, tvBpType, tvBpUnit, tvBpValue, tvBpValueType, tvDate, tvPulseType,
          tvPulseUnit, tvPulseValue, tvTime, tvTitleDate, viewValueDivider);
    }
    // Converts the stored id into a readable resource name. getResourceName itself throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
