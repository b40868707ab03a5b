/*
 * Binds the menu market layout, whose root is a scroll container, to typed references for its
 * banner, the card around it and two recycler lists. Callers either inflate through one of the two
 * inflate methods or pass an existing tree to bind. Construction succeeds only after each lookup
 * has returned a view; otherwise bind throws with the name of the first missing id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import lenovo.sport.feature.device.R;

public final class FragmentMenuMarketBinding implements ViewBinding {
  /**
   * The root is typed as NestedScrollView because the cast in bind requires the layout's top
   * element to be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * The constructor is only called from bind after all four lookups have succeeded, so no field
   * here is ever null.
   */
  private FragmentMenuMarketBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull CardView cardBanner, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.rvCategory = rvCategory;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attachment happens below and only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMarketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The lookups run in order banner, card_banner, rv_category, rv_menu; for example, if only
    // rv_menu is absent, the first three succeed and id still holds R.id.rv_menu when the block is
    // left.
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

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The constructor runs only when control reaches the end of the labelled block, which means
      // none of the four lookups broke out of it.
      return new FragmentMenuMarketBinding((NestedScrollView) rootView, banner, cardBanner,
          rvCategory, rvMenu);
    }
    // This code runs only after a break, and id then holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
