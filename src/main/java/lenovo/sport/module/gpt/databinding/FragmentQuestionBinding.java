/*
 * Holds typed references to the views of the fragment_question layout, so callers reach them
 * without looking each one up again. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or calls bind directly on a root that is
 * already inflated. bind looks up each required id in a fixed order and wraps the included
 * voice-record subtree in its own IncludeVoiceRecordBinding. It builds the holder only once every
 * lookup has succeeded, and otherwise throws naming the first id it could not find. All fields are
 * final and are set once in the private constructor, so a holder never changes after bind returns
 * it.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

/**
 * Instances come only from bind because the constructor is private, and each public field refers
 * to a view that bind has already found to be present.
 */
public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout only after all child lookups succeed, so a root of another type fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatGptSwitch;

  @NonNull
  public final LinearLayoutCompat inputLayout;

  @NonNull
  public final LinearLayoutCompat llTemplate;

  @NonNull
  public final LinearLayoutCompat ptTableLayout;

  @NonNull
  public final AppCompatImageView qtBg;

  @NonNull
  public final LinearLayoutCompat qtGptContentLayout;

  @NonNull
  public final AppCompatEditText qtGptInput;

  @NonNull
  public final NestedScrollView qtGptLayout;

  @NonNull
  public final RecyclerView qtGptRv;

  @NonNull
  public final AppCompatImageView qtGptSend;

  @NonNull
  public final AppCompatTextView qtGptSpeak;

  @NonNull
  public final MyTitleBar qtTitle;

  /**
   * Stored as a nested holder rather than a plain view, so the included layout's children are
   * reached through this object's fields. Its getRoot is the view carrying id qt_voice_record.
   */
  @NonNull
  public final IncludeVoiceRecordBinding qtVoiceRecord;

  @NonNull
  public final RecyclerView rvTemplateQuestion;

  @NonNull
  public final AppCompatTextView textCreate;

  @NonNull
  public final AppCompatTextView textQt;

  @NonNull
  public final AppCompatTextView tvRefreshTemplate;

  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatGptSwitch, @NonNull LinearLayoutCompat inputLayout,
      @NonNull LinearLayoutCompat llTemplate, @NonNull LinearLayoutCompat ptTableLayout,
      @NonNull AppCompatImageView qtBg, @NonNull LinearLayoutCompat qtGptContentLayout,
      @NonNull AppCompatEditText qtGptInput, @NonNull NestedScrollView qtGptLayout,
      @NonNull RecyclerView qtGptRv, @NonNull AppCompatImageView qtGptSend,
      @NonNull AppCompatTextView qtGptSpeak, @NonNull MyTitleBar qtTitle,
      @NonNull IncludeVoiceRecordBinding qtVoiceRecord, @NonNull RecyclerView rvTemplateQuestion,
      @NonNull AppCompatTextView textCreate, @NonNull AppCompatTextView textQt,
      @NonNull AppCompatTextView tvRefreshTemplate) {
    this.rootView = rootView;
    this.chatGptSwitch = chatGptSwitch;
    this.inputLayout = inputLayout;
    this.llTemplate = llTemplate;
    this.ptTableLayout = ptTableLayout;
    this.qtBg = qtBg;
    this.qtGptContentLayout = qtGptContentLayout;
    this.qtGptInput = qtGptInput;
    this.qtGptLayout = qtGptLayout;
    this.qtGptRv = qtGptRv;
    this.qtGptSend = qtGptSend;
    this.qtGptSpeak = qtGptSpeak;
    this.qtTitle = qtTitle;
    this.qtVoiceRecord = qtVoiceRecord;
    this.rvTemplateQuestion = rvTemplateQuestion;
    this.textCreate = textCreate;
    this.textQt = textQt;
    this.tvRefreshTemplate = tvRefreshTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself.
   * Passing parent still lets the inflater build layout parameters that suit it. When
   * attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    // Adding the root after inflation keeps it as the returned view, so bind gets the layout's own
    // root; inflating with attachToRoot true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one that is absent, so only that id is
   * reported even if several are missing. Lookups go through ViewBindings.findChildViewById, which
   * searches the descendants of rootView rather than rootView itself.
   */
  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.chat_gpt_switch;
      AppCompatImageView chatGptSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatGptSwitch == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayoutCompat inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayoutCompat llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.pt_table_layout;
      LinearLayoutCompat ptTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptTableLayout == null) {
        break missingId;
      }

      id = R.id.qt_bg;
      AppCompatImageView qtBg = ViewBindings.findChildViewById(rootView, id);
      if (qtBg == null) {
        break missingId;
      }

      id = R.id.qt_gpt_content_layout;
      LinearLayoutCompat qtGptContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtGptContentLayout == null) {
        break missingId;
      }

      id = R.id.qt_gpt_input;
      AppCompatEditText qtGptInput = ViewBindings.findChildViewById(rootView, id);
      if (qtGptInput == null) {
        break missingId;
      }

      id = R.id.qt_gpt_layout;
      NestedScrollView qtGptLayout = ViewBindings.findChildViewById(rootView, id);
      if (qtGptLayout == null) {
        break missingId;
      }

      id = R.id.qt_gpt_rv;
      RecyclerView qtGptRv = ViewBindings.findChildViewById(rootView, id);
      if (qtGptRv == null) {
        break missingId;
      }

      id = R.id.qt_gpt_send;
      AppCompatImageView qtGptSend = ViewBindings.findChildViewById(rootView, id);
      if (qtGptSend == null) {
        break missingId;
      }

      id = R.id.qt_gpt_speak;
      AppCompatTextView qtGptSpeak = ViewBindings.findChildViewById(rootView, id);
      if (qtGptSpeak == null) {
        break missingId;
      }

      id = R.id.qt_title;
      MyTitleBar qtTitle = ViewBindings.findChildViewById(rootView, id);
      if (qtTitle == null) {
        break missingId;
      }

      id = R.id.qt_voice_record;
      // The include is found as a plain View and then bound separately. If its own children are
      // missing, IncludeVoiceRecordBinding.bind throws first, naming an id from the included
      // layout rather than one from this list.
      View qtVoiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (qtVoiceRecord == null) {
        break missingId;
      }
      IncludeVoiceRecordBinding binding_qtVoiceRecord = IncludeVoiceRecordBinding.bind(qtVoiceRecord);

      id = R.id.rv_template_question;
      RecyclerView rvTemplateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplateQuestion == null) {
        break missingId;
      }

      id = R.id.text_create;
      AppCompatTextView textCreate = ViewBindings.findChildViewById(rootView, id);
      if (textCreate == null) {
        break missingId;
      }

      id = R.id.text_qt;
      AppCompatTextView textQt = ViewBindings.findChildViewById(rootView, id);
      if (textQt == null) {
        break missingId;
      }

      id = R.id.tv_refresh_template;
      AppCompatTextView tvRefreshTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTemplate == null) {
        break missingId;
      }

      return new FragmentQuestionBinding((ConstraintLayout) rootView, chatGptSwitch, inputLayout,
          llTemplate, ptTableLayout, qtBg, qtGptContentLayout, qtGptInput, qtGptLayout, qtGptRv,
          qtGptSend, qtGptSpeak, qtTitle, binding_qtVoiceRecord, rvTemplateQuestion, textCreate,
          textQt, tvRefreshTemplate);
    }
    // Reached only through break, when id still holds the last id tried. getResourceName turns it
    // into a readable package:type/entry name; for example, with no qt_gpt_rv view the message
    // ends in id/qt_gpt_rv after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
