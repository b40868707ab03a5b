/*
 * Binds one entry of a popup's text list: a LinearLayout root with a text and a divider View.
 * inflate creates the tree and defers to bind, which returns a binding only when both children are
 * found.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

/** View binding of R.layout.item_popup_text (the generated class the build lacked, written in its form). */
public final class ItemPopupTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final View line;

  private ItemPopupTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText, @NonNull View line) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attach returns the entry's root itself; addView then places it last in
    // parent when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_popup_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first miss with id on it: a layout that has tv_text but no
    // line reports the line ID.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemPopupTextBinding((LinearLayout) rootView, tvText, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
