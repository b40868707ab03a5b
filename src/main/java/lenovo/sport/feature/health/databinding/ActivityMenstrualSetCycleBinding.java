/*
 * Connects the activity_menstrual_set_cycle layout to three typed fields: a MyTitleBar, an
 * AppCompatTextView and a WheelPicker from the com.aigestudio.wheelpicker library. inflate hands
 * the inflated root to bind. bind looks up the three ids in order and throws with the name of the
 * first missing one. Otherwise it returns an instance around the LinearLayoutCompat root, so each
 * field of a returned instance is non-null.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityMenstrualSetCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * Typed WheelPicker. The view under wheel_view must be that class or a subclass, or bind throws
   * ClassCastException when it assigns the lookup.
   */
  @NonNull
  public final WheelPicker wheelView;

  /**
   * Private, so bind is the only path to an instance, and only after all three lookups returned
   * views.
   */
  private ActivityMenstrualSetCycleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyTitleBar mTopBar, @NonNull AppCompatTextView tvNext,
      @NonNull WheelPicker wheelView) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.tvNext = tvNext;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualSetCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualSetCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind searches and
    // casts. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_menstrual_set_cycle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualSetCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if mTopBar and tv_next are found but wheel_view is missing, the block is left
    // with id equal to R.id.wheel_view, which the message below then names.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelPicker wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat.
      return new ActivityMenstrualSetCycleBinding((LinearLayoutCompat) rootView, mTopBar, tvNext,
          wheelView);
    }
    // Converts the saved id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
