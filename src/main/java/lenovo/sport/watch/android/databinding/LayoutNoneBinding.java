/*
 * Binds the layout_none layout: a ConstraintLayout root containing a ConstraintLayout and three
 * TextViews. inflate hands the inflated tree to bind. bind looks the four ids up under the root
 * and returns a holder, or throws naming the first id not found.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants by cl_bg, so it is a different view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView tvHolderSubDesc;

  @NonNull
  public final TextView tvHolderSubTitle;

  @NonNull
  public final TextView tvHolderTitle;

  private LayoutNoneBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull TextView tvHolderSubDesc, @NonNull TextView tvHolderSubTitle,
      @NonNull TextView tvHolderTitle) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.tvHolderSubDesc = tvHolderSubDesc;
    this.tvHolderSubTitle = tvHolderSubTitle;
    this.tvHolderTitle = tvHolderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; add getRoot to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; parent, if non-null, only sets its
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go cl_bg, then the sub_desc, sub_title and title TextViews; the first null stops the
    // sequence.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.tv_holder_sub_desc;
      TextView tvHolderSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_holder_sub_title;
      TextView tvHolderSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_holder_title;
      TextView tvHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout, which getRoot then returns
      // unchanged.
      return new LayoutNoneBinding((ConstraintLayout) rootView, clBg, tvHolderSubDesc,
          tvHolderSubTitle, tvHolderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
