/*
 * Holds typed references to the activity_contact_list layout: a RecyclerView and a title bar under
 * a LinearLayoutCompat root. inflate creates the tree from the layout and passes its root to bind.
 * bind checks both children by id, rv_data first, and returns the holder only if both exist;
 * otherwise it throws naming the first missing id.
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

public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final MyTitleBar viewBar;

  private ActivityContactListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvData, @NonNull MyTitleBar viewBar) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attach keeps the return value as the inflated root rather than the parent,
    // which bind needs to find children and to cast.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the id just tried; e.g. if rv_data exists
    // but view_bar does not, the error names view_bar.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.view_bar;
      MyTitleBar viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a layout whose root is another class throws
      // ClassCastException here.
      return new ActivityContactListBinding((LinearLayoutCompat) rootView, rvData, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
