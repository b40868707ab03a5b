/*
 * Binds the dialog_schedule_list_footer_item layout, whose root is a ConstraintLayout, and exposes
 * its one image view. The two inflate overloads both end in bind, and the private constructor is
 * called only from bind once the child view has been found, so addSchedule is never null on a
 * built instance.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogScheduleListFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addSchedule;

  private DialogScheduleListFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addSchedule) {
    this.rootView = rootView;
    this.addSchedule = addSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root gets no parent layout params, and nothing is attached.
   */
  @NonNull
  public static DialogScheduleListFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; if attachToParent is true the root is added with addView afterwards,
   * which requires parent to be non-null.
   */
  @NonNull
  public static DialogScheduleListFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule_list_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only R.id.add_schedule is looked up, below rootView. If it is absent, the exception message
   * carries its full resource name from getResources; if rootView is not a ConstraintLayout, the
   * cast fails with ClassCastException instead.
   */
  @NonNull
  public static DialogScheduleListFooterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.add_schedule;
      AppCompatImageView addSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addSchedule == null) {
        break missingId;
      }

      return new DialogScheduleListFooterItemBinding((ConstraintLayout) rootView, addSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
