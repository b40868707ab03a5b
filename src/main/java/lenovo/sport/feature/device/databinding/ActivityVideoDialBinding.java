/*
 * Gives typed access to the children of the video-dial screen's layout, so callers use final
 * fields instead of looking views up by id. Both inflate overloads end in bind, and bind can also
 * take a root that was inflated elsewhere. bind finds each required child in a fixed order and
 * turns the four included sub-layouts into their own binding objects. It calls the private
 * constructor only after all of that succeeds, so a returned object never holds a null view. The
 * first child that is missing stops the search and raises a NullPointerException naming its
 * resource.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class ActivityVideoDialBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnInstall;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final AppCompatImageView ivStyleBottom;

  @NonNull
  public final AppCompatImageView ivStyleCenter;

  @NonNull
  public final AppCompatImageView ivStyleTop;

  @NonNull
  public final SurfaceView ivVideo;

  @NonNull
  public final LinearLayoutCompat llStyle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The four select*Layout fields hold bindings of included sub-layouts, not raw views. Each one
   * was built by that binding's own bind on the view found under its include id.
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
   * Only bind calls this, and only after every lookup has succeeded, so no argument can be null
   * here.
   */
  private ActivityVideoDialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstall,
      @NonNull CardView cardView, @NonNull ConstraintLayout clVideo,
      @NonNull AppCompatImageView ivStyleBottom, @NonNull AppCompatImageView ivStyleCenter,
      @NonNull AppCompatImageView ivStyleTop, @NonNull SurfaceView ivVideo,
      @NonNull LinearLayoutCompat llStyle, @NonNull ProgressBar progressBar,
      @NonNull LayoutCustomizeColorBinding selectColorLayout,
      @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
      @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
      @NonNull LayoutCustomizePatternBinding selectStyleLayout, @NonNull MyTitleBar titleBar) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.cardView = cardView;
    this.clVideo = clVideo;
    this.ivStyleBottom = ivStyleBottom;
    this.ivStyleCenter = ivStyleCenter;
    this.ivStyleTop = ivStyleTop;
    this.ivVideo = ivVideo;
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
   * Shorthand for inflating without a container: the root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static ActivityVideoDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false and the view is attached afterwards, so inflate returns
   * the layout's own root rather than the parent. That keeps the cast in bind valid. Passing
   * parent still lets the inflater build layout params that fit that parent.
   */
  @NonNull
  public static ActivityVideoDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_dial, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with every required id among its descendants. Otherwise
   * the cast throws ClassCastException or a lookup ends in NullPointerException.
   */
  @NonNull
  public static ActivityVideoDialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // The order of the lookups decides which id is reported: if card_view and title_bar are both
      // absent, only card_view is named.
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

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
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

      id = R.id.iv_video;
      SurfaceView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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
      // An included layout is found as a plain View and passed to the matching binding's bind.
      // That bind runs its own checks and can throw for a view missing inside the sub-layout.
      View selectColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectColorLayout == null) {
        break missingId;
      }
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

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityVideoDialBinding((ConstraintLayout) rootView, btnInstall, cardView,
          clVideo, ivStyleBottom, ivStyleCenter, ivStyleTop, ivVideo, llStyle, progressBar,
          binding_selectColorLayout, binding_selectImgLayout, binding_selectLocationLayout,
          binding_selectStyleLayout, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
