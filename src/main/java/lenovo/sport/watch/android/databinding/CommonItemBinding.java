/*
 * Binds the common_item layout, a RelativeLayout root with six required children: two text views,
 * three image views and a LinearLayout. inflate builds the tree and passes its root to bind. bind
 * looks up the children by id in declaration order and either returns the binding or throws with
 * the name of the first id it could not find. All fields are final, so binding another tree means
 * calling bind again.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class CommonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView rightImage;

  /**
   * rightImage and rightImage1 are two distinct views with distinct ids, and both are required.
   */
  @NonNull
  public final ImageView rightImage1;

  @NonNull
  public final TextView rightText;

  private CommonItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftImage,
      @NonNull TextView leftText, @NonNull LinearLayout ll, @NonNull ImageView rightImage,
      @NonNull ImageView rightImage1, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.ll = ll;
    this.rightImage = rightImage;
    this.rightImage1 = rightImage1;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attachToRoot false keeps the returned view the layout's
    // own root for bind.
    View root = inflater.inflate(R.layout.common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // For example, when leftImage, leftText and ll are found but rightImage is missing, id stays
    // R.id.rightImage, rightImage1 and rightText are never searched, and the exception names
    // rightImage.
    missingId: {
      id = R.id.leftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightImage1;
      ImageView rightImage1 = ViewBindings.findChildViewById(rootView, id);
      if (rightImage1 == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the cast requires a RelativeLayout root.
      return new CommonItemBinding((RelativeLayout) rootView, leftImage, leftText, ll, rightImage,
          rightImage1, rightText);
    }
    // Converts the id of the failed lookup into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
