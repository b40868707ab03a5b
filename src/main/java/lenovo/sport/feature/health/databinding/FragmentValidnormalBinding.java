/*
 * Holds typed references to the views of the fragment_validnormal layout: a bar chart, date
 * navigation images, an edit icon, a share layout and several text views. inflate creates the view
 * tree and passes its root to bind, which finds each required child by id. If all of them are
 * found, bind returns a binding whose final fields all point into the root from getRoot. Otherwise
 * bind throws a NullPointerException that names the first id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.feature.health.R;

public final class FragmentValidnormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final IndicatorBarChart mNormalBarChart;

  @NonNull
  public final AppCompatImageView metEdit;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMetmin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * view for null before calling this.
   */
  private FragmentValidnormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLast,
      @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
      @NonNull IndicatorBarChart mNormalBarChart, @NonNull AppCompatImageView metEdit,
      @NonNull LinearLayoutCompat shareLayout, @NonNull TextView tvAll, @NonNull TextView tvAvg,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvMetmin,
      @NonNull TextView tvTime, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.mNormalBarChart = mNormalBarChart;
    this.metEdit = metEdit;
    this.shareLayout = shareLayout;
    this.tvAll = tvAll;
    this.tvAvg = tvAvg;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMetmin = tvMetmin;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and parent is only used for layout
   * parameters. When attachToParent is true, the root is added with addView, which needs a
   * non-null parent. Either way the same root then goes through bind.
   */
  @NonNull
  public static FragmentValidnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_validnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidnormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id into the shared variable first, so a null result can break out of
    // this block with id still holding the failed id. The order of the steps decides which id is
    // reported when more than one is missing.
    missingId: {
      id = R.id.iv_last;
      ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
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

      id = R.id.mNormalBarChart;
      // findChildViewById returns a generic type, so the assignment casts to IndicatorBarChart; a
      // view of another type under this id would throw a ClassCastException rather than take the
      // missing-id path.
      IndicatorBarChart mNormalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (mNormalBarChart == null) {
        break missingId;
      }

      id = R.id.met_edit;
      AppCompatImageView metEdit = ViewBindings.findChildViewById(rootView, id);
      if (metEdit == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_metmin;
      TextView tvMetmin = ViewBindings.findChildViewById(rootView, id);
      if (tvMetmin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentValidnormalBinding((LinearLayout) rootView, ivLast, ivRight, llDate,
          mNormalBarChart, metEdit, shareLayout, tvAll, tvAvg, tvDate, tvDay, tvMetmin, tvTime,
          tvTip1, tvTip2);
    }
    // id here is the one whose lookup returned null, resolved to its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
