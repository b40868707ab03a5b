/*
 * Binds the fragment_sport_pace layout: a ConstraintLayout root holding a RecyclerView, a pace
 * flag text, and two matching groups for average and maximum pace. Each group has a
 * LinearLayoutCompat plus value, title and unit texts. inflate creates the tree and passes it to
 * bind, which takes the root as container and then resolves ten children in order, throwing on the
 * first missing one. Every field of a built binding is therefore non-null.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class FragmentSportPaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvPace;

  @NonNull
  public final AppCompatTextView tvPaceAvg;

  @NonNull
  public final LinearLayoutCompat tvPaceAvgLayout;

  @NonNull
  public final AppCompatTextView tvPaceAvgTitle;

  @NonNull
  public final AppCompatTextView tvPaceAvgUnit;

  @NonNull
  public final AppCompatTextView tvPaceFlag;

  @NonNull
  public final AppCompatTextView tvPaceMax;

  @NonNull
  public final LinearLayoutCompat tvPaceMaxLayout;

  @NonNull
  public final AppCompatTextView tvPaceMaxTitle;

  @NonNull
  public final AppCompatTextView tvPaceMaxUnit;

  private FragmentSportPaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvPace,
      @NonNull AppCompatTextView tvPaceAvg, @NonNull LinearLayoutCompat tvPaceAvgLayout,
      @NonNull AppCompatTextView tvPaceAvgTitle, @NonNull AppCompatTextView tvPaceAvgUnit,
      @NonNull AppCompatTextView tvPaceFlag, @NonNull AppCompatTextView tvPaceMax,
      @NonNull LinearLayoutCompat tvPaceMaxLayout, @NonNull AppCompatTextView tvPaceMaxTitle,
      @NonNull AppCompatTextView tvPaceMaxUnit) {
    this.rootView = rootView;
    this.container = container;
    this.rvPace = rvPace;
    this.tvPaceAvg = tvPaceAvg;
    this.tvPaceAvgLayout = tvPaceAvgLayout;
    this.tvPaceAvgTitle = tvPaceAvgTitle;
    this.tvPaceAvgUnit = tvPaceAvgUnit;
    this.tvPaceFlag = tvPaceFlag;
    this.tvPaceMax = tvPaceMax;
    this.tvPaceMaxLayout = tvPaceMaxLayout;
    this.tvPaceMaxTitle = tvPaceMaxTitle;
    this.tvPaceMaxUnit = tvPaceMaxUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ConstraintLayout itself and can be cast in bind.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sport_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root to ConstraintLayout first for container, so a root of another type fails
   * with ClassCastException before any child is checked.
   */
  @NonNull
  public static FragmentSportPaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Ten lookups follow in field order from rv_pace to tv_pace_max_unit. For example, if
    // tv_pace_flag is absent, the five lookups before it succeed, id is R.id.tv_pace_flag at the
    // break, and the thrown message names it.
    missingId: {
      id = R.id.rv_pace;
      RecyclerView rvPace = ViewBindings.findChildViewById(rootView, id);
      if (rvPace == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg;
      AppCompatTextView tvPaceAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvg == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_layout;
      LinearLayoutCompat tvPaceAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_title;
      AppCompatTextView tvPaceAvgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_avg_unit;
      AppCompatTextView tvPaceAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceAvgUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace_flag;
      AppCompatTextView tvPaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceFlag == null) {
        break missingId;
      }

      id = R.id.tv_pace_max;
      AppCompatTextView tvPaceMax = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMax == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_layout;
      LinearLayoutCompat tvPaceMaxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxLayout == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_title;
      AppCompatTextView tvPaceMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_pace_max_unit;
      AppCompatTextView tvPaceMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceMaxUnit == null) {
        break missingId;
      }

      // All ten children were found. container and the cast rootView are the same object, passed
      // twice to the constructor.
      return new FragmentSportPaceBinding((ConstraintLayout) rootView, container, rvPace,
          tvPaceAvg, tvPaceAvgLayout, tvPaceAvgTitle, tvPaceAvgUnit, tvPaceFlag, tvPaceMax,
          tvPaceMaxLayout, tvPaceMaxTitle, tvPaceMaxUnit);
    }
    // getResourceName converts the id left by the break into its package:id/name text for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
