/*
 * Gives typed access to the fourteen required children of activity_dial_exchange_detail_layout
 * under a LinearLayout root, among them a price icon and price text, name, size, install-count and
 * attention texts, a progress bar with its text, an install button and the rvDial RecyclerView.
 * Both inflate overloads build the view tree and pass its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves each child by ID in a fixed order and stops
 * at the first absent one. A binding object therefore exists only when every field refers to a
 * real view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityDialExchangeDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given. It is kept private and returned by getRoot, whose return
   * type is narrowed to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInstall;

  @NonNull
  public final AppCompatImageView ivDialPrice;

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
   * Private, so instances come only from bind, which passes a view it actually found for each
   * argument.
   */
  private ActivityDialExchangeDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnInstall, @NonNull AppCompatImageView ivDialPrice,
      @NonNull ImageView ivImage, @NonNull MyTitleBar mTopBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvDial, @NonNull TextView tvAttention,
      @NonNull TextView tvAttentionContent, @NonNull TextView tvDialInstallNum,
      @NonNull TextView tvDialName, @NonNull TextView tvDialPrice, @NonNull TextView tvDialSizes,
      @NonNull TextView tvGuessLike, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.ivDialPrice = ivDialPrice;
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
  public static ActivityDialExchangeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached, so
    // the caller must attach it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialExchangeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so the parent only supplies
    // LayoutParams for the root. Attaching is done by addView below, which keeps root as the
    // inflated layout rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_dial_exchange_detail_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialExchangeDetailLayoutBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the ID that was
    // not found. When several children are absent, this order decides which one is reported.
    missingId: {
      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.iv_dial_price;
      AppCompatImageView ivDialPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPrice == null) {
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

      // Reached only after all fourteen lookups succeed. The cast requires the layout's root
      // element to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityDialExchangeDetailLayoutBinding((LinearLayout) rootView, btnInstall,
          ivDialPrice, ivImage, mTopBar, progressBar, rvDial, tvAttention, tvAttentionContent,
          tvDialInstallNum, tvDialName, tvDialPrice, tvDialSizes, tvGuessLike, tvProgress);
    }
    // For example, if btn_install through tv_dial_install_num are found but tv_dial_name is
    // absent, id is R.id.tv_dial_name here and the message ends with its full name in
    // package:id/tv_dial_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
