/*
 * Binds a layout with a FrameLayout root and two image views, ivRolling1 and ivRolling2, as typed
 * fields. inflate creates the tree and passes its root to bind. bind checks iv_rolling1 before
 * iv_rolling2 and throws a NullPointerException naming the first one missing.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class ViewSportStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRolling1;

  @NonNull
  public final ImageView ivRolling2;

  private ViewSportStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRolling1,
      @NonNull ImageView ivRolling2) {
    this.rootView = rootView;
    this.ivRolling1 = ivRolling1;
    this.ivRolling2 = ivRolling2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes layout params only; attaching happens through addView, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ViewSportStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sport_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both images are missing, the break occurs at iv_rolling1, so the message names only that
    // id. Once iv_rolling1 is present, a later bind reports iv_rolling2.
    missingId: {
      id = R.id.iv_rolling1;
      ImageView ivRolling1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRolling1 == null) {
        break missingId;
      }

      id = R.id.iv_rolling2;
      ImageView ivRolling2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRolling2 == null) {
        break missingId;
      }

      // A root other than FrameLayout throws ClassCastException at this cast.
      return new ViewSportStartBinding((FrameLayout) rootView, ivRolling1, ivRolling2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
