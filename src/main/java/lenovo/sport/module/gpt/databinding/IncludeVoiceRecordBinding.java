/*
 * Wraps the include_voice_record layout, whose root is a ConstraintLayout, in typed view
 * references. It is built either on its own through inflate, or by FragmentQuestionBinding.bind,
 * which passes it the view carrying id qt_voice_record. bind looks up each required child in a
 * fixed order and throws naming the first missing id. Once all children are found, the private
 * constructor stores them in final fields that are never reassigned.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import lenovo.sport.module.gpt.R;

public final class IncludeVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView etVoiceCountDown;

  @NonNull
  public final AppCompatEditText etVoiceRecord;

  @NonNull
  public final AppCompatTextView qtVoiceSend;

  @NonNull
  public final AppCompatImageView voiceRecordArrow;

  @NonNull
  public final AppCompatTextView voiceRecordCancel;

  @NonNull
  public final AppCompatTextView voiceRecordCenterCancel;

  /**
   * Same object as rootView. bind assigns the root itself here instead of searching for it, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout voiceRecordLayout;

  @NonNull
  public final FrameLayout voiceRecordStart;

  @NonNull
  public final AppCompatTextView voiceRecordTouchTips;

  @NonNull
  public final LottieAnimationView voiceRecording;

  @NonNull
  public final AppCompatTextView voiceStateTv;

  private IncludeVoiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etVoiceCountDown, @NonNull AppCompatEditText etVoiceRecord,
      @NonNull AppCompatTextView qtVoiceSend, @NonNull AppCompatImageView voiceRecordArrow,
      @NonNull AppCompatTextView voiceRecordCancel,
      @NonNull AppCompatTextView voiceRecordCenterCancel,
      @NonNull ConstraintLayout voiceRecordLayout, @NonNull FrameLayout voiceRecordStart,
      @NonNull AppCompatTextView voiceRecordTouchTips, @NonNull LottieAnimationView voiceRecording,
      @NonNull AppCompatTextView voiceStateTv) {
    this.rootView = rootView;
    this.etVoiceCountDown = etVoiceCountDown;
    this.etVoiceRecord = etVoiceRecord;
    this.qtVoiceSend = qtVoiceSend;
    this.voiceRecordArrow = voiceRecordArrow;
    this.voiceRecordCancel = voiceRecordCancel;
    this.voiceRecordCenterCancel = voiceRecordCenterCancel;
    this.voiceRecordLayout = voiceRecordLayout;
    this.voiceRecordStart = voiceRecordStart;
    this.voiceRecordTouchTips = voiceRecordTouchTips;
    this.voiceRecording = voiceRecording;
    this.voiceStateTv = voiceStateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent after inflation so that it stays the returned view. When
   * attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static IncludeVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the include's own root and not an ancestor, because the layout field is taken
   * from rootView directly and every other id is searched only beneath it.
   */
  @NonNull
  public static IncludeVoiceRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.et_voice_count_down;
      AppCompatTextView etVoiceCountDown = ViewBindings.findChildViewById(rootView, id);
      if (etVoiceCountDown == null) {
        break missingId;
      }

      id = R.id.et_voice_record;
      AppCompatEditText etVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (etVoiceRecord == null) {
        break missingId;
      }

      id = R.id.qt_voice_send;
      AppCompatTextView qtVoiceSend = ViewBindings.findChildViewById(rootView, id);
      if (qtVoiceSend == null) {
        break missingId;
      }

      id = R.id.voice_record_arrow;
      AppCompatImageView voiceRecordArrow = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordArrow == null) {
        break missingId;
      }

      id = R.id.voice_record_cancel;
      AppCompatTextView voiceRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordCancel == null) {
        break missingId;
      }

      id = R.id.voice_record_center_cancel;
      AppCompatTextView voiceRecordCenterCancel = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordCenterCancel == null) {
        break missingId;
      }

      // The cast falls in the middle of the lookup sequence. If the first six lookups pass, a root
      // of another type throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout voiceRecordLayout = (ConstraintLayout) rootView;

      id = R.id.voice_record_start;
      FrameLayout voiceRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordStart == null) {
        break missingId;
      }

      id = R.id.voice_record_touch_tips;
      AppCompatTextView voiceRecordTouchTips = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordTouchTips == null) {
        break missingId;
      }

      id = R.id.voice_recording;
      LottieAnimationView voiceRecording = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecording == null) {
        break missingId;
      }

      id = R.id.voice_state_tv;
      AppCompatTextView voiceStateTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceStateTv == null) {
        break missingId;
      }

      return new IncludeVoiceRecordBinding((ConstraintLayout) rootView, etVoiceCountDown,
          etVoiceRecord, qtVoiceSend, voiceRecordArrow, voiceRecordCancel, voiceRecordCenterCancel,
          voiceRecordLayout, voiceRecordStart, voiceRecordTouchTips, voiceRecording, voiceStateTv);
    }
    // id still holds the id whose lookup failed; for a missing voice_state_tv, the message names
    // id/voice_state_tv with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
