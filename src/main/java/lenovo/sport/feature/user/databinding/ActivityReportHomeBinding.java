/*
 * Binds the activity_report_home layout, rooted at a LinearLayoutCompat, to a MyTitleBar, three
 * ConstraintLayout sections (cl_week, cl_month, cl_year) and six text views. inflate creates the
 * views and passes the root to bind. bind looks up the ten children by id in a fixed order and
 * returns the binding only if each one is present. The first missing id ends the search and is
 * reported in a NullPointerException.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityReportHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clMonth;

  @NonNull
  public final ConstraintLayout clWeek;

  @NonNull
  public final ConstraintLayout clYear;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvMonthDate;

  @NonNull
  public final TextView tvMonthReport;

  @NonNull
  public final TextView tvWeekReport;

  @NonNull
  public final TextView tvWeekReportDate;

  @NonNull
  public final TextView tvYearReport;

  @NonNull
  public final TextView tvYearReportDate;

  /**
   * bind calls this constructor only after all ten lookups succeed, so no field is ever null.
   */
  private ActivityReportHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clMonth, @NonNull ConstraintLayout clWeek,
      @NonNull ConstraintLayout clYear, @NonNull MyTitleBar titleBar, @NonNull TextView tvMonthDate,
      @NonNull TextView tvMonthReport, @NonNull TextView tvWeekReport,
      @NonNull TextView tvWeekReportDate, @NonNull TextView tvYearReport,
      @NonNull TextView tvYearReportDate) {
    this.rootView = rootView;
    this.clMonth = clMonth;
    this.clWeek = clWeek;
    this.clYear = clYear;
    this.titleBar = titleBar;
    this.tvMonthDate = tvMonthDate;
    this.tvMonthReport = tvMonthReport;
    this.tvWeekReport = tvWeekReport;
    this.tvWeekReportDate = tvWeekReportDate;
    this.tvYearReport = tvYearReport;
    this.tvYearReportDate = tvYearReportDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call. When attachToParent is true the view is added
    // by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_report_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityReportHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order here decides what is reported. With both cl_week and tv_year_report missing, the
      // block is left at cl_week and tv_year_report is never looked up.
      id = R.id.cl_month;
      ConstraintLayout clMonth = ViewBindings.findChildViewById(rootView, id);
      if (clMonth == null) {
        break missingId;
      }

      id = R.id.cl_week;
      ConstraintLayout clWeek = ViewBindings.findChildViewById(rootView, id);
      if (clWeek == null) {
        break missingId;
      }

      id = R.id.cl_year;
      ConstraintLayout clYear = ViewBindings.findChildViewById(rootView, id);
      if (clYear == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_month_date;
      TextView tvMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthDate == null) {
        break missingId;
      }

      id = R.id.tv_month_report;
      TextView tvMonthReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthReport == null) {
        break missingId;
      }

      id = R.id.tv_week_report;
      TextView tvWeekReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReport == null) {
        break missingId;
      }

      id = R.id.tv_week_report_date;
      TextView tvWeekReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekReportDate == null) {
        break missingId;
      }

      id = R.id.tv_year_report;
      TextView tvYearReport = ViewBindings.findChildViewById(rootView, id);
      if (tvYearReport == null) {
        break missingId;
      }

      id = R.id.tv_year_report_date;
      TextView tvYearReportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvYearReportDate == null) {
        break missingId;
      }

      // Only reached with all ten views found. rootView must be a LinearLayoutCompat or the cast
      // throws ClassCastException.
      return new ActivityReportHomeBinding((LinearLayoutCompat) rootView, clMonth, clWeek, clYear,
          titleBar, tvMonthDate, tvMonthReport, tvWeekReport, tvWeekReportDate, tvYearReport,
          tvYearReportDate);
    }
    // id still holds the failing lookup's id, and getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
