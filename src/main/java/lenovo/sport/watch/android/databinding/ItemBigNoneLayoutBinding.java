/*
 * Binds the item_big_none_layout layout, a ConstraintLayout root, to five required children: two
 * image views, one of them a ShapeableImageView, and three text views. inflate produces the
 * hierarchy and passes it to bind, which resolves the children in the order ic_title,
 * iv_holder_icon, tv_holder_desc, tv_holder_start, tv_holder_title. The first child not found
 * aborts construction with a NullPointerException naming it, so a built binding always holds all
 * five references.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.watch.android.R;

public final class ItemBigNoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTitle;

  @NonNull
  public final ShapeableImageView ivHolderIcon;

  @NonNull
  public final TextView tvHolderDesc;

  /**
   * Typed as AppCompatTextView, unlike the two plain TextView fields. The view in the layout must
   * be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvHolderStart;

  @NonNull
  public final TextView tvHolderTitle;

  private ItemBigNoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTitle, @NonNull ShapeableImageView ivHolderIcon,
      @NonNull TextView tvHolderDesc, @NonNull AppCompatTextView tvHolderStart,
      @NonNull TextView tvHolderTitle) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivHolderIcon = ivHolderIcon;
    this.tvHolderDesc = tvHolderDesc;
    this.tvHolderStart = tvHolderStart;
    this.tvHolderTitle = tvHolderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigNoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigNoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done explicitly, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_big_none_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigNoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. If, say, tv_holder_desc is missing, id still holds that value
    // when control breaks out to the error path.
    missingId: {
      id = R.id.ic_title;
      AppCompatImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.id.iv_holder_icon;
      ShapeableImageView ivHolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHolderIcon == null) {
        break missingId;
      }

      id = R.id.tv_holder_desc;
      TextView tvHolderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderDesc == null) {
        break missingId;
      }

      id = R.id.tv_holder_start;
      AppCompatTextView tvHolderStart = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderStart == null) {
        break missingId;
      }

      id = R.id.tv_holder_title;
      TextView tvHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemBigNoneLayoutBinding((ConstraintLayout) rootView, icTitle, ivHolderIcon,
          tvHolderDesc, tvHolderStart, tvHolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
