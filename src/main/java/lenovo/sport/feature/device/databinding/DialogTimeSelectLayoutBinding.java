/*
 * Binds the dialog_time_select_layout layout, exposing four wheel views and one text view under a
 * LinearLayout root. Both inflate overloads inflate the layout and finish in bind, which resolves
 * the five children in a fixed order. The private constructor is reached only after all five are
 * found, so no public field is null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;

import lenovo.sport.feature.device.R;

public final class DialogTimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.mWheelView1; mWheelView2 to mWheelView4 below use the matching numbered ids.
   */
  @NonNull
  public final WheelView mWheelView1;

  @NonNull
  public final WheelView mWheelView2;

  @NonNull
  public final WheelView mWheelView3;

  @NonNull
  public final WheelView mWheelView4;

  @NonNull
  public final TextView tvOk;

  private DialogTimeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView mWheelView1, @NonNull WheelView mWheelView2,
      @NonNull WheelView mWheelView3, @NonNull WheelView mWheelView4, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.mWheelView1 = mWheelView1;
    this.mWheelView2 = mWheelView2;
    this.mWheelView3 = mWheelView3;
    this.mWheelView4 = mWheelView4;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root's layout_ attributes give it no layout
   * params.
   */
  @NonNull
  public static DialogTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is always refused during inflation and done afterwards with addView, which needs
   * parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks mWheelView1 to mWheelView4 in order, then tv_ok. If mWheelView3 is absent, the message
   * names mWheelView3 and neither mWheelView4 nor tv_ok is looked up. The cast to LinearLayout
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static DialogTimeSelectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.mWheelView1;
      WheelView mWheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView1 == null) {
        break missingId;
      }

      id = R.id.mWheelView2;
      WheelView mWheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView2 == null) {
        break missingId;
      }

      id = R.id.mWheelView3;
      WheelView mWheelView3 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView3 == null) {
        break missingId;
      }

      id = R.id.mWheelView4;
      WheelView mWheelView4 = ViewBindings.findChildViewById(rootView, id);
      if (mWheelView4 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTimeSelectLayoutBinding((LinearLayout) rootView, mWheelView1, mWheelView2,
          mWheelView3, mWheelView4, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
