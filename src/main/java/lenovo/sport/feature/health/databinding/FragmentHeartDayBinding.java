/*
 * Gives typed access to the views of the daily heart layout, whose root is a LinearLayoutCompat.
 * Both inflate methods end in bind, which looks up twelve children in a fixed order. It wraps each
 * of the three card containers in a nested card binding as soon as that container is found, and
 * only then hands everything to the private constructor. The resulting object just stores these
 * references.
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

public final class FragmentHeartDayBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, matching both what getRoot returns and what bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Three nested bindings, one per card container, through which callers reach each card's own
   * children.
   */
  @NonNull
  public final ItemHealthPageCardBinding cardHeartHigh;

  @NonNull
  public final ItemHealthPageCardBinding cardHeartLow;

  @NonNull
  public final ItemHealthPageCardBinding cardHeartRange;

  @NonNull
  public final IndicatorBarChart chartView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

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
   * Private so that instances only come from bind, after every lookup has succeeded; it stores the
   * references and checks nothing itself.
   */
  private FragmentHeartDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemHealthPageCardBinding cardHeartHigh,
      @NonNull ItemHealthPageCardBinding cardHeartLow,
      @NonNull ItemHealthPageCardBinding cardHeartRange, @NonNull IndicatorBarChart chartView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvTime,
      @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cardHeartHigh = cardHeartHigh;
    this.cardHeartLow = cardHeartLow;
    this.cardHeartRange = cardHeartRange;
    this.chartView = chartView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llDate = llDate;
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

  @NonNull
  public static FragmentHeartDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; the add is done below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_heart_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat, and each ID must resolve to a view of its field's type,
   * or a ClassCastException is thrown.
   */
  @NonNull
  public static FragmentHeartDayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_heart_high;
      View cardHeartHigh = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartHigh == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, so a failure inside a card
      // stops the lookup before later IDs are tried.
      ItemHealthPageCardBinding binding_cardHeartHigh = ItemHealthPageCardBinding.bind(cardHeartHigh);

      id = R.id.card_heart_low;
      View cardHeartLow = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartLow == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardHeartLow = ItemHealthPageCardBinding.bind(cardHeartLow);

      id = R.id.card_heart_range;
      View cardHeartRange = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardHeartRange = ItemHealthPageCardBinding.bind(cardHeartRange);

      id = R.id.chartView;
      IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // This layout uses iv_left and iv_right, while the fatigue layout uses ivLeft and ivRight;
      // these constants must follow this layout's own IDs.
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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // tvDay, tvTime, tvUnit and tvValue are camel-case IDs, unlike tv_date just above, so
      // renames in the layout must keep each spelling in step.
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

      // Only reached when all twelve lookups found their views, so no argument here is null.
      return new FragmentHeartDayBinding((LinearLayoutCompat) rootView, binding_cardHeartHigh,
          binding_cardHeartLow, binding_cardHeartRange, chartView, ivLeft, ivRight, llDate, tvDate,
          tvDay, tvTime, tvUnit, tvValue);
    }
    // id is still the constant that failed. If card_heart_low and tvUnit are both missing, the
    // block is left at card_heart_low and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout surfaces as a NullPointerException that carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
