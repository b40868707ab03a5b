/*
 * Inflates or wraps the item_music_category_icon view tree and keeps typed references to its icon
 * image, type label and inner RelativeLayout under a ConstraintLayout root. Both inflate overloads
 * end in bind, which resolves each child by id in a fixed order and throws at the first one it
 * cannot find. The constructor is private and only bind calls it, so every instance has all fields
 * non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemMusicCategoryIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTypeLabel;

  private ItemMusicCategoryIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTypeIcon, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.rlRoot = rlRoot;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicCategoryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicCategoryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params; attaching is
    // left false here and done by hand below.
    View root = inflater.inflate(R.layout.item_music_category_icon, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicCategoryIconBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemMusicCategoryIconBinding((ConstraintLayout) rootView, ivTypeIcon, rlRoot,
          tvTypeLabel);
    }
    // getResourceName gives the full package:id/entry name, so with the icon found but rl_root
    // absent the message ends in id/rl_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
