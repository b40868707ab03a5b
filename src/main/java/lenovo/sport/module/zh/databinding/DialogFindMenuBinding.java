/*
 * Gives typed access to the find-menu dialog layout: a back button, a channel list and three text
 * views under a ConstraintLayout root. Both inflate overloads go through bind, which looks up the
 * five children in order and either builds the holder or throws naming the first child not found.
 */
package lenovo.sport.module.zh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.module.zh.R;

public final class DialogFindMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final RecyclerView recyclerviewChannel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private DialogFindMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBack,
      @NonNull RecyclerView recyclerviewChannel, @NonNull TextView tvEdit,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerviewChannel = recyclerviewChannel;
    this.tvEdit = tvEdit;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterward if asked. Passing true with a null parent therefore
    // throws at addView.
    View root = inflater.inflate(R.layout.dialog_find_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, which lets the code after it
    // report that view.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups stop at the first missing child, so a layout missing several views reports only
      // the earliest in this order.
      id = R.id.recyclerview_channel;
      RecyclerView recyclerviewChannel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChannel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top-level element must be one.
      return new DialogFindMenuBinding((ConstraintLayout) rootView, ivBack, recyclerviewChannel,
          tvEdit, tvText1, tvText2);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
