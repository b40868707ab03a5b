/*
 * Binds the dialog_bot_pay_way_select layout: a FrameLayout root, a TextView and three
 * LinearLayout rows. inflate creates the tree and delegates to bind, which walks the four ids in
 * order. bind then either builds the holder or throws with the first missing id. No state is
 * shared beyond the final view fields.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class DialogBotPayWaySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike in the duration-select binding, btnCancel in this layout is a plain TextView; the
   * shared R.id.btnCancel constant carries no view type.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPaypal;

  @NonNull
  public final LinearLayout llWeChat;

  private DialogBotPayWaySelectBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llPaypal,
      @NonNull LinearLayout llWeChat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llAlipay = llAlipay;
    this.llPaypal = llPaypal;
    this.llWeChat = llWeChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached.
   */
  @NonNull
  public static DialogBotPayWaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotPayWaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. Attaching afterwards
    // dereferences parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bot_pay_way_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotPayWaySelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // If btnCancel is present but both llAlipay and llWeChat are absent, the exception names
      // llAlipay, because the block exits at the first miss.
      id = R.id.llAlipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.llPaypal;
      LinearLayout llPaypal = ViewBindings.findChildViewById(rootView, id);
      if (llPaypal == null) {
        break missingId;
      }

      id = R.id.llWeChat;
      LinearLayout llWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llWeChat == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new DialogBotPayWaySelectBinding((FrameLayout) rootView, btnCancel, llAlipay, llPaypal,
          llWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
