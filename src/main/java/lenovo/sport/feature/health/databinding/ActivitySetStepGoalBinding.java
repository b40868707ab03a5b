/*
 * Binds the activity_set_step_goal layout, whose ConstraintLayout root holds a title bar, a seek
 * bar, a save text view and several text views, into one object with a non-null field per view.
 * inflate creates the tree and hands it to bind. bind looks up all eight ids in field order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivitySetStepGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView calorieTv;

  @NonNull
  public final AppCompatTextView cycleDuration;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView runDuration;

  @NonNull
  public final TextView save;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView stepGoal;

  @NonNull
  public final AppCompatTextView walkDuration;

  /**
   * Private, and bind is its only caller, so bind's checks are what make the non-null annotations
   * hold.
   */
  private ActivitySetStepGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView calorieTv, @NonNull AppCompatTextView cycleDuration,
      @NonNull MyTitleBar mTopBar, @NonNull AppCompatTextView runDuration, @NonNull TextView save,
      @NonNull SeekBar seekBar, @NonNull AppCompatTextView stepGoal,
      @NonNull AppCompatTextView walkDuration) {
    this.rootView = rootView;
    this.calorieTv = calorieTv;
    this.cycleDuration = cycleDuration;
    this.mTopBar = mTopBar;
    this.runDuration = runDuration;
    this.save = save;
    this.seekBar = seekBar;
    this.stepGoal = stepGoal;
    this.walkDuration = walkDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params.
   */
  @NonNull
  public static ActivitySetStepGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetStepGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind needs; a
    // non-null parent still lends it layout params.
    View root = inflater.inflate(R.layout.activity_set_step_goal, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast only after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySetStepGoalBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup, which the code after the block reports. The order
    // runs from calorie_tv to walk_layout, so if save and seek_bar are both absent the message
    // names save.
    missingId: {
      id = R.id.calorie_tv;
      AppCompatTextView calorieTv = ViewBindings.findChildViewById(rootView, id);
      if (calorieTv == null) {
        break missingId;
      }

      id = R.id.cycle_duration;
      AppCompatTextView cycleDuration = ViewBindings.findChildViewById(rootView, id);
      if (cycleDuration == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.run_duration;
      AppCompatTextView runDuration = ViewBindings.findChildViewById(rootView, id);
      if (runDuration == null) {
        break missingId;
      }

      id = R.id.save;
      // Typed as a plain TextView, so a layout view of any TextView subclass fits here.
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.stepGoal;
      AppCompatTextView stepGoal = ViewBindings.findChildViewById(rootView, id);
      if (stepGoal == null) {
        break missingId;
      }

      id = R.id.walk_duration;
      AppCompatTextView walkDuration = ViewBindings.findChildViewById(rootView, id);
      if (walkDuration == null) {
        break missingId;
      }

      return new ActivitySetStepGoalBinding((ConstraintLayout) rootView, calorieTv, cycleDuration,
          mTopBar, runDuration, save, seekBar, stepGoal, walkDuration);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
