/*
 * Binds one row of the heart reminder setting dialog's list: a ConstraintLayout root with a select
 * image and a text. Callers inflate it or pass an existing root to bind, and each binding keeps
 * the three view references for as long as it is held.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.item_dialog_heart_remind_set (the generated class the build lacked, written in its form). */
public final class ItemDialogHeartRemindSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTextView;

  private ItemDialogHeartRemindSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect, @NonNull TextView tvTextView) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTextView = tvTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogHeartRemindSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogHeartRemindSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent build the root's layout params from its
    // XML attributes while leaving attaching to attachToParent; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_dialog_heart_remind_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogHeartRemindSetBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in order ivSelect then tvTextView; a break skips the constructor and id
    // holds the first missing ID, e.g. tvTextView when only the image exists.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvTextView;
      TextView tvTextView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here; any other root type fails the cast.
      return new ItemDialogHeartRemindSetBinding((ConstraintLayout) rootView, ivSelect, tvTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
