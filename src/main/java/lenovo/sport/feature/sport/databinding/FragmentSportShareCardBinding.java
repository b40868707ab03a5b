/*
 * Gives typed access to the views of the sport share card layout. Either inflate method builds the
 * view tree from the layout resource without letting the inflater attach it, adds it to the parent
 * by hand if asked, and hands the root to bind. bind looks up every required child by id under
 * that root and builds the binding only when all of them are found; otherwise it throws, naming
 * the first id that was absent. All view fields are final and set once in the private constructor,
 * so callers keep reading the same view instances for as long as they hold the binding.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the inflated root
 * through getRoot.
 */
public final class FragmentSportShareCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * LinearLayoutCompat; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below holds the child found under its matching id in bind, and none of them
   * is ever null.
   */
  @NonNull
  public final ConstraintLayout clCalorie;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clPace;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView tvCalorieTitle;

  @NonNull
  public final AppCompatTextView tvCalorieValue;

  @NonNull
  public final AppCompatTextView tvDistanceTitle;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final AppCompatTextView tvPaceTitle;

  @NonNull
  public final AppCompatTextView tvPaceUnit;

  @NonNull
  public final AppCompatTextView tvPaceValue;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  @NonNull
  public final AppCompatTextView tvTimeValueTitle;

  @NonNull
  public final AppCompatTextView tvTypeTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned a view.
   */
  private FragmentSportShareCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clCalorie, @NonNull ConstraintLayout clDistance,
      @NonNull ConstraintLayout clPace, @NonNull ConstraintLayout clTime,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull LinearLayoutCompat llBg,
      @NonNull AppCompatImageView logo, @NonNull RecyclerView recyclerview,
      @NonNull ConstraintLayout shareLayout, @NonNull AppCompatTextView tvCalorieTitle,
      @NonNull AppCompatTextView tvCalorieValue, @NonNull AppCompatTextView tvDistanceTitle,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvDistanceValue,
      @NonNull AppCompatTextView tvPaceTitle, @NonNull AppCompatTextView tvPaceUnit,
      @NonNull AppCompatTextView tvPaceValue, @NonNull AppCompatTextView tvTimeValue,
      @NonNull AppCompatTextView tvTimeValueTitle, @NonNull AppCompatTextView tvTypeTime,
      @NonNull AppCompatTextView tvUserName, @NonNull ConstraintLayout valueLayout) {
    // Plain one-to-one assignments with no checks of their own; the non-null guarantee comes
    // entirely from bind.
    this.rootView = rootView;
    this.clCalorie = clCalorie;
    this.clDistance = clDistance;
    this.clPace = clPace;
    this.clTime = clTime;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.ivUserAvatar = ivUserAvatar;
    this.llBg = llBg;
    this.logo = logo;
    this.recyclerview = recyclerview;
    this.shareLayout = shareLayout;
    this.tvCalorieTitle = tvCalorieTitle;
    this.tvCalorieValue = tvCalorieValue;
    this.tvDistanceTitle = tvDistanceTitle;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvPaceTitle = tvPaceTitle;
    this.tvPaceUnit = tvPaceUnit;
    this.tvPaceValue = tvPaceValue;
    this.tvTimeValue = tvTimeValue;
    this.tvTimeValueTitle = tvTimeValueTitle;
    this.tvTypeTime = tvTypeTime;
    this.tvUserName = tvUserName;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view that was passed to bind, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentSportShareCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportShareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a non-null parent it still uses that parent
    // to build layout params for the root, so the root fits the parent even when it is not added
    // to it.
    View root = inflater.inflate(R.layout.fragment_sport_share_card, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so the child lookups run on a view that may already sit in
    // the parent's hierarchy.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat. The cast near the end runs only after all 24 lookups
   * succeed, so a root of the wrong type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentSportShareCardBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id still set for the error below.
    int id;
    // The lookup order decides which id gets reported. For example, if both cl_pace and logo are
    // absent, the break fires at cl_pace, and that is the id shown in the message.
    missingId: {
      id = R.id.cl_calorie;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // carries the id. Its generic result is cast to the declared type, so a view of the wrong
      // class fails here with ClassCastException instead of taking the break.
      ConstraintLayout clCalorie = ViewBindings.findChildViewById(rootView, id);
      if (clCalorie == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_pace;
      ConstraintLayout clPace = ViewBindings.findChildViewById(rootView, id);
      if (clPace == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_calorie_title;
      AppCompatTextView tvCalorieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTitle == null) {
        break missingId;
      }

      id = R.id.tv_calorie_value;
      AppCompatTextView tvCalorieValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieValue == null) {
        break missingId;
      }

      id = R.id.tv_distance_title;
      AppCompatTextView tvDistanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_pace_title;
      AppCompatTextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_unit;
      AppCompatTextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_value;
      AppCompatTextView tvPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      AppCompatTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_time_value_title;
      AppCompatTextView tvTimeValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_time;
      AppCompatTextView tvTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.value_layout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Reached only when none of the 24 checks above has broken out, so every argument passed
      // here is non-null.
      return new FragmentSportShareCardBinding((LinearLayoutCompat) rootView, clCalorie, clDistance,
          clPace, clTime, guideline, ivBg, ivUserAvatar, llBg, logo, recyclerview, shareLayout,
          tvCalorieTitle, tvCalorieValue, tvDistanceTitle, tvDistanceUnit, tvDistanceValue,
          tvPaceTitle, tvPaceUnit, tvPaceValue, tvTimeValue, tvTimeValueTitle, tvTypeTime,
          tvUserName, valueLayout);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // package:type/entry form, and an id that is not a known resource makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so callers of inflate or bind are not forced to catch it. The
    // message ends with the resource name of the single missing view, for example one ending in
    // id/cl_calorie.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
