/*
 * Binds the dialog_not_update layout's two AppCompatTextView children, along with its
 * LinearLayoutCompat root, into final fields. Both inflate overloads inflate the layout and then
 * delegate to bind. bind finds dialog_common_content and then dialog_confirm_btn, and throws a
 * NullPointerException naming whichever of them is absent first.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogNotUpdateBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayoutCompat; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dialogCommonContent;

  @NonNull
  public final AppCompatTextView dialogConfirmBtn;

  private DialogNotUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dialogCommonContent,
      @NonNull AppCompatTextView dialogConfirmBtn) {
    this.rootView = rootView;
    this.dialogCommonContent = dialogCommonContent;
    this.dialogConfirmBtn = dialogConfirmBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout params while the returned view
    // remains the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_not_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because dialog_common_content is checked first, a layout that lacks both ids is reported as
   * missing dialog_common_content.
   */
  @NonNull
  public static DialogNotUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_common_content;
      AppCompatTextView dialogCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonContent == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_btn;
      AppCompatTextView dialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmBtn == null) {
        break missingId;
      }

      // Reached only with both children found. The cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new DialogNotUpdateBinding((LinearLayoutCompat) rootView, dialogCommonContent,
          dialogConfirmBtn);
    }
    // The id left from the failed lookup is resolved to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
