/*
 * Holds typed references to the views of the activity_translate_text layout so callers can reach
 * them as fields instead of calling findViewById repeatedly. A caller gets an instance from
 * inflate, which builds the layout with a LayoutInflater and passes it to bind, or from bind
 * directly when the view tree already exists. bind looks up each required id beneath the root in a
 * fixed order and passes all results to the private constructor, so an instance exists only once
 * every view has been found. The first id that cannot be found ends the lookup with a
 * NullPointerException that names it. After that, the object only returns what bind stored.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.translate.R;

/**
 * Every field is final and is set once from bind, so a binding always reflects the one view tree
 * it was bound to; inflating the layout again needs a new binding.
 */
public final class ActivityTranslateTextBinding implements ViewBinding {
  /**
   * Outermost view of the layout and the same object bind received; it is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAfter;

  @NonNull
  public final ConstraintLayout clBefore;

  @NonNull
  public final ConstraintLayout clConvert;

  @NonNull
  public final ConstraintLayout clFail;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clRecording;

  /**
   * Declared as FrameLayout although the other cl fields are ConstraintLayouts, so the layout
   * element with this id must be a FrameLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final FrameLayout clVoiceRecord;

  @NonNull
  public final AppCompatEditText etBefore;

  @NonNull
  public final AppCompatImageView ivAfterCopy;

  @NonNull
  public final AppCompatImageView ivAfterPlay;

  /**
   * A LottieAnimationView, not a plain image view; the element with id iv_anim must be of that
   * class, and the same holds for ivConvert.
   */
  @NonNull
  public final LottieAnimationView ivAnim;

  @NonNull
  public final AppCompatImageView ivBeforeClear;

  @NonNull
  public final AppCompatImageView ivBeforeCopy;

  @NonNull
  public final AppCompatImageView ivBeforePlay;

  @NonNull
  public final AppCompatImageView ivBeforeRecord;

  @NonNull
  public final LottieAnimationView ivConvert;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final AppCompatImageView ivFail;

  @NonNull
  public final AppCompatImageView ivFailClose;

  @NonNull
  public final AppCompatImageView ivRecordClose;

  @NonNull
  public final LinearLayoutCompat llClearList;

  @NonNull
  public final LinearLayoutCompat llLeft;

  @NonNull
  public final LinearLayoutCompat llRight;

  @NonNull
  public final LinearLayoutCompat llSelect;

