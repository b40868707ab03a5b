/*
 * Gives typed access to the item_sleep_radio views under a LinearLayout root: the inner
 * ConstraintLayout, three text views, the right-hand image and the divider view. Both inflate
 * overloads funnel into bind, which resolves each child by id and stores them in final fields. A
 * holder therefore exists only when all six views were found.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

/** View binding of R.layout.item_sleep_radio (the generated class the build lacked, written in its form). */
public final class ItemSleepRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvSleepTitle;

  @NonNull
  public final TextView tvSleepDesc;

  @NonNull
  public final TextView tvSleepState;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final View viewLine;

  private ItemSleepRadioBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView tvSleepTitle, @NonNull TextView tvSleepDesc, @NonNull TextView tvSleepState, @NonNull ImageView ivRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvSleepTitle = tvSleepTitle;
    this.tvSleepDesc = tvSleepDesc;
    this.tvSleepState = tvSleepState;
    this.ivRight = ivRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately with addView
    // when attachToParent is true. Because of this, the returned root is the inflated item itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_sleep_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRadioBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order. A null result breaks out of the block with id set to the
    // failing lookup, so the exception names only the first missing view even if later ones are
    // absent too.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_sleep_title;
      TextView tvSleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_desc;
      TextView tvSleepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDesc == null) {
        break missingId;
      }

      id = R.id.tv_sleep_state;
      TextView tvSleepState = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepState == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast unchecked. A layout whose top element is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new ItemSleepRadioBinding((LinearLayout) rootView, clRoot, tvSleepTitle, tvSleepDesc, tvSleepState, ivRight, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
