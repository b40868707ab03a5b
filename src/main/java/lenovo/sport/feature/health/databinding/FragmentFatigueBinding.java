/*
 * Binds the views of the fatigue layout to typed, final fields, so callers can reach them without
 * repeated ID lookups. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which resolves twelve children by
 * ID, wraps the two card containers in nested card bindings, and only then calls the private
 * constructor. Once built, the object holds nothing but these references.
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

public final class FragmentFatigueBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout; bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two card fields hold nested bindings rather than views, so a card's own children are
   * reached through the nested binding's members.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardFatigueAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardFatigueRange;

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
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleDate;

  @NonNull
  public final TextView tvValue;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * was found; the constructor itself only stores the references.
   */
  private FragmentFatigueBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHealthPageCardBinding cardFatigueAvg,
      @NonNull ItemHealthPageCardBinding cardFatigueRange,
      @NonNull IndicatorBarChart chartView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvDate, @NonNull TextView tvLevel,
      @NonNull TextView tvTime, @NonNull TextView tvTitleDate, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardFatigueAvg = cardFatigueAvg;
    this.cardFatigueRange = cardFatigueRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.tvDate = tvDate;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvTitleDate = tvTitleDate;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFatigueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFatigueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attach is
    // always false here; attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_fatigue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks any required ID already fails at
    // inflate time with the exception thrown by bind.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast, and each ID must resolve to a view of the
   * declared field type, or the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public static FragmentFatigueBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_fatigue_avg;
      View cardFatigueAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardFatigueAvg == null) {
        break missingId;
      }
      // The nested card binding is built as soon as its container is found, so a failure inside it
      // surfaces before any later ID is checked.
      ItemHealthPageCardBinding binding_cardFatigueAvg = ItemHealthPageCardBinding.bind(cardFatigueAvg);

      id = R.id.card_fatigue_range;
      View cardFatigueRange = ViewBindings.findChildViewById(rootView, id);
      if (cardFatigueRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardFatigueRange = ItemHealthPageCardBinding.bind(cardFatigueRange);

      id = R.id.chartView;
      IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // Looked up by the camel-case constants ivLeft and ivRight, while most IDs here use
      // underscores; a rename in the layout must be matched by these constants.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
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

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new FragmentFatigueBinding((LinearLayout) rootView, binding_cardFatigueAvg,
          binding_cardFatigueRange, chartView, ivLeft, ivRight, llDate, shareLayout, tvDate,
          tvLevel, tvTime, tvTitleDate, tvValue);
    }
    // id still holds the constant of the lookup that failed. If card_fatigue_range and tv_value
    // are both absent, the block is left at card_fatigue_range and only that name is reported, in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a resource exception, when the layout does not match
    // this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
