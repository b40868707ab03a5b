/*
 * Holds typed references to the thirteen child views of the activity_control_card2 layout under a
 * ConstraintLayout root. The children are a button, a switch, a ConstraintLayout section, two
 * image views, a LinearLayout, a title bar and six text views. inflate creates the tree from the
 * layout and hands its root to bind. bind looks up every child by id in a fixed order and
 * constructs the holder only when all are present. Otherwise it throws a NullPointerException
 * naming the first id it could not resolve.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityControlCard2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerate;

  /**
   * Although the field is named like a checkbox, the lookup types it as a Switch, so the layout
   * must declare a Switch (or subclass) under cbOk.
   */
  @NonNull
  public final Switch cbOk;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivControlCard1;

  @NonNull
  public final ImageView ivControlCard2;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvTip;

  private ActivityControlCard2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGenerate, @NonNull Switch cbOk, @NonNull ConstraintLayout cl1,
      @NonNull ImageView ivControlCard1, @NonNull ImageView ivControlCard2,
      @NonNull LinearLayout llSelect, @NonNull MyTitleBar mTopBar, @NonNull TextView tv1,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvContent4, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.cbOk = cbOk;
    this.cl1 = cl1;
    this.ivControlCard1 = ivControlCard1;
    this.ivControlCard2 = ivControlCard2;
    this.llSelect = llSelect;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the view an activity or container would display.
    return rootView;
  }

  @NonNull
  public static ActivityControlCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent and does not attach, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root for bind, with any parent only
    // supplying layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_control_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlCard2Binding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups run in constructor-argument order, and each null result breaks straight
    // to the error path with id holding that view's id. For example, a layout with btn_generate
    // and cbOk but without cl_1 reports cl_1 and never checks the ten views after it.
    missingId: {
      id = R.id.btn_generate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cbOk;
      Switch cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv_control_card1;
      ImageView ivControlCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivControlCard1 == null) {
        break missingId;
      }

      id = R.id.iv_control_card2;
      ImageView ivControlCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivControlCard2 == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // The ids here mix underscores and case (tv_1, tv_content1, tv_Tip), and each R.id constant
      // must match the layout's id exactly, case included, for its lookup to succeed.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content4;
      TextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_Tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityControlCard2Binding((ConstraintLayout) rootView, btnGenerate, cbOk, cl1,
          ivControlCard1, ivControlCard2, llSelect, mTopBar, tv1, tvContent1, tvContent2, tvContent3,
          tvContent4, tvTip);
    }
    // getResourceName converts the failing numeric id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
