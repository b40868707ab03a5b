/*
 * Gives typed access to the views in the translate home layout, so callers need not look each one
 * up by id. Both inflate methods build the view tree from R.layout.activity_translate_home and
 * pass its root to bind. bind looks up every required child by id in a fixed sequence and stops at
 * the first one it cannot find, reporting that id's resource name. The included status bar is
 * wrapped in its own StatusbarBinding rather than kept as a raw view. All fields are final and
 * point into one inflated tree, so each binding instance belongs to exactly one root view.
 */
package lenovo.sport.feature.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.feature.translate.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * A caller holding an instance therefore has every listed view already resolved.
 */
public final class ActivityTranslateHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clConvert;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clRecording;

  /**
   * Typed as FrameLayout, matching its lookup in bind; the field prefix does not tell its class.
   */
  @NonNull
  public final FrameLayout clVoiceRecord;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LottieAnimationView ivConvert;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final AppCompatImageView ivFailClose;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final LinearLayoutCompat llLanguage;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final LinearLayoutCompat llSpeak;

  /**
   * Typed as ConstraintLayout, matching its lookup in bind, despite its ll prefix.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final RecyclerView rvTalk;

  /**
   * Nested binding for the included status bar. Its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final StatusbarBinding statusBarLayout;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFail;

  @NonNull
  public final AppCompatTextView tvFailTip;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRecordTip1;

  @NonNull
  public final AppCompatTextView tvRecordTip2;

  @NonNull
  public final TextView tvRigh;

  @NonNull
  public final TextView tvSpeakLeft;

  @NonNull
  public final TextView tvSpeakRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTrans;

  private ActivityTranslateHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clConvert,
      @NonNull ConstraintLayout clFail, @NonNull ConstraintLayout clRecording,
      @NonNull FrameLayout clVoiceRecord, @NonNull FrameLayout flMask,
      @NonNull LottieAnimationView ivAnim, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivCancel,
      @NonNull LottieAnimationView ivConvert, @NonNull ImageView ivExchange,
      @NonNull AppCompatImageView ivFail, @NonNull AppCompatImageView ivFailClose,
      @NonNull AppCompatImageView ivMenu, @NonNull LinearLayoutCompat llLanguage,
      @NonNull LinearLayoutCompat llLeft, @NonNull LinearLayoutCompat llRight,
      @NonNull LinearLayoutCompat llSpeak, @NonNull ConstraintLayout llTitle,
      @NonNull RecyclerView rvTalk, @NonNull StatusbarBinding statusBarLayout,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvFail,
      @NonNull AppCompatTextView tvFailTip, @NonNull TextView tvLeft,
      @NonNull AppCompatTextView tvRecordTip1, @NonNull AppCompatTextView tvRecordTip2,
      @NonNull TextView tvRigh, @NonNull TextView tvSpeakLeft, @NonNull TextView tvSpeakRight,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTrans) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clConvert = clConvert;
    this.clFail = clFail;
    this.clRecording = clRecording;
    this.clVoiceRecord = clVoiceRecord;
    this.flMask = flMask;
    this.ivAnim = ivAnim;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivCancel = ivCancel;
    this.ivConvert = ivConvert;
    this.ivExchange = ivExchange;
    this.ivFail = ivFail;
    this.ivFailClose = ivFailClose;
    this.ivMenu = ivMenu;
    this.llLanguage = llLanguage;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llSpeak = llSpeak;
    this.llTitle = llTitle;
    this.rvTalk = rvTalk;
    this.statusBarLayout = statusBarLayout;
    this.tvCancel = tvCancel;
    this.tvFail = tvFail;
    this.tvFailTip = tvFailTip;
    this.tvLeft = tvLeft;
    this.tvRecordTip1 = tvRecordTip1;
    this.tvRecordTip2 = tvRecordTip2;
    this.tvRigh = tvRigh;
    this.tvSpeakLeft = tvSpeakLeft;
    this.tvSpeakRight = tvSpeakRight;
    this.tvTitle = tvTitle;
    this.tvTrans = tvTrans;
  }

  /**
   * Returns the outermost view of the layout, the one a host attaches to the screen or to a parent
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root element's layout parameters
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityTranslateHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it without a check.
   */
  @NonNull
  public static ActivityTranslateHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is passed here regardless of attachToParent. With true,
    // LayoutInflater.inflate would return the parent instead of the layout root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_translate_home, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of this layout and a ConstraintLayout. Any other view class fails
   * with a ClassCastException at the final constructor call, even when every child is found.
   */
  @NonNull
  public static ActivityTranslateHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed, for use in the exception message.
    int id;
    // Any break out of this block skips the return and lands on the throw below, so a successful
    // path can only end in the return.
    missingId: {
      // Lookup order decides which id is reported when several are absent: the first missing one
      // in this sequence wins and the rest are never checked.
      id = R.id.cl_cancel;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The generic return is cast to the declared local type.
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_convert;
      ConstraintLayout clConvert = ViewBindings.findChildViewById(rootView, id);
      if (clConvert == null) {
        break missingId;
      }

      id = R.id.cl_fail;
      ConstraintLayout clFail = ViewBindings.findChildViewById(rootView, id);
      if (clFail == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      ConstraintLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.cl_voice_record;
      FrameLayout clVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceRecord == null) {
        break missingId;
      }

      id = R.id.fl_mask;
      FrameLayout flMask = ViewBindings.findChildViewById(rootView, id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      LottieAnimationView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_fail;
      AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.iv_fail_close;
      AppCompatImageView ivFailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFailClose == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayoutCompat llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayoutCompat llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayoutCompat llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_speak;
      LinearLayoutCompat llSpeak = ViewBindings.findChildViewById(rootView, id);
      if (llSpeak == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_talk;
      RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rvTalk == null) {
        break missingId;
      }

      id = R.id.status_bar_layout;
      // Fetched as a plain View because its only use is as the root handed to
      // StatusbarBinding.bind on the next line.
      View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }
      // This nested bind performs its own required-view lookups inside the status bar and can
      // throw its own exception before the remaining lookups here run.
      StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      AppCompatTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_tip;
      AppCompatTextView tvFailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTip == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_record_tip1;
      AppCompatTextView tvRecordTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip1 == null) {
        break missingId;
      }

      id = R.id.tv_record_tip2;
      AppCompatTextView tvRecordTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip2 == null) {
        break missingId;
      }

      // Fetched with the resource id exactly as spelled in the layout; the field name mirrors that
      // id.
      id = R.id.tv_righ;
      TextView tvRigh = ViewBindings.findChildViewById(rootView, id);
      if (tvRigh == null) {
        break missingId;
      }

      id = R.id.tv_speak_left;
      TextView tvSpeakLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakLeft == null) {
        break missingId;
      }

      id = R.id.tv_speak_right;
      TextView tvSpeakRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      AppCompatTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast relies on the layout's top
      // element being a ConstraintLayout.
      return new ActivityTranslateHomeBinding((ConstraintLayout) rootView, clCancel, clConvert,
          clFail, clRecording, clVoiceRecord, flMask, ivAnim, ivBack, ivCamera, ivCancel, ivConvert,
          ivExchange, ivFail, ivFailClose, ivMenu, llLanguage, llLeft, llRight, llSpeak, llTitle,
          rvTalk, binding_statusBarLayout, tvCancel, tvFail, tvFailTip, tvLeft, tvRecordTip1,
          tvRecordTip2, tvRigh, tvSpeakLeft, tvSpeakRight, tvTitle, tvTrans);
    }
    // getResourceName returns the full package:type/entry form of the id. For example, a missing
    // tv_trans yields a name ending in id/tv_trans, which identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException rather than by returning null, so a caller
    // never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
