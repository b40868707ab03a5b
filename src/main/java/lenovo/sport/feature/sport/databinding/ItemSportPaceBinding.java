/*
 * Gives typed access to the item_sport_pace layout, whose FrameLayout root holds two text views
 * and a nested ConstraintLayout. Both inflate overloads funnel into bind, which resolves the three
 * children by id in a fixed order and fails on the first one missing. The resulting fields are
 * final and set only by the private constructor.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class ItemSportPaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPace;

  @NonNull
  public final ConstraintLayout viewPaceProcess;

  private ItemSportPaceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvPace, @NonNull ConstraintLayout viewPaceProcess) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvPace = tvPace;
    this.viewPaceProcess = viewPaceProcess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that inflate returns the new view for bind, while parent still supplies
    // layout params. Attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportPaceBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so at a break the error below names exactly the
      // view that was not found.
      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      AppCompatTextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.view_pace_process;
      ConstraintLayout viewPaceProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewPaceProcess == null) {
        break missingId;
      }

      // viewPaceProcess is bound as a container only, and its children are not. The root must be a
      // FrameLayout or the cast throws ClassCastException.
      return new ItemSportPaceBinding((FrameLayout) rootView, tvNumber, tvPace, viewPaceProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
