/*
 * Gives typed access to R.layout.activity_message_center: a LinearLayoutCompat root holding
 * another LinearLayoutCompat, a RecyclerView, a SmartRefreshLayout and a title bar. inflate
 * creates the tree, adds it to parent when asked, and passes the root to bind. bind finds each
 * child by id and builds the holder only if none is missing. The holder keeps no other state, so a
 * second holder built over the same tree refers to the same views.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llNone;

  @NonNull
  public final RecyclerView rvMsgCenter;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MyTitleBar topBar;

  private ActivityMessageCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llNone, @NonNull RecyclerView rvMsgCenter,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull MyTitleBar topBar) {
    this.rootView = rootView;
    this.llNone = llNone;
    this.rvMsgCenter = rvMsgCenter;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the root; any attach happens on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run llNone, rvMsgCenter, smartRefreshLayout, topBar; the first null breaks out with
    // id still set to that view's id.
    missingId: {
      id = R.id.ll_none;
      LinearLayoutCompat llNone = ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.rv_msg_center;
      RecyclerView rvMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgCenter == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // R.id.topBar is looked up here as in the logout binding; lookups only search under
      // rootView, so sharing the id across layouts does not clash.
      id = R.id.topBar;
      MyTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws.
      return new ActivityMessageCenterBinding((LinearLayoutCompat) rootView, llNone, rvMsgCenter,
          smartRefreshLayout, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
