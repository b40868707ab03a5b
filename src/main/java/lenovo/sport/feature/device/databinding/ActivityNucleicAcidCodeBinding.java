/*
 * Wraps the activity_nucleic_acid_code layout so callers reach its six child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each child by id in a fixed order and constructs the binding only
 * once all six are found. A missing child aborts bind with a NullPointerException naming that
 * child's resource, so a returned binding has every field set to a non-null view.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityNucleicAcidCodeBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to RelativeLayout; getRoot returns it so the caller
   * can attach or display the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final AppCompatTextView tvClickMe;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ActivityNucleicAcidCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView ivQr, @NonNull MyTitleBar mTopBar,
      @NonNull RelativeLayout rlImage, @NonNull TextView tv1, @NonNull AppCompatTextView tvClickMe) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivQr = ivQr;
    this.mTopBar = mTopBar;
    this.rlImage = rlImage;
    this.tv1 = tv1;
    this.tvClickMe = tvClickMe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNucleicAcidCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNucleicAcidCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // defers attaching to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_nucleic_acid_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNucleicAcidCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed;
    // e.g. if btn_next is found but iv_qr is not, the exception message names the iv_qr resource.
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_click_me;
      AppCompatTextView tvClickMe = ViewBindings.findChildViewById(rootView, id);
      if (tvClickMe == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityNucleicAcidCodeBinding((RelativeLayout) rootView, btnNext, ivQr, mTopBar,
          rlImage, tv1, tvClickMe);
    }
    // getResourceName yields the full package:id/name form, which makes the failing view
    // identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
