/*
 * Binds the activity_sport_go layout, whose ConstraintLayout root is itself the countdown
 * container and holds one rolling text view. inflate builds the layout and passes it to bind; bind
 * casts the root once for both the private rootView and the public countdownRoot, then looks up
 * tvRolling and throws if it is absent.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ActivitySportGoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countdownRoot;

  @NonNull
  public final AppCompatTextView tvRolling;

  private ActivitySportGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countdownRoot, @NonNull AppCompatTextView tvRolling) {
    this.rootView = rootView;
    this.countdownRoot = countdownRoot;
    this.tvRolling = tvRolling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportGoBinding bind(@NonNull View rootView) {
    // countdownRoot is the root view itself, so it is taken by cast rather than looked up, since
    // findChildViewById skips the view it searches from; a root of another class fails here before
    // any lookup.
    ConstraintLayout countdownRoot = (ConstraintLayout) rootView;

    // With a single lookup, id can only hold R.id.tvRolling when the error message is built.
    int id;
    missingId: {
      id = R.id.tvRolling;
      AppCompatTextView tvRolling = ViewBindings.findChildViewById(rootView, id);
      if (tvRolling == null) {
        break missingId;
      }

      return new ActivitySportGoBinding((ConstraintLayout) rootView, countdownRoot, tvRolling);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
