/*
 * Wraps a countdown layout with a ConstraintLayout root, an image view and a text view. inflate
 * reads the layout without attaching and passes its root to bind. bind looks up the two children
 * by id and fails with an exception naming the first absent one. countdownRoot is the root view
 * itself, so it and getRoot refer to one object.
 */
package lenovo.sport.watch.android.databinding;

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

import lenovo.sport.watch.android.R;

public final class LayoutTrainCountdownPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImageView;

  /**
   * Same object as rootView; bind takes both from the view it received.
   */
  @NonNull
  public final ConstraintLayout countdownRoot;

  @NonNull
  public final AppCompatTextView tvRolling1;

  private LayoutTrainCountdownPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgImageView, @NonNull ConstraintLayout countdownRoot,
      @NonNull AppCompatTextView tvRolling1) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.countdownRoot = countdownRoot;
    this.tvRolling1 = tvRolling1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCountdownPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added to it by hand after
   * inflation.
   */
  @NonNull
  public static LayoutTrainCountdownPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_train_countdown_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainCountdownPopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bgImageView;
      AppCompatImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing bgImageView is reported before a wrong
      // root type, while a missing tvRolling1 is checked only after the cast has succeeded.
      ConstraintLayout countdownRoot = (ConstraintLayout) rootView;

      id = R.id.tvRolling1;
      AppCompatTextView tvRolling1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRolling1 == null) {
        break missingId;
      }

      return new LayoutTrainCountdownPopBinding((ConstraintLayout) rootView, bgImageView,
          countdownRoot, tvRolling1);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
