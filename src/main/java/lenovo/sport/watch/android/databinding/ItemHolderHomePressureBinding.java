/*
 * Exposes the item_holder_home_pressure layout as typed fields: three image views, a bottom row
 * and four text views under a ConstraintLayout root. The two inflate overloads produce the tree
 * and pass it to bind, and callers holding an existing view use bind directly. bind resolves all
 * eight children by ID and calls the private constructor only when none is missing, so each public
 * field is set and non-null. The holder stays bound to that single tree, since its fields are
 * final. Adding or renaming a view in the layout means updating the field, the constructor and the
 * lookup sequence together.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ItemHolderHomePressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTitle;

  /**
   * Unlike the two AppCompat image views, this one is a material ShapeableImageView, so the view
   * in the layout must be of that type.
   */
  @NonNull
  public final ShapeableImageView ivHolderIcon;

  @NonNull
  public final AppCompatImageView ivPressure1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  private ItemHolderHomePressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTitle, @NonNull ShapeableImageView ivHolderIcon,
      @NonNull AppCompatImageView ivPressure1, @NonNull LinearLayout llBottom,
      @NonNull TextView tvTip, @NonNull TextView tvTip1, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivHolderIcon = ivHolderIcon;
    this.ivPressure1 = ivPressure1;
    this.llBottom = llBottom;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvValue1 = tvValue1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the root are not applied until the view is placed
   * in a container.
   */
  @NonNull
  public static ItemHolderHomePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so inflation can build matching layout params, always with attach false.
   * When asked to attach, this method adds the view itself, which fails if parent is null.
   */
  @NonNull
  public static ItemHolderHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_holder_home_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ic_title, iv_holder_icon, iv_pressure1, ll_bottom, tv_tip, tv_tip1, tv_title and
   * tv_value1 in that order, leaving the block at the first null. Since id is assigned before each
   * lookup, it still holds the failing ID afterwards. For example, if iv_pressure1 is absent,
   * ic_title and iv_holder_icon pass and the exception names iv_pressure1, while the later
   * children are never checked.
   */
  @NonNull
  public static ItemHolderHomePressureBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.iv_pressure1;
      AppCompatImageView ivPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPressure1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      // Requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemHolderHomePressureBinding((ConstraintLayout) rootView, icTitle, ivHolderIcon,
          ivPressure1, llBottom, tvTip, tvTip1, tvTitle, tvValue1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
