/*
 * Binds the layout_customize_bitmap view tree: a LinearLayoutCompat root with a RecyclerView for
 * images and two text views for a title and a count. inflate creates the tree and calls bind,
 * which looks each child up by id and throws on the first one absent. A returned binding has all
 * three child references non-null, and getRoot gives the root for adding to a parent.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class LayoutCustomizeBitmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final AppCompatTextView tvSelectBgNum;

  @NonNull
  public final AppCompatTextView tvSelectImgTitle;

  private LayoutCustomizeBitmapBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvImg, @NonNull AppCompatTextView tvSelectBgNum,
      @NonNull AppCompatTextView tvSelectImgTitle) {
    this.rootView = rootView;
    this.rvImg = rvImg;
    this.tvSelectBgNum = tvSelectBgNum;
    this.tvSelectImgTitle = tvSelectImgTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; joining it is left to the flag.
    View root = inflater.inflate(R.layout.layout_customize_bitmap, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeBitmapBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, and the field uses it as it
      // stands.
      id = R.id.tvSelectBgNum;
      AppCompatTextView tvSelectBgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBgNum == null) {
        break missingId;
      }

      id = R.id.tv_select_img_title;
      AppCompatTextView tvSelectImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImgTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new LayoutCustomizeBitmapBinding((LinearLayoutCompat) rootView, rvImg, tvSelectBgNum,
          tvSelectImgTitle);
    }
    // With rv_img found but tvSelectBgNum absent, id still holds tvSelectBgNum and the message
    // ends id/tvSelectBgNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
