/*
 * Binds the layout_mine_function tree and exposes two entry blocks, each made of a
 * ConstraintLayout, an ImageView and a TextView, one block for the health report and one for the
 * item named health ewa. Either inflate overload ends in bind, which looks up the six IDs in
 * order. A missing ID throws a NullPointerException naming it, so an instance is built only when
 * every child exists.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutMineFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHealthEwa;

  @NonNull
  public final ConstraintLayout clHealthReport;

  @NonNull
  public final ImageView ivHealthEwa;

  @NonNull
  public final ImageView ivHealthReport;

  @NonNull
  public final TextView tvHealthReport;

  @NonNull
  public final TextView tvMineHealthEwa;

  /**
   * Only bind calls this, and it passes the six lookup results in this parameter order.
   */
  private LayoutMineFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHealthEwa, @NonNull ConstraintLayout clHealthReport,
      @NonNull ImageView ivHealthEwa, @NonNull ImageView ivHealthReport,
      @NonNull TextView tvHealthReport, @NonNull TextView tvMineHealthEwa) {
    this.rootView = rootView;
    this.clHealthEwa = clHealthEwa;
    this.clHealthReport = clHealthReport;
    this.ivHealthEwa = ivHealthEwa;
    this.ivHealthReport = ivHealthReport;
    this.tvHealthReport = tvHealthReport;
    this.tvMineHealthEwa = tvMineHealthEwa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Both convenience paths share one route: no parent, no attaching, then bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build the root's LayoutParams; passing false keeps the returned view
    // the root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.layout_mine_function, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineFunctionBinding bind(@NonNull View rootView) {
    // Holds whichever ID the current lookup uses, which is the one reported after a break.
    int id;
    missingId: {
      // The report block and the ewa block are checked in this order: both containers first, then
      // both images, then both texts.
      id = R.id.cl_health_ewa;
      ConstraintLayout clHealthEwa = ViewBindings.findChildViewById(rootView, id);
      if (clHealthEwa == null) {
        // Exits the labeled block, so no later lookup runs and the constructor is never reached.
        break missingId;
      }

      id = R.id.cl_health_report;
      ConstraintLayout clHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (clHealthReport == null) {
        break missingId;
      }

      id = R.id.iv_health_ewa;
      ImageView ivHealthEwa = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthEwa == null) {
        break missingId;
      }

      id = R.id.iv_health_report;
      ImageView ivHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthReport == null) {
        break missingId;
      }

      id = R.id.tv_health_report;
      TextView tvHealthReport = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthReport == null) {
        break missingId;
      }

      id = R.id.tv_mine_health_ewa;
      TextView tvMineHealthEwa = ViewBindings.findChildViewById(rootView, id);
      if (tvMineHealthEwa == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new LayoutMineFunctionBinding((ConstraintLayout) rootView, clHealthEwa,
          clHealthReport, ivHealthEwa, ivHealthReport, tvHealthReport, tvMineHealthEwa);
    }
    // For example, a tree lacking iv_health_report gives a message ending in id/iv_health_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
