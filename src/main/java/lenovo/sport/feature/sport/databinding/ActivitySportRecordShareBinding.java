/*
 * Binds the activity_sport_record_share layout, a LinearLayoutCompat root holding a MyTitleBar, a
 * ConstraintLayout container, five image views and eight text views. inflate creates the tree and
 * calls bind; bind finds all thirteen children by id in a fixed order, stopping and throwing at
 * the first one missing, and otherwise builds an instance whose final fields hold the found views.
 * Nothing else is stored, so one instance stays tied to the view tree it was bound to.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.sport.R;

public final class ActivitySportRecordShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final AppCompatTextView logoName;

  /**
   * Typed as MyTitleBar from the commonui module, so the view with id mTopBar must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatTextView sportData;

  @NonNull
  public final AppCompatTextView sportDataUnit;

  @NonNull
  public final AppCompatTextView sportRecordName;

  @NonNull
  public final AppCompatTextView sportTime;

  @NonNull
  public final AppCompatTextView sportType;

  /**
   * Private so that instances come only from bind, which checks every argument before calling
   * this.
   */
  private ActivitySportRecordShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatTextView desc,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView logoIcon,
      @NonNull AppCompatTextView logoName, @NonNull MyTitleBar mTopBar,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout shareLayout,
      @NonNull AppCompatTextView sportData, @NonNull AppCompatTextView sportDataUnit,
      @NonNull AppCompatTextView sportRecordName, @NonNull AppCompatTextView sportTime,
      @NonNull AppCompatTextView sportType) {
    this.rootView = rootView;
    this.bg = bg;
    this.desc = desc;
    this.icon = icon;
    this.logoIcon = logoIcon;
    this.logoName = logoName;
    this.mTopBar = mTopBar;
    this.name = name;
    this.shareLayout = shareLayout;
    this.sportData = sportData;
    this.sportDataUnit = sportDataUnit;
    this.sportRecordName = sportRecordName;
    this.sportTime = sportTime;
    this.sportType = sportType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while letting a non-null parent supply layout
    // params; the addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_sport_record_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Each break leaves id holding the id that just failed; reaching the return inside the block
    // means all thirteen lookups succeeded.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Example: if bg is found but desc is not, id was just set to R.id.desc, so the exception
      // names desc and icon onward are never looked up.
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logo_icon;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.logo_name;
      AppCompatTextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      // The id mTopBar is camel-case while most ids here use underscores; the lookup uses the
      // resource name exactly as declared.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.sport_data;
      AppCompatTextView sportData = ViewBindings.findChildViewById(rootView, id);
      if (sportData == null) {
        break missingId;
      }

      id = R.id.sport_data_unit;
      AppCompatTextView sportDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (sportDataUnit == null) {
        break missingId;
      }

      id = R.id.sport_record_name;
      AppCompatTextView sportRecordName = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordName == null) {
        break missingId;
      }

      id = R.id.sport_time;
      AppCompatTextView sportTime = ViewBindings.findChildViewById(rootView, id);
      if (sportTime == null) {
        break missingId;
      }

      // sport_type is checked last, so when both sport_time and sport_type are missing, the
      // message names sport_time.
      id = R.id.sport_type;
      AppCompatTextView sportType = ViewBindings.findChildViewById(rootView, id);
      if (sportType == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all children were found, so a root of
      // another class throws ClassCastException instead of the missing-view error.
      return new ActivitySportRecordShareBinding((LinearLayoutCompat) rootView, bg, desc, icon,
          logoIcon, logoName, mTopBar, name, shareLayout, sportData, sportDataUnit, sportRecordName,
          sportTime, sportType);
    }
    // getResourceName gives the package:type/entry form of the id, so the message matches the name
    // used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
