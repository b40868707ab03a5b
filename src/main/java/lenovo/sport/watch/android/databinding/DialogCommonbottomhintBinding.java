/*
 * Gives typed access to the views of the dialog_commonbottomhint layout: two plain views, a title
 * container and three text views, under a LinearLayout root. Callers inflate through either
 * overload or bind an existing root. bind requires all six children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogCommonbottomhintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1 and line2 are typed as plain View, so a view of any class with those ids satisfies bind,
   * and callers get only View methods without casting.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBlue;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonbottomhintBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBlue,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.rlTitle = rlTitle;
    this.tvBlue = tvBlue;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonbottomhintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root element's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonbottomhintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; addView then attaches it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_commonbottomhint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonbottomhintBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the shared error below, reporting the last looked-up id.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBlue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass, or this cast throws ClassCastException.
      return new DialogCommonbottomhintBinding((LinearLayout) rootView, line1, line2, rlTitle,
          tvBlue, tvContent, tvTitle);
    }
    // Example: a layout lacking tvBlue passes the line1, line2 and rl_title checks, then breaks
    // with id set to R.id.tvBlue, whose name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
