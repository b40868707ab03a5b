/*
 * Binds the music type layout: a scroll root holding a banner, its card, two recycler lists and an
 * included recommendation section. The included section is not stored as a plain view; bind wraps
 * its root in that section's own binding, so callers reach its inner views through a nested
 * object. Instances come from inflate, which always ends in bind, or from bind called directly on
 * an existing tree.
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

public final class FragmentMusicTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final RecyclerView rvCategory;

  /**
   * This field holds a nested binding rather than a view, so the included section's children are
   * reached as rvCommend's fields, and its root through rvCommend.getRoot().
   */
  @NonNull
  public final ItemMusicRecommendLayoutBinding rvCommend;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentMusicTypeBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull CardView cardBanner, @NonNull RecyclerView rvCategory,
      @NonNull ItemMusicRecommendLayoutBinding rvCommend, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.rvCategory = rvCategory;
    this.rvCommend = rvCommend;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation, so a null parent is
    // allowed only together with false.
    View root = inflater.inflate(R.layout.fragment_music_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Five ids are checked in order, and the first one that cannot be found decides the id in the
    // error message.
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

      id = R.id.rv_commend;
      // The included section is looked up as a plain View because its concrete type comes from the
      // included layout; the nested binding below gives it a type.
      View rvCommend = ViewBindings.findChildViewById(rootView, id);
      if (rvCommend == null) {
        break missingId;
      }
      // Wrapping happens before rv_content is checked, so the included section is bound even when
      // a later lookup fails and the whole call throws.
      ItemMusicRecommendLayoutBinding binding_rvCommend = ItemMusicRecommendLayoutBinding.bind(rvCommend);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView makes this cast throw ClassCastException after all
      // lookups have passed.
      return new FragmentMusicTypeBinding((NestedScrollView) rootView, banner, cardBanner,
          rvCategory, binding_rvCommend, rvContent);
    }
    // For example, if rv_commend is missing, id still equals R.id.rv_commend here, and the message
    // ends in id/rv_commend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
