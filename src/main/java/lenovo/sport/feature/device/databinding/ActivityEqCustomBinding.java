/*
 * Binds the activity_eq_custom layout: five VerticalSeekBars, a MyTitleBar, and two container
 * groups (xLayout with five text views, yLayout with three). inflate produces the tree and bind
 * resolves all sixteen ids in a fixed sequence. The results go to the private constructor, which
 * stores each view in a final field. The first id that cannot be found aborts bind with a
 * NullPointerException carrying that id's resource name, so every field of a created binding is
 * non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.VerticalSeekBar;
import lenovo.sport.feature.device.R;

public final class ActivityEqCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalSeekBar seekbar1;

  @NonNull
  public final VerticalSeekBar seekbar2;

  @NonNull
  public final VerticalSeekBar seekbar3;

  @NonNull
  public final VerticalSeekBar seekbar4;

  @NonNull
  public final VerticalSeekBar seekbar5;

  @NonNull
  public final MyTitleBar topBar;

  @NonNull
  public final LinearLayoutCompat xLayout;

  @NonNull
  public final AppCompatTextView xTv1;

  @NonNull
  public final AppCompatTextView xTv2;

  @NonNull
  public final AppCompatTextView xTv3;

  @NonNull
  public final AppCompatTextView xTv4;

  @NonNull
  public final AppCompatTextView xTv5;

  @NonNull
  public final ConstraintLayout yLayout;

  @NonNull
  public final AppCompatTextView yTv1;

  @NonNull
  public final AppCompatTextView yTv2;

  @NonNull
  public final AppCompatTextView yTv3;

  /**
   * Seventeen parameters, many of the same type. The order here must match both the call in bind
   * and the assignments below, because a swap such as seekbar2 for seekbar3 would compile and bind
   * the wrong slider.
   */
  private ActivityEqCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalSeekBar seekbar1, @NonNull VerticalSeekBar seekbar2,
      @NonNull VerticalSeekBar seekbar3, @NonNull VerticalSeekBar seekbar4,
      @NonNull VerticalSeekBar seekbar5, @NonNull MyTitleBar topBar,
      @NonNull LinearLayoutCompat xLayout, @NonNull AppCompatTextView xTv1,
      @NonNull AppCompatTextView xTv2, @NonNull AppCompatTextView xTv3,
      @NonNull AppCompatTextView xTv4, @NonNull AppCompatTextView xTv5,
      @NonNull ConstraintLayout yLayout, @NonNull AppCompatTextView yTv1,
      @NonNull AppCompatTextView yTv2, @NonNull AppCompatTextView yTv3) {
    this.rootView = rootView;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
    this.seekbar4 = seekbar4;
    this.seekbar5 = seekbar5;
    this.topBar = topBar;
    this.xLayout = xLayout;
    this.xTv1 = xTv1;
    this.xTv2 = xTv2;
    this.xTv3 = xTv3;
    this.xTv4 = xTv4;
    this.xTv5 = xTv5;
    this.yLayout = yLayout;
    this.yTv1 = yTv1;
    this.yTv2 = yTv2;
    this.yTv3 = yTv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root, which bind needs for its
    // cast. The parent, if any, is only used for layout params, and the view is added to it
    // separately.
    View root = inflater.inflate(R.layout.activity_eq_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEqCustomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order is seekbar_1 to seekbar_5, then topBar, then x_layout and x_tv_1 to x_tv_5, then
    // y_layout and y_tv_1 to y_tv_3. If x_tv_4 and y_tv_2 are both missing, the first eleven
    // lookups pass and the exception names only x_tv_4.
    missingId: {
      id = R.id.seekbar_1;
      VerticalSeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar_2;
      VerticalSeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar_3;
      VerticalSeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      id = R.id.seekbar_4;
      VerticalSeekBar seekbar4 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar4 == null) {
        break missingId;
      }

      id = R.id.seekbar_5;
      VerticalSeekBar seekbar5 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar5 == null) {
        break missingId;
      }

      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.x_layout;
      LinearLayoutCompat xLayout = ViewBindings.findChildViewById(rootView, id);
      if (xLayout == null) {
        break missingId;
      }

      id = R.id.x_tv_1;
      AppCompatTextView xTv1 = ViewBindings.findChildViewById(rootView, id);
      if (xTv1 == null) {
        break missingId;
      }

      id = R.id.x_tv_2;
      AppCompatTextView xTv2 = ViewBindings.findChildViewById(rootView, id);
      if (xTv2 == null) {
        break missingId;
      }

      id = R.id.x_tv_3;
      AppCompatTextView xTv3 = ViewBindings.findChildViewById(rootView, id);
      if (xTv3 == null) {
        break missingId;
      }

      id = R.id.x_tv_4;
      AppCompatTextView xTv4 = ViewBindings.findChildViewById(rootView, id);
      if (xTv4 == null) {
        break missingId;
      }

      id = R.id.x_tv_5;
      AppCompatTextView xTv5 = ViewBindings.findChildViewById(rootView, id);
      if (xTv5 == null) {
        break missingId;
      }

      id = R.id.y_layout;
      ConstraintLayout yLayout = ViewBindings.findChildViewById(rootView, id);
      if (yLayout == null) {
        break missingId;
      }

      id = R.id.y_tv_1;
      AppCompatTextView yTv1 = ViewBindings.findChildViewById(rootView, id);
      if (yTv1 == null) {
        break missingId;
      }

      id = R.id.y_tv_2;
      AppCompatTextView yTv2 = ViewBindings.findChildViewById(rootView, id);
      if (yTv2 == null) {
        break missingId;
      }

      id = R.id.y_tv_3;
      AppCompatTextView yTv3 = ViewBindings.findChildViewById(rootView, id);
      if (yTv3 == null) {
        break missingId;
      }

      // The argument order repeats the constructor's parameter order exactly. xTv1 to xTv5 and
      // yTv1 to yTv3 are all AppCompatTextView, so only this order keeps each field on its own
      // view.
      return new ActivityEqCustomBinding((ConstraintLayout) rootView, seekbar1, seekbar2, seekbar3,
          seekbar4, seekbar5, topBar, xLayout, xTv1, xTv2, xTv3, xTv4, xTv5, yLayout, yTv1, yTv2,
          yTv3);
    }
    // Called only on the break path, when id holds the first missing view's id. The name comes
    // back in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
