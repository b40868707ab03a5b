/*
 * Binds the activity_hr_early_warning layout to 27 typed view references plus its LinearLayout
 * root. inflate builds the tree from the resource, optionally adds it to a parent, and passes the
 * root to bind. bind resolves every id under that root in one fixed order. It either returns a
 * holder whose fields are all non-null or throws, naming the first id it could not find. The
 * holder keeps no other state, so each inflate call yields its own independent set of views.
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

/**
 * The fields group by widget type: five ImageView, five ConstraintLayout, three Switch, one
 * MyTitleBar and thirteen TextView. All are final and set once in the constructor.
 */
public final class ActivityHrEarlyWarningBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with the narrower LinearLayout return type, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeartHighMore;

  @NonNull
  public final ImageView ivTv4More;

  @NonNull
  public final ImageView ivTv5More;

  @NonNull
  public final ImageView ivTv7More;

  @NonNull
  public final ImageView ivTv8More;

  @NonNull
  public final ConstraintLayout llIntervalHrtv7;

  @NonNull
  public final ConstraintLayout llIntervalHrtv8;

  @NonNull
  public final ConstraintLayout llTv2;

  @NonNull
  public final ConstraintLayout llTv4;

  @NonNull
  public final ConstraintLayout llTv5;

  @NonNull
  public final Switch mSwitch1;

  @NonNull
  public final Switch mSwitch3;

  @NonNull
  public final Switch mSwitchtv6;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2IntervalHr;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvIntervalHrtv4;

  @NonNull
  public final TextView tvIntervalHrtv5;

  @NonNull
  public final TextView tvIntervalHrtv7;

  @NonNull
  public final TextView tvIntervalHrtv8;

  /**
   * Takes the root first, then each child in field order. Many neighbouring parameters share a
   * type, so swapping two TextView or Switch arguments still compiles but wires the wrong widget
   * to a field.
   */
  private ActivityHrEarlyWarningBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeartHighMore, @NonNull ImageView ivTv4More,
      @NonNull ImageView ivTv5More, @NonNull ImageView ivTv7More, @NonNull ImageView ivTv8More,
      @NonNull ConstraintLayout llIntervalHrtv7, @NonNull ConstraintLayout llIntervalHrtv8,
      @NonNull ConstraintLayout llTv2, @NonNull ConstraintLayout llTv4,
      @NonNull ConstraintLayout llTv5, @NonNull Switch mSwitch1, @NonNull Switch mSwitch3,
      @NonNull Switch mSwitchtv6, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv2IntervalHr, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tvIntervalHrtv4, @NonNull TextView tvIntervalHrtv5,
      @NonNull TextView tvIntervalHrtv7, @NonNull TextView tvIntervalHrtv8) {
    this.rootView = rootView;
    this.ivHeartHighMore = ivHeartHighMore;
    this.ivTv4More = ivTv4More;
    this.ivTv5More = ivTv5More;
    this.ivTv7More = ivTv7More;
    this.ivTv8More = ivTv8More;
    this.llIntervalHrtv7 = llIntervalHrtv7;
    this.llIntervalHrtv8 = llIntervalHrtv8;
    this.llTv2 = llTv2;
    this.llTv4 = llTv4;
    this.llTv5 = llTv5;
    this.mSwitch1 = mSwitch1;
    this.mSwitch3 = mSwitch3;
    this.mSwitchtv6 = mSwitchtv6;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2IntervalHr = tv2IntervalHr;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvIntervalHrtv4 = tvIntervalHrtv4;
    this.tvIntervalHrtv5 = tvIntervalHrtv5;
    this.tvIntervalHrtv7 = tvIntervalHrtv7;
    this.tvIntervalHrtv8 = tvIntervalHrtv8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from that parent without adding it. The addView below does the attach, so a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hr_early_warning, parent, false);
    // Attaching happens before bind runs. If a required view is missing, the root is already
    // inside parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrEarlyWarningBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run top to bottom and stop at the first null, so when several ids are absent only
    // the earliest is reported. For example, with both tv3 and tv8 missing, the message names tv3
    // and tv8 is never searched.
    missingId: {
      id = R.id.iv_heart_high_more;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. Its generic result is cast to the declared type on assignment, so a
      // view with this id but a different class throws ClassCastException rather than counting as
      // missing.
      ImageView ivHeartHighMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartHighMore == null) {
        break missingId;
      }

      id = R.id.iv_tv4_more;
      ImageView ivTv4More = ViewBindings.findChildViewById(rootView, id);
      if (ivTv4More == null) {
        break missingId;
      }

      id = R.id.iv_tv5_more;
      ImageView ivTv5More = ViewBindings.findChildViewById(rootView, id);
      if (ivTv5More == null) {
        break missingId;
      }

      id = R.id.iv_tv7_more;
      ImageView ivTv7More = ViewBindings.findChildViewById(rootView, id);
      if (ivTv7More == null) {
        break missingId;
      }

      id = R.id.iv_tv8_more;
      ImageView ivTv8More = ViewBindings.findChildViewById(rootView, id);
      if (ivTv8More == null) {
        break missingId;
      }

      id = R.id.ll_intervalHrtv7;
      ConstraintLayout llIntervalHrtv7 = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalHrtv7 == null) {
        break missingId;
      }

      id = R.id.ll_intervalHrtv8;
      ConstraintLayout llIntervalHrtv8 = ViewBindings.findChildViewById(rootView, id);
      if (llIntervalHrtv8 == null) {
        break missingId;
      }

      id = R.id.ll_tv2;
      ConstraintLayout llTv2 = ViewBindings.findChildViewById(rootView, id);
      if (llTv2 == null) {
        break missingId;
      }

      id = R.id.ll_tv4;
      ConstraintLayout llTv4 = ViewBindings.findChildViewById(rootView, id);
      if (llTv4 == null) {
        break missingId;
      }

      id = R.id.ll_tv5;
      ConstraintLayout llTv5 = ViewBindings.findChildViewById(rootView, id);
      if (llTv5 == null) {
        break missingId;
      }

      id = R.id.mSwitch1;
      Switch mSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch1 == null) {
        break missingId;
      }

      id = R.id.mSwitch3;
      Switch mSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitch3 == null) {
        break missingId;
      }

      id = R.id.mSwitchtv6;
      Switch mSwitchtv6 = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchtv6 == null) {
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

      id = R.id.tv2_intervalHr;
      TextView tv2IntervalHr = ViewBindings.findChildViewById(rootView, id);
      if (tv2IntervalHr == null) {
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

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv4;
      TextView tvIntervalHrtv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv4 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv5;
      TextView tvIntervalHrtv5 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv5 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv7;
      TextView tvIntervalHrtv7 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv7 == null) {
        break missingId;
      }

      id = R.id.tv_intervalHrtv8;
      TextView tvIntervalHrtv8 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalHrtv8 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The arguments must line up with the
      // constructor's parameter order. The cast throws ClassCastException if the layout's root
      // element is not a LinearLayout.
      return new ActivityHrEarlyWarningBinding((LinearLayout) rootView, ivHeartHighMore, ivTv4More,
          ivTv5More, ivTv7More, ivTv8More, llIntervalHrtv7, llIntervalHrtv8, llTv2, llTv4, llTv5,
          mSwitch1, mSwitch3, mSwitchtv6, mTopBar, tv1, tv2, tv2IntervalHr, tv3, tv4, tv5, tv6,
          tv7, tv8, tvIntervalHrtv4, tvIntervalHrtv5, tvIntervalHrtv7, tvIntervalHrtv8);
    }
    // The label and this String may share a name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the int id back into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so the failure points at the layout id instead of
    // surfacing later as an unexplained null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
