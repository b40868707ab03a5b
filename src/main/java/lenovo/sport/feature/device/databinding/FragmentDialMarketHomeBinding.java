/*
 * Inflates the dial market home layout, or takes an already built view tree, and collects its
 * required child views into final fields so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind, which is also the entry point for a view tree built elsewhere. If
 * any required view is absent, bind throws an exception naming that view's resource instead of
 * returning an instance, so every field of a returned binding refers to a real view.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import lenovo.sport.feature.device.R;

public final class FragmentDialMarketHomeBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which is how the ViewBinding interface
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView adCloseIv;

  @NonNull
  public final AppCompatImageView adFloatIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDial;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private FragmentDialMarketHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView adCloseIv, @NonNull AppCompatImageView adFloatIv,
      @NonNull Banner banner, @NonNull CardView cardBanner, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvDial) {
    this.rootView = rootView;
    this.adCloseIv = adCloseIv;
    this.adFloatIv = adFloatIv;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.rvCategory = rvCategory;
    this.rvDial = rvDial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to build layout params from,
   * so prefer the three-argument form when the target ViewGroup is known.
   */
  @NonNull
  public static FragmentDialMarketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialMarketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply to the root while
    // this method still decides whether to attach; when attachToParent is true, parent must not be
    // null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dial_market_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialMarketHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The ids are checked in a fixed order starting with ad_close_iv, so when several views are
    // missing, only the first one checked is reported.
    missingId: {
      id = R.id.ad_close_iv;
      AppCompatImageView adCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIv == null) {
        break missingId;
      }

      id = R.id.ad_float_iv;
      AppCompatImageView adFloatIv = ViewBindings.findChildViewById(rootView, id);
      if (adFloatIv == null) {
        break missingId;
      }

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

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root makes
      // this line throw ClassCastException rather than the NullPointerException below.
      return new FragmentDialMarketHomeBinding((ConstraintLayout) rootView, adCloseIv, adFloatIv,
          banner, cardBanner, rvCategory, rvDial);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing rv_dial
    // gives a message ending in id/rv_dial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
