/*
 * Maps the fragment_app_market_music layout onto a binding with a LinearLayoutCompat root and five
 * child views: a Banner, a CardView, an image view, a RecyclerView and a text view. inflate
 * creates the tree and calls bind. bind resolves each child by id in declaration order and returns
 * a binding only when all five exist. Any absent one aborts with an exception naming its resource.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import lenovo.sport.feature.device.R;

public final class FragmentAppMarketMusicBinding implements ViewBinding {
  /**
   * The same view passed to bind, typed as LinearLayoutCompat and returned by getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  /**
   * Required like the others: bind fails if iv_empty is absent, whatever its visibility.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private FragmentAppMarketMusicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Banner banner, @NonNull CardView cardBanner, @NonNull AppCompatImageView ivEmpty,
      @NonNull RecyclerView rvMusic, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.ivEmpty = ivEmpty;
    this.rvMusic = rvMusic;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppMarketMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout width and height attributes until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppMarketMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent here only supplies layout params. Attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_app_market_music, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppMarketMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      // Partial results are discarded on failure. If only tv_empty is missing, the four earlier
      // lookups succeed, then id equals R.id.tv_empty and the thrown message names it.
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayoutCompat.
      return new FragmentAppMarketMusicBinding((LinearLayoutCompat) rootView, banner, cardBanner,
          ivEmpty, rvMusic, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
