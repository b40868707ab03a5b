/*
 * Gives typed access to the two views of the item_bg_time_type layout, an image and a text view
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind, which finds both
 * children or throws naming the first one missing. The private constructor runs only after both
 * lookups succeed.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBgTimeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTimeType;

  @NonNull
  public final AppCompatTextView tvTimeType;

  private ItemBgTimeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTimeType, @NonNull AppCompatTextView tvTimeType) {
    this.rootView = rootView;
    this.imgTimeType = imgTimeType;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. In that case it only supplies layout
   * params; when attachToParent is true the root is also added to it with addView after inflation.
   */
  @NonNull
  public static ItemBgTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bg_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * img_time_type is looked up before tv_time_type, so if both are absent the message names
   * img_time_type. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemBgTimeTypeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.img_time_type;
      AppCompatImageView imgTimeType = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeType == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      AppCompatTextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      return new ItemBgTimeTypeBinding((ConstraintLayout) rootView, imgTimeType, tvTimeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
