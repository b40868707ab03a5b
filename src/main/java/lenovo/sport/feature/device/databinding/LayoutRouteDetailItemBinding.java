/*
 * Binds the layout_route_detail_item view tree: a ConstraintLayout root with title, distance and
 * duration text views. inflate builds the tree and calls bind, which resolves the three texts by
 * id and throws on the first one missing. The root is also stored as container, so container and
 * getRoot return the same object, and all fields are set once by the private constructor.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class LayoutRouteDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind sets it by casting the root instead of searching children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView detailDistance;

  @NonNull
  public final AppCompatTextView detailDuration;

  @NonNull
  public final AppCompatTextView detailTitle;

  private LayoutRouteDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView detailDistance,
      @NonNull AppCompatTextView detailDuration, @NonNull AppCompatTextView detailTitle) {
    this.rootView = rootView;
    this.container = container;
    this.detailDistance = detailDistance;
    this.detailDuration = detailDuration;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRouteDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRouteDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attachment is decided separately by the flag.
    View root = inflater.inflate(R.layout.layout_route_detail_item, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRouteDetailItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken before any id is assigned; it needs no check, so id is first set only by the
      // distance lookup and every break happens after that.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detail_distance;
      AppCompatTextView detailDistance = ViewBindings.findChildViewById(rootView, id);
      if (detailDistance == null) {
        break missingId;
      }

      id = R.id.detail_duration;
      AppCompatTextView detailDuration = ViewBindings.findChildViewById(rootView, id);
      if (detailDuration == null) {
        break missingId;
      }

      id = R.id.detail_title;
      AppCompatTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // rootView and container are the same view, and both casts require a ConstraintLayout root.
      return new LayoutRouteDetailItemBinding((ConstraintLayout) rootView, container, detailDistance,
          detailDuration, detailTitle);
    }
    // With distance and duration found but detail_title absent, id holds detail_title and the
    // message ends id/detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
