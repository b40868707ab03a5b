/*
 * Holds typed references to the nine child views of the activity_control_card layout under a
 * LinearLayoutCompat root. The children are a button, a checkbox, a FrameLayout, a LinearLayout, a
 * title bar and four text views. inflate creates the tree from the layout and passes its root to
 * bind. bind resolves each child by id in order and either builds the holder or throws naming the
 * first missing view.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityControlCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnGenerate;

  /**
   * Typed as a CheckBox here, unlike the Switch of the same name in ActivityControlCard2Binding,
   * so the two layouts are not interchangeable through these bindings.
   */
  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final FrameLayout layoutCheck;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTip;

  private ActivityControlCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnGenerate, @NonNull CheckBox cbOk, @NonNull FrameLayout layoutCheck,
      @NonNull LinearLayout llAgreement, @NonNull MyTitleBar mTopBar, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView tvNote, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.cbOk = cbOk;
    this.layoutCheck = layoutCheck;
    this.llAgreement = llAgreement;
    this.mTopBar = mTopBar;
    this.text1 = text1;
    this.text2 = text2;
    this.tvNote = tvNote;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root that bind requires, while a
    // non-null parent still provides layout params before the optional manual addView.
    View root = inflater.inflate(R.layout.activity_control_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-argument order; the first null breaks out with id still set to
    // that view's id. For example, if btnGenerate, cbOk and layout_check exist but llAgreement
    // does not, llAgreement is reported and the later views are not looked up.
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cbOk;
      CheckBox cbOk = ViewBindings.findChildViewById(rootView, id);
      if (cbOk == null) {
        break missingId;
      }

      id = R.id.layout_check;
      FrameLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayoutCompat; any other root class throws
      // ClassCastException at this cast.
      return new ActivityControlCardBinding((LinearLayoutCompat) rootView, btnGenerate, cbOk, layoutCheck, llAgreement, mTopBar, text1, text2, tvNote, tvTip);
    }
    // Reached only through a break, so id always names a view that findChildViewById could not
    // find beneath the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
