/*
 * Wraps the view tree of the fragment_blood_glucose_day layout in an object with one typed field
 * per required child view. Either inflate method builds the tree from the layout resource and
 * passes its root to bind. bind looks up each required id in a fixed order, wraps the two card
 * views in their own ItemHealthPageCardBinding, and hands everything to the private constructor.
 * Every field is final and set once there, so an instance either holds every view or is never
 * created. The first id that cannot be found stops binding with a NullPointerException that names
 * that id.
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

public final class FragmentBloodGlucoseDayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayoutCompat, so a layout whose root
   * is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bsLevel;

  @NonNull
  public final TextView bsTimeType;

  @NonNull
  public final TextView bsUnit;

  @NonNull
  public final TextView bsValue;

  /**
   * Holds the binding that ItemHealthPageCardBinding.bind built from the card_bg_avg view, not the
   * view itself.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  /**
   * findChildViewById returns its generic type unchecked, so the cast to IndicatorLineChart
   * happens at the assignment in bind. A view with this id of another class fails there with
   * ClassCastException.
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
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final View valueGapLine;

  @NonNull
  public final LinearLayout valueTypeLayout;

  /**
   * Private, so bind is the only way to get an instance. It only stores the references and relies
   * on bind to have found every view.
   */
  private FragmentBloodGlucoseDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bsLevel, @NonNull TextView bsTimeType, @NonNull TextView bsUnit,
      @NonNull TextView bsValue, @NonNull ItemHealthPageCardBinding cardBgAvg,
      @NonNull ItemHealthPageCardBinding cardBgRange, @NonNull IndicatorLineChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull ConstraintLayout singleValueLayout,
      @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTitleDate,
      @NonNull View valueGapLine, @NonNull LinearLayout valueTypeLayout) {
    this.rootView = rootView;
    this.bsLevel = bsLevel;
    this.bsTimeType = bsTimeType;
    this.bsUnit = bsUnit;
    this.bsValue = bsValue;
    this.cardBgAvg = cardBgAvg;
    this.cardBgRange = cardBgRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.singleValueLayout = singleValueLayout;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.valueGapLine = valueGapLine;
    this.valueTypeLayout = valueTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters declared on the XML root are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentBloodGlucoseDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloodGlucoseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. When a parent is given, it still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_blood_glucose_day, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodGlucoseDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Any null result leaves the labeled block by break, so
    // afterwards id names the first missing view. For example, if bs_level and bs_time_type are
    // found but bs_unit is not, id still equals R.id.bs_unit when the message is built.
    int id;
    missingId: {
      id = R.id.bs_level;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      TextView bsLevel = ViewBindings.findChildViewById(rootView, id);
      if (bsLevel == null) {
        break missingId;
      }

      id = R.id.bs_time_type;
      TextView bsTimeType = ViewBindings.findChildViewById(rootView, id);
      if (bsTimeType == null) {
        break missingId;
      }

      id = R.id.bs_unit;
      TextView bsUnit = ViewBindings.findChildViewById(rootView, id);
      if (bsUnit == null) {
        break missingId;
      }

      id = R.id.bs_value;
      TextView bsValue = ViewBindings.findChildViewById(rootView, id);
      if (bsValue == null) {
        break missingId;
      }

      id = R.id.card_bg_avg;
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // Built as soon as its view is found, so anything thrown while binding the card happens
      // before any later id is checked.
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

      id = R.id.value_type_layout;
      LinearLayout valueTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueTypeLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed.
      return new FragmentBloodGlucoseDayBinding((LinearLayoutCompat) rootView, bsLevel, bsTimeType,
          bsUnit, bsValue, binding_cardBgAvg, binding_cardBgRange, chartView, ivLeft, ivRight,
          llDate, shareLayout, singleValueLayout, tvDate, tvTime, tvTitleDate, valueGapLine,
          valueTypeLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
