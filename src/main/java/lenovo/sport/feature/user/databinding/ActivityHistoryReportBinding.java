/*
 * Binds the history report screen, a LinearLayoutCompat root holding a report list and a title
 * bar. inflate creates the tree and passes its root to bind. bind looks up both children and wraps
 * them with the root in a binding whose fields never change. If a child is missing, it throws a
 * NullPointerException that names the first missing id.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityHistoryReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvHistoryReport;

  @NonNull
  public final MyTitleBar viewTitleBar;

  private ActivityHistoryReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvHistoryReport, @NonNull MyTitleBar viewTitleBar) {
    this.rootView = rootView;
    this.rvHistoryReport = rvHistoryReport;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is always this layout's top view; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_history_report, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only two lookups: the list is checked before the title bar, so if both are absent, the error
    // names rv_history_report.
    missingId: {
      id = R.id.rv_history_report;
      RecyclerView rvHistoryReport = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryReport == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      MyTitleBar viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to pass; otherwise ClassCastException
      // is thrown after both lookups succeed.
      return new ActivityHistoryReportBinding((LinearLayoutCompat) rootView, rvHistoryReport,
          viewTitleBar);
    }
    // Reached only by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
