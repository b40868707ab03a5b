/*
 * Binds the layout_rainbow_space layout: a FrameLayout root holding eleven views, namely an image
 * flag, a LinearLayoutCompat container, a RainBowBarChart and eight AppCompatTextViews. inflate
 * builds the tree and hands it to bind. bind resolves each child by id in field order and either
 * returns a fully populated holder or throws. Callers then read or update the views through the
 * public final fields, and drive the chart through mBarChart.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.RainBowBarChart;
import lenovo.sport.feature.health.R;

/**
 * 彩虹数据布局
 */
public final class LayoutRainbowSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSpaceFlag;

  @NonNull
  public final AppCompatTextView lastWeekTitle;

  @NonNull
  public final LinearLayoutCompat llSpace;

  /**
   * Typed as RainBowBarChart, so the view with id mBarChart must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RainBowBarChart mBarChart;

  @NonNull
  public final AppCompatTextView todayTitle;

  @NonNull
  public final AppCompatTextView tvLastWeek;

  @NonNull
  public final AppCompatTextView tvLastWeekUnit;

  @NonNull
  public final AppCompatTextView tvSpaceType;

  @NonNull
  public final AppCompatTextView tvSpaceValue;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvTodayUnit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private LayoutRainbowSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivSpaceFlag, @NonNull AppCompatTextView lastWeekTitle,
      @NonNull LinearLayoutCompat llSpace, @NonNull RainBowBarChart mBarChart,
      @NonNull AppCompatTextView todayTitle, @NonNull AppCompatTextView tvLastWeek,
      @NonNull AppCompatTextView tvLastWeekUnit, @NonNull AppCompatTextView tvSpaceType,
      @NonNull AppCompatTextView tvSpaceValue, @NonNull AppCompatTextView tvToday,
      @NonNull AppCompatTextView tvTodayUnit) {
    this.rootView = rootView;
    this.ivSpaceFlag = ivSpaceFlag;
    this.lastWeekTitle = lastWeekTitle;
    this.llSpace = llSpace;
    this.mBarChart = mBarChart;
    this.todayTitle = todayTitle;
    this.tvLastWeek = tvLastWeek;
    this.tvLastWeekUnit = tvLastWeekUnit;
    this.tvSpaceType = tvSpaceType;
    this.tvSpaceValue = tvSpaceValue;
    this.tvToday = tvToday;
    this.tvTodayUnit = tvTodayUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRainbowSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRainbowSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout parameters.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_rainbow_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRainbowSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. If ll_space is absent, the break leaves id at
      // ll_space, and the eight later ids, mBarChart onward, are never searched.
      id = R.id.iv_space_flag;
      AppCompatImageView ivSpaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceFlag == null) {
        break missingId;
      }

      id = R.id.last_week_title;
      AppCompatTextView lastWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekTitle == null) {
        break missingId;
      }

      id = R.id.ll_space;
      LinearLayoutCompat llSpace = ViewBindings.findChildViewById(rootView, id);
      if (llSpace == null) {
        break missingId;
      }

      id = R.id.mBarChart;
      RainBowBarChart mBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mBarChart == null) {
        break missingId;
      }

      id = R.id.today_title;
      AppCompatTextView todayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_week;
      AppCompatTextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tv_last_week_unit;
      AppCompatTextView tvLastWeekUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekUnit == null) {
        break missingId;
      }

      id = R.id.tv_space_type;
      AppCompatTextView tvSpaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceType == null) {
        break missingId;
      }

      id = R.id.tv_space_value;
      AppCompatTextView tvSpaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceValue == null) {
        break missingId;
      }

      id = R.id.tv_today;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_unit;
      AppCompatTextView tvTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayUnit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a FrameLayout or this cast
      // throws ClassCastException, so changing the layout's root element requires changing this
      // class too.
      return new LayoutRainbowSpaceBinding((FrameLayout) rootView, ivSpaceFlag, lastWeekTitle,
          llSpace, mBarChart, todayTitle, tvLastWeek, tvLastWeekUnit, tvSpaceType, tvSpaceValue,
          tvToday, tvTodayUnit);
    }
    // Turns the numeric id left by the break into its full resource name, so the exception message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
