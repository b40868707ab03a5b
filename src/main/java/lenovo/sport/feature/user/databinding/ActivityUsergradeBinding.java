/*
 * Binds the user level screen's layout: an image, a progress bar, a RecyclerView, a title bar and
 * a tip text under a LinearLayoutCompat root. inflate builds the tree from the layout resource and
 * bind looks up the five ids in order. Any missing id stops bind with a NullPointerException that
 * names it. Adapters and values are left to the caller, who works through the public fields.
 */
package lenovo.sport.feature.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.user.R;

/**
 * 用户等级
 */
public final class ActivityUsergradeBinding implements ViewBinding {
  /**
   * Exposed by getRoot as LinearLayoutCompat, the type bind casts it to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind reaches this constructor, after all five views are found, so the fields are never
   * null.
   */
  private ActivityUsergradeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivImage, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull MyTitleBar titleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsergradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsergradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is the layout's own; addView runs only when
    // attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_usergrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsergradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids in this layout use camelCase names such as titleBar and tvTip, and they are checked
    // in the order ivImage, progressbar, recyclerView, titleBar, tvTip.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat.
      return new ActivityUsergradeBinding((LinearLayoutCompat) rootView, ivImage, progressbar,
          recyclerView, titleBar, tvTip);
    }
    // Because the names are camelCase, a missing title bar is reported with a message ending in
    // ":id/titleBar", not ":id/title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
