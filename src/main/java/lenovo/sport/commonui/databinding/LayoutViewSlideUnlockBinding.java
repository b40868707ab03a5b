/*
 * Binds the slide-to-unlock layout, exposing its FrameLayout root, two image views and a tip text
 * view as typed fields. inflate turns the layout into views and passes the root to bind. bind
 * checks the three children in order and stops at the first absent one, throwing a
 * NullPointerException that carries that view's resource name.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class LayoutViewSlideUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final AppCompatImageView ivSlider;

  @NonNull
  public final AppCompatTextView tvSlideTip;

  private LayoutViewSlideUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivAnim, @NonNull AppCompatImageView ivSlider,
      @NonNull AppCompatTextView tvSlideTip) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivSlider = ivSlider;
    this.tvSlideTip = tvSlideTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSlideUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params during inflation. The view is attached afterwards via addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutViewSlideUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_slide_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSlideUnlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup. With iv_anim found but iv_slider missing, the break
    // leaves id at R.id.iv_slider and tv_slide_tip is never looked up.
    missingId: {
      id = R.id.iv_anim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_slider;
      AppCompatImageView ivSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.tv_slide_tip;
      AppCompatTextView tvSlideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutViewSlideUnlockBinding((FrameLayout) rootView, ivAnim, ivSlider, tvSlideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
