/*
 * Binds the two children of the rainbow ad layout, an AppCompatTextView and a RecyclerView, under
 * a ConstraintLayout root. Both inflate methods delegate to bind, which checks the two IDs in
 * order and builds the object only when both resolve.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class FragmentRainbowAdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRainbowAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRainbowAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRainbowAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the add below runs only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rainbow_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each ID must resolve to a view of its field's type,
   * or a ClassCastException is thrown.
   */
  @NonNull
  public static FragmentRainbowAdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // Spelled recyclerView with a capital V, a different ID from recyclerview in the health
      // total layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRainbowAdBinding((ConstraintLayout) rootView, adTitle, recyclerView);
    }
    // If ad_title is missing, the block is left before recyclerView is checked, so only ad_title
    // is named even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
