/*
 * Binds the activity_sleepinfo layout to typed view references: inflate() builds the view tree,
 * bind() looks up each required child by id, and the private constructor stores the root and those
 * children once every lookup has succeeded. Both inflate overloads end in bind(), so any instance
 * holds non-null references to all nine children. A missing child stops construction with a
 * NullPointerException naming the first absent id, and a root that is not a LinearLayout fails the
 * cast in bind().
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivitySleepinfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); it is the same view object that was passed to
   * bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatTextView hour;

  @NonNull
  public final AppCompatTextView hourUnit;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView minute;

  @NonNull
  public final AppCompatTextView minuteUnit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView status;

  /**
   * Private, so bind() is its only caller and every argument has already passed that method's null
   * check.
   */
  private ActivitySleepinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull AppCompatTextView hour, @NonNull AppCompatTextView hourUnit,
      @NonNull LinearLayoutCompat infoLayout, @NonNull MyTitleBar mTopBar,
      @NonNull AppCompatTextView minute, @NonNull AppCompatTextView minuteUnit,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.desc = desc;
    this.hour = hour;
    this.hourUnit = hourUnit;
    this.infoLayout = infoLayout;
    this.mTopBar = mTopBar;
    this.minute = minute;
    this.minuteUnit = minuteUnit;
    this.recyclerView = recyclerView;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, so the root gets no layout params from a container and
    // the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and parent, when given, only supplies layout params.
    // Attaching here would make inflate return parent instead of the layout's own root, which
    // bind() needs.
    View root = inflater.inflate(R.layout.activity_sleepinfo, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepinfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the child that
    // was not found. Checks run from desc through status, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hour;
      AppCompatTextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      AppCompatTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.minute;
      AppCompatTextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.minute_unit;
      AppCompatTextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ActivitySleepinfoBinding((LinearLayout) rootView, desc, hour, hourUnit,
          infoLayout, mTopBar, minute, minuteUnit, recyclerView, status);
    }
    // Example: if desc, hour and hour_unit are found but info_layout is not, id still holds
    // R.id.info_layout and the message ends with its full name in package:id/info_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
