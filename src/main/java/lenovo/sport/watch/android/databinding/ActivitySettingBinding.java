/*
 * Binds the settings screen's layout to typed references for its rows, arrows, value labels, title
 * bar and divider. Either inflate overload inflates the layout and passes the root to bind. Bind
 * resolves thirteen child ids one after another and fails fast on the first one that is absent.
 * Only when all thirteen are found does it build the binding through the private constructor, so a
 * returned binding never holds a null field. Callers attach getRoot to the screen and reach rows
 * such as llUnit or clLogout through the public fields.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot returns the concrete root type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLogout;

  @NonNull
  public final ImageView ivTemperatureMore;

  @NonNull
  public final ImageView ivUnitMore;

  @NonNull
  public final ConstraintLayout llCancellation;

  @NonNull
  public final ConstraintLayout llClean;

  @NonNull
  public final ConstraintLayout llProtocol;

  @NonNull
  public final ConstraintLayout llSafe;

  @NonNull
  public final ConstraintLayout llTemperature;

  @NonNull
  public final ConstraintLayout llUnit;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final TextView tvSetTemperature;

  @NonNull
  public final TextView tvSetUnit;

  /**
   * Declared as a plain View, so any view class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLogout, @NonNull ImageView ivTemperatureMore,
      @NonNull ImageView ivUnitMore, @NonNull ConstraintLayout llCancellation,
      @NonNull ConstraintLayout llClean, @NonNull ConstraintLayout llProtocol,
      @NonNull ConstraintLayout llSafe, @NonNull ConstraintLayout llTemperature,
      @NonNull ConstraintLayout llUnit, @NonNull MyTitleBar topBar,
      @NonNull TextView tvSetTemperature, @NonNull TextView tvSetUnit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLogout = clLogout;
    this.ivTemperatureMore = ivTemperatureMore;
    this.ivUnitMore = ivUnitMore;
    this.llCancellation = llCancellation;
    this.llClean = llClean;
    this.llProtocol = llProtocol;
    this.llSafe = llSafe;
    this.llTemperature = llTemperature;
    this.llUnit = llUnit;
    this.topBar = topBar;
    this.tvSetTemperature = tvSetTemperature;
    this.tvSetUnit = tvSetUnit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params, and false defers attaching to
    // the explicit addView below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The lookups run in declaration order, so with both llSafe and tvSetUnit absent the error
    // names llSafe. A view found under an id but of another class than the local's type fails with
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.cl_logout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, id);
      if (clLogout == null) {
        break missingId;
      }

      id = R.id.iv_temperature_more;
      ImageView ivTemperatureMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureMore == null) {
        break missingId;
      }

      id = R.id.iv_unit_more;
      ImageView ivUnitMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitMore == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      ConstraintLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.llClean;
      ConstraintLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      ConstraintLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.llSafe;
      ConstraintLayout llSafe = ViewBindings.findChildViewById(rootView, id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.llTemperature;
      ConstraintLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.id.llUnit;
      ConstraintLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_set_temperature;
      TextView tvSetTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTemperature == null) {
        break missingId;
      }

      id = R.id.tv_set_unit;
      TextView tvSetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetUnit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All thirteen views exist here. The layout root must be a LinearLayout for the cast.
      return new ActivitySettingBinding((LinearLayout) rootView, clLogout, ivTemperatureMore,
          ivUnitMore, llCancellation, llClean, llProtocol, llSafe, llTemperature, llUnit, topBar,
          tvSetTemperature, tvSetUnit, viewLine);
    }
    // The resource name, for example in package:id/entry form, makes the failure message point at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
