/*
 * Binds the activity_barrage_select layout, whose root is a LinearLayoutCompat, to three typed
 * fields: two LinearLayoutCompat rows and a MyTitleBar. Calls flow through inflate into bind,
 * which finds each child by id in order and builds the binding only when all three exist.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityBarrageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat emojiBarrageLl;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final LinearLayoutCompat textBarrageLl;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ActivityBarrageSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emojiBarrageLl, @NonNull MyTitleBar mTopBar,
      @NonNull LinearLayoutCompat textBarrageLl) {
    this.rootView = rootView;
    this.emojiBarrageLl = emojiBarrageLl;
    this.mTopBar = mTopBar;
    this.textBarrageLl = textBarrageLl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarrageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarrageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only borrows the parent's layout params;
    // attaching happens below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_barrage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarrageSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in `id`.
    int id;
    // The order is emoji_barrage_ll, mTopBar, text_barrage_ll; if the first two are both missing,
    // the message names emoji_barrage_ll.
    missingId: {
      id = R.id.emoji_barrage_ll;
      LinearLayoutCompat emojiBarrageLl = ViewBindings.findChildViewById(rootView, id);
      if (emojiBarrageLl == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.text_barrage_ll;
      LinearLayoutCompat textBarrageLl = ViewBindings.findChildViewById(rootView, id);
      if (textBarrageLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a root of another class fails here with
      // ClassCastException.
      return new ActivityBarrageSelectBinding((LinearLayoutCompat) rootView, emojiBarrageLl,
          mTopBar, textBarrageLl);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
