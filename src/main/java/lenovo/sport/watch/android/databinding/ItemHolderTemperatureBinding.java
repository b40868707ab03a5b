/*
 * Binds the item_holder_temperature layout to thirteen typed children under a LinearLayout root: a
 * title icon and title, a ConstraintLayout, a TemperatureHomeView, five scale-value text views,
 * tip and value text views and a bottom row. The static inflate methods create the views from XML
 * and delegate to bind, which checks every child in declaration order. Only when all are present
 * does it call the private constructor; otherwise it throws, naming the first absent ID.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.TemperatureHomeView;
import lenovo.sport.watch.android.R;

public final class ItemHolderTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout temperatureLayout;

  @NonNull
  public final TemperatureHomeView temperatureView;

  /**
   * The five scale-value labels are separate fields numbered 1 to 5, each bound to its own ID, and
   * bind requires all five.
   */
  @NonNull
  public final AppCompatTextView tvScaleValue1;

  @NonNull
  public final AppCompatTextView tvScaleValue2;

  @NonNull
  public final AppCompatTextView tvScaleValue3;

  @NonNull
  public final AppCompatTextView tvScaleValue4;

  @NonNull
  public final AppCompatTextView tvScaleValue5;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemHolderTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icTitle, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout temperatureLayout, @NonNull TemperatureHomeView temperatureView,
      @NonNull AppCompatTextView tvScaleValue1, @NonNull AppCompatTextView tvScaleValue2,
      @NonNull AppCompatTextView tvScaleValue3, @NonNull AppCompatTextView tvScaleValue4,
      @NonNull AppCompatTextView tvScaleValue5, @NonNull TextView tvTip, @NonNull TextView tvTip1,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.llBottom = llBottom;
    this.temperatureLayout = temperatureLayout;
    this.temperatureView = temperatureView;
    this.tvScaleValue1 = tvScaleValue1;
    this.tvScaleValue2 = tvScaleValue2;
    this.tvScaleValue3 = tvScaleValue3;
    this.tvScaleValue4 = tvScaleValue4;
    this.tvScaleValue5 = tvScaleValue5;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root carries no layout params from a
    // container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true, so the inflater
    // returns the layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_holder_temperature, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields, and the first null breaks out of the block. If,
    // say, tv_scale_value3 is absent, the first six lookups succeed, id is left as
    // R.id.tv_scale_value3, and the six lookups after it never run.
    missingId: {
      id = R.id.ic_title;
      AppCompatImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.temperature_layout;
      ConstraintLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = R.id.temperature_view;
      TemperatureHomeView temperatureView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureView == null) {
        break missingId;
      }

      id = R.id.tv_scale_value1;
      AppCompatTextView tvScaleValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue1 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value2;
      AppCompatTextView tvScaleValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue2 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value3;
      AppCompatTextView tvScaleValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue3 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value4;
      AppCompatTextView tvScaleValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue4 == null) {
        break missingId;
      }

      id = R.id.tv_scale_value5;
      AppCompatTextView tvScaleValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleValue5 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHolderTemperatureBinding((LinearLayout) rootView, icTitle, llBottom,
          temperatureLayout, temperatureView, tvScaleValue1, tvScaleValue2, tvScaleValue3,
          tvScaleValue4, tvScaleValue5, tvTip, tvTip1, tvTitle, tvValue1);
    }
    // id holds the ID of the lookup that failed. getResourceName gives it in package:type/entry
    // form, and the failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
