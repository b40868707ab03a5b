/*
 * Binds a settings-style layout to typed references: a title bar, four Switch widgets, a
 * LinearLayout row, a ConstraintLayout row, an image and eight text views. Both inflate overloads
 * inflate the layout and pass the root to bind, which can also be called on an existing tree. bind
 * finds the sixteen children by ID in a fixed order, throwing with the resource name of the first
 * one missing, and otherwise hands them to the private constructor. Unlike the other bindings
 * here, the root is a plain LinearLayout, so getRoot and the cast in bind use that type.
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

public final class ActivityNotDisturbBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top element must be a LinearLayout or
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIntervalMore;

  @NonNull
  public final LinearLayout llDisturb;

  /**
   * Typed as ConstraintLayout; the view with ID ll_timing must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llTiming;

  /**
   * This and the other three Switch fields use android.widget.Switch, not an AppCompat type, so
   * the views in the layout must be Switch or a subclass.
   */
  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final Switch mSwitch4;

  @NonNull
  public final Switch mSwitchtv1;

  @NonNull
  public final Switch mSwitchtv2;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Hint;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Hint;

  @NonNull
  public final TextView tvIntervaltiming;

  @NonNull
  public final TextView tvtiming;

  /**
   * Private so instances come only from bind, after all sixteen lookups have returned views.
   */
  private ActivityNotDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIntervalMore, @NonNull LinearLayout llDisturb,
      @NonNull ConstraintLayout llTiming, @NonNull Switch mSwitch3, @NonNull Switch mSwitch4,
      @NonNull Switch mSwitchtv1, @NonNull Switch mSwitchtv2, @NonNull MyTitleBar mTopBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv3Hint, @NonNull TextView tv4, @NonNull TextView tv4Hint,
      @NonNull TextView tvIntervaltiming, @NonNull TextView tvtiming) {
    this.rootView = rootView;
    this.ivIntervalMore = ivIntervalMore;
    this.llDisturb = llDisturb;
    this.llTiming = llTiming;
    this.mSwitch3 = mSwitch3;
    this.mSwitch4 = mSwitch4;
    this.mSwitchtv1 = mSwitchtv1;
    this.mSwitchtv2 = mSwitchtv2;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv3Hint = tv3Hint;
    this.tv4 = tv4;
    this.tv4Hint = tv4Hint;
    this.tvIntervaltiming = tvIntervaltiming;
    this.tvtiming = tvtiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the layout's own top view; the parent is passed only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotDisturbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view; e.g. if tv3_hint is
    // missing, the eleven lookups before it succeed, id stays R.id.tv3_hint, and the four text
    // views after it are never searched.
    missingId: {
      id = R.id.iv_interval_more;
      // findChildViewById looks only at descendants of rootView; a match of the wrong class fails
      // with ClassCastException.
      ImageView ivIntervalMore = ViewBindings.findChildViewById(rootView, id);
      if (ivIntervalMore == null) {
        break missingId;
      }

      id = R.id.ll_disturb;
      LinearLayout llDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llDisturb == null) {
        break missingId;
      }

      id = R.id.ll_timing;
      ConstraintLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mSwitch4;
      Switch mSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch4 == null) {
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

      id = R.id.tv3_hint;
      TextView tv3Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv3Hint == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv4_hint;
      TextView tv4Hint = ViewBindings.findChildViewById(rootView, id);
      if (tv4Hint == null) {
        break missingId;
      }

      id = R.id.tv_intervaltiming;
      TextView tvIntervaltiming = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervaltiming == null) {
        break missingId;
      }

      id = R.id.tvtiming;
      TextView tvtiming = ViewBindings.findChildViewById(rootView, id);
      if (tvtiming == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the root cast fails if the top element is
      // not a LinearLayout.
      return new ActivityNotDisturbBinding((LinearLayout) rootView, ivIntervalMore, llDisturb,
          llTiming, mSwitch3, mSwitch4, mSwitchtv1, mSwitchtv2, mTopBar, tv1, tv2, tv3, tv3Hint,
          tv4, tv4Hint, tvIntervaltiming, tvtiming);
    }
    // Only reached through a break; the numeric ID becomes its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
