/*
 * Inflates or binds a dialog layout rooted in a LinearLayoutCompat and exposes its image view and
 * text view as typed final fields. Both inflate overloads lead to bind. bind looks up each child
 * by id and builds the binding only when all of them are found. Otherwise it throws, naming the
 * missing id.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DialogWechatCallsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to this type, so a layout with any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView wechatInviteTv;

  private DialogWechatCallsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatTextView wechatInviteTv) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.wechatInviteTv = wechatInviteTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatCallsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while still
    // returning the layout's own root for bind. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wechat_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatCallsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out so the first missing view id is reported.
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.wechat_invite_tv;
      AppCompatTextView wechatInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatInviteTv == null) {
        break missingId;
      }

      return new DialogWechatCallsBinding((LinearLayoutCompat) rootView, ivHead, wechatInviteTv);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
