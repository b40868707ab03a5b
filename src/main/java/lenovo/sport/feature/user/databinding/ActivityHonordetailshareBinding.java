/*
 * Binds the honor detail share screen: a LinearLayout root holding avatar, content, logo and QR
 * images, a scroll container, name, number, time and tip texts, and a top title bar. inflate turns
 * the layout into views and always routes the root through bind. bind resolves all ten children in
 * a fixed order and builds a binding whose fields are final and set only by the private
 * constructor. A missing child makes bind throw a NullPointerException naming it, so a partly
 * filled binding is never returned.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityHonordetailshareBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which matches the cast bind performs on the inflated
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image field typed as ShapeableImageView; the other images are plain ImageView, so
   * shape-related methods are available through this field alone.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final MyTitleBar mTopBar;

  /**
   * Bound like any other child; findViewById searches the whole subtree beneath each child of the
   * root, so how deep a view sits does not matter to the lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private ActivityHonordetailshareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivContent, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQr, @NonNull MyTitleBar mTopBar, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.mTopBar = mTopBar;
    this.nestedScrollView = nestedScrollView;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHonordetailshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHonordetailshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as this layout's own top view for bind, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_honordetailshare, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHonordetailshareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups in the listed order, each breaking out on null; for example, if ivQr and tvTip
    // are both missing, ivAvatar, ivContent and ivLogo succeed, ivQr breaks out, and tvTip is
    // never checked.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast still throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ActivityHonordetailshareBinding((LinearLayout) rootView, ivAvatar, ivContent,
          ivLogo, ivQr, mTopBar, nestedScrollView, tvName, tvNo, tvTime, tvTip);
    }
    // Runs only after a break; id holds the failed lookup, and its resource name is appended to
    // the message before it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
