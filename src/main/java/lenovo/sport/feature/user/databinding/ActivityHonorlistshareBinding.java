/*
 * Holds typed references to the ten views of the activity_honorlistshare layout, so callers read
 * fields instead of repeating lookups. An instance comes from either inflate method, which
 * inflates the layout and hands its root to bind, or from calling bind on a root the caller
 * already has. bind checks each required view in a fixed order. It either builds the binding or
 * throws, naming the first id it could not find. All fields are final and set once in the private
 * constructor.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

public final class ActivityHonorlistshareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final RecyclerView mGridView;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvName;

  /**
   * Bound to id tv_no, the one snake-case id among this layout's lookups.
   */
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  private ActivityHonorlistshareBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivFirst,
      @NonNull RecyclerView mGridView, @NonNull NestedScrollView mNestedScrollView,
      @NonNull MyTitleBar mTopBar, @NonNull RelativeLayout rlTop, @NonNull TextView tvAppName,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFirst = ivFirst;
    this.mGridView = mGridView;
    this.mNestedScrollView = mNestedScrollView;
    this.mTopBar = mTopBar;
    this.rlTop = rlTop;
    this.tvAppName = tvAppName;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHonorlistshareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHonorlistshareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_honorlistshare, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHonorlistshareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Example: if ivAvatar and ivFirst are found but mGridView is not, id still holds
    // R.id.mGridView on leaving the block, and the seven later views are never looked up.
    missingId: {
      id = R.id.ivAvatar;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-view path.
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.mGridView;
      RecyclerView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.mNestedScrollView;
      NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast also requires the root to be a
      // LinearLayout.
      return new ActivityHonorlistshareBinding((LinearLayout) rootView, ivAvatar, ivFirst, mGridView,
          mNestedScrollView, mTopBar, rlTop, tvAppName, tvName, tvNo, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
