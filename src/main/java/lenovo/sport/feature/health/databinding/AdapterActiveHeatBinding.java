/*
 * Holds typed references to the three views of the adapter_active_heat layout: an ImageView and
 * two TextViews under a LinearLayoutCompat root. inflate builds the layout and hands its root to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one that
 * is missing.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class AdapterActiveHeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivActiveIcon;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvActiveValue;

  private AdapterActiveHeatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivActiveIcon, @NonNull TextView tvActiveName,
      @NonNull TextView tvActiveValue) {
    this.rootView = rootView;
    this.ivActiveIcon = ivActiveIcon;
    this.tvActiveName = tvActiveName;
    this.tvActiveValue = tvActiveValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActiveHeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveHeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, so
    // parent must then not be null.
    View root = inflater.inflate(R.layout.adapter_active_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActiveHeatBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the message after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_active_icon;
      ImageView ivActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveIcon == null) {
        break missingId;
      }

      id = R.id.tv_active_name;
      TextView tvActiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_active_value;
      TextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root is cast to
      // LinearLayoutCompat.
      return new AdapterActiveHeatBinding((LinearLayoutCompat) rootView, ivActiveIcon, tvActiveName,
          tvActiveValue);
    }
    // For example, a layout lacking tv_active_value passes the first two checks and ends here with
    // id set to R.id.tv_active_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
