/*
 * Holds the six required views of the layout_mine_permission layout, whose root is a
 * LinearLayoutCompat rather than a ConstraintLayout. inflate builds the tree and passes it to
 * bind. bind looks up a ConstraintLayout, two AppCompatImageViews and three TextViews under that
 * root in a fixed order, then either builds the holder or throws with the first missing id's
 * resource name.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutMinePermissionBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayoutCompat, and bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clSportPermission;

  @NonNull
  public final AppCompatImageView ivSportPermission;

  @NonNull
  public final AppCompatImageView ivSportPermissionArrow;

  /**
   * Both this and the next field are TextViews; the layout must hold TextView instances, or
   * subclasses, at these two ids for bind to succeed.
   */
  @NonNull
  public final TextView ivSportPermissionContent;

  @NonNull
  public final TextView ivSportPermissionTitle;

  /**
   * Uses the same id as a view in layout_mine_other; lookups are limited to the root passed to
   * bind, so the two layouts do not conflict.
   */
  @NonNull
  public final TextView myOtherTv;

  private LayoutMinePermissionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clSportPermission, @NonNull AppCompatImageView ivSportPermission,
      @NonNull AppCompatImageView ivSportPermissionArrow,
      @NonNull TextView ivSportPermissionContent, @NonNull TextView ivSportPermissionTitle,
      @NonNull TextView myOtherTv) {
    this.rootView = rootView;
    this.clSportPermission = clSportPermission;
    this.ivSportPermission = ivSportPermission;
    this.ivSportPermissionArrow = ivSportPermissionArrow;
    this.ivSportPermissionContent = ivSportPermissionContent;
    this.ivSportPermissionTitle = ivSportPermissionTitle;
    this.myOtherTv = myOtherTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMinePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMinePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, which bind casts to
    // LinearLayoutCompat.
    View root = inflater.inflate(R.layout.layout_mine_permission, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMinePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block through break skips the return and falls to the throw, with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.cl_sport_permission;
      ConstraintLayout clSportPermission = ViewBindings.findChildViewById(rootView, id);
      if (clSportPermission == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission;
      AppCompatImageView ivSportPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermission == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_arrow;
      AppCompatImageView ivSportPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_content;
      TextView ivSportPermissionContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionContent == null) {
        break missingId;
      }

      id = R.id.iv_sport_permission_title;
      TextView ivSportPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSportPermissionTitle == null) {
        break missingId;
      }

      id = R.id.my_other_tv;
      TextView myOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (myOtherTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, even after all
      // six lookups succeed.
      return new LayoutMinePermissionBinding((LinearLayoutCompat) rootView, clSportPermission,
          ivSportPermission, ivSportPermissionArrow, ivSportPermissionContent,
          ivSportPermissionTitle, myOtherTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
