/*
 * Binds the adapter_step_from_item layout. inflate creates the tree, and bind looks up seven child
 * views by id and passes them, with the ConstraintLayout root, to the private constructor. Lookup
 * stops at the first absent view and throws, so a holder exists only when all seven were found.
 * The fields are final and set once, so one holder serves its inflated tree without repeated
 * findViewById calls.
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

import lenovo.sport.feature.health.R;

public final class AdapterStepFromItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods such as setVisibility are reachable without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatImageView phoneRight;

  @NonNull
  public final AppCompatTextView stepFromDesc;

  @NonNull
  public final LinearLayoutCompat stepFromLl;

  @NonNull
  public final AppCompatTextView stepFromType;

  @NonNull
  public final AppCompatImageView stepIv;

  @NonNull
  public final AppCompatTextView stepTv;

  private AdapterStepFromItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull AppCompatImageView phoneRight, @NonNull AppCompatTextView stepFromDesc,
      @NonNull LinearLayoutCompat stepFromLl, @NonNull AppCompatTextView stepFromType,
      @NonNull AppCompatImageView stepIv, @NonNull AppCompatTextView stepTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.phoneRight = phoneRight;
    this.stepFromDesc = stepFromDesc;
    this.stepFromLl = stepFromLl;
    this.stepFromType = stepFromType;
    this.stepIv = stepIv;
    this.stepTv = stepTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation; the caller adds the returned root to a container later.
   */
  @NonNull
  public static AdapterStepFromItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStepFromItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the layout root. The parent, if given, still supplies
    // layout params, and the addView below does the attaching. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.adapter_step_from_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStepFromItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss ends the block, so only that id is
      // reported. For example, if phone_right and step_iv are both absent, the message names
      // phone_right and step_iv is never checked.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.phone_right;
      AppCompatImageView phoneRight = ViewBindings.findChildViewById(rootView, id);
      if (phoneRight == null) {
        break missingId;
      }

      id = R.id.step_from_desc;
      AppCompatTextView stepFromDesc = ViewBindings.findChildViewById(rootView, id);
      if (stepFromDesc == null) {
        break missingId;
      }

      id = R.id.step_from_ll;
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id throws ClassCastException.
      LinearLayoutCompat stepFromLl = ViewBindings.findChildViewById(rootView, id);
      if (stepFromLl == null) {
        break missingId;
      }

      id = R.id.step_from_type;
      AppCompatTextView stepFromType = ViewBindings.findChildViewById(rootView, id);
      if (stepFromType == null) {
        break missingId;
      }

      id = R.id.step_iv;
      AppCompatImageView stepIv = ViewBindings.findChildViewById(rootView, id);
      if (stepIv == null) {
        break missingId;
      }

      id = R.id.step_tv;
      AppCompatTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new AdapterStepFromItemBinding((ConstraintLayout) rootView, lineView, phoneRight,
          stepFromDesc, stepFromLl, stepFromType, stepIv, stepTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/entry name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
