/*
 * Holds typed references to the ten child views of the activity_clockdetail layout under a
 * LinearLayout root. The views are a delete button, two ConstraintLayout sections, a title bar,
 * two WheelView pickers, a switch and three text views. inflate builds the tree from the layout
 * and passes its root to bind. bind resolves every child by id in a fixed order and either builds
 * the holder or throws for the first view it cannot find. The holder does no work of its own;
 * callers read the public final fields after construction.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityClockdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clRepeat;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Both pickers are from the com.contrarywind WheelView library, so the layout must declare that
   * exact class under these ids for the generic lookup to return the right type.
   */
  @NonNull
  public final WheelView mWheelViewHour;

  @NonNull
  public final WheelView mWheelViewMin;

  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip01;

  private ActivityClockdetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDel,
      @NonNull ConstraintLayout clLabel, @NonNull ConstraintLayout clRepeat,
      @NonNull MyTitleBar mTopBar, @NonNull WheelView mWheelViewHour,
      @NonNull WheelView mWheelViewMin, @NonNull Switch mySwitch, @NonNull TextView tvRepeat,
      @NonNull TextView tvTip, @NonNull TextView tvTip01) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.clLabel = clLabel;
    this.clRepeat = clRepeat;
    this.mTopBar = mTopBar;
    this.mWheelViewHour = mWheelViewHour;
    this.mWheelViewMin = mWheelViewMin;
    this.mySwitch = mySwitch;
    this.tvRepeat = tvRepeat;
    this.tvTip = tvTip;
    this.tvTip01 = tvTip01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that gives the inflater no parent and attaches nothing, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // requires; the parent, if any, only supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.activity_clockdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockdetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor arguments. The first null result jumps
    // past the return with id set to that view's id, so later views are never checked; e.g. if
    // btnDel and clLabel exist but clRepeat does not, the message names clRepeat.
    missingId: {
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.clLabel;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.clRepeat;
      ConstraintLayout clRepeat = ViewBindings.findChildViewById(rootView, id);
      if (clRepeat == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.mWheelViewHour;
      WheelView mWheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (mWheelViewHour == null) {
        break missingId;
      }

      id = R.id.mWheelViewMin;
      WheelView mWheelViewMin = ViewBindings.findChildViewById(rootView, id);
      if (mWheelViewMin == null) {
        break missingId;
      }

      id = R.id.mySwitch;
      // findChildViewById is generic, so a view of a different class under this id is not rejected
      // here and would fail with ClassCastException at this assignment.
      Switch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip01;
      TextView tvTip01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip01 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ActivityClockdetailBinding((LinearLayout) rootView, btnDel, clLabel, clRepeat,
          mTopBar, mWheelViewHour, mWheelViewMin, mySwitch, tvRepeat, tvTip, tvTip01);
    }
    // getResourceName turns the numeric id into its package, type and entry name so the exception
    // message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
