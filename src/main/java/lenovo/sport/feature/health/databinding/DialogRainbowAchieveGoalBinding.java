/*
 * Binds the dialog_rainbow_achieve_goal layout, whose ConstraintLayout root holds fourteen named
 * child views: a RainbowRingView, a Lottie animation, four nested layouts, a close image and seven
 * text views. Either inflate overload inflates without attaching, adds the view to the parent
 * itself if asked, then calls bind. bind resolves the fourteen IDs in field order and builds the
 * binding only when all are present; otherwise it throws with the resource name of the first
 * missing ID. Callers read the public final fields, and nothing else is kept.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.commonui.view.RainbowRingView;
import lenovo.sport.feature.health.R;

public final class DialogRainbowAchieveGoalBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot hands callers the root without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat contentLl;

  @NonNull
  public final AppCompatTextView contentUnit;

  @NonNull
  public final LottieAnimationView ivPlayAnimation;

  /**
   * rainbowLayout and rainbowStepLayout are ConstraintLayout containers found beneath the root and
   * are distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout rainbowLayout;

  @NonNull
  public final ConstraintLayout rainbowStepLayout;

  /**
   * RainbowRingView comes from the lenovo.sport.commonui.view package; the binding only stores the
   * reference.
   */
  @NonNull
  public final RainbowRingView rainbowView;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final AppCompatTextView targetActiveTimeDesc;

  @NonNull
  public final AppCompatTextView targetDurationDesc;

  @NonNull
  public final AppCompatTextView targetKcalDesc;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The fourteen view parameters match the fields one to one, in the order bind resolves them.
   * Adding a view means changing the field, this constructor and bind together.
   */
  private DialogRainbowAchieveGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView content,
      @NonNull FrameLayout contentLayout, @NonNull LinearLayoutCompat contentLl,
      @NonNull AppCompatTextView contentUnit, @NonNull LottieAnimationView ivPlayAnimation,
      @NonNull ConstraintLayout rainbowLayout, @NonNull ConstraintLayout rainbowStepLayout,
      @NonNull RainbowRingView rainbowView, @NonNull AppCompatTextView save,
      @NonNull AppCompatTextView targetActiveTimeDesc,
      @NonNull AppCompatTextView targetDurationDesc, @NonNull AppCompatTextView targetKcalDesc,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.contentLl = contentLl;
    this.contentUnit = contentUnit;
    this.ivPlayAnimation = ivPlayAnimation;
    this.rainbowLayout = rainbowLayout;
    this.rainbowStepLayout = rainbowStepLayout;
    this.rainbowView = rainbowView;
    this.save = save;
    this.targetActiveTimeDesc = targetActiveTimeDesc;
    this.targetDurationDesc = targetDurationDesc;
    this.targetKcalDesc = targetKcalDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRainbowAchieveGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root's layout_
    // attributes with no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRainbowAchieveGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build fitting layout
    // params without returning parent in place of the new view. addView then attaches the view
    // when requested.
    View root = inflater.inflate(R.layout.dialog_rainbow_achieve_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRainbowAchieveGoalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first miss. If only target_kcal_desc and
    // title are absent, id ends as R.id.target_kcal_desc and title is never searched.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayoutCompat contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_unit;
      AppCompatTextView contentUnit = ViewBindings.findChildViewById(rootView, id);
      if (contentUnit == null) {
        break missingId;
      }

      id = R.id.iv_play_animation;
      LottieAnimationView ivPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnimation == null) {
        break missingId;
      }

      id = R.id.rainbow_layout;
      ConstraintLayout rainbowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainbowLayout == null) {
        break missingId;
      }

      id = R.id.rainbow_step_layout;
      ConstraintLayout rainbowStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (rainbowStepLayout == null) {
        break missingId;
      }

      id = R.id.rainbow_view;
      RainbowRingView rainbowView = ViewBindings.findChildViewById(rootView, id);
      if (rainbowView == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.target_active_time_desc;
      AppCompatTextView targetActiveTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetActiveTimeDesc == null) {
        break missingId;
      }

      id = R.id.target_duration_desc;
      AppCompatTextView targetDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetDurationDesc == null) {
        break missingId;
      }

      id = R.id.target_kcal_desc;
      AppCompatTextView targetKcalDesc = ViewBindings.findChildViewById(rootView, id);
      if (targetKcalDesc == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All fourteen views are non-null when this line runs; a root that is not a ConstraintLayout
      // throws ClassCastException instead.
      return new DialogRainbowAchieveGoalBinding((ConstraintLayout) rootView, close, content,
          contentLayout, contentLl, contentUnit, ivPlayAnimation, rainbowLayout, rainbowStepLayout,
          rainbowView, save, targetActiveTimeDesc, targetDurationDesc, targetKcalDesc, title);
    }
    // Converts id into its package:type/entry form so that the NullPointerException message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
