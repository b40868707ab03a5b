/*
 * Binds the views of the activity_device_update layout, including a custom circular progress bar
 * and a title bar, to typed final fields. Callers either use inflate, which builds the layout and
 * hands the tree to bind, or call bind on a tree they already have. bind looks up each required id
 * in a fixed order and builds an instance only when every view is found, so no field of a returned
 * binding is null. The first absent id aborts binding with an exception that names it.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.progress.CircleScaleProgressBar;
import lenovo.sport.feature.device.R;

/**
 * Immutable holder of the update screen's views. Its fields are assigned once by the private
 * constructor and never reassigned.
 */
public final class ActivityDeviceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdata;

  @NonNull
  public final ImageView ivDeviceImage;

  /**
   * Typed as plain View, so bind accepts any element class with this id without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCurrentVersion;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llValue;

  /**
   * The layout element with this id must be a CircleScaleProgressBar or a subclass of it, because
   * the assignment in bind casts to that class.
   */
  @NonNull
  public final CircleScaleProgressBar mCircleScaleProgressBar;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvFileMessage;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the views that bind found. bind is the only caller, so every argument has already
   * passed a null check.
   */
  private ActivityDeviceUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdata,
      @NonNull ImageView ivDeviceImage, @NonNull View line, @NonNull LinearLayout llCurrentVersion,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llValue, @NonNull CircleScaleProgressBar mCircleScaleProgressBar,
      @NonNull MyTitleBar titleBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCurrentVersion, @NonNull TextView tvFileMessage,
      @NonNull TextView tvNewMessage, @NonNull TextView tvNote, @NonNull TextView tvProgress,
      @NonNull TextView tvStatus, @NonNull TextView tvTip, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnUpdata = btnUpdata;
    this.ivDeviceImage = ivDeviceImage;
    this.line = line;
    this.llCurrentVersion = llCurrentVersion;
    this.llMessage = llMessage;
    this.llProgress = llProgress;
    this.llValue = llValue;
    this.mCircleScaleProgressBar = mCircleScaleProgressBar;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvFileMessage = tvFileMessage;
    this.tvNewMessage = tvNewMessage;
    this.tvNote = tvNote;
    this.tvProgress = tvProgress;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in its
    // own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build the root's layout params. Attachment,
    // when requested, is done separately below, so root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.activity_device_update, parent, false);
    // A true attachToParent with a null parent fails on addView, so that combination needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Every null check breaks to the error code after this block. Only the full success path
    // returns from inside it.
    missingId: {
      id = R.id.btn_updata;
      Button btnUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.iv_deviceImage;
      ImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // triggers the break below.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_current_version;
      LinearLayout llCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.mCircleScaleProgressBar;
      CircleScaleProgressBar mCircleScaleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mCircleScaleProgressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_fileMessage;
      TextView tvFileMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileMessage == null) {
        break missingId;
      }

      id = R.id.tv_newMessage;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The LinearLayout cast fails with
      // ClassCastException if the layout's root element is another class.
      return new ActivityDeviceUpdateBinding((LinearLayout) rootView, btnUpdata, ivDeviceImage,
          line, llCurrentVersion, llMessage, llProgress, llValue, mCircleScaleProgressBar, titleBar,
          tv1, tv2, tv3, tvCurrentVersion, tvFileMessage, tvNewMessage, tvNote, tvProgress,
          tvStatus, tvTip, tvValue);
    }
    // Turns the id of the failed lookup into its resource name. Because lookups stop at the first
    // null, a layout missing both tv_tip and tvValue reports only tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
