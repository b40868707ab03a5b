/*
 * Wraps the views of the activity_applicationtype layout in typed final fields, so callers reach
 * them without repeated id lookups. Either inflate overload inflates the layout and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves thirteen
 * required children in a fixed order and builds the instance only when every one is found. The
 * first missing id ends the scan with an exception naming it. The root LinearLayout is kept twice,
 * as rootView and as llMain, because it is taken by casting rather than by lookup.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityApplicationtypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ShapeableImageView ivApplicationImage;

  /**
   * Not found by id like the others: bind fills it by casting the root, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvApplicationName;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvInstallNum;

  @NonNull
  public final TextView tvTip;

  private ActivityApplicationtypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ShapeableImageView ivApplicationImage, @NonNull LinearLayout llMain,
      @NonNull MyTitleBar mTopBar, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvApplicationName, @NonNull TextView tvInstall,
      @NonNull TextView tvInstallNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivApplicationImage = ivApplicationImage;
    this.llMain = llMain;
    this.mTopBar = mTopBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvApplicationName = tvApplicationName;
    this.tvInstall = tvInstall;
    this.tvInstallNum = tvInstallNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityApplicationtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // the parent, while parent still supplies layout params. Attaching then happens by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_applicationtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationtypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup leave with break, skipping the constructor;
    // reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.image1;
      // findChildViewById searches only inside the root's children, so if rootView is not a
      // ViewGroup this first lookup returns null and image1 is reported missing.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ivApplicationImage;
      ShapeableImageView ivApplicationImage = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationImage == null) {
        break missingId;
      }

      // The root can't be found by searching its own children, so it is cast instead; a root that
      // is not a LinearLayout throws ClassCastException here, before mTopBar is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvApplicationName;
      TextView tvApplicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationName == null) {
        break missingId;
      }

      id = R.id.tvInstall;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tvInstallNum;
      TextView tvInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityApplicationtypeBinding((LinearLayout) rootView, image1, image2, image3,
          ivApplicationImage, llMain, mTopBar, tv1, tv2, tv3, tv4, tvApplicationName, tvInstall,
          tvInstallNum, tvTip);
    }
    // id still holds the id that failed: if tv2 is absent, tv1 and every earlier lookup passed and
    // the message ends with the resource name ":id/tv2"; views after the first missing one are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
