/*
 * Binds the personal ring layout, a constraint root whose children include a banner and its card,
 * a scroll view and two recycler lists. Callers use inflate or bind; construction happens only
 * after bind has found every required child, and the first missing one is thrown with its resource
 * name. The scroll view here is a child looked up by id, not the root.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import lenovo.sport.feature.device.R;

public final class FragmentPersonalRingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  /**
   * Unlike several layouts in this package, the scroll view is an ordinary child here, found by
   * the id nestedScrollView, while the root stays a ConstraintLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvRing;

  private FragmentPersonalRingBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CardView cardBanner, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvRing) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.nestedScrollView = nestedScrollView;
    this.rvCategory = rvCategory;
    this.rvRing = rvRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without attaching it; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_personal_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalRingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Five lookups run in order banner, card_banner, nestedScrollView, rv_category, rv_ring, so
    // the error always names the earliest missing one.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      // The lookup is not limited to direct children, so the scroll view must have this id
      // somewhere in the tree under the root.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_ring;
      RecyclerView rvRing = ViewBindings.findChildViewById(rootView, id);
      if (rvRing == null) {
        break missingId;
      }

      // The cast to ConstraintLayout only happens once all five children have been found.
      return new FragmentPersonalRingBinding((ConstraintLayout) rootView, banner, cardBanner,
          nestedScrollView, rvCategory, rvRing);
    }
    // For example, if only rv_category is missing, id holds R.id.rv_category here, and the message
    // ends in id/rv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
