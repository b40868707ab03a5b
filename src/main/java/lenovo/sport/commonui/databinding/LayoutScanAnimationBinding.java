/*
 * Holds typed references to the three image views of the scan-animation layout under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which requires
 * big_bg_view, pointer_view and small_bg_view in that order. The first one not found ends bind
 * with a NullPointerException naming its id, so no partly filled binding is returned.
 */
package lenovo.sport.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.R;

public final class LayoutScanAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bigBgView;

  @NonNull
  public final AppCompatImageView pointerView;

  @NonNull
  public final AppCompatImageView smallBgView;

  private LayoutScanAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bigBgView, @NonNull AppCompatImageView pointerView,
      @NonNull AppCompatImageView smallBgView) {
    this.rootView = rootView;
    this.bigBgView = bigBgView;
    this.pointerView = pointerView;
    this.smallBgView = smallBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only contributes layout params, then attaches with
   * addView. Passing attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static LayoutScanAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scan_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanAnimationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order decides which id is reported: if both pointer_view and small_bg_view are
    // missing, the break occurs at pointer_view, so only that name appears in the message.
    missingId: {
      id = R.id.big_bg_view;
      AppCompatImageView bigBgView = ViewBindings.findChildViewById(rootView, id);
      if (bigBgView == null) {
        break missingId;
      }

      id = R.id.pointer_view;
      AppCompatImageView pointerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerView == null) {
        break missingId;
      }

      id = R.id.small_bg_view;
      AppCompatImageView smallBgView = ViewBindings.findChildViewById(rootView, id);
      if (smallBgView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new LayoutScanAnimationBinding((ConstraintLayout) rootView, bigBgView, pointerView,
          smallBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
