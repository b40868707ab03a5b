/*
 * Holds typed references to the views of the activity_rainbow_setting layout, so callers do not
 * repeat id lookups. Instances come only from bind, and both inflate methods end there. inflate
 * builds the view tree, bind resolves every required id below the root, and the private
 * constructor stores the results. A missing view makes bind throw instead of returning a partly
 * filled object, so every public field is non-null once a binding exists. getRoot exposes the
 * root, typed as LinearLayoutCompat.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was bound to.
 */
public final class ActivityRainbowSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView activeArrow;

  @NonNull
  public final AppCompatImageView countArrow;

  @NonNull
  public final ConstraintLayout countLayout;

  @NonNull
  public final AppCompatImageView ivKcalArrow;

  @NonNull
  public final AppCompatImageView ivStrengthArrow;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final ConstraintLayout strengthLayout;

  @NonNull
  public final AppCompatTextView tvCountTitle;

  @NonNull
  public final AppCompatTextView tvCountValue;

  @NonNull
  public final AppCompatTextView tvKcalTitle;

  @NonNull
  public final AppCompatTextView tvKcalValue;

  @NonNull
  public final AppCompatTextView tvStepTitle;

  @NonNull
  public final AppCompatTextView tvStepValue;

  @NonNull
  public final AppCompatTextView tvStrengthTitle;

  @NonNull
  public final AppCompatTextView tvStrengthValue;

  @NonNull
  public final ConstraintLayout walkLayout;

  /**
   * Private so that bind is the only way in; it copies each argument without checks and relies on
   * bind having rejected nulls.
   */
  private ActivityRainbowSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView activeArrow, @NonNull AppCompatImageView countArrow,
      @NonNull ConstraintLayout countLayout, @NonNull AppCompatImageView ivKcalArrow,
      @NonNull AppCompatImageView ivStrengthArrow, @NonNull MyTitleBar mTopBar,
      @NonNull ConstraintLayout stepLayout, @NonNull ConstraintLayout strengthLayout,
      @NonNull AppCompatTextView tvCountTitle, @NonNull AppCompatTextView tvCountValue,
      @NonNull AppCompatTextView tvKcalTitle, @NonNull AppCompatTextView tvKcalValue,
      @NonNull AppCompatTextView tvStepTitle, @NonNull AppCompatTextView tvStepValue,
      @NonNull AppCompatTextView tvStrengthTitle, @NonNull AppCompatTextView tvStrengthValue,
      @NonNull ConstraintLayout walkLayout) {
    this.rootView = rootView;
    this.activeArrow = activeArrow;
    this.countArrow = countArrow;
    this.countLayout = countLayout;
    this.ivKcalArrow = ivKcalArrow;
    this.ivStrengthArrow = ivStrengthArrow;
    this.mTopBar = mTopBar;
    this.stepLayout = stepLayout;
    this.strengthLayout = strengthLayout;
    this.tvCountTitle = tvCountTitle;
    this.tvCountValue = tvCountValue;
    this.tvKcalTitle = tvKcalTitle;
    this.tvKcalValue = tvKcalValue;
    this.tvStepTitle = tvStepTitle;
    this.tvStepValue = tvStepValue;
    this.tvStrengthTitle = tvStrengthTitle;
    this.tvStrengthValue = tvStrengthValue;
    this.walkLayout = walkLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityRainbowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRainbowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // while a non-null parent still supplies layout params; any attach is then done by hand.
    View root = inflater.inflate(R.layout.activity_rainbow_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayoutCompat root of this layout, because it is cast at the end;
   * any other root type throws ClassCastException only after all lookups have succeeded.
   */
  @NonNull
  public static ActivityRainbowSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id it searched
    // for; reaching the return means all seventeen child views were found.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported; if count_arrow and walk_layout are both missing, the exception names
      // count_arrow.
      id = R.id.active_arrow;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // assignment is a generic cast, so a view of another class fails here with
      // ClassCastException rather than with the missing-view message.
      AppCompatImageView activeArrow = ViewBindings.findChildViewById(rootView, id);
      if (activeArrow == null) {
        break missingId;
      }

      id = R.id.count_arrow;
      AppCompatImageView countArrow = ViewBindings.findChildViewById(rootView, id);
      if (countArrow == null) {
        break missingId;
      }

      id = R.id.count_layout;
      ConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.iv_kcal_arrow;
      AppCompatImageView ivKcalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKcalArrow == null) {
        break missingId;
      }

      id = R.id.iv_strength_arrow;
      AppCompatImageView ivStrengthArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStrengthArrow == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.step_layout;
      ConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.strength_layout;
      ConstraintLayout strengthLayout = ViewBindings.findChildViewById(rootView, id);
      if (strengthLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      AppCompatTextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      AppCompatTextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_kcal_title;
      AppCompatTextView tvKcalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalTitle == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      AppCompatTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      AppCompatTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_value;
      AppCompatTextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tv_strength_title;
      AppCompatTextView tvStrengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthTitle == null) {
        break missingId;
      }

      id = R.id.tv_strength_value;
      AppCompatTextView tvStrengthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthValue == null) {
        break missingId;
      }

      id = R.id.walk_layout;
      ConstraintLayout walkLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkLayout == null) {
        break missingId;
      }

      // Only reached after all seventeen null checks pass, so the constructor never receives a
      // null view.
      return new ActivityRainbowSettingBinding((LinearLayoutCompat) rootView, activeArrow,
          countArrow, countLayout, ivKcalArrow, ivStrengthArrow, mTopBar, stepLayout,
          strengthLayout, tvCountTitle, tvCountValue, tvKcalTitle, tvKcalValue, tvStepTitle,
          tvStepValue, tvStrengthTitle, tvStrengthValue, walkLayout);
    }
    // Runs only after a break and turns the numeric id into its full resource name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time with the resource name means a layout that lacks a required view never
    // yields a binding with a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
