/*
 * Binds the fragment_app_more layout, a LinearLayoutCompat root with a RecyclerView and a
 * MyTitleBar, to typed fields. inflate produces the views and passes the root to bind. bind finds
 * rv_app and then title_bar, and reaches the private constructor only when both are found, so
 * every field of a returned binding is non-null.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class FragmentAppMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final MyTitleBar titleBar;

  private FragmentAppMoreBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvApp,
      @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.rvApp = rvApp;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. The view is added separately so the attach happens
    // once and only when asked.
    View root = inflater.inflate(R.layout.fragment_app_more, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_app;
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        // If rv_app is found but title_bar is not, id holds R.id.title_bar, so the message below
        // names title_bar.
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new FragmentAppMoreBinding((LinearLayoutCompat) rootView, rvApp, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
