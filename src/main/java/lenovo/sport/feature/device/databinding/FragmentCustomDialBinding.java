/*
 * Wraps the custom dial screen layout, whose root is a NestedScrollView, in an object that exposes
 * each required child view as a final field. Callers get an instance from inflate, which builds
 * the view tree and hands its root to bind, or by calling bind on a tree built elsewhere. bind
 * looks up all 27 child views by id in a fixed order and reaches the private constructor only when
 * every one is found. Otherwise it throws, naming the first absent id. An instance holds view
 * references only, so each inflate call yields an independent tree.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.Banner;

import lenovo.sport.feature.device.R;

public final class FragmentCustomDialBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it with its concrete NestedScrollView type rather
   * than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is the first lookup in bind, so a layout lacking banner is reported before any other
   * absent view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final CardView cardViewVideo;

  /**
   * clAlbum through clVideo are the six section containers. Each section also has an image field
   * and a title/description text pair below, matched by the shared name part: Album, Menu, Module,
   * PersonalRing, Puzzle or Video.
   */
  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clModule;

  @NonNull
  public final ConstraintLayout clPersonalRing;

  @NonNull
  public final ConstraintLayout clPuzzle;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final ShapeableImageView ivAlbum;

  @NonNull
  public final ShapeableImageView ivMenu;

  @NonNull
  public final ShapeableImageView ivModule;

  @NonNull
  public final ShapeableImageView ivPersonalRing;

  @NonNull
  public final ShapeableImageView ivPuzzle;

  /**
   * Unlike the other iv fields this one is a SurfaceView, not a ShapeableImageView. bind's lookup
   * for iv_video is typed to match, so a view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SurfaceView ivVideo;

  /**
   * Text fields come in Des/Title pairs, one per section. bind looks up each pair's description
   * before its title.
   */
  @NonNull
  public final AppCompatTextView tvAlbumDes;

  @NonNull
  public final AppCompatTextView tvAlbumTitle;

  @NonNull
  public final AppCompatTextView tvMenuDes;

  @NonNull
  public final AppCompatTextView tvMenuTitle;

  @NonNull
  public final AppCompatTextView tvModuleDes;

  @NonNull
  public final AppCompatTextView tvModuleTitle;

  @NonNull
  public final AppCompatTextView tvPersonalRingDes;

  @NonNull
  public final AppCompatTextView tvPersonalRingTitle;

  @NonNull
  public final AppCompatTextView tvPuzzleDes;

  @NonNull
  public final AppCompatTextView tvPuzzleTitle;

  @NonNull
  public final AppCompatTextView tvVideoDes;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  private FragmentCustomDialBinding(@NonNull NestedScrollView rootView,
      @NonNull Banner banner, @NonNull CardView cardBanner,
      @NonNull CardView cardViewVideo,
      @NonNull ConstraintLayout clAlbum, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clModule, @NonNull ConstraintLayout clPersonalRing,
      @NonNull ConstraintLayout clPuzzle, @NonNull ConstraintLayout clVideo,
      @NonNull ShapeableImageView ivAlbum, @NonNull ShapeableImageView ivMenu,
      @NonNull ShapeableImageView ivModule, @NonNull ShapeableImageView ivPersonalRing,
      @NonNull ShapeableImageView ivPuzzle, @NonNull SurfaceView ivVideo,
      @NonNull AppCompatTextView tvAlbumDes, @NonNull AppCompatTextView tvAlbumTitle,
      @NonNull AppCompatTextView tvMenuDes, @NonNull AppCompatTextView tvMenuTitle,
      @NonNull AppCompatTextView tvModuleDes, @NonNull AppCompatTextView tvModuleTitle,
      @NonNull AppCompatTextView tvPersonalRingDes,
      @NonNull AppCompatTextView tvPersonalRingTitle, @NonNull AppCompatTextView tvPuzzleDes,
      @NonNull AppCompatTextView tvPuzzleTitle, @NonNull AppCompatTextView tvVideoDes,
      @NonNull AppCompatTextView tvVideoTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.cardViewVideo = cardViewVideo;
    this.clAlbum = clAlbum;
    this.clMenu = clMenu;
    this.clModule = clModule;
    this.clPersonalRing = clPersonalRing;
    this.clPuzzle = clPuzzle;
    this.clVideo = clVideo;
    this.ivAlbum = ivAlbum;
    this.ivMenu = ivMenu;
    this.ivModule = ivModule;
    this.ivPersonalRing = ivPersonalRing;
    this.ivPuzzle = ivPuzzle;
    this.ivVideo = ivVideo;
    this.tvAlbumDes = tvAlbumDes;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvMenuDes = tvMenuDes;
    this.tvMenuTitle = tvMenuTitle;
    this.tvModuleDes = tvModuleDes;
    this.tvModuleTitle = tvModuleTitle;
    this.tvPersonalRingDes = tvPersonalRingDes;
    this.tvPersonalRingTitle = tvPersonalRingTitle;
    this.tvPuzzleDes = tvPuzzleDes;
    this.tvPuzzleTitle = tvPuzzleTitle;
    this.tvVideoDes = tvVideoDes;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static FragmentCustomDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. When asked to attach, LayoutInflater.inflate returns the
    // parent rather than the inflated root, and bind needs the root. A given parent still supplies
    // the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_custom_dial, parent, false);
    // Attachment is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a tree missing a required view is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialBinding bind(@NonNull View rootView) {
    // Each step assigns the id before searching, so on leaving the block this variable names
    // exactly the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below. Completing all lookups returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when no view with the id exists under rootView. Assigning
      // to a typed local also casts the result, so a view of a different class here throws
      // ClassCastException instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cardView_video;
      CardView cardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVideo == null) {
        break missingId;
      }

      id = R.id.cl_album;
      ConstraintLayout clAlbum = ViewBindings.findChildViewById(rootView, id);
      if (clAlbum == null) {
        break missingId;
      }

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_module;
      ConstraintLayout clModule = ViewBindings.findChildViewById(rootView, id);
      if (clModule == null) {
        break missingId;
      }

      id = R.id.cl_personal_ring;
      ConstraintLayout clPersonalRing = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalRing == null) {
        break missingId;
      }

      id = R.id.cl_puzzle;
      ConstraintLayout clPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (clPuzzle == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ShapeableImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ShapeableImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_module;
      ShapeableImageView ivModule = ViewBindings.findChildViewById(rootView, id);
      if (ivModule == null) {
        break missingId;
      }

      id = R.id.iv_personal_ring;
      ShapeableImageView ivPersonalRing = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalRing == null) {
        break missingId;
      }

      id = R.id.iv_puzzle;
      ShapeableImageView ivPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (ivPuzzle == null) {
        break missingId;
      }

      id = R.id.iv_video;
      SurfaceView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_album_des;
      AppCompatTextView tvAlbumDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDes == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      AppCompatTextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_des;
      AppCompatTextView tvMenuDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDes == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      AppCompatTextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_module_des;
      AppCompatTextView tvModuleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleDes == null) {
        break missingId;
      }

      id = R.id.tv_module_title;
      AppCompatTextView tvModuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_ring_des;
      AppCompatTextView tvPersonalRingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRingDes == null) {
        break missingId;
      }

      id = R.id.tv_personal_ring_title;
      AppCompatTextView tvPersonalRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalRingTitle == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_des;
      AppCompatTextView tvPuzzleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleDes == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_title;
      AppCompatTextView tvPuzzleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_des;
      AppCompatTextView tvVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDes == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a NestedScrollView. A root of any other type
      // throws ClassCastException even after all children were found.
      return new FragmentCustomDialBinding((NestedScrollView) rootView, banner, cardBanner,
          cardViewVideo, clAlbum, clMenu, clModule, clPersonalRing, clPuzzle, clVideo, ivAlbum,
          ivMenu, ivModule, ivPersonalRing, ivPuzzle, ivVideo, tvAlbumDes, tvAlbumTitle,
          tvMenuDes, tvMenuTitle, tvModuleDes, tvModuleTitle, tvPersonalRingDes,
          tvPersonalRingTitle, tvPuzzleDes, tvPuzzleTitle, tvVideoDes, tvVideoTitle);
    }
    // Turns the numeric id into its resource name, in package:type/entry form. For example, if
    // banner is found but card_banner is not, id still holds R.id.card_banner and the message ends
    // in id/card_banner.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is the only failure signal; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
