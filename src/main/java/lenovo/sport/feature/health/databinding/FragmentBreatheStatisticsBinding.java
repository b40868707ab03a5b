/*
 * Binds the required views of fragment_breathe_statistics to final fields under a
 * LinearLayoutCompat root. The two card sections are held as nested ItemHealthPageCardBinding
 * objects, and the chart is typed as IndicatorBarChart. Either inflate overload ends in bind,
 * which resolves twelve children in a fixed order and passes them all to the private constructor.
 * Any absent child stops the process with an exception naming its ID, so a returned binding has
 * every field set. Among the text fields, tv_title_date is required here and no tvDay is looked
 * up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.feature.health.R;

public final class FragmentBreatheStatisticsBinding implements ViewBinding {
  /**
   * Private root matching the LinearLayoutCompat cast in bind; read it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding over the view found under card_breathe_range; reach the card's inner views
   * through it.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBreatheRange;

  @NonNull
  public final ItemHealthPageCardBinding cardBreatheRate;

  /**
   * The element with ID chartView must be an IndicatorBarChart, because bind assigns the found
   * view to this type and the cast fails otherwise.
   */
  @NonNull
  public final IndicatorBarChart chartView;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, once every child is known to exist; it stores references without further
   * checks.
   */
  private FragmentBreatheStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBreatheRange,
      @NonNull ItemHealthPageCardBinding cardBreatheRate,
      @NonNull IndicatorBarChart chartView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvDate, @NonNull TextView tvTime,
      @NonNull TextView tvTitleDate, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardBreatheRange = cardBreatheRange;
    this.cardBreatheRate = cardBreatheRate;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the inflated root detached and without
   * container LayoutParams.
   */
  @NonNull
  public static FragmentBreatheStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false, so the returned root is the layout's own view. addView runs
   * only when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static FragmentBreatheStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_breathe_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, holding all twelve IDs; lookups run in the order the
   * constructor takes its arguments.
   */
  @NonNull
  public static FragmentBreatheStatisticsBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break here leaves id on the lookup that failed. For example, if tv_title_date is missing,
    // the nine lookups before it have succeeded and the exception names tv_title_date.
    missingId: {
      id = R.id.card_breathe_range;
      View cardBreatheRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBreatheRange == null) {
        break missingId;
      }
      // The card view is wrapped as soon as it is found, before card_breathe_rate is searched.
      ItemHealthPageCardBinding binding_cardBreatheRange = ItemHealthPageCardBinding.bind(cardBreatheRange);

      id = R.id.card_breathe_rate;
      View cardBreatheRate = ViewBindings.findChildViewById(rootView, id);
      if (cardBreatheRate == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBreatheRate = ItemHealthPageCardBinding.bind(cardBreatheRate);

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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This lookup sits between tvTime and tvUnit, so an absent tv_title_date is reported even if
      // tvUnit or tvValue is also absent.
      id = R.id.tv_title_date;
      TextView tvTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDate == null) {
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

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // LinearLayoutCompat.
      return new FragmentBreatheStatisticsBinding((LinearLayoutCompat) rootView,
          binding_cardBreatheRange, binding_cardBreatheRate, chartView, ivLeft, ivRight, llDate,
          shareLayout, tvDate, tvTime, tvTitleDate, tvUnit, tvValue);
    }
    // Converts the failed numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
