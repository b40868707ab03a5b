/*
 * Binds the required views of fragment_breathe_day to final fields under a LinearLayoutCompat
 * root. These are two card sections held as nested ItemHealthPageCardBinding objects, an
 * IndicatorLineChart, two ImageViews, a LinearLayout, a share container and five TextViews. Each
 * inflate overload delegates to bind, which resolves the children one by one in a fixed order and
 * wraps the two cards before calling the private constructor. A missing child aborts with an
 * exception naming its ID, so a returned binding never has an unset field.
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

import lenovo.sport.commonui.chart.IndicatorLineChart;
import lenovo.sport.feature.health.R;

public final class FragmentBreatheDayBinding implements ViewBinding {
  /**
   * Private root; callers get it through getRoot, whose return type matches this
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding built from the view with ID card_breathe_range, so views inside that card are
   * reached through it.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardBreatheRange;

  @NonNull
  public final ItemHealthPageCardBinding cardBreatheRate;

  /**
   * The element with ID chartView must be an IndicatorLineChart, because the assignment in bind
   * casts the found view to this type.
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
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private: only bind constructs instances, after every lookup succeeded, and this just stores
   * the references.
   */
  private FragmentBreatheDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardBreatheRange,
      @NonNull ItemHealthPageCardBinding cardBreatheRate,
      @NonNull IndicatorLineChart chartView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardBreatheRange = cardBreatheRange;
    this.cardBreatheRate = cardBreatheRate;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container LayoutParams.
   */
  @NonNull
  public static FragmentBreatheDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets it supply LayoutParams while attachToRoot stays false.
   * Attaching is done by addView only when attachToParent is true, and that needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentBreatheDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_breathe_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all twelve children under rootView and casts rootView to LinearLayoutCompat only at the
   * very end, after every lookup has passed.
   */
  @NonNull
  public static FragmentBreatheDayBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Each step writes id before searching, so when a lookup breaks out here, id names exactly
    // that view. For example, if only tvUnit is absent, the ten earlier lookups succeed and the
    // message names tvUnit.
    missingId: {
      id = R.id.card_breathe_range;
      View cardBreatheRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBreatheRange == null) {
        break missingId;
      }
      // The nested binding is created right after its container is found and before the next ID is
      // tried.
      ItemHealthPageCardBinding binding_cardBreatheRange = ItemHealthPageCardBinding.bind(cardBreatheRange);

      id = R.id.card_breathe_rate;
      View cardBreatheRate = ViewBindings.findChildViewById(rootView, id);
      if (cardBreatheRate == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBreatheRate = ItemHealthPageCardBinding.bind(cardBreatheRate);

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

      // The cast succeeds only if the layout's root is a LinearLayoutCompat; otherwise
      // ClassCastException is thrown here rather than the missing-view error.
      return new FragmentBreatheDayBinding((LinearLayoutCompat) rootView, binding_cardBreatheRange,
          binding_cardBreatheRate, chartView, ivLeft, ivRight, llDate, shareLayout, tvDate, tvDay,
          tvTime, tvUnit, tvValue);
    }
    // Turns the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
