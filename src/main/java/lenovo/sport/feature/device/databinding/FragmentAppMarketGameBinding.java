/*
 * Binds the fragment_app_market_game layout, a NestedScrollView root holding a Banner, a CardView
 * and a RecyclerView, to typed fields. Either inflate overload turns the resource into views and
 * hands the root to bind. bind checks banner, card_banner and rv_game in that order, and only a
 * full set reaches the private constructor, so callers can use every field without null checks.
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

public final class FragmentAppMarketGameBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final RecyclerView rvGame;

  private FragmentAppMarketGameBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull CardView cardBanner, @NonNull RecyclerView rvGame) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.rvGame = rvGame;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMarketGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMarketGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view only on request keeps the attach to one place,
    // after layout params are taken from parent.
    View root = inflater.inflate(R.layout.fragment_app_market_game, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends in NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMarketGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        // The first lookup that fails stops the rest. With banner missing, card_banner and rv_game
        // are never searched and the message names banner.
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentAppMarketGameBinding((NestedScrollView) rootView, banner, cardBanner,
          rvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
