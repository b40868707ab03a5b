/*
 * Binds the layout_heart_rate_statistics tree: a ConstraintLayout root, one LinearLayout and three
 * TextViews for average, low and upper heart values. Callers get an instance from either inflate
 * overload or from bind on an existing view. bind checks the four IDs in order and throws on the
 * first one missing, so the fields are never null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutHeartRateStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvAverageHeart;

  @NonNull
  public final TextView tvLowHeart;

  @NonNull
  public final TextView tvUpHeart;

  /**
   * Argument order must match the single call in bind, since the three TextView parameters share a
   * type and a swap would still compile.
   */
  private LayoutHeartRateStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView tvAverageHeart,
      @NonNull TextView tvLowHeart, @NonNull TextView tvUpHeart) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.tvAverageHeart = tvAverageHeart;
    this.tvLowHeart = tvLowHeart;
    this.tvUpHeart = tvUpHeart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeartRateStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams from its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeartRateStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to build LayoutParams; attaching is done by hand below so the
    // inflater returns the root itself.
    View root = inflater.inflate(R.layout.layout_heart_rate_statistics, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeartRateStatisticsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, which is the one named in the exception after a break.
    int id;
    missingId: {
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_average_heart;
      TextView tvAverageHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHeart == null) {
        break missingId;
      }

      id = R.id.tv_low_heart;
      TextView tvLowHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvLowHeart == null) {
        break missingId;
      }

      id = R.id.tv_up_heart;
      TextView tvUpHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvUpHeart == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutHeartRateStatisticsBinding((ConstraintLayout) rootView, linearLayout2,
          tvAverageHeart, tvLowHeart, tvUpHeart);
    }
    // For example, a layout lacking tv_low_heart yields a message ending in id/tv_low_heart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
