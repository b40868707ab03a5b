/*
 * Gives typed access to the several-day setup screen's views: a title bar, a next text view and a
 * wheel picker under a LinearLayoutCompat root. Both inflate overloads end in bind, which checks
 * every required child, so a returned binding never holds a null view field.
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

public final class ActivityMenstrualSetSeveralDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final WheelPicker wheelView;

  private ActivityMenstrualSetSeveralDayBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ActivityMenstrualSetSeveralDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualSetSeveralDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters; attaching happens by
    // hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_menstrual_set_several_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualSetSeveralDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the throw while id still holds the ID being searched, so the
    // message names the first missing view in lookup order, e.g. tv_next if both later views are
    // absent.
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

      // The cast throws ClassCastException if the root passed in is not a LinearLayoutCompat.
      return new ActivityMenstrualSetSeveralDayBinding((LinearLayoutCompat) rootView, mTopBar,
          tvNext, wheelView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
