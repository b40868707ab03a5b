/*
 * Binds the dialog_schedule_list_header_item layout and exposes its single text view dateTv under
 * a ConstraintLayout root. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated view to bind; both paths fail fast if the date_tv child is absent.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogScheduleListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTv;

  private DialogScheduleListHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied as layout params and the
   * root stays detached.
   */
  @NonNull
  public static DialogScheduleListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but is told not to attach; attachment, when
   * asked for, happens through addView and needs a non-null parent.
   */
  @NonNull
  public static DialogScheduleListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_schedule_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up R.id.date_tv below rootView; when it is missing, id still holds that value and the
   * message names it. A root that is not a ConstraintLayout makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static DialogScheduleListHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      return new DialogScheduleListHeaderItemBinding((ConstraintLayout) rootView, dateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
