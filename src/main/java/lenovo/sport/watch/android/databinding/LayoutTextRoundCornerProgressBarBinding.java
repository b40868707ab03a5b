/*
 * Wraps a progress-bar layout whose root is itself a LinearLayout and which holds three named
 * children: two LinearLayouts and a TextView. inflate reads the layout resource without attaching
 * and delegates to bind. bind resolves the children in a fixed order and throws naming the first
 * one not found. layoutBackground is not looked up by id; it is the root itself, so it and getRoot
 * return the same object.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutTextRoundCornerProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSecondaryProgress;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private so that instances come only from bind, after every child was found.
   */
  private LayoutTextRoundCornerProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBackground, @NonNull LinearLayout layoutProgress,
      @NonNull LinearLayout layoutSecondaryProgress, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.layoutBackground = layoutBackground;
    this.layoutProgress = layoutProgress;
    this.layoutSecondaryProgress = layoutSecondaryProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextRoundCornerProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent. The view is added after inflating, so
   * bind receives the layout's own root rather than the parent.
   */
  @NonNull
  public static LayoutTextRoundCornerProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_round_corner_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextRoundCornerProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before missing children are checked.
      LinearLayout layoutBackground = (LinearLayout) rootView;

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_secondary_progress;
      LinearLayout layoutSecondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondaryProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutTextRoundCornerProgressBarBinding((LinearLayout) rootView, layoutBackground,
          layoutProgress, layoutSecondaryProgress, tvProgress);
    }
    // Reached only after a break. id then holds the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
