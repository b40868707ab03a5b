/*
 * Wraps the inflated dialog_health_report layout and gives typed access to its eight named child
 * views. Both inflate overloads build the view tree and pass it to bind. bind looks up every child
 * by ID, then either builds the binding or throws when a child is absent. Callers read the public
 * final fields and call getRoot, and the object keeps no other state.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class DialogHealthReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGoCheckData;

  @NonNull
  public final Button btGoGenerateReport;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPair;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTips2;

  /**
   * Typed as ImageView even though its ID is tv_title, so only image calls apply to it.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field ends up a non-null view
   * from the same tree.
   */
  private DialogHealthReportBinding(@NonNull LinearLayout rootView, @NonNull Button btGoCheckData,
      @NonNull Button btGoGenerateReport, @NonNull ImageView ivImage,
      @NonNull LinearLayout llPair, @NonNull RecyclerView mRecyclerView, @NonNull TextView tvTips,
      @NonNull TextView tvTips2, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btGoCheckData = btGoCheckData;
    this.btGoGenerateReport = btGoGenerateReport;
    this.ivImage = ivImage;
    this.llPair = llPair;
    this.mRecyclerView = mRecyclerView;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new view, when
    // it attaches. Adding the view by hand keeps root pointing at the layout itself, while parent
    // still shapes its layout params. If attachToParent is true with a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if bt_go_check_data is found but bt_go_generate_report is not,
    // the message names bt_go_generate_report and no later view is searched.
    missingId: {
      id = R.id.bt_go_check_data;
      Button btGoCheckData = ViewBindings.findChildViewById(rootView, id);
      if (btGoCheckData == null) {
        break missingId;
      }

      id = R.id.bt_go_generate_report;
      Button btGoGenerateReport = ViewBindings.findChildViewById(rootView, id);
      if (btGoGenerateReport == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_pair;
      LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
      if (llPair == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout, even when all children
      // were found.
      return new DialogHealthReportBinding((LinearLayout) rootView, btGoCheckData,
          btGoGenerateReport, ivImage, llPair, mRecyclerView, tvTips, tvTips2, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
