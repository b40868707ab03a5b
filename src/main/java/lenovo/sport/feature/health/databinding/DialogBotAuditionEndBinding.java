/*
 * Binds the dialog_bot_audition_end layout, a FrameLayout root with four TextViews and one untyped
 * View. inflate builds the tree and delegates to bind, which checks all five ids in turn and
 * constructs the holder only when every lookup succeeds. The holder's fields are final, so the
 * references stay tied to the tree they were bound from.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class DialogBotAuditionEndBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * Typed only as View, so no TextView methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogBotAuditionEndBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull View line, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.line = line;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the returned root is not attached anywhere.
   */
  @NonNull
  public static DialogBotAuditionEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBotAuditionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated root because attach is false, and passing the parent still
    // yields layout params that match its type. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_bot_audition_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBotAuditionEndBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The order decides which id the error reports: if btnLeft is present but both line and
      // tvTip are missing, the exception names line.
      id = R.id.btnLeft;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the layout root is not a FrameLayout.
      return new DialogBotAuditionEndBinding((FrameLayout) rootView, btnLeft, btnRight, line, tvTip,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
