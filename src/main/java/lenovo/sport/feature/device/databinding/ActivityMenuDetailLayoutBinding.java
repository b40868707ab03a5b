/*
 * Binds the activity_menu_detail_layout layout, whose root is a LinearLayout, to twelve required
 * child views: a title bar, an image view, a progress bar and nine text views, one of them the
 * install control. The static inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every child by id in a fixed order and either returns a fully populated instance or
 * throws before any instance exists. Callers then read the public final fields directly; none is
 * reassigned after construction.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityMenuDetailLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than ConstraintLayout, and bind casts to this type, so changing
   * the layout's root element means changing this field, the constructor and the cast together.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView although named as a button, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionContent;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvDialInstallNum;

  @NonNull
  public final TextView tvDialName;

  @NonNull
  public final TextView tvDialPrice;

  @NonNull
  public final TextView tvDialSizes;

  @NonNull
  public final TextView tvProgress;

  /**
   * Nine of the twelve parameters share the type TextView, so two swapped arguments would still
   * compile and wire the wrong views. The call in bind must follow this parameter order exactly.
   */
  private ActivityMenuDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInstall,
      @NonNull ImageView ivImage, @NonNull MyTitleBar mTopBar, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAttention, @NonNull TextView tvAttentionContent,
      @NonNull TextView tvBuyVip, @NonNull TextView tvDialInstallNum, @NonNull TextView tvDialName,
      @NonNull TextView tvDialPrice, @NonNull TextView tvDialSizes, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivImage = ivImage;
    this.mTopBar = mTopBar;
    this.progressBar = progressBar;
    this.tvAttention = tvAttention;
    this.tvAttentionContent = tvAttentionContent;
    this.tvBuyVip = tvBuyVip;
    this.tvDialInstallNum = tvDialInstallNum;
    this.tvDialName = tvDialName;
    this.tvDialPrice = tvDialPrice;
    this.tvDialSizes = tvDialSizes;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView runs only when attachToParent is true, which then
   * requires a non-null parent. bind runs on the root either way.
   */
  @NonNull
  public static ActivityMenuDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuDetailLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This layout's title bar uses the id mTopBar, not title_bar, so code that looks for
      // title_bar will not find it in this layout.
      id = R.id.mTopBar;
      MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_attention_content;
      TextView tvAttentionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionContent == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_dial_install_num;
      TextView tvDialInstallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDialInstallNum == null) {
        break missingId;
      }

      id = R.id.tv_dial_name;
      TextView tvDialName = ViewBindings.findChildViewById(rootView, id);
      if (tvDialName == null) {
        break missingId;
      }

      id = R.id.tv_dial_price;
      TextView tvDialPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPrice == null) {
        break missingId;
      }

      id = R.id.tv_dial_sizes;
      TextView tvDialSizes = ViewBindings.findChildViewById(rootView, id);
      if (tvDialSizes == null) {
        break missingId;
      }

      // Last check: getting past it means all twelve ids resolved. Example: a layout missing only
      // tv_progress passes the first eleven checks and fails here, so the message names
      // tv_progress.
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityMenuDetailLayoutBinding((LinearLayout) rootView, btnInstall, ivImage,
          mTopBar, progressBar, tvAttention, tvAttentionContent, tvBuyVip, tvDialInstallNum,
          tvDialName, tvDialPrice, tvDialSizes, tvProgress);
    }
    // Reached only through a break, so id always holds the id of the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
