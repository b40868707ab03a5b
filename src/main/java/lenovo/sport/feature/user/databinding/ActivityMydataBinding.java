/*
 * Wraps the activity_mydata layout so callers reach its title bar and thirteen text views through
 * typed final fields instead of repeated lookups. inflate builds the view tree and hands its root
 * to bind. bind looks up every required child by ID in a fixed order and constructs the binding
 * only once all of them are found. The first absent ID stops bind with an exception naming that
 * ID's resource, so a returned binding never holds a null field, and getRoot gives back the same
 * root bind was given.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityMydataBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private and exposed only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvBloodOxygenNum;

  @NonNull
  public final TextView tvBloodPressureNum;

  @NonNull
  public final TextView tvCaloriesNum;

  @NonNull
  public final TextView tvDistanceNum;

  @NonNull
  public final TextView tvFatigue;

  @NonNull
  public final TextView tvHeartRateNum;

  @NonNull
  public final TextView tvSleepNum;

  @NonNull
  public final TextView tvStepNum;

  @NonNull
  public final TextView tvWeightNum;

  /**
   * Private so instances come only from bind, which passes views it has already checked to be
   * non-null; the constructor itself does no checking.
   */
  private ActivityMydataBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv9, @NonNull TextView tvBloodOxygenNum, @NonNull TextView tvBloodPressureNum,
      @NonNull TextView tvCaloriesNum, @NonNull TextView tvDistanceNum, @NonNull TextView tvFatigue,
      @NonNull TextView tvHeartRateNum, @NonNull TextView tvSleepNum, @NonNull TextView tvStepNum,
      @NonNull TextView tvWeightNum) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv9 = tv9;
    this.tvBloodOxygenNum = tvBloodOxygenNum;
    this.tvBloodPressureNum = tvBloodPressureNum;
    this.tvCaloriesNum = tvCaloriesNum;
    this.tvDistanceNum = tvDistanceNum;
    this.tvFatigue = tvFatigue;
    this.tvHeartRateNum = tvHeartRateNum;
    this.tvSleepNum = tvSleepNum;
    this.tvStepNum = tvStepNum;
    this.tvWeightNum = tvWeightNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent to build the root's
    // layout parameters without adding it; attaching is done separately below so bind receives the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_mydata, parent, false);
    // If attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydataBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; because it is set before each lookup, after a break it still
    // names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping construction
    // entirely.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_bloodOxygenNum;
      TextView tvBloodOxygenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenNum == null) {
        break missingId;
      }

      id = R.id.tv_bloodPressureNum;
      TextView tvBloodPressureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressureNum == null) {
        break missingId;
      }

      id = R.id.tv_caloriesNum;
      TextView tvCaloriesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesNum == null) {
        break missingId;
      }

      id = R.id.tv_distanceNum;
      TextView tvDistanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNum == null) {
        break missingId;
      }

      id = R.id.tv_fatigue;
      TextView tvFatigue = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigue == null) {
        break missingId;
      }

      id = R.id.tv_heartRateNum;
      TextView tvHeartRateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateNum == null) {
        break missingId;
      }

      id = R.id.tv_sleepNum;
      TextView tvSleepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepNum == null) {
        break missingId;
      }

      id = R.id.tvStepNum;
      TextView tvStepNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNum == null) {
        break missingId;
      }

      id = R.id.tv_weightNum;
      TextView tvWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityMydataBinding((LinearLayout) rootView, mTopBar, tv10, tv11, tv12, tv9,
          tvBloodOxygenNum, tvBloodPressureNum, tvCaloriesNum, tvDistanceNum, tvFatigue,
          tvHeartRateNum, tvSleepNum, tvStepNum, tvWeightNum);
    }
    // Turns the numeric ID into its full resource name for the message; for example, if tv11 is
    // absent, id still holds the tv11 ID and the exception names that resource, even when later
    // views such as tv12 are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
