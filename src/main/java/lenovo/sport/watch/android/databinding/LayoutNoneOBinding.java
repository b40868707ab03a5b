/*
 * Binds the layout_none_o layout, which uses the same four ids as layout_none plus an ImageView at
 * iv_icon. inflate passes the new tree to bind. bind requires all five views under the
 * ConstraintLayout root and either returns a holder with final references to them or throws with
 * the first missing id's resource name.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutNoneOBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  /**
   * This view is not in the layout_none binding; bind checks it second, after cl_bg.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHolderSubDesc;

  @NonNull
  public final TextView tvHolderSubTitle;

  @NonNull
  public final TextView tvHolderTitle;

  private LayoutNoneOBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ImageView ivIcon, @NonNull TextView tvHolderSubDesc,
      @NonNull TextView tvHolderSubTitle, @NonNull TextView tvHolderTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivIcon = ivIcon;
    this.tvHolderSubDesc = tvHolderSubDesc;
    this.tvHolderSubTitle = tvHolderSubTitle;
    this.tvHolderTitle = tvHolderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoneOBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a parent's layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoneOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_none_o, parent, false);
    // Attaching is done here instead of by the inflater so that inflate, which returns parent when
    // attaching, still yields the layout root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoneOBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any of the five lookups returning null breaks to the throw; id then names that lookup.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_holder_sub_desc;
      TextView tvHolderSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_holder_sub_title;
      TextView tvHolderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_holder_title;
      TextView tvHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; a non-ConstraintLayout root would still throw on
      // this cast.
      return new LayoutNoneOBinding((ConstraintLayout) rootView, clBg, ivIcon, tvHolderSubDesc,
          tvHolderSubTitle, tvHolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
