/*
 * Gives typed access to the views of one dialog layout. inflate builds the view tree and hands it
 * to bind, which looks up each required child by id and fails if any is absent. The fields are
 * final and set once, so a binding either holds every view or is never created.
 */
package lenovo.sport.commonui.databinding;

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

import lenovo.sport.commonui.R;

/** View binding of R.layout.dialog_commontip (the generated class the build lacked, written in its form). */
public final class DialogCommontipBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind casts it to LinearLayout without checking its type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvBlue;

  private DialogCommontipBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvRed, @NonNull TextView tvBlue) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvRed = tvRed;
    this.tvBlue = tvBlue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommontipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommontipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind always receives the layout
    // root rather than the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_commontip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommontipBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order; the first missing view breaks out with id
    // still naming it, and only when all are found does the block return a binding.
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      // The ids mix naming styles, as in tv_red and tvBlue, and each must match the layout file
      // exactly.
      id = R.id.tvBlue;
      TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogCommontipBinding((LinearLayout) rootView, rlTitle, tvTitle, tvContent, tvRed, tvBlue);
    }
    // getResourceName turns the numeric id of the missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
