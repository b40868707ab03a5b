/*
 * Holds typed references to the views of the activity_sport_experience layout: a close icon, four
 * numbered image views, four numbered LinearLayoutCompat containers and three text views, all
 * under a LinearLayoutCompat root. Callers get an instance either from inflate, which builds the
 * layout and then calls bind, or by calling bind on a view tree they already have. bind looks up
 * each child by id in a fixed order and constructs the binding only when every one is found, so
 * every public field is non-null once an instance exists. The instance keeps no other state; its
 * fields are final and set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ActivitySportExperienceBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind gets it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The four runFeelIv fields and the four runFeelLayout fields are numbered 1 to 4 and are filled
   * in bind from the ids run_feel_iv_1 to run_feel_iv_4 and run_feel_layout_1 to
   * run_feel_layout_4.
   */
  @NonNull
  public final AppCompatImageView runFeelIv1;

  @NonNull
  public final AppCompatImageView runFeelIv2;

  @NonNull
  public final AppCompatImageView runFeelIv3;

  @NonNull
  public final AppCompatImageView runFeelIv4;

  @NonNull
  public final LinearLayoutCompat runFeelLayout1;

  @NonNull
  public final LinearLayoutCompat runFeelLayout2;

  @NonNull
  public final LinearLayoutCompat runFeelLayout3;

  @NonNull
  public final LinearLayoutCompat runFeelLayout4;

  @NonNull
  public final AppCompatTextView sportCount;

  @NonNull
  public final AppCompatTextView sportType;

  @NonNull
  public final AppCompatTextView tvExperience;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private ActivitySportExperienceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView runFeelIv1,
      @NonNull AppCompatImageView runFeelIv2, @NonNull AppCompatImageView runFeelIv3,
      @NonNull AppCompatImageView runFeelIv4, @NonNull LinearLayoutCompat runFeelLayout1,
      @NonNull LinearLayoutCompat runFeelLayout2, @NonNull LinearLayoutCompat runFeelLayout3,
      @NonNull LinearLayoutCompat runFeelLayout4, @NonNull AppCompatTextView sportCount,
      @NonNull AppCompatTextView sportType, @NonNull AppCompatTextView tvExperience) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.runFeelIv1 = runFeelIv1;
    this.runFeelIv2 = runFeelIv2;
    this.runFeelIv3 = runFeelIv3;
    this.runFeelIv4 = runFeelIv4;
    this.runFeelLayout1 = runFeelLayout1;
    this.runFeelLayout2 = runFeelLayout2;
    this.runFeelLayout3 = runFeelLayout3;
    this.runFeelLayout4 = runFeelLayout4;
    this.sportCount = sportCount;
    this.sportType = sportType;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to build the root's layout params
    // while attaching is left to the explicit addView below; a true attachToParent therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws here even though the
    // root was already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySportExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labeled block with id set to the id that was not
    // found; reaching the return inside the block means all twelve lookups succeeded.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if iv_close is found but run_feel_iv_1 is not, the error
      // names run_feel_iv_1 and the ids after it are never checked.
      id = R.id.run_feel_iv_1;
      AppCompatImageView runFeelIv1 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv1 == null) {
        break missingId;
      }

      id = R.id.run_feel_iv_2;
      AppCompatImageView runFeelIv2 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv2 == null) {
        break missingId;
      }

      id = R.id.run_feel_iv_3;
      AppCompatImageView runFeelIv3 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv3 == null) {
        break missingId;
      }

      id = R.id.run_feel_iv_4;
      AppCompatImageView runFeelIv4 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelIv4 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout_1;
      LinearLayoutCompat runFeelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout1 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout_2;
      LinearLayoutCompat runFeelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout2 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout_3;
      LinearLayoutCompat runFeelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout3 == null) {
        break missingId;
      }

      id = R.id.run_feel_layout_4;
      LinearLayoutCompat runFeelLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (runFeelLayout4 == null) {
        break missingId;
      }

      id = R.id.sport_count;
      AppCompatTextView sportCount = ViewBindings.findChildViewById(rootView, id);
      if (sportCount == null) {
        break missingId;
      }

      id = R.id.sport_type;
      AppCompatTextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      AppCompatTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all children were found, so a root
      // of another class throws ClassCastException instead of the missing-view exception.
      return new ActivitySportExperienceBinding((LinearLayoutCompat) rootView, ivClose, runFeelIv1,
          runFeelIv2, runFeelIv3, runFeelIv4, runFeelLayout1, runFeelLayout2, runFeelLayout3,
          runFeelLayout4, sportCount, sportType, tvExperience);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to catch this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
