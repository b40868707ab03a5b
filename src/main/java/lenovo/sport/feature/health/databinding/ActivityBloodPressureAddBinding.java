/*
 * Gives typed field access to the twenty child views of the activity_blood_pressure_add layout.
 * These include three ScaleView pickers and, matching each of the high, low and pulse groups, a
 * value TextView and a unit TextView. A static inflate builds the tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and constructs the binding only when every one
 * is found. A missing view ends binding with a NullPointerException that names its id, so layout
 * and binding mismatches show up at inflation time.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.ScaleView;
import lenovo.sport.feature.health.R;

/**
 * All fields are final and set only by the private constructor, which bind alone calls after
 * checking every view, so no field is null on a live instance.
 */
public final class ActivityBloodPressureAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind was given, cast to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgPulse;

  @NonNull
  public final LinearLayout layoutImgPulse;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ConstraintLayout pulseLayout;

  /**
   * scaleViewHigh, scaleViewLow and scaleViewPulse are three separate ScaleView instances, each
   * looked up by its own id; they are distinct views, not one shared picker.
   */
  @NonNull
  public final ScaleView scaleViewHigh;

  @NonNull
  public final ScaleView scaleViewLow;

  @NonNull
  public final ScaleView scaleViewPulse;

  /**
   * Named titleBar here, unlike the mTopBar field of the other bindings, because its layout id is
   * title_bar.
   */
  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeHigh;

  @NonNull
  public final TextView tvTypeLow;

  @NonNull
  public final TextView tvUnitHigh;

  @NonNull
  public final TextView tvUnitLow;

  @NonNull
  public final TextView tvUnitPulse;

  /**
   * The value TextViews tvValueHigh, tvValueLow and tvValuePulse are separate from the matching
   * tvUnit and tvType views, and each is bound by its own id.
   */
  @NonNull
  public final TextView tvValueHigh;

  @NonNull
  public final TextView tvValueLow;

  @NonNull
  public final TextView tvValuePulse;

  /**
   * Takes twenty-one references (root plus twenty children) in the same order that bind passes
   * them; swapping two arguments of the same type, such as two TextViews, would compile yet bind
   * the wrong views.
   */
  private ActivityBloodPressureAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgPulse, @NonNull LinearLayout layoutImgPulse,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llTime,
      @NonNull ConstraintLayout pulseLayout, @NonNull ScaleView scaleViewHigh,
      @NonNull ScaleView scaleViewLow, @NonNull ScaleView scaleViewPulse,
      @NonNull MyTitleBar titleBar, @NonNull TextView tvDate, @NonNull TextView tvSave,
      @NonNull TextView tvTime, @NonNull TextView tvTypeHigh, @NonNull TextView tvTypeLow,
      @NonNull TextView tvUnitHigh, @NonNull TextView tvUnitLow, @NonNull TextView tvUnitPulse,
      @NonNull TextView tvValueHigh, @NonNull TextView tvValueLow, @NonNull TextView tvValuePulse) {
    this.rootView = rootView;
    this.imgPulse = imgPulse;
    this.layoutImgPulse = layoutImgPulse;
    this.llDate = llDate;
    this.llTime = llTime;
    this.pulseLayout = pulseLayout;
    this.scaleViewHigh = scaleViewHigh;
    this.scaleViewLow = scaleViewLow;
    this.scaleViewPulse = scaleViewPulse;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTypeHigh = tvTypeHigh;
    this.tvTypeLow = tvTypeLow;
    this.tvUnitHigh = tvUnitHigh;
    this.tvUnitLow = tvUnitLow;
    this.tvUnitPulse = tvUnitPulse;
    this.tvValueHigh = tvValueHigh;
    this.tvValueLow = tvValueLow;
    this.tvValuePulse = tvValuePulse;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the root free for the caller to place.
   */
  @NonNull
  public static ActivityBloodPressureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityBloodPressureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root itself rather than the parent;
    // bind needs that root to find children and cast it.
    View root = inflater.inflate(R.layout.activity_blood_pressure_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold all twenty ids and be a LinearLayoutCompat. The first absent id produces a
   * NullPointerException, and a wrong root type produces a ClassCastException only after all
   * lookups pass.
   */
  @NonNull
  public static ActivityBloodPressureAddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out of the block and report its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps the id of the current lookup in place, so the code
      // after the labeled block can name it.
      id = R.id.img_pulse;
      AppCompatImageView imgPulse = ViewBindings.findChildViewById(rootView, id);
      if (imgPulse == null) {
        break missingId;
      }

      id = R.id.layout_img_pulse;
      LinearLayout layoutImgPulse = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgPulse == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pulse_layout;
      ConstraintLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.scale_view_high;
      ScaleView scaleViewHigh = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewHigh == null) {
        break missingId;
      }

      id = R.id.scale_view_low;
      ScaleView scaleViewLow = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewLow == null) {
        break missingId;
      }

      // The pulse picker is checked only after the high and low pickers, so if several views are
      // missing, the one reported is the earliest in this sequence.
      id = R.id.scale_view_pulse;
      ScaleView scaleViewPulse = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewPulse == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_high;
      TextView tvTypeHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHigh == null) {
        break missingId;
      }

      id = R.id.tv_type_low;
      TextView tvTypeLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLow == null) {
        break missingId;
      }

      id = R.id.tv_unit_high;
      TextView tvUnitHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitHigh == null) {
        break missingId;
      }

      id = R.id.tv_unit_low;
      TextView tvUnitLow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLow == null) {
        break missingId;
      }

      id = R.id.tv_unit_pulse;
      TextView tvUnitPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPulse == null) {
        break missingId;
      }

      id = R.id.tv_value_high;
      TextView tvValueHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHigh == null) {
        break missingId;
      }

      id = R.id.tv_value_low;
      TextView tvValueLow = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLow == null) {
        break missingId;
      }

      id = R.id.tv_value_pulse;
      TextView tvValuePulse = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePulse == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the argument order must match the
      // constructor exactly.
      return new ActivityBloodPressureAddBinding((LinearLayoutCompat) rootView, imgPulse,
          layoutImgPulse, llDate, llTime, pulseLayout, scaleViewHigh, scaleViewLow, scaleViewPulse,
          titleBar, tvDate, tvSave, tvTime, tvTypeHigh, tvTypeLow, tvUnitHigh, tvUnitLow,
          tvUnitPulse, tvValueHigh, tvValueLow, tvValuePulse);
    }
    // Example: if tv_value_pulse is the only view absent, every earlier lookup passes, id ends as
    // R.id.tv_value_pulse, and the message names its package:id/tv_value_pulse resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
