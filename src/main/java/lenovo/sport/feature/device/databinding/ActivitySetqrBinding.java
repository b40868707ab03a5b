/*
 * Wraps the views of activity_setqr in final fields after looking each one up once: a button, an
 * ImageView, the title bar, a RelativeLayout and three text views. inflate builds the layout and
 * passes its root to bind. bind checks the seven IDs in field order and either returns a new
 * binding or throws NullPointerException with the first missing ID's name. The root is a plain
 * LinearLayout, not LinearLayoutCompat, so getRoot returns that type.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivitySetqrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tv1;

  /**
   * The text views bound here are tv1, tv3 and tv4 only; this class binds no tv2.
   */
  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Views arrive in alphabetical order of field name, btnNext first and tv4 last, the same order
   * bind finds them in.
   */
  private ActivitySetqrBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivQr, @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlImage,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivQr = ivQr;
    this.mTopBar = mTopBar;
    this.rlImage = rlImage;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root. Attaching happens below, and a null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_setqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetqrBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_qr is absent, btn_next is found, id is set to R.id.iv_qr, and the break skips
    // the return with that ID still stored.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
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

      // The cast rejects a root of another type with ClassCastException even after all seven
      // lookups succeed.
      return new ActivitySetqrBinding((LinearLayout) rootView, btnNext, ivQr, mTopBar, rlImage, tv1,
          tv3, tv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
