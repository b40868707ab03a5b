/*
 * Binds the ring list layout, a constraint root holding one recycler list. Callers inflate it or
 * bind an existing tree; bind either returns a binding with both references set or throws naming
 * the missing list id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class FragmentMyRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRing;

  /**
   * The constructor is only reached from bind, after rv_ring has been found.
   */
  private FragmentMyRingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvRing) {
    this.rootView = rootView;
    this.rvRing = rvRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_my_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // With a single required view the block has one exit, so a failure here always reports
    // rv_ring.
    missingId: {
      id = R.id.rv_ring;
      RecyclerView rvRing = ViewBindings.findChildViewById(rootView, id);
      if (rvRing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentMyRingBinding((ConstraintLayout) rootView, rvRing);
    }
    // The message carries the full resource name, ending in id/rv_ring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
