/*
 * Gives typed access to activity_dial_info_detail_layout: a LinearLayout root with thirteen
 * required children, among them an install button, an image, the title bar, a progress bar with
 * its text, the rvDial RecyclerView and name, price, size, install-count, attention and
 * tvGuessLike texts. Unlike the exchange detail binding, it has no price icon field. Both inflate
 * overloads build the tree and pass it to bind, which finds each child by ID in sequence. bind
 * fails at the first missing child, so a binding is returned only when all thirteen views exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityDialInfoDetailLayoutBinding implements ViewBinding {
  /**
   * Root view handed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MyTitleBar mTopBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDial;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAttentionContent;

  @NonNull
  public final TextView tvDialInstallNum;

  @NonNull
  public final TextView tvDialName;

  @NonNull
  public final TextView tvDialPrice;

  @NonNull
  public final TextView tvDialSizes;

  @NonNull
  public final TextView tvGuessLike;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so the only way to obtain an instance is bind, which supplies a found view for each
   * parameter.
   */
  private ActivityDialInfoDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInstall, @NonNull ImageView ivImage, @NonNull MyTitleBar mTopBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDial,
      @NonNull TextView tvAttention, @NonNull TextView tvAttentionContent,
      @NonNull TextView tvDialInstallNum, @NonNull TextView tvDialName,
      @NonNull TextView tvDialPrice, @NonNull TextView tvDialSizes, @NonNull TextView tvGuessLike,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivImage = ivImage;
    this.mTopBar = mTopBar;
    this.progressBar = progressBar;
    this.rvDial = rvDial;
    this.tvAttention = tvAttention;
    this.tvAttentionContent = tvAttentionContent;
    this.tvDialInstallNum = tvDialInstallNum;
    this.tvDialName = tvDialName;
    this.tvDialPrice = tvDialPrice;
    this.tvDialSizes = tvDialSizes;
    this.tvGuessLike = tvGuessLike;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached, so no container LayoutParams are
    // applied and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and the parent only
    // contributes LayoutParams. The later addView performs any attaching.
    View root = inflater.inflate(R.layout.activity_dial_info_detail_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialInfoDetailLayoutBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // Every step stores the ID before searching for it, so breaking out leaves id set to the child
    // that was not found. Reordering the steps changes which ID is reported when several are
    // missing.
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

      id = R.id.rv_dial;
      RecyclerView rvDial = ViewBindings.findChildViewById(rootView, id);
      if (rvDial == null) {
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

      id = R.id.tv_guess_like;
      TextView tvGuessLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGuessLike == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityDialInfoDetailLayoutBinding((LinearLayout) rootView, btnInstall, ivImage,
          mTopBar, progressBar, rvDial, tvAttention, tvAttentionContent, tvDialInstallNum,
          tvDialName, tvDialPrice, tvDialSizes, tvGuessLike, tvProgress);
    }
    // For instance, if every child up to tv_dial_sizes exists but tv_guess_like does not, id is
    // R.id.tv_guess_like and the exception message carries its package:id/tv_guess_like name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
