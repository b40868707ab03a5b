/*
 * Binds the activity_sleep_share layout: a LinearLayoutCompat root holding a title bar, a scroll
 * view, a SleepChart, a rating bar, image and text views, and an included sleep detail list bound
 * as a LayoutSleepDetailListBinding. inflate builds the tree and calls bind. bind resolves
 * fourteen ids in field order and binds the included layout along the way. It then returns a
 * binding with every field non-null, or throws naming the first id it could not find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.chart.SleepChart;
import lenovo.sport.feature.health.R;

public final class ActivitySleepShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat llRem;

  @NonNull
  public final SleepChart mSleepBarDayChart;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView point;

  @NonNull
  public final TextView pointDesc;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayoutCompat sleepColorLayout;

  /**
   * Unlike the other fields, this holds a binding object, not a view; bind builds it from the view
   * with id sleep_detail_list.
   */
  @NonNull
  public final LayoutSleepDetailListBinding sleepDetailList;

  @NonNull
  public final LinearLayoutCompat sleepListLayout;

  @NonNull
  public final AppCompatImageView sleepShareBgIv;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Private and called only by bind, which passes the nested binding it created rather than the
   * raw included view.
   */
  private ActivitySleepShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat llRem,
      @NonNull SleepChart mSleepBarDayChart, @NonNull MyTitleBar mTopBar,
      @NonNull ScrollView nestedScrollView, @NonNull AppCompatTextView point,
      @NonNull TextView pointDesc, @NonNull RatingBar ratingBar,
      @NonNull LinearLayoutCompat sleepColorLayout,
      @NonNull LayoutSleepDetailListBinding sleepDetailList,
      @NonNull LinearLayoutCompat sleepListLayout, @NonNull AppCompatImageView sleepShareBgIv,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.icon = icon;
    this.llRem = llRem;
    this.mSleepBarDayChart = mSleepBarDayChart;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.point = point;
    this.pointDesc = pointDesc;
    this.ratingBar = ratingBar;
    this.sleepColorLayout = sleepColorLayout;
    this.sleepDetailList = sleepDetailList;
    this.sleepListLayout = sleepListLayout;
    this.sleepShareBgIv = sleepShareBgIv;
    this.time = time;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, and a non-null parent gives it
    // layout params; attaching, if asked, is done next and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sleep_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, because the cast happens after all lookups.
   */
  @NonNull
  public static ActivitySleepShareBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed. The order runs from icon to userName, so
    // with both ratingBar and time absent the message names ratingBar.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_rem;
      LinearLayoutCompat llRem = ViewBindings.findChildViewById(rootView, id);
      if (llRem == null) {
        break missingId;
      }

      id = R.id.mSleepBarDayChart;
      SleepChart mSleepBarDayChart = ViewBindings.findChildViewById(rootView, id);
      if (mSleepBarDayChart == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.point;
      AppCompatTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_desc;
      TextView pointDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointDesc == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sleep_color_layout;
      LinearLayoutCompat sleepColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepColorLayout == null) {
        break missingId;
      }

      id = R.id.sleep_detail_list;
      // Fetched as a plain View, since it is only checked for presence and then handed to
      // LayoutSleepDetailListBinding.bind.
      View sleepDetailList = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailList == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces before
      // sleep_list_layout and the later ids are checked. Such an exception does not pass through
      // the break, so the missing-view message below is not built for it.
      LayoutSleepDetailListBinding binding_sleepDetailList = LayoutSleepDetailListBinding.bind(sleepDetailList);

      id = R.id.sleep_list_layout;
      LinearLayoutCompat sleepListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepListLayout == null) {
        break missingId;
      }

      id = R.id.sleep_share_bg_iv;
      AppCompatImageView sleepShareBgIv = ViewBindings.findChildViewById(rootView, id);
      if (sleepShareBgIv == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups and the nested bind have completed, so every field
      // receives a non-null value.
      return new ActivitySleepShareBinding((LinearLayoutCompat) rootView, icon, llRem,
          mSleepBarDayChart, mTopBar, nestedScrollView, point, pointDesc, ratingBar,
          sleepColorLayout, binding_sleepDetailList, sleepListLayout, sleepShareBgIv, time,
          userName);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
