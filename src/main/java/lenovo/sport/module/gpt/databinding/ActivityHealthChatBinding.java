/*
 * Binds the activity_health_chat layout to fourteen typed fields under a ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up each id in alphabetical order
 * of the ids and wraps the included qt_voice_record layout in its own IncludeVoiceRecordBinding.
 * It throws on the first id it cannot find, so a returned holder has every field set. The fields
 * stay fixed after construction, and the inner views of the included layout are reached through
 * qtVoiceRecord.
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

public final class ActivityHealthChatBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, so callers can use constraint-specific APIs
     * without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chatGptSwitch;

    @NonNull
    public final LinearLayoutCompat healthChatContentLayout;

    @NonNull
    public final NestedScrollView healthChatLayout;

    @NonNull
    public final LinearLayoutCompat inputLayout;

    @NonNull
    public final LinearLayoutCompat llTemplate;

    @NonNull
    public final AppCompatImageView qtBg;

    @NonNull
    public final AppCompatEditText qtGptInput;

    @NonNull
    public final RecyclerView qtGptRv;

    @NonNull
    public final AppCompatImageView qtGptSend;

    @NonNull
    public final AppCompatTextView qtGptSpeak;

    @NonNull
    public final MyTitleBar qtTitle;

    /**
     * A nested binding, not a View. The included layout's views hang off this object's fields.
     */
    @NonNull
    public final IncludeVoiceRecordBinding qtVoiceRecord;

    @NonNull
    public final RecyclerView rvTemplateQuestion;

    @NonNull
    public final AppCompatTextView tvRefreshTemplate;

    private ActivityHealthChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView chatGptSwitch,
            @NonNull LinearLayoutCompat healthChatContentLayout,
            @NonNull NestedScrollView healthChatLayout, @NonNull LinearLayoutCompat inputLayout,
            @NonNull LinearLayoutCompat llTemplate, @NonNull AppCompatImageView qtBg,
            @NonNull AppCompatEditText qtGptInput, @NonNull RecyclerView qtGptRv,
            @NonNull AppCompatImageView qtGptSend, @NonNull AppCompatTextView qtGptSpeak,
            @NonNull MyTitleBar qtTitle, @NonNull IncludeVoiceRecordBinding qtVoiceRecord,
            @NonNull RecyclerView rvTemplateQuestion,
            @NonNull AppCompatTextView tvRefreshTemplate) {
        this.rootView = rootView;
        this.chatGptSwitch = chatGptSwitch;
        this.healthChatContentLayout = healthChatContentLayout;
        this.healthChatLayout = healthChatLayout;
        this.inputLayout = inputLayout;
        this.llTemplate = llTemplate;
        this.qtBg = qtBg;
        this.qtGptInput = qtGptInput;
        this.qtGptRv = qtGptRv;
        this.qtGptSend = qtGptSend;
        this.qtGptSpeak = qtGptSpeak;
        this.qtTitle = qtTitle;
        this.qtVoiceRecord = qtVoiceRecord;
        this.rvTemplateQuestion = rvTemplateQuestion;
        this.tvRefreshTemplate = tvRefreshTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthChatBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root for bind. attachToParent true then requires a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_health_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthChatBinding bind(@NonNull View rootView) {
        // After a failed check, id still holds the id being looked up, so the throw below can name
        // it.
        int id;
        missingId: {
            id = R.id.chat_gpt_switch;
            // The result is assigned to a typed variable, so a view with this id but another class
            // throws ClassCastException instead of breaking out.
            AppCompatImageView chatGptSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chatGptSwitch == null) {
                break missingId;
            }
            id = R.id.health_chat_content_layout;
            LinearLayoutCompat healthChatContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (healthChatContentLayout == null) {
                break missingId;
            }
            id = R.id.health_chat_layout;
            NestedScrollView healthChatLayout = ViewBindings.findChildViewById(rootView, id);
            if (healthChatLayout == null) {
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
            id = R.id.qt_bg;
            AppCompatImageView qtBg = ViewBindings.findChildViewById(rootView, id);
            if (qtBg == null) {
                break missingId;
            }
            id = R.id.qt_gpt_input;
            AppCompatEditText qtGptInput = ViewBindings.findChildViewById(rootView, id);
            if (qtGptInput == null) {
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
            // Fetched as a plain View, because the included layout's root type is left to
            // IncludeVoiceRecordBinding.bind.
            View qtVoiceRecord = ViewBindings.findChildViewById(rootView, id);
            if (qtVoiceRecord == null) {
                break missingId;
            }
            // The nested binding is built before rv_template_question and tv_refresh_template are
            // checked. If either of those is missing, this binding is discarded when bind throws.
            IncludeVoiceRecordBinding binding_qtVoiceRecord = IncludeVoiceRecordBinding.bind(qtVoiceRecord);
            id = R.id.rv_template_question;
            RecyclerView rvTemplateQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rvTemplateQuestion == null) {
                break missingId;
            }
            id = R.id.tv_refresh_template;
            AppCompatTextView tvRefreshTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshTemplate == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout, and the argument order
            // must match the constructor's parameter list.
            return new ActivityHealthChatBinding((ConstraintLayout) rootView, chatGptSwitch, healthChatContentLayout,
                    healthChatLayout, inputLayout, llTemplate, qtBg, qtGptInput, qtGptRv, qtGptSend, qtGptSpeak,
                    qtTitle, binding_qtVoiceRecord, rvTemplateQuestion, tvRefreshTemplate);
        }
        // Example: if both qt_gpt_send and tv_refresh_template are absent, the block breaks at
        // qt_gpt_send, which is checked earlier. Only qt_gpt_send's resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
