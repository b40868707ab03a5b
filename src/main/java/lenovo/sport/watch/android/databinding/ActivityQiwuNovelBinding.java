/*
 * Binds the activity_qiwu_novel layout, whose root is a LinearLayoutCompat, to a title bar and a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind finds Scontainer and then
 * myTitleBar, and throws naming the first one absent.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityQiwuNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout Scontainer;

  @NonNull
  public final MyTitleBar myTitleBar;

  private ActivityQiwuNovelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout Scontainer, @NonNull MyTitleBar myTitleBar) {
    this.rootView = rootView;
    this.Scontainer = Scontainer;
    this.myTitleBar = myTitleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiwuNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiwuNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; attaching is done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_qiwu_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiwuNovelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when both ids are missing the exception names Scontainer.
      id = R.id.Scontainer;
      FrameLayout Scontainer = ViewBindings.findChildViewById(rootView, id);
      if (Scontainer == null) {
        break missingId;
      }

      id = R.id.myTitleBar;
      MyTitleBar myTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myTitleBar == null) {
        break missingId;
      }

      return new ActivityQiwuNovelBinding((LinearLayoutCompat) rootView, Scontainer, myTitleBar);
    }
    // Example: if Scontainer resolves and myTitleBar does not, id holds R.id.myTitleBar and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
