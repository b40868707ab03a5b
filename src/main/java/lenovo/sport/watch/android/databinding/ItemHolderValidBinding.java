/*
 * Binds the item_holder_valid layout, rooted in a ConstraintLayout, to eight typed children: a
 * title icon, a holder icon, a bottom row, a StepBarView and four text views. inflate creates the
 * tree and passes the root to bind. bind finds each child by ID in a fixed order and builds the
 * instance only when all eight exist; a missing one raises a NullPointerException naming it.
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

import lenovo.sport.commonui.view.StepBarView;
import lenovo.sport.watch.android.R;

public final class ItemHolderValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icTitle;

  @NonNull
  public final ShapeableImageView ivHolderIcon;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final StepBarView mStepBarView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvValue1;

  private ItemHolderValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icTitle, @NonNull ShapeableImageView ivHolderIcon,
      @NonNull LinearLayout llBottom, @NonNull StepBarView mStepBarView, @NonNull TextView tvTip,
      @NonNull TextView tvTip1, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvValue1) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivHolderIcon = ivHolderIcon;
    this.llBottom = llBottom;
    this.mStepBarView = mStepBarView;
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

  @NonNull
  public static ItemHolderValidBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent and no attaching, so it has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled after inflation so that the value handed to bind is always the layout's
    // own root, not the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_holder_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderValidBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id, searches, and breaks on null. The statements after the block run only on
    // such a break, so a complete layout returns from inside the block and never reaches the
    // throw.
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mStepBarView;
      StepBarView mStepBarView = ViewBindings.findChildViewById(rootView, id);
      if (mStepBarView == null) {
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

      // Requires the root of item_holder_valid to be a ConstraintLayout.
      return new ItemHolderValidBinding((ConstraintLayout) rootView, icTitle, ivHolderIcon,
          llBottom, mStepBarView, tvTip, tvTip1, tvTitle, tvValue1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
