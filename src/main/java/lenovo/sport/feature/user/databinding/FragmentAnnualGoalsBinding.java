/*
 * Wraps the fragment_annual_goals layout, whose root must be a LinearLayoutCompat holding two
 * EditTexts, two LinearLayoutCompat containers and nine text views. inflate creates the layout and
 * hands the root to bind, and bind resolves the thirteen child ids in a fixed order, throwing a
 * NullPointerException that names the first one missing. A returned binding therefore has every
 * field non-null, and getRoot gives back the same root that bind received.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.user.R;

public final class FragmentAnnualGoalsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed EditText, so the view under annual1_edt must be an EditText or a subclass; a plain
   * TextView there fails with a ClassCastException inside bind.
   */
  @NonNull
  public final EditText annual1Edt;

  @NonNull
  public final LinearLayoutCompat annual1Layout;

  @NonNull
  public final EditText annual2Edt;

  @NonNull
  public final LinearLayoutCompat annual2Layout;

  /**
   * annualTotalTv is a plain TextView while annualYearTv is an AppCompatTextView; the view found
   * under each id must be assignable to its field's type, which is checked when bind assigns it.
   */
  @NonNull
  public final TextView annualTotalTv;

  @NonNull
  public final AppCompatTextView annualYearTv;

  @NonNull
  public final AppCompatTextView goalAchievementDesc;

  @NonNull
  public final AppCompatTextView goalToLowTv;

  @NonNull
  public final TextView tvAnnual1Desc;

  @NonNull
  public final TextView tvAnnual1Unit;

  @NonNull
  public final TextView tvAnnual2Desc;

  @NonNull
  public final TextView tvAnnual2Unit;

  /**
   * The binding attaches no listeners, so any click handling on tvSaveAnnual is set up by the
   * caller.
   */
  @NonNull
  public final TextView tvSaveAnnual;

  /**
   * Stores the thirteen views in parameter order; several parameters share a TextView,
   * AppCompatTextView or EditText type, so a reordered argument in bind would compile and assign
   * fields to the wrong views.
   */
  private FragmentAnnualGoalsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText annual1Edt, @NonNull LinearLayoutCompat annual1Layout,
      @NonNull EditText annual2Edt, @NonNull LinearLayoutCompat annual2Layout,
      @NonNull TextView annualTotalTv, @NonNull AppCompatTextView annualYearTv,
      @NonNull AppCompatTextView goalAchievementDesc, @NonNull AppCompatTextView goalToLowTv,
      @NonNull TextView tvAnnual1Desc, @NonNull TextView tvAnnual1Unit,
      @NonNull TextView tvAnnual2Desc, @NonNull TextView tvAnnual2Unit,
      @NonNull TextView tvSaveAnnual) {
    this.rootView = rootView;
    this.annual1Edt = annual1Edt;
    this.annual1Layout = annual1Layout;
    this.annual2Edt = annual2Edt;
    this.annual2Layout = annual2Layout;
    this.annualTotalTv = annualTotalTv;
    this.annualYearTv = annualYearTv;
    this.goalAchievementDesc = goalAchievementDesc;
    this.goalToLowTv = goalToLowTv;
    this.tvAnnual1Desc = tvAnnual1Desc;
    this.tvAnnual1Unit = tvAnnual1Unit;
    this.tvAnnual2Desc = tvAnnual2Desc;
    this.tvAnnual2Unit = tvAnnual2Unit;
    this.tvSaveAnnual = tvSaveAnnual;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnnualGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnnualGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for the root, while attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_annual_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAnnualGoalsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, with both edit fields and their layouts first; if
      // annual2_layout and tv_save_annual were both missing, only annual2_layout would be named.
      id = R.id.annual1_edt;
      EditText annual1Edt = ViewBindings.findChildViewById(rootView, id);
      if (annual1Edt == null) {
        break missingId;
      }

      id = R.id.annual1_layout;
      LinearLayoutCompat annual1Layout = ViewBindings.findChildViewById(rootView, id);
      if (annual1Layout == null) {
        break missingId;
      }

      id = R.id.annual2_edt;
      EditText annual2Edt = ViewBindings.findChildViewById(rootView, id);
      if (annual2Edt == null) {
        break missingId;
      }

      id = R.id.annual2_layout;
      LinearLayoutCompat annual2Layout = ViewBindings.findChildViewById(rootView, id);
      if (annual2Layout == null) {
        break missingId;
      }

      id = R.id.annual_total_tv;
      TextView annualTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (annualTotalTv == null) {
        break missingId;
      }

      id = R.id.annual_year_tv;
      AppCompatTextView annualYearTv = ViewBindings.findChildViewById(rootView, id);
      if (annualYearTv == null) {
        break missingId;
      }

      id = R.id.goal_achievement_desc;
      AppCompatTextView goalAchievementDesc = ViewBindings.findChildViewById(rootView, id);
      if (goalAchievementDesc == null) {
        break missingId;
      }

      id = R.id.goal_to_low_tv;
      AppCompatTextView goalToLowTv = ViewBindings.findChildViewById(rootView, id);
      if (goalToLowTv == null) {
        break missingId;
      }

      id = R.id.tv_annual1_desc;
      TextView tvAnnual1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnual1Desc == null) {
        break missingId;
      }

      id = R.id.tv_annual1_unit;
      TextView tvAnnual1Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnual1Unit == null) {
        break missingId;
      }

      id = R.id.tv_annual2_desc;
      TextView tvAnnual2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnual2Desc == null) {
        break missingId;
      }

      id = R.id.tv_annual2_unit;
      TextView tvAnnual2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnual2Unit == null) {
        break missingId;
      }

      id = R.id.tv_save_annual;
      TextView tvSaveAnnual = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAnnual == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast of the root to
      // LinearLayoutCompat is the last check and throws a ClassCastException for any other root
      // type.
      return new FragmentAnnualGoalsBinding((LinearLayoutCompat) rootView, annual1Edt,
          annual1Layout, annual2Edt, annual2Layout, annualTotalTv, annualYearTv,
          goalAchievementDesc, goalToLowTv, tvAnnual1Desc, tvAnnual1Unit, tvAnnual2Desc,
          tvAnnual2Unit, tvSaveAnnual);
    }
    // id holds the id whose lookup returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
