/*
 * Binds the item_sleep layout, a ConstraintLayout root holding a CardView, two AppCompatTextViews,
 * a nested ConstraintLayout and a plain View. inflate builds the tree and may attach it to a
 * parent, then hands the root to bind. bind looks up the five children by id in a fixed order, and
 * the first failed lookup aborts with an exception naming that id. Fields are final, so one
 * instance stays tied to one view tree.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView lightSleepDistributionCardview;

  @NonNull
  public final AppCompatTextView lightSleepDistributionDesc;

  @NonNull
  public final ConstraintLayout lightSleepDistributionLayout;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lightSleepDistributionLine;

  @NonNull
  public final AppCompatTextView lightSleepDistributionTv;

  private ItemSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView lightSleepDistributionCardview,
      @NonNull AppCompatTextView lightSleepDistributionDesc,
      @NonNull ConstraintLayout lightSleepDistributionLayout,
      @NonNull View lightSleepDistributionLine,
      @NonNull AppCompatTextView lightSleepDistributionTv) {
    this.rootView = rootView;
    this.lightSleepDistributionCardview = lightSleepDistributionCardview;
    this.lightSleepDistributionDesc = lightSleepDistributionDesc;
    this.lightSleepDistributionLayout = lightSleepDistributionLayout;
    this.lightSleepDistributionLine = lightSleepDistributionLine;
    this.lightSleepDistributionTv = lightSleepDistributionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. The actual add happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so the code after the labeled block knows which view
      // failed. For example, if the card and desc are found but light_sleep_distribution_layout is
      // missing, id is left at that id.
      id = R.id.light_sleep_distribution_cardview;
      CardView lightSleepDistributionCardview = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDistributionCardview == null) {
        break missingId;
      }

      id = R.id.light_sleep_distribution_desc;
      AppCompatTextView lightSleepDistributionDesc = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDistributionDesc == null) {
        break missingId;
      }

      id = R.id.light_sleep_distribution_layout;
      // This nested ConstraintLayout is looked up among the root's children, separately from the
      // root itself, which is cast below.
      ConstraintLayout lightSleepDistributionLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDistributionLayout == null) {
        break missingId;
      }

      id = R.id.light_sleep_distribution_line;
      // Because the variable type is View, this lookup cannot fail on a type mismatch; it fails
      // only when no view has the id.
      View lightSleepDistributionLine = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDistributionLine == null) {
        break missingId;
      }

      id = R.id.light_sleep_distribution_tv;
      AppCompatTextView lightSleepDistributionTv = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDistributionTv == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new ItemSleepBinding((ConstraintLayout) rootView, lightSleepDistributionCardview,
          lightSleepDistributionDesc, lightSleepDistributionLayout, lightSleepDistributionLine,
          lightSleepDistributionTv);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
