/*
 * Binds the views of the fragment_sport_share_long layout to typed final fields, so callers can
 * reach them without doing their own lookups. Control flows from either inflate overload, which
 * inflates the layout and hands its root to bind, or straight into bind for a view that is already
 * inflated. bind looks up every required child id in a fixed order and calls the private
 * constructor only when all of them are found, so a built instance never holds a null field. The
 * root is cast to NestedScrollView, and a missing id ends in a NullPointerException naming that
 * id's resource.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

/**
 * Holds one reference per required view of the layout plus the root. Nothing is reassigned after
 * construction, so a field keeps pointing at the same view for the life of the instance.
 */
public final class FragmentSportShareLongBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the passed root to this type,
   * so a root of any other class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView detailRecyclerView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llChartContainer;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayoutCompat llUser;

  @NonNull
  public final ConstraintLayout paceLayout;

  @NonNull
  public final RecyclerView rvPace;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView tvKm;

  @NonNull
  public final AppCompatTextView tvPaceAvg;

  @NonNull
  public final LinearLayoutCompat tvPaceAvgLayout;

  @NonNull
  public final AppCompatTextView tvPaceAvgTitle;

  @NonNull
  public final AppCompatTextView tvPaceAvgUnit;

  @NonNull
  public final AppCompatTextView tvPaceFastest;

  @NonNull
  public final AppCompatTextView tvPaceFlag;

  @NonNull
  public final AppCompatTextView tvPaceMax;

  @NonNull
  public final LinearLayoutCompat tvPaceMaxLayout;

  @NonNull
  public final AppCompatTextView tvPaceMaxTitle;

  @NonNull
  public final AppCompatTextView tvPaceMaxUnit;

  @NonNull
  public final AppCompatTextView tvPaceSlowest;

  @NonNull
  public final AppCompatTextView tvPaceType;

  @NonNull
  public final AppCompatTextView tvPaceTypeUnit;

  @NonNull
  public final AppCompatTextView tvSportType;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTrail;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Bound from the user_name id, separate from tvUserName's tv_user_name id, so writing text to
   * one leaves the other unchanged.
   */
  @NonNull
  public final AppCompatTextView userName;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPaceLine;

  /**
   * Private, so instances come only from bind. It stores the references it is given and does no
   * lookups or checks of its own.
   */
  private FragmentSportShareLongBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView detailRecyclerView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivMap,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull LinearLayoutCompat llChartContainer,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayout llLogo,
      @NonNull LinearLayoutCompat llUser, @NonNull ConstraintLayout paceLayout,
      @NonNull RecyclerView rvPace, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatTextView tvKm, @NonNull AppCompatTextView tvPaceAvg,
      @NonNull LinearLayoutCompat tvPaceAvgLayout, @NonNull AppCompatTextView tvPaceAvgTitle,
      @NonNull AppCompatTextView tvPaceAvgUnit, @NonNull AppCompatTextView tvPaceFastest,
      @NonNull AppCompatTextView tvPaceFlag, @NonNull AppCompatTextView tvPaceMax,
      @NonNull LinearLayoutCompat tvPaceMaxLayout, @NonNull AppCompatTextView tvPaceMaxTitle,
      @NonNull AppCompatTextView tvPaceMaxUnit, @NonNull AppCompatTextView tvPaceSlowest,
      @NonNull AppCompatTextView tvPaceType, @NonNull AppCompatTextView tvPaceTypeUnit,
      @NonNull AppCompatTextView tvSportType, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTrail, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView userName,
      @NonNull View viewPaceLine) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.detailRecyclerView = detailRecyclerView;
    this.flContainer = flContainer;
    this.ivMap = ivMap;
    this.ivUserAvatar = ivUserAvatar;
    this.llChartContainer = llChartContainer;
    this.llContainer = llContainer;
    this.llLogo = llLogo;
    this.llUser = llUser;
    this.paceLayout = paceLayout;
    this.rvPace = rvPace;
    this.shareLayout = shareLayout;
    this.tvKm = tvKm;
    this.tvPaceAvg = tvPaceAvg;
    this.tvPaceAvgLayout = tvPaceAvgLayout;
    this.tvPaceAvgTitle = tvPaceAvgTitle;
    this.tvPaceAvgUnit = tvPaceAvgUnit;
    this.tvPaceFastest = tvPaceFastest;
    this.tvPaceFlag = tvPaceFlag;
    this.tvPaceMax = tvPaceMax;
    this.tvPaceMaxLayout = tvPaceMaxLayout;
    this.tvPaceMaxTitle = tvPaceMaxTitle;
    this.tvPaceMaxUnit = tvPaceMaxUnit;
    this.tvPaceSlowest = tvPaceSlowest;
    this.tvPaceType = tvPaceType;
    this.tvPaceTypeUnit = tvPaceTypeUnit;
    this.tvSportType = tvSportType;
    this.tvTime = tvTime;
    this.tvTrail = tvTrail;
    this.tvUnit = tvUnit;
    this.tvUserName = tvUserName;
    this.userName = userName;
    this.viewPaceLine = viewPaceLine;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, not a copy. For a fragment this is
   * the view to hand back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout parameters that would come from a parent are
   * therefore not applied to the root until someone adds it to a container.
   */
  @NonNull
  public static FragmentSportShareLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentSportShareLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, even when attachToParent is true. The returned value is
    // then the layout's own root rather than the parent, which bind needs to cast to
    // NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_sport_share_long, parent, false);
    // Attaching by hand after inflating keeps the parent's layout parameters applied through
    // inflate while still adding the root as a child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups and validation happen in bind, so a layout missing a required id fails here after
    // inflation, and after the root was already added when attachToParent was true.
    return bind(root);
  }

  /**
   * Usable on its own for a view inflated elsewhere, as long as that view is a NestedScrollView
   * containing every id listed below.
   */
  @NonNull
  public static FragmentSportShareLongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. When
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.cl_bottom;
      // Each lookup searches beneath rootView and returns null when no view has the id. The
      // generic result is converted to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException here instead of breaking out.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.detail_recyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_map;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chart_container;
      LinearLayoutCompat llChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChartContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayoutCompat llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.pace_layout;
      ConstraintLayout paceLayout = ViewBindings.findChildViewById(rootView, id);
      if (paceLayout == null) {
        break missingId;
      }

      id = R.id.rv_pace;
      RecyclerView rvPace = ViewBindings.findChildViewById(rootView, id);
      if (rvPace == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_km;
      AppCompatTextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg;
      AppCompatTextView tvPaceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvg == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_layout;
      LinearLayoutCompat tvPaceAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_title;
      AppCompatTextView tvPaceAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_unit;
      AppCompatTextView tvPaceAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_fastest;
      AppCompatTextView tvPaceFastest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFastest == null) {
        break missingId;
      }

      id = R.id.tv_pace_flag;
      AppCompatTextView tvPaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFlag == null) {
        break missingId;
      }

      id = R.id.tv_pace_max;
      AppCompatTextView tvPaceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMax == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_layout;
      LinearLayoutCompat tvPaceMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_title;
      AppCompatTextView tvPaceMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_unit;
      AppCompatTextView tvPaceMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_slowest;
      AppCompatTextView tvPaceSlowest = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceSlowest == null) {
        break missingId;
      }

      id = R.id.tv_pace_type;
      AppCompatTextView tvPaceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceType == null) {
        break missingId;
      }

      id = R.id.tv_pace_type_unit;
      AppCompatTextView tvPaceTypeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTypeUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_type;
      AppCompatTextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trail;
      AppCompatTextView tvTrail = ViewBindings.findChildViewById(rootView, id);
      if (tvTrail == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_pace_line;
      // Declared as View, so any view class carrying this id is accepted; this is the last check
      // before construction.
      View viewPaceLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPaceLine == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded. The cast is unchecked by the code
      // above, so a non-NestedScrollView root throws ClassCastException at this point.
      return new FragmentSportShareLongBinding((NestedScrollView) rootView, clBottom,
          detailRecyclerView, flContainer, ivMap, ivUserAvatar, llChartContainer, llContainer,
          llLogo, llUser, paceLayout, rvPace, shareLayout, tvKm, tvPaceAvg, tvPaceAvgLayout,
          tvPaceAvgTitle, tvPaceAvgUnit, tvPaceFastest, tvPaceFlag, tvPaceMax, tvPaceMaxLayout,
          tvPaceMaxTitle, tvPaceMaxUnit, tvPaceSlowest, tvPaceType, tvPaceTypeUnit, tvSportType,
          tvTime, tvTrail, tvUnit, tvUserName, userName, viewPaceLine);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, a
    // missing cl_bottom gives a name ending in id/cl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate or bind get no compile-time prompt to handle it. The
    // message reads "Missing required view with ID: " followed by the name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
