/*
 * Gives typed access to the five text views of the dialog_edit_heart_card layout, under a
 * FrameLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * tv_cancel, tv_edit, tv_hide, tv_tip and tv_title in that order and constructs the binding only
 * when all are present. The first missing one raises a NullPointerException with its resource
 * name.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogEditHeartCardBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEditHeartCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvHide, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvHide = tvHide;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditHeartCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so the root
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditHeartCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself for bind; any attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_heart_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditHeartCardBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      AppCompatTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or a subclass; another root type makes this cast throw
      // ClassCastException.
      return new DialogEditHeartCardBinding((FrameLayout) rootView, tvCancel, tvEdit, tvHide, tvTip,
          tvTitle);
    }
    // Example: with tv_hide absent, tv_cancel and tv_edit are found, id is left at R.id.tv_hide,
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
