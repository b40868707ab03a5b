/*
 * Binds the view_sport_chart layout: a ConstraintLayout root with a SportLineChart, an info
 * ConstraintLayout, a guideline, a background view and eight text views for chart type and unit,
 * left and right titles and values, and a type with its unit. Either inflate overload builds the
 * view tree and hands it to bind, which looks up each child by ID in a fixed order and builds the
 * binding only once all twelve are found. Callers then read the public final fields directly, and
 * getRoot returns the top-level layout to place on screen.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.SportLineChart;
import lenovo.sport.feature.sport.R;

public final class ViewSportChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SportLineChart chartView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * A Guideline only serves as a constraint anchor for siblings and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View lineBg;

  @NonNull
  public final AppCompatTextView tvChartType;

  @NonNull
  public final AppCompatTextView tvChartUnit;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvLeftValue;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final AppCompatTextView tvRightValue;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvTypeUnit;

  /**
   * Private so instances come only from bind, which has already checked every argument is
   * non-null.
   */
  private ViewSportChartBinding(@NonNull ConstraintLayout rootView, @NonNull SportLineChart chartView,
      @NonNull ConstraintLayout clInfo, @NonNull Guideline guideline, @NonNull View lineBg,
      @NonNull AppCompatTextView tvChartType, @NonNull AppCompatTextView tvChartUnit,
      @NonNull AppCompatTextView tvLeftTitle, @NonNull AppCompatTextView tvLeftValue,
      @NonNull AppCompatTextView tvRightTitle, @NonNull AppCompatTextView tvRightValue,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvTypeUnit) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.clInfo = clInfo;
    this.guideline = guideline;
    this.lineBg = lineBg;
    this.tvChartType = tvChartType;
    this.tvChartUnit = tvChartUnit;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLeftValue = tvLeftValue;
    this.tvRightTitle = tvRightTitle;
    this.tvRightValue = tvRightValue;
    this.tvType = tvType;
    this.tvTypeUnit = tvTypeUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attaching
    // stays explicit below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the listed order; the first absent ID breaks out of the block with id still
    // pointing at it, so the exception names only that first missing view even when later ones are
    // absent too.
    missingId: {
      id = R.id.chart_view;
      SportLineChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line_bg;
      // Matches whatever view class sits under line_bg, since the field is typed as View.
      View lineBg = ViewBindings.findChildViewById(rootView, id);
      if (lineBg == null) {
        break missingId;
      }

      id = R.id.tv_chart_type;
      AppCompatTextView tvChartType = ViewBindings.findChildViewById(rootView, id);
      if (tvChartType == null) {
        break missingId;
      }

      id = R.id.tv_chart_unit;
      AppCompatTextView tvChartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvChartUnit == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_value;
      AppCompatTextView tvLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftValue == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_value;
      AppCompatTextView tvRightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRightValue == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_unit;
      AppCompatTextView tvTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeUnit == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's ConstraintLayout; any other view type
      // throws ClassCastException.
      return new ViewSportChartBinding((ConstraintLayout) rootView, chartView, clInfo, guideline,
          lineBg, tvChartType, tvChartUnit, tvLeftTitle, tvLeftValue, tvRightTitle, tvRightValue,
          tvType, tvTypeUnit);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
