/*
 * Binds the dialog_personal_ring layout: a Lottie animation view, a progress bar, a nested top
 * row, a title and a watch ring image under a LinearLayoutCompat root. Inflation hands the root to
 * bind, which looks up the five children in order and returns an immutable holder when all are
 * found. The animation field is typed with the Lottie library's view class, so the layout must
 * declare that class for the lookup's cast to hold.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.feature.device.R;

public final class DialogPersonalRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Held as LottieAnimationView so callers can drive playback directly without casting.
   */
  @NonNull
  public final LottieAnimationView ivPlayAnimation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayoutCompat topLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView watchRing;

  private DialogPersonalRingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView ivPlayAnimation, @NonNull ProgressBar progressBar,
      @NonNull LinearLayoutCompat topLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatImageView watchRing) {
    this.rootView = rootView;
    this.ivPlayAnimation = ivPlayAnimation;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.watchRing = watchRing;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root that bind casts
    // and searches.
    View root = inflater.inflate(R.layout.dialog_personal_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalRingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The animation view is tried first; if it is absent, the error names iv_play_animation and
      // no later child is checked.
      id = R.id.iv_play_animation;
      LottieAnimationView ivPlayAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnimation == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // topLayout is a nested LinearLayoutCompat, a different view from the root even though both
      // share that type.
      LinearLayoutCompat topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.watch_ring;
      AppCompatImageView watchRing = ViewBindings.findChildViewById(rootView, id);
      if (watchRing == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new DialogPersonalRingBinding((LinearLayoutCompat) rootView, ivPlayAnimation,
          progressBar, topLayout, tvTitle, watchRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
