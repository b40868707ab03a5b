/*
 * Binds a ConstraintLayout-rooted screen layout and exposes eighteen typed child views as public
 * final fields beside the private root. Views come either from an inflate overload, which inflates
 * the layout and passes its root to bind, or from bind on an already inflated view. bind resolves
 * every id in a fixed order and constructs the binding only after all eighteen are found, so a
 * returned instance never holds a null field. Two of the views are custom classes from a shared UI
 * package, and the layout must declare them with matching classes.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.CommonNotifyView;
import lenovo.sport.commonui.view.StepProgressView;
import lenovo.sport.watch.android.R;

public final class FragmentBaseSportBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind supplies it by casting the given view, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from the matching lookup in bind.
   */
  @NonNull
  public final ConstraintLayout clContentBg;

  @NonNull
  public final AppCompatImageView ivGO;

  @NonNull
  public final ImageView ivMapLogo;

  @NonNull
  public final AppCompatImageView ivSetSport;

  @NonNull
  public final AppCompatImageView ivSportList;

  @NonNull
  public final CommonNotifyView sportNotifyView;

  @NonNull
  public final AppCompatTextView thisDistanceDesc;

  @NonNull
  public final ConstraintLayout thisDistanceLayout;

  @NonNull
  public final AppCompatTextView thisDistanceTitle;

  @NonNull
  public final AppCompatTextView totalDistanceDesc;

  @NonNull
  public final ConstraintLayout totalDistanceLayout;

  @NonNull
  public final AppCompatTextView totalDistanceTitle;

  @NonNull
  public final AppCompatTextView totalDurationDesc;

  @NonNull
  public final ConstraintLayout totalDurationLayout;

  @NonNull
  public final AppCompatTextView totalDurationTitle;

  @NonNull
  public final TextView tvSportUnit;

  @NonNull
  public final TextView tvSportValue;

  @NonNull
  public final StepProgressView viewSportValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several neighbouring parameters share a type, so swapping two of them would still compile
   * while binding the wrong views.
   */
  private FragmentBaseSportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentBg, @NonNull AppCompatImageView ivGO,
      @NonNull ImageView ivMapLogo, @NonNull AppCompatImageView ivSetSport,
      @NonNull AppCompatImageView ivSportList, @NonNull CommonNotifyView sportNotifyView,
      @NonNull AppCompatTextView thisDistanceDesc, @NonNull ConstraintLayout thisDistanceLayout,
      @NonNull AppCompatTextView thisDistanceTitle, @NonNull AppCompatTextView totalDistanceDesc,
      @NonNull ConstraintLayout totalDistanceLayout, @NonNull AppCompatTextView totalDistanceTitle,
      @NonNull AppCompatTextView totalDurationDesc, @NonNull ConstraintLayout totalDurationLayout,
      @NonNull AppCompatTextView totalDurationTitle, @NonNull TextView tvSportUnit,
      @NonNull TextView tvSportValue, @NonNull StepProgressView viewSportValue) {
    this.rootView = rootView;
    this.clContentBg = clContentBg;
    this.ivGO = ivGO;
    this.ivMapLogo = ivMapLogo;
    this.ivSetSport = ivSetSport;
    this.ivSportList = ivSportList;
    this.sportNotifyView = sportNotifyView;
    this.thisDistanceDesc = thisDistanceDesc;
    this.thisDistanceLayout = thisDistanceLayout;
    this.thisDistanceTitle = thisDistanceTitle;
    this.totalDistanceDesc = totalDistanceDesc;
    this.totalDistanceLayout = totalDistanceLayout;
    this.totalDistanceTitle = totalDistanceTitle;
    this.totalDurationDesc = totalDurationDesc;
    this.totalDurationLayout = totalDurationLayout;
    this.totalDurationTitle = totalDurationTitle;
    this.tvSportUnit = tvSportUnit;
    this.tvSportValue = tvSportValue;
    this.viewSportValue = viewSportValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater attached to parent here, it would return parent and bind would cast the
    // wrong view. Passing false still builds layout params from parent.
    View root = inflater.inflate(R.layout.fragment_base_sport, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSportBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view id is reported.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it names the view that was not
      // found. For example, if only the map logo is absent, id holds R.id.iv_map_logo and the
      // first two lookups have already succeeded.
      id = R.id.cl_content_bg;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment instead of breaking out.
      ConstraintLayout clContentBg = ViewBindings.findChildViewById(rootView, id);
      if (clContentBg == null) {
        break missingId;
      }

      id = R.id.ivGO;
      AppCompatImageView ivGO = ViewBindings.findChildViewById(rootView, id);
      if (ivGO == null) {
        break missingId;
      }

      id = R.id.iv_map_logo;
      ImageView ivMapLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLogo == null) {
        break missingId;
      }

      id = R.id.iv_set_sport;
      AppCompatImageView ivSetSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSetSport == null) {
        break missingId;
      }

      id = R.id.iv_sport_list;
      AppCompatImageView ivSportList = ViewBindings.findChildViewById(rootView, id);
      if (ivSportList == null) {
        break missingId;
      }

      id = R.id.sport_notify_view;
      // A custom view type, so the layout must place this class or a subclass at this id.
      CommonNotifyView sportNotifyView = ViewBindings.findChildViewById(rootView, id);
      if (sportNotifyView == null) {
        break missingId;
      }

      id = R.id.this_distance_desc;
      AppCompatTextView thisDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (thisDistanceDesc == null) {
        break missingId;
      }

      id = R.id.this_distance_layout;
      ConstraintLayout thisDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (thisDistanceLayout == null) {
        break missingId;
      }

      id = R.id.this_distance_title;
      AppCompatTextView thisDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (thisDistanceTitle == null) {
        break missingId;
      }

      id = R.id.total_distance_desc;
      AppCompatTextView totalDistanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceDesc == null) {
        break missingId;
      }

      id = R.id.total_distance_layout;
      ConstraintLayout totalDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceLayout == null) {
        break missingId;
      }

      id = R.id.total_distance_title;
      AppCompatTextView totalDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceTitle == null) {
        break missingId;
      }

      id = R.id.total_duration_desc;
      AppCompatTextView totalDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationDesc == null) {
        break missingId;
      }

      id = R.id.total_duration_layout;
      ConstraintLayout totalDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLayout == null) {
        break missingId;
      }

      id = R.id.total_duration_title;
      AppCompatTextView totalDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationTitle == null) {
        break missingId;
      }

      id = R.id.tv_sport_unit;
      TextView tvSportUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSportUnit == null) {
        break missingId;
      }

      id = R.id.tv_sport_value;
      TextView tvSportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSportValue == null) {
        break missingId;
      }

      id = R.id.view_sport_value;
      // Last lookup; reaching the return below means all eighteen views were found.
      StepProgressView viewSportValue = ViewBindings.findChildViewById(rootView, id);
      if (viewSportValue == null) {
        break missingId;
      }

      // Arguments are positional in constructor order. Adding a view means adding a lookup above,
      // a constructor parameter and a field, all in matching positions.
      return new FragmentBaseSportBinding((ConstraintLayout) rootView, clContentBg, ivGO, ivMapLogo,
          ivSetSport, ivSportList, sportNotifyView, thisDistanceDesc, thisDistanceLayout,
          thisDistanceTitle, totalDistanceDesc, totalDistanceLayout, totalDistanceTitle,
          totalDurationDesc, totalDurationLayout, totalDurationTitle, tvSportUnit, tvSportValue,
          viewSportValue);
    }
    // Only reached by a break. getResourceName turns the numeric id into its resource name, so the
    // message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
