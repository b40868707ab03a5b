/*
 * Binds the activity_card_bag layout, whose root is a LinearLayout, to a MyTitleBar and a
 * RecyclerView. inflate passes the inflated root to bind, which finds both children by id and
 * throws naming the first missing one.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityCardBagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RecyclerView rvCardBag;

  private ActivityCardBagBinding(@NonNull LinearLayout rootView, @NonNull MyTitleBar mTopBar,
      @NonNull RecyclerView rvCardBag) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.rvCardBag = rvCardBag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached at this point; it is added to the parent only when attachToParent
    // is true, so a null parent is valid only when that flag is false.
    View root = inflater.inflate(R.layout.activity_card_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in `id`.
    int id;
    // mTopBar is checked before rv_card_bag, so when both are absent the message names mTopBar.
    missingId: {
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rv_card_bag;
      RecyclerView rvCardBag = ViewBindings.findChildViewById(rootView, id);
      if (rvCardBag == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another class fails with
      // ClassCastException instead of the missing-view exception.
      return new ActivityCardBagBinding((LinearLayout) rootView, mTopBar, rvCardBag);
    }
    // The message carries the full resource name of the failed id, and it is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
