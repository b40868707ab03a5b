/*
 * Holds typed references to the views of the activity_weight layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and passes them all to the
 * private constructor. bind can also be called directly on a view that was inflated elsewhere, but
 * the root must be a LinearLayoutCompat because bind casts it. Every field is final and set once,
 * so a binding stays tied to the view tree it was built from.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.expand.NoScrollViewPager;
import lenovo.sport.feature.health.R;

public final class ActivityWeightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayoutCompat rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView kcalTitle;

  @NonNull
  public final AppCompatTextView kcalUnit;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAdv;

  @NonNull
  public final AppCompatTextView stepGo;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final AppCompatTextView tvDayStep;

  @NonNull
  public final AppCompatTextView tvDayStepTitle;

  @NonNull
  public final AppCompatTextView tvKcal;

  @NonNull
  public final AppCompatTextView tvTargetStep;

  @NonNull
  public final AppCompatTextView tvTargetStepTitle;

  @NonNull
  public final NoScrollViewPager viewPage;

  /**
   * Private so instances come only from bind, which has already confirmed that every argument was
   * found in the tree before it is stored.
   */
  private ActivityWeightBinding(@NonNull LinearLayoutCompat rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView kcalTitle, @NonNull AppCompatTextView kcalUnit,
      @NonNull MyTitleBar mTopBar, @NonNull ProgressBar progress, @NonNull RecyclerView rvAdv,
      @NonNull AppCompatTextView stepGo, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvAdd, @NonNull TextView tvAdv, @NonNull AppCompatTextView tvDayStep,
      @NonNull AppCompatTextView tvDayStepTitle, @NonNull AppCompatTextView tvKcal,
      @NonNull AppCompatTextView tvTargetStep, @NonNull AppCompatTextView tvTargetStepTitle,
      @NonNull NoScrollViewPager viewPage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.kcalTitle = kcalTitle;
    this.kcalUnit = kcalUnit;
    this.mTopBar = mTopBar;
    this.progress = progress;
    this.rvAdv = rvAdv;
    this.stepGo = stepGo;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.tvAdv = tvAdv;
    this.tvDayStep = tvDayStep;
    this.tvDayStepTitle = tvDayStepTitle;
    this.tvKcal = tvKcal;
    this.tvTargetStep = tvTargetStep;
    this.tvTargetStepTitle = tvTargetStepTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's own root rather than
    // the parent; attaching is done by hand below, and passing the parent still lets the root's
    // layout parameters be built from it.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // first view that was not found.
    int id;
    // Each lookup that returns null breaks out of this block; reaching the return at its end means
    // all sixteen child views were found.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the descendants of rootView, and its generic result is assigned
      // to the declared type, so an ID that belongs to a different view class fails here with a
      // ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.kcal_title;
      AppCompatTextView kcalTitle = ViewBindings.findChildViewById(rootView, id);
      if (kcalTitle == null) {
        break missingId;
      }

      id = R.id.kcal_unit;
      AppCompatTextView kcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (kcalUnit == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_adv;
      RecyclerView rvAdv = ViewBindings.findChildViewById(rootView, id);
      if (rvAdv == null) {
        break missingId;
      }

      id = R.id.step_go;
      AppCompatTextView stepGo = ViewBindings.findChildViewById(rootView, id);
      if (stepGo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = ViewBindings.findChildViewById(rootView, id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_day_step;
      AppCompatTextView tvDayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStep == null) {
        break missingId;
      }

      id = R.id.tv_day_step_title;
      AppCompatTextView tvDayStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      AppCompatTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_target_step;
      AppCompatTextView tvTargetStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStep == null) {
        break missingId;
      }

      id = R.id.tv_target_step_title;
      AppCompatTextView tvTargetStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetStepTitle == null) {
        break missingId;
      }

      id = R.id.viewPage;
      NoScrollViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityWeightBinding((LinearLayoutCompat) rootView, guideline, kcalTitle,
          kcalUnit, mTopBar, progress, rvAdv, stepGo, tabLayout, tvAdd, tvAdv, tvDayStep,
          tvDayStepTitle, tvKcal, tvTargetStep, tvTargetStepTitle, viewPage);
    }
    // Turns the numeric ID left over from the failed lookup into its resource name, e.g.
    // R.id.tv_kcal becomes a name ending in id/tv_kcal, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing instead of leaving a null field, so every public
    // field can be treated as non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
