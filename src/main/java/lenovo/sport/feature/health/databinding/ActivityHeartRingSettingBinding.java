/*
 * Wraps the activity_heart_ring_setting layout: a LinearLayoutCompat root with a MyTitleBar, a
 * CardView, an AppCompatImageView and two AppCompatTextView labels. inflate builds the view tree
 * from the layout and delegates to bind. bind resolves the five children by ID and stops at the
 * first absent one with a NullPointerException naming it. The resulting object never changes and
 * exposes each child as a public final field.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.health.R;

public final class ActivityHeartRingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView heartRingSettingCv;

  @NonNull
  public final AppCompatImageView heartSettingMore;

  @NonNull
  public final AppCompatTextView heartSettingStateTv;

  @NonNull
  public final AppCompatTextView heartSettingTitle;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityHeartRingSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView heartRingSettingCv, @NonNull AppCompatImageView heartSettingMore,
      @NonNull AppCompatTextView heartSettingStateTv, @NonNull AppCompatTextView heartSettingTitle,
      @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.heartRingSettingCv = heartRingSettingCv;
    this.heartSettingMore = heartSettingMore;
    this.heartSettingStateTv = heartSettingStateTv;
    this.heartSettingTitle = heartSettingTitle;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller is responsible for putting getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the returned view is the layout root. With true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_heart_ring_setting, parent, false);
    // Manual attach after inflation; parent may only be null when attachToParent is false,
    // otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRingSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only the first failed lookup is reported, so restoring one missing ID can reveal another on
    // the next run.
    missingId: {
      id = R.id.heart_ring_setting_cv;
      CardView heartRingSettingCv = ViewBindings.findChildViewById(rootView, id);
      if (heartRingSettingCv == null) {
        break missingId;
      }

      id = R.id.heart_setting_more;
      AppCompatImageView heartSettingMore = ViewBindings.findChildViewById(rootView, id);
      if (heartSettingMore == null) {
        break missingId;
      }

      id = R.id.heart_setting_state_tv;
      AppCompatTextView heartSettingStateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartSettingStateTv == null) {
        break missingId;
      }

      id = R.id.heart_setting_title;
      AppCompatTextView heartSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartSettingTitle == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayoutCompat
      // or the cast throws ClassCastException.
      return new ActivityHeartRingSettingBinding((LinearLayoutCompat) rootView, heartRingSettingCv,
          heartSettingMore, heartSettingStateTv, heartSettingTitle, mTopBar);
    }
    // Example: a layout lacking mTopBar yields the message "Missing required view with ID:
    // <package>:id/mTopBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