  /**
   * Only the reference is bound here; the caller must attach an adapter before the list shows any
   * rows.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MyTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAfter;

  @NonNull
  public final AppCompatTextView tvFail;

  @NonNull
  public final AppCompatTextView tvFailTip;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final AppCompatTextView tvListTitle;

  @NonNull
  public final TextView tvRecordEnd;

  @NonNull
  public final AppCompatTextView tvRecordTip1;

  @NonNull
  public final TextView tvRigh;

  /**
   * Private, so bind is the only way to build an instance and no field can be null. The parameter
   * order must match the argument list in bind's return, and because many parameters share a type,
   * swapping two of them would still compile but would attach fields to the wrong views.
   */
  private ActivityTranslateTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAfter, @NonNull ConstraintLayout clBefore,
      @NonNull ConstraintLayout clConvert, @NonNull ConstraintLayout clFail,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clRecord,
      @NonNull ConstraintLayout clRecording, @NonNull FrameLayout clVoiceRecord,
      @NonNull AppCompatEditText etBefore, @NonNull AppCompatImageView ivAfterCopy,
      @NonNull AppCompatImageView ivAfterPlay, @NonNull LottieAnimationView ivAnim,
      @NonNull AppCompatImageView ivBeforeClear, @NonNull AppCompatImageView ivBeforeCopy,
      @NonNull AppCompatImageView ivBeforePlay, @NonNull AppCompatImageView ivBeforeRecord,
      @NonNull LottieAnimationView ivConvert, @NonNull ImageView ivExchange,
      @NonNull AppCompatImageView ivFail, @NonNull AppCompatImageView ivFailClose,
      @NonNull AppCompatImageView ivRecordClose, @NonNull LinearLayoutCompat llClearList,
      @NonNull LinearLayoutCompat llLeft, @NonNull LinearLayoutCompat llRight,
      @NonNull LinearLayoutCompat llSelect, @NonNull RecyclerView rvList,
      @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvAfter,
      @NonNull AppCompatTextView tvFail, @NonNull AppCompatTextView tvFailTip,
      @NonNull TextView tvLeft, @NonNull AppCompatTextView tvListTitle,
      @NonNull TextView tvRecordEnd, @NonNull AppCompatTextView tvRecordTip1,
      @NonNull TextView tvRigh) {
    this.rootView = rootView;
    this.clAfter = clAfter;
    this.clBefore = clBefore;
    this.clConvert = clConvert;
    this.clFail = clFail;
    this.clList = clList;
    this.clRecord = clRecord;
    this.clRecording = clRecording;
    this.clVoiceRecord = clVoiceRecord;
    this.etBefore = etBefore;
    this.ivAfterCopy = ivAfterCopy;
    this.ivAfterPlay = ivAfterPlay;
    this.ivAnim = ivAnim;
    this.ivBeforeClear = ivBeforeClear;
    this.ivBeforeCopy = ivBeforeCopy;
    this.ivBeforePlay = ivBeforePlay;
    this.ivBeforeRecord = ivBeforeRecord;
    this.ivConvert = ivConvert;
    this.ivExchange = ivExchange;
    this.ivFail = ivFail;
    this.ivFailClose = ivFailClose;
    this.ivRecordClose = ivRecordClose;
    this.llClearList = llClearList;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llSelect = llSelect;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvAfter = tvAfter;
    this.tvFail = tvFail;
    this.tvFailTip = tvFailTip;
    this.tvLeft = tvLeft;
    this.tvListTitle = tvListTitle;
    this.tvRecordEnd = tvRecordEnd;
    this.tvRecordTip1 = tvRecordTip1;
    this.tvRigh = tvRigh;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument; this is the view a caller
   * installs or attaches when the whole layout is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
   * result is attached nowhere. This fits a caller that places the root itself.
   */
  @NonNull
  public static ActivityTranslateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only so the root's layout_ attributes become LayoutParams for
   * that parent; attach is always false there. Attaching happens here through addView when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityTranslateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any attach, so a layout lacking a required id throws here even though
    // its root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a ConstraintLayout with descendants carrying all
   * 35 ids below; it inflates nothing itself.
   */
  @NonNull
  public static ActivityTranslateTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still holding the id just tried,
    // which skips the return and falls through to the error path. Reaching the return means every
    // lookup succeeded.
    missingId: {
      // id is assigned before each lookup so that it names the failing view when a break happens.
      // The lookup order decides which id is reported when several are absent: with cl_before and
      // tv_righ both missing, the message names cl_before.
      id = R.id.cl_after;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its result is cast to the declared type, so an element of the wrong class raises
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout clAfter = ViewBindings.findChildViewById(rootView, id);
      if (clAfter == null) {
        break missingId;
      }

      id = R.id.cl_before;
      ConstraintLayout clBefore = ViewBindings.findChildViewById(rootView, id);
      if (clBefore == null) {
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

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_recording;
      ConstraintLayout clRecording = ViewBindings.findChildViewById(rootView, id);
      if (clRecording == null) {
        break missingId;
      }

      id = R.id.cl_voice_record;
      // The element with this id must be a FrameLayout here, unlike the ConstraintLayout lookups
      // before it.
      FrameLayout clVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceRecord == null) {
        break missingId;
      }

      id = R.id.et_before;
      AppCompatEditText etBefore = ViewBindings.findChildViewById(rootView, id);
      if (etBefore == null) {
        break missingId;
      }

      id = R.id.iv_after_copy;
      AppCompatImageView ivAfterCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterCopy == null) {
        break missingId;
      }

      id = R.id.iv_after_play;
      AppCompatImageView ivAfterPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterPlay == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_before_clear;
      AppCompatImageView ivBeforeClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeClear == null) {
        break missingId;
      }

      id = R.id.iv_before_copy;
      AppCompatImageView ivBeforeCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeCopy == null) {
        break missingId;
      }

      id = R.id.iv_before_play;
      AppCompatImageView ivBeforePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforePlay == null) {
        break missingId;
      }

      id = R.id.iv_before_record;
      AppCompatImageView ivBeforeRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeRecord == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      // Must be a LottieAnimationView in the layout, like iv_anim above.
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

      id = R.id.iv_record_close;
      AppCompatImageView ivRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordClose == null) {
        break missingId;
      }

      id = R.id.ll_clear_list;
      LinearLayoutCompat llClearList = ViewBindings.findChildViewById(rootView, id);
      if (llClearList == null) {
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

      id = R.id.ll_select;
      LinearLayoutCompat llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The element with this id must be a MyTitleBar or a subclass for the assignment to succeed.
      MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_after;
      AppCompatTextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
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

      id = R.id.tv_list_title;
      AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_end;
      TextView tvRecordEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEnd == null) {
        break missingId;
      }

      id = R.id.tv_record_tip1;
      AppCompatTextView tvRecordTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTip1 == null) {
        break missingId;
      }

      id = R.id.tv_righ;
      TextView tvRigh = ViewBindings.findChildViewById(rootView, id);
      if (tvRigh == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a tree with a different root class
      // fails with ClassCastException even after every lookup has succeeded.
      return new ActivityTranslateTextBinding((ConstraintLayout) rootView, clAfter, clBefore,
          clConvert, clFail, clList, clRecord, clRecording, clVoiceRecord, etBefore, ivAfterCopy,
          ivAfterPlay, ivAnim, ivBeforeClear, ivBeforeCopy, ivBeforePlay, ivBeforeRecord, ivConvert,
          ivExchange, ivFail, ivFailClose, ivRecordClose, llClearList, llLeft, llRight, llSelect,
          rvList, titleBar, tvAfter, tvFail, tvFailTip, tvLeft, tvListTitle, tvRecordEnd,
          tvRecordTip1, tvRigh);
    }
    // Reached only through a break. getResourceName turns the numeric id into a string of the form
    // package:id/entry, and it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException; a layout without tv_righ, for example,
    // yields a message ending in id/tv_righ.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
