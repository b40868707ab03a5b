/*
 * Binds the layout_heart_info layout to ten named TextView fields, so callers can set heart-rate
 * text without repeated lookups. Both inflate overloads create the view tree and pass it to bind.
 * bind resolves every child by id and builds the holder only when all ten are found. The fields
 * are final and set once in the private constructor, so a holder always refers to one view tree;
 * inflating again yields new views and a new holder.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/**
 * 心率详情布局
 */
public final class LayoutHeartInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHrFastLow;

  @NonNull
  public final TextView tvHrFastUp;

  @NonNull
  public final TextView tvHrHintOne;

  @NonNull
  public final TextView tvHrHintTwo;

  @NonNull
  public final TextView tvHrSlowLow;

  @NonNull
  public final TextView tvHrSlowUp;

  @NonNull
  public final TextView tvIdealHeartRateLow;

  @NonNull
  public final TextView tvIdealHeartRateUp;

  @NonNull
  public final TextView tvNormalHrLow;

  @NonNull
  public final TextView tvNormalHrUp;

  /**
   * Private, so holders are built only through bind, which has already checked every argument for
   * null.
   */
  private LayoutHeartInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHrFastLow,
      @NonNull TextView tvHrFastUp, @NonNull TextView tvHrHintOne, @NonNull TextView tvHrHintTwo,
      @NonNull TextView tvHrSlowLow, @NonNull TextView tvHrSlowUp,
      @NonNull TextView tvIdealHeartRateLow, @NonNull TextView tvIdealHeartRateUp,
      @NonNull TextView tvNormalHrLow, @NonNull TextView tvNormalHrUp) {
    this.rootView = rootView;
    this.tvHrFastLow = tvHrFastLow;
    this.tvHrFastUp = tvHrFastUp;
    this.tvHrHintOne = tvHrHintOne;
    this.tvHrHintTwo = tvHrHintTwo;
    this.tvHrSlowLow = tvHrSlowLow;
    this.tvHrSlowUp = tvHrSlowUp;
    this.tvIdealHeartRateLow = tvIdealHeartRateLow;
    this.tvIdealHeartRateUp = tvIdealHeartRateUp;
    this.tvNormalHrLow = tvNormalHrLow;
    this.tvNormalHrUp = tvNormalHrUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still shapes its
    // layout parameters. The explicit addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_heart_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If tv_hr_fast_low and tv_hr_slow_up are both
      // missing, id still holds tv_hr_fast_low when the block is left, so only that name appears
      // in the message.
      id = R.id.tv_hr_fast_low;
      TextView tvHrFastLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHrFastLow == null) {
        break missingId;
      }

      id = R.id.tv_hr_fast_up;
      TextView tvHrFastUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHrFastUp == null) {
        break missingId;
      }

      id = R.id.tv_hr_hint_one;
      TextView tvHrHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHrHintOne == null) {
        break missingId;
      }

      id = R.id.tv_hr_hint_two;
      TextView tvHrHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHrHintTwo == null) {
        break missingId;
      }

      id = R.id.tv_hr_slow_low;
      TextView tvHrSlowLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHrSlowLow == null) {
        break missingId;
      }

      id = R.id.tv_hr_slow_up;
      TextView tvHrSlowUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHrSlowUp == null) {
        break missingId;
      }

      id = R.id.tv_ideal_heart_rate_low;
      TextView tvIdealHeartRateLow = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealHeartRateLow == null) {
        break missingId;
      }

      id = R.id.tv_ideal_heart_rate_up;
      TextView tvIdealHeartRateUp = ViewBindings.findChildViewById(rootView, id);
      if (tvIdealHeartRateUp == null) {
        break missingId;
      }

      id = R.id.tv_normal_hr_low;
      TextView tvNormalHrLow = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHrLow == null) {
        break missingId;
      }

      id = R.id.tv_normal_hr_up;
      TextView tvNormalHrUp = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalHrUp == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutHeartInfoBinding((LinearLayout) rootView, tvHrFastLow, tvHrFastUp,
          tvHrHintOne, tvHrHintTwo, tvHrSlowLow, tvHrSlowUp, tvIdealHeartRateLow,
          tvIdealHeartRateUp, tvNormalHrLow, tvNormalHrUp);
    }
    // id is the last value assigned before the break, so the message names exactly the first
    // missing view. For example, it reads Missing required view with ID: followed by the
    // package-qualified resource name of tv_hr_hint_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
