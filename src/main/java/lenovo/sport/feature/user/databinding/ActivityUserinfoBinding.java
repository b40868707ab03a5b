/*
 * Holds typed references to the views of the activity_userinfo layout, so callers reach them
 * without repeated id lookups. A caller either calls inflate, which inflates the layout and hands
 * the root to bind, or calls bind on a root it already holds. bind looks up 23 child ids in a
 * fixed order and throws on the first one not found, so a returned binding has every field set.
 * The root must be a LinearLayout, and getRoot returns that same view.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

/**
 * Every field is final and assigned once, and the only constructor is private, so instances come
 * only from bind or from inflate through bind.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * The root passed to bind, stored after a cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageFilterView, so the view under the ivAvatar id must be that type or a
   * subclass; any other type fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final LinearLayout llActivityHeat;

  @NonNull
  public final LinearLayout llActivityHour;

  @NonNull
  public final LinearLayout llAims;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llExerciseDuration;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final LinearLayout llNumActivities;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * As with every field, the view under mTopBar must be assignable to this declared type, or bind
   * fails at the assignment.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tvActivityHeat;

  @NonNull
  public final TextView tvActivityHour;

  @NonNull
  public final TextView tvBirthdayStr;

  @NonNull
  public final TextView tvExerciseDuration;

  @NonNull
  public final TextView tvGoalNum;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNumActivities;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeight;

  /**
   * Only stores the references and does no checks of its own. Many parameters share a type, so
   * swapping two arguments in the call from bind would compile and point fields at the wrong
   * views.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull LinearLayout llActivityHeat, @NonNull LinearLayout llActivityHour,
      @NonNull LinearLayout llAims, @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llExerciseDuration, @NonNull LinearLayout llHeight,
      @NonNull LinearLayout llNickName, @NonNull LinearLayout llNumActivities,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llWeight, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tvActivityHeat, @NonNull TextView tvActivityHour,
      @NonNull TextView tvBirthdayStr, @NonNull TextView tvExerciseDuration,
      @NonNull TextView tvGoalNum, @NonNull TextView tvHeight, @NonNull TextView tvNickName,
      @NonNull TextView tvNumActivities, @NonNull TextView tvSex, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llActivityHeat = llActivityHeat;
    this.llActivityHour = llActivityHour;
    this.llAims = llAims;
    this.llAvatar = llAvatar;
    this.llBirthday = llBirthday;
    this.llExerciseDuration = llExerciseDuration;
    this.llHeight = llHeight;
    this.llNickName = llNickName;
    this.llNumActivities = llNumActivities;
    this.llSex = llSex;
    this.llWeight = llWeight;
    this.mTopBar = mTopBar;
    this.tvActivityHeat = tvActivityHeat;
    this.tvActivityHour = tvActivityHour;
    this.tvBirthdayStr = tvBirthdayStr;
    this.tvExerciseDuration = tvExerciseDuration;
    this.tvGoalNum = tvGoalNum;
    this.tvHeight = tvHeight;
    this.tvNickName = tvNickName;
    this.tvNumActivities = tvNumActivities;
    this.tvSex = tvSex;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the LinearLayout that bind received, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not resolved
   * against any container; the caller adds getRoot where it is needed.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attaching is left to the explicit check below.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains all 23 ids checked below; a missing id
   * ends in a NullPointerException, a wrong root type in a ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first missing one stops the search; if both
      // ll_aims and tv_sex were absent, the message would name only ll_aims.
      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_activity_heat;
      LinearLayout llActivityHeat = ViewBindings.findChildViewById(rootView, id);
      if (llActivityHeat == null) {
        break missingId;
      }

      id = R.id.ll_activity_hour;
      LinearLayout llActivityHour = ViewBindings.findChildViewById(rootView, id);
      if (llActivityHour == null) {
        break missingId;
      }

      id = R.id.ll_aims;
      LinearLayout llAims = ViewBindings.findChildViewById(rootView, id);
      if (llAims == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_exercise_duration;
      LinearLayout llExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (llExerciseDuration == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_nickName;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      id = R.id.ll_num_activities;
      LinearLayout llNumActivities = ViewBindings.findChildViewById(rootView, id);
      if (llNumActivities == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_heat;
      TextView tvActivityHeat = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHeat == null) {
        break missingId;
      }

      id = R.id.tv_activity_hour;
      TextView tvActivityHour = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHour == null) {
        break missingId;
      }

      id = R.id.tv_BirthdayStr;
      TextView tvBirthdayStr = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayStr == null) {
        break missingId;
      }

      id = R.id.tv_exercise_duration;
      TextView tvExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDuration == null) {
        break missingId;
      }

      id = R.id.tv_GoalNum;
      TextView tvGoalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalNum == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_num_activities;
      TextView tvNumActivities = ViewBindings.findChildViewById(rootView, id);
      if (tvNumActivities == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_Weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the cast to LinearLayout is the only check on
      // the root's own type.
      return new ActivityUserinfoBinding((LinearLayout) rootView, ivAvatar, llActivityHeat,
          llActivityHour, llAims, llAvatar, llBirthday, llExerciseDuration, llHeight, llNickName,
          llNumActivities, llSex, llWeight, mTopBar, tvActivityHeat, tvActivityHour, tvBirthdayStr,
          tvExerciseDuration, tvGoalNum, tvHeight, tvNickName, tvNumActivities, tvSex, tvWeight);
    }
    // id still holds the last id tried, the one whose lookup returned null, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means bind never hands back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
