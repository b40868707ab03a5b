/*
 * Wraps the item_music_recommend_layout view tree: a ConstraintLayout root holding a
 * clickable-looking more area with its image, a type-name label and a RecyclerView. inflate builds
 * the tree and passes it to bind, which resolves the children by id one by one and stops with a
 * NullPointerException naming the first one missing. The root is exposed twice, through getRoot
 * and the recommendParent field, and both refer to the same object. After construction the public
 * fields are final and point at these views for the life of the binding.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemMusicRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ImageView ivMoreDial;

  /**
   * Same view as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout recommendParent;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvMusicTypeName;

  private ItemMusicRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMore, @NonNull ImageView ivMoreDial,
      @NonNull ConstraintLayout recommendParent, @NonNull RecyclerView rvRecommend,
      @NonNull TextView tvMusicTypeName) {
    this.rootView = rootView;
    this.clMore = clMore;
    this.ivMoreDial = ivMoreDial;
    this.recommendParent = recommendParent;
    this.rvRecommend = rvRecommend;
    this.tvMusicTypeName = tvMusicTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with that parent's layout params while
    // attaching stays under the flag below.
    View root = inflater.inflate(R.layout.item_music_recommend_layout, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicRecommendLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.iv_more_dial;
      ImageView ivMoreDial = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreDial == null) {
        break missingId;
      }

      // Taken from the root itself, so this step has no null check and cannot leave the block; id
      // still holds the previous child's value until the next assignment.
      ConstraintLayout recommendParent = (ConstraintLayout) rootView;

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_music_type_name;
      TextView tvMusicTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTypeName == null) {
        break missingId;
      }

      // rootView and recommendParent are the same view passed twice; both casts need the root to
      // be a ConstraintLayout.
      return new ItemMusicRecommendLayoutBinding((ConstraintLayout) rootView, clMore, ivMoreDial,
          recommendParent, rvRecommend, tvMusicTypeName);
    }
    // Reached only through a break, so id names the first missing child in lookup order, e.g.
    // rv_recommend when cl_more and iv_more_dial were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
