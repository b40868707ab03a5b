/*
 * Binds the activity_emoji_barrage layout, which has an image view, a text view and a MyTitleBar
 * on a ConstraintLayout root. inflate creates the tree detached and adds it to the parent only
 * when asked; bind then resolves the three ids before the private constructor stores them. A
 * missing view ends in a NullPointerException naming it, so no partly filled binding exists.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityEmojiBarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgGallery;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final MyTitleBar mTopBar;

  private ActivityEmojiBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgGallery, @NonNull AppCompatTextView btnSure,
      @NonNull MyTitleBar mTopBar) {
    this.rootView = rootView;
    this.bgGallery = bgGallery;
    this.btnSure = btnSure;
    this.mTopBar = mTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. Passing a parent with false only
    // lends layout params and leaves the root detached.
    View root = inflater.inflate(R.layout.activity_emoji_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiBarrageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order is bg_gallery, btn_sure, mTopBar. With btn_sure absent, id is R.id.btn_sure at the
    // break and mTopBar is never searched.
    missingId: {
      id = R.id.bg_gallery;
      AppCompatImageView bgGallery = ViewBindings.findChildViewById(rootView, id);
      if (bgGallery == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so the cast of rootView is the one
      // remaining point of failure.
      return new ActivityEmojiBarrageBinding((ConstraintLayout) rootView, bgGallery, btnSure,
          mTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
