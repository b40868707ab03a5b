/*
 * Gives typed access to fifteen views of the activity_sleep_mode layout: three ConstraintLayout
 * containers, an ImageView, four framework Switch widgets, the title bar and six text views.
 * inflate builds the layout and forwards its root to bind. bind finds each view by ID in
 * alphabetical field order and returns a binding only when all are present; otherwise it throws
 * NullPointerException naming the first missing ID. Switch states and texts are neither read nor
 * set here.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivitySleepModeBinding implements ViewBinding {
  /**
   * The layout root, a plain LinearLayout. getRoot returns it with that type so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChargeRemind;

  @NonNull
  public final ConstraintLayout clSleepTracking;

  @NonNull
  public final ImageView ivIntertv3More;

  @NonNull
  public final ConstraintLayout llTv3;

  /**
   * This is android.widget.Switch, the framework class rather than a compat or Material switch, so
   * callers must use that class's API on these fields.
   */
  @NonNull
  public final Switch mSwitchtv1;

  @NonNull
  public final Switch mSwitchtv2;

  /**
   * Switches are numbered 1, 2, 4 and 5, and no mSwitchtv3 is bound. The views whose IDs carry tv3
   * are tv3 itself, llTv3, ivIntertv3More and tvIntervaltv3.
   */
  @NonNull
  public final Switch mSwitchtv4;

  @NonNull
  public final Switch mSwitchtv5;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvIntervaltv3;

  /**
   * Parameter order matches the alphabetical field order bind uses. Many parameters share a type,
   * so a Switch or TextView passed out of place would compile yet bind the wrong view.
   */
  private ActivitySleepModeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clChargeRemind, @NonNull ConstraintLayout clSleepTracking,
      @NonNull ImageView ivIntertv3More, @NonNull ConstraintLayout llTv3,
      @NonNull Switch mSwitchtv1, @NonNull Switch mSwitchtv2, @NonNull Switch mSwitchtv4,
      @NonNull Switch mSwitchtv5, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvIntervaltv3) {
    this.rootView = rootView;
    this.clChargeRemind = clChargeRemind;
    this.clSleepTracking = clSleepTracking;
    this.ivIntertv3More = ivIntertv3More;
    this.llTv3 = llTv3;
    this.mSwitchtv1 = mSwitchtv1;
    this.mSwitchtv2 = mSwitchtv2;
    this.mSwitchtv4 = mSwitchtv4;
    this.mSwitchtv5 = mSwitchtv5;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvIntervaltv3 = tvIntervaltv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind sees the layout root. A parent, if given, only
    // supplies layout params before the manual addView, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_sleep_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepModeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the failing ID. Example: without
    // mSwitchtv4, the two cl_ containers, iv_intertv3_more, ll_tv3, mSwitchtv1 and mSwitchtv2 are
    // found, id equals R.id.mSwitchtv4 at the break, and mTopBar and tv1 to tv5 are never
    // searched.
    missingId: {
      id = R.id.cl_charge_remind;
      ConstraintLayout clChargeRemind = ViewBindings.findChildViewById(rootView, id);
      if (clChargeRemind == null) {
        break missingId;
      }

      id = R.id.cl_sleep_tracking;
      ConstraintLayout clSleepTracking = ViewBindings.findChildViewById(rootView, id);
      if (clSleepTracking == null) {
        break missingId;
      }

      id = R.id.iv_intertv3_more;
      ImageView ivIntertv3More = ViewBindings.findChildViewById(rootView, id);
      if (ivIntertv3More == null) {
        break missingId;
      }

      id = R.id.ll_tv3;
      ConstraintLayout llTv3 = ViewBindings.findChildViewById(rootView, id);
      if (llTv3 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv1;
      Switch mSwitchtv1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv1 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv2;
      Switch mSwitchtv2 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv2 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv4;
      Switch mSwitchtv4 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv4 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv5;
      Switch mSwitchtv5 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv5 == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_intervaltv3;
      TextView tvIntervaltv3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervaltv3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their view, so every argument is non-null. The
      // cast expects the root to be a LinearLayout.
      return new ActivitySleepModeBinding((LinearLayout) rootView, clChargeRemind, clSleepTracking,
          ivIntertv3More, llTv3, mSwitchtv1, mSwitchtv2, mSwitchtv4, mSwitchtv5, mTopBar, tv1, tv2,
          tv3, tv4, tv5, tvIntervaltv3);
    }
    // getResourceName gives the readable name of the ID stored at the break, which the message
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
