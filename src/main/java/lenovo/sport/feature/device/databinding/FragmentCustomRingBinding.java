/*
 * Binds the custom ring screen layout, rooted at a ConstraintLayout, to an object holding its
 * three required children: the emptyLayout container, a RecyclerView and the setSelectLl
 * container. inflate builds the tree and passes the root to bind. bind checks each id in order and
 * throws, naming the first one that is absent.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentCustomRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final RecyclerView rvRing;

  @NonNull
  public final LinearLayoutCompat setSelectLl;

  private FragmentCustomRingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull RecyclerView rvRing,
      @NonNull LinearLayoutCompat setSelectLl) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvRing = rvRing;
    this.setSelectLl = setSelectLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not parent; parent
    // only supplies layout params. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_custom_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomRingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first of empty_layout,
    // rv_ring and set_select_ll that is absent.
    int id;
    missingId: {
      id = R.id.empty_layout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_ring;
      RecyclerView rvRing = ViewBindings.findChildViewById(rootView, id);
      if (rvRing == null) {
        break missingId;
      }

      id = R.id.set_select_ll;
      LinearLayoutCompat setSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (setSelectLl == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCustomRingBinding((ConstraintLayout) rootView, emptyLayout, rvRing,
          setSelectLl);
    }
    // For example, with empty_layout present and rv_ring absent, the message ends in id/rv_ring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
