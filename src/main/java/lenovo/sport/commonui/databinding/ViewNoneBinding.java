/*
 * Binds the empty-state layout, exposing its LinearLayout root and one image view looked up by id.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class ViewNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImageView;

  private ViewNoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImageView) {
    this.rootView = rootView;
    this.emptyImageView = emptyImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only contributes layout params during inflation. A true attachToParent needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static ViewNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoneBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the absence check and the error are
    // written inline.
    int id = R.id.emptyImageView;
    ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
    if (emptyImageView == null) {
      // getResourceName turns the int id into its package:type/entry name so the message
      // identifies the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    return new ViewNoneBinding((LinearLayout) rootView, emptyImageView);
  }
}
