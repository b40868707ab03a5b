/*
 * Wraps a dial model item: a LinearLayout root holding a model image and a model caption. Callers
 * either inflate the layout through one of the two inflate methods, which both lead into bind, or
 * pass an existing view straight to bind. bind resolves iv_model, then tv_model, and throws
 * NullPointerException naming the first absent id, so the fields are never null once constructed.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/** View binding of R.layout.item_dial_big_model (the generated class the build lacked, written in its form). */
public final class ItemDialBigModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final TextView tvModel;

  private ItemDialBigModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivModel, @NonNull TextView tvModel) {
    this.rootView = rootView;
    this.ivModel = ivModel;
    this.tvModel = tvModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to build the root's layout parameters for, so
   * they are left to whoever adds the view later.
   */
  @NonNull
  public static ItemDialBigModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialBigModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dial_big_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialBigModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_model;
      // findChildViewById searches the descendants of rootView for the id; null here means the
      // layout lacks the image.
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      return new ItemDialBigModelBinding((LinearLayout) rootView, ivModel, tvModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
