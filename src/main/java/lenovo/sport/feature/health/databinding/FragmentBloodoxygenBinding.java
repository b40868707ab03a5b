/*
 * Wraps the view tree of the fragment_bloodoxygen layout in an object with one final field per
 * required child view. inflate builds the tree from the resource and passes its root to bind. bind
 * finds each id in turn, wraps the two card views in ItemHealthPageCardBinding, and passes the
 * results to the private constructor. The first id that cannot be found stops binding with a
 * NullPointerException that names it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.feature.health.R;

public final class FragmentBloodoxygenBinding implements ViewBinding {
  /**
   * The root is a plain LinearLayout. bind casts the given view to that class, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemHealthPageCardBinding cardBgAvg;

  @NonNull
  public final ItemHealthPageCardBinding cardBgRange;

  /**
   * Typed IndicatorBarChart. The unchecked generic lookup makes bind fail with ClassCastException
   * if the chartView id belongs to another class.
   */
  @NonNull
  public final IndicatorBarChart chartView;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayoutCompat shareLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTag;

  /**
   * Private, and it only assigns fields, so every instance comes from bind with all twelve views
   * found.
   */
  private FragmentBloodoxygenBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHealthPageCardBinding cardBgAvg, @NonNull ItemHealthPageCardBinding cardBgRange,
      @NonNull IndicatorBarChart chartView, @NonNull ImageView ivLast, @NonNull ImageView ivRight,
      @NonNull LinearLayout llDate, @NonNull LinearLayoutCompat shareLayout,
      @NonNull TextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvTime,
      @NonNull TextView tvValue, @NonNull TextView tvValueTag) {
    this.rootView = rootView;
    this.cardBgAvg = cardBgAvg;
    this.cardBgRange = cardBgRange;
    this.chartView = chartView;
    this.ivLast = ivLast;
    this.ivRight = ivRight;
    this.llDate = llDate;
    this.shareLayout = shareLayout;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.tvValueTag = tvValueTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloodoxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. The root is added with addView after
   * inflation instead of by the inflater.
   */
  @NonNull
  public static FragmentBloodoxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind requires, while a
    // non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_bloodoxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloodoxygenBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged by a break, so after the block it names the first
    // id that returned null. For example, with tvDay missing and everything before it found, it
    // holds R.id.tvDay.
    int id;
    missingId: {
      id = R.id.card_bg_avg;
      View cardBgAvg = ViewBindings.findChildViewById(rootView, id);
      if (cardBgAvg == null) {
        break missingId;
      }
      // Built straight after its view is found, before the next id is tried.
      ItemHealthPageCardBinding binding_cardBgAvg = ItemHealthPageCardBinding.bind(cardBgAvg);

      id = R.id.card_bg_range;
      View cardBgRange = ViewBindings.findChildViewById(rootView, id);
      if (cardBgRange == null) {
        break missingId;
      }
      ItemHealthPageCardBinding binding_cardBgRange = ItemHealthPageCardBinding.bind(cardBgRange);

      id = R.id.chartView;
      IndicatorBarChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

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

      id = R.id.share_layout;
      LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_tag;
      TextView tvValueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTag == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new FragmentBloodoxygenBinding((LinearLayout) rootView, binding_cardBgAvg,
          binding_cardBgRange, chartView, ivLast, ivRight, llDate, shareLayout, tvDate, tvDay,
          tvTime, tvValue, tvValueTag);
    }
    // Builds the error text from the resource name of the stored id. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
