/*
 * Binds the def_section_head layout, whose root is a CardView holding two text views, header and
 * more. bind takes the root itself as the cardView field, then looks up header and more by id,
 * throwing with the first missing id's name.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class DefSectionHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView, since bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView more;

  private DefSectionHeadBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView header, @NonNull TextView more) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.header = header;
    this.more = more;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.def_section_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefSectionHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only below rootView. The cast
      // also means a root that is not a CardView throws ClassCastException before any lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // rootView and cardView are passed the same view; header and more are both non-null here.
      return new DefSectionHeadBinding((CardView) rootView, cardView, header, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
