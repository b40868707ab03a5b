/*
 * Typed view holder for the activity_ai_album_dial layout. inflate builds the tree and passes it
 * to bind, which finds each required child by id in a fixed order. Four of them are included
 * sub-layouts, so bind wraps each one in its own binding class by calling that class's bind before
 * moving on. The result exposes plain views and nested bindings side by side as public final
 * fields, with the ConstraintLayout root behind getRoot. Any view missing at this level makes bind
 * throw a NullPointerException naming its id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAiAlbumDialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clDial;

  @NonNull
  public final AppCompatImageView ivDial;

  @NonNull
  public final AppCompatImageView ivStyleBottom;

  @NonNull
  public final AppCompatImageView ivStyleCenter;

  @NonNull
  public final AppCompatImageView ivStyleTop;

  @NonNull
  public final LinearLayoutCompat llStyle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This and the next three fields are nested holders for the sub-layouts found under
   * select_color_layout, select_img_layout, select_location_layout and select_style_layout; their
   * inner views are reached through them, not through this class.
   */
  @NonNull
  public final LayoutCustomizeColorBinding selectColorLayout;

  @NonNull
  public final LayoutCustomizeBitmapBinding selectImgLayout;

  @NonNull
  public final LayoutCustomizeLocationBinding selectLocationLayout;

  @NonNull
  public final LayoutCustomizePatternBinding selectStyleLayout;

  @NonNull
  public final MyTitleBar titleBar;

  /**
   * Private: only bind calls it, after every view and nested holder has been found.
   */
  private ActivityAiAlbumDialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnInstall, @NonNull CardView cardView, @NonNull ConstraintLayout clDial,
      @NonNull AppCompatImageView ivDial, @NonNull AppCompatImageView ivStyleBottom,
      @NonNull AppCompatImageView ivStyleCenter, @NonNull AppCompatImageView ivStyleTop,
      @NonNull LinearLayoutCompat llStyle, @NonNull ProgressBar progressBar,
      @NonNull LayoutCustomizeColorBinding selectColorLayout,
      @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
      @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
      @NonNull LayoutCustomizePatternBinding selectStyleLayout, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.cardView = cardView;
    this.clDial = clDial;
    this.ivDial = ivDial;
    this.ivStyleBottom = ivStyleBottom;
    this.ivStyleCenter = ivStyleCenter;
    this.ivStyleTop = ivStyleTop;
    this.llStyle = llStyle;
    this.progressBar = progressBar;
    this.selectColorLayout = selectColorLayout;
    this.selectImgLayout = selectImgLayout;
    this.selectLocationLayout = selectLocationLayout;
    this.selectStyleLayout = selectStyleLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller decides where getRoot ends up.
   */
  @NonNull
  public static ActivityAiAlbumDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiAlbumDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the view; the
    // addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_ai_album_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiAlbumDialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break out of this block leaves id pointing at the first
    // view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.btn_install;
      Button btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_dial;
      ConstraintLayout clDial = ViewBindings.findChildViewById(rootView, id);
      if (clDial == null) {
        break missingId;
      }

      id = R.id.iv_dial;
      AppCompatImageView ivDial = ViewBindings.findChildViewById(rootView, id);
      if (ivDial == null) {
        break missingId;
      }

      id = R.id.iv_style_bottom;
      AppCompatImageView ivStyleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleBottom == null) {
        break missingId;
      }

      id = R.id.iv_style_center;
      AppCompatImageView ivStyleCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleCenter == null) {
        break missingId;
      }

      id = R.id.iv_style_top;
      AppCompatImageView ivStyleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleTop == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayoutCompat llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.select_color_layout;
      // Included layouts are found as a plain View because only the nested binding knows their
      // inner types.
      View selectColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectColorLayout == null) {
        break missingId;
      }
      // Wrapped at once, so the nested holder exists before the next lookup; the same pattern
      // repeats for the image, location and style includes.
      LayoutCustomizeColorBinding binding_selectColorLayout = LayoutCustomizeColorBinding.bind(selectColorLayout);

      id = R.id.select_img_layout;
      View selectImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectImgLayout == null) {
        break missingId;
      }
      LayoutCustomizeBitmapBinding binding_selectImgLayout = LayoutCustomizeBitmapBinding.bind(selectImgLayout);

      id = R.id.select_location_layout;
      View selectLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationLayout == null) {
        break missingId;
      }
      LayoutCustomizeLocationBinding binding_selectLocationLayout = LayoutCustomizeLocationBinding.bind(selectLocationLayout);

      id = R.id.select_style_layout;
      View selectStyleLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectStyleLayout == null) {
        break missingId;
      }
      LayoutCustomizePatternBinding binding_selectStyleLayout = LayoutCustomizePatternBinding.bind(selectStyleLayout);

      // The title bar is checked last, so if both it and an earlier view were missing, only the
      // earlier id would be reported.
      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the four nested holders built above go in, not
      // their raw views.
      return new ActivityAiAlbumDialBinding((ConstraintLayout) rootView, btnInstall, cardView,
          clDial, ivDial, ivStyleBottom, ivStyleCenter, ivStyleTop, llStyle, progressBar,
          binding_selectColorLayout, binding_selectImgLayout, binding_selectLocationLayout,
          binding_selectStyleLayout, titleBar);
    }
    // Runs only after a break from the block above, converting the id of the missing view into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
