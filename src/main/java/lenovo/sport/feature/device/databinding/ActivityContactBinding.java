/*
 * Holds typed references to the activity_contact layout: an ImageView, a RecyclerView and a title
 * bar inside a LinearLayout root. inflate creates the view tree and delegates to bind. bind
 * resolves the three children by id in order and throws for the first one it cannot find. Callers
 * get the root through getRoot() and the children through the public final fields.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleBar titleBar;

  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNone,
      @NonNull RecyclerView recyclerView, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.ivNone = ivNone;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind expects; the parent
    // only contributes layout params before the optional manual addView.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores (iv_none, title_bar) while the fields are camelCase, so
      // renaming an id in the layout changes the R.id constant used here but not the field name.
      id = R.id.iv_none;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException at this cast.
      return new ActivityContactBinding((LinearLayout) rootView, ivNone, recyclerView, titleBar);
    }
    // Reached only after a break, with id holding the first id that was not found; e.g. a layout
    // lacking recyclerView but having iv_none reports recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
