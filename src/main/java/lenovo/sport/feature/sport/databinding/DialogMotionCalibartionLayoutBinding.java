/*
 * Binds the dialog_motion_calibartion_layout layout, rooted in a ConstraintLayout, to six typed
 * child views: one AppCompatEditText and five AppCompatTextView. The two inflate overloads inflate
 * the layout detached, optionally add it to parent, and pass it to bind. bind finds every child or
 * throws before building the object.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class DialogMotionCalibartionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  /**
   * The only editable view in this binding. Reading or changing its text is left to the caller.
   */
  @NonNull
  public final AppCompatEditText contentEdt;

  @NonNull
  public final AppCompatTextView contentUnit;

  @NonNull
  public final AppCompatTextView desc;

  /**
   * cancel and sure use the same ids as another layout's binding, but lookups search only under
   * this root, so the views found belong to this layout.
   */
  @NonNull
  public final AppCompatTextView sure;

  @NonNull
  public final AppCompatTextView title;

  private DialogMotionCalibartionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull AppCompatEditText contentEdt,
      @NonNull AppCompatTextView contentUnit, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView sure, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentEdt = contentEdt;
    this.contentUnit = contentUnit;
    this.desc = desc;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMotionCalibartionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMotionCalibartionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the return value, so bind can cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_motion_calibartion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMotionCalibartionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order cancel, content_edt, content_unit, desc, sure, title. If desc
    // is absent, bind breaks out of the block on the fourth lookup with id equal to R.id.desc.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_edt;
      AppCompatEditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.content_unit;
      AppCompatTextView contentUnit = ViewBindings.findChildViewById(rootView, id);
      if (contentUnit == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.sure;
      AppCompatTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new DialogMotionCalibartionLayoutBinding((ConstraintLayout) rootView, cancel,
          contentEdt, contentUnit, desc, sure, title);
    }
    // Reports the first absent id by name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
