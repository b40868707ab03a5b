/*
 * Binds the activity_collect_details layout, whose root is a LinearLayoutCompat, to eight typed
 * fields. The fields cover a copy button, a card, a scroll view, the title bar and four text
 * views. The entry point is either inflate, which builds the tree and forwards its root, or bind
 * on an existing tree. bind checks each id in turn and throws on the first that is absent, so a
 * built holder never has an empty field. The fields are fixed at construction, so they keep
 * pointing at the views found then.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class ActivityCollectDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnCopy;

    @NonNull
    public final CardView cvNoteType;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvAnswer;

    @NonNull
    public final AppCompatTextView tvNoteRemind;

    @NonNull
    public final AppCompatTextView tvNoteType;

    @NonNull
    public final AppCompatTextView tvQuestion;

    /**
     * The only constructor is private, so instances come from bind alone, and only after all eight
     * lookups succeed.
     */
    private ActivityCollectDetailsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnCopy, @NonNull CardView cvNoteType,
            @NonNull NestedScrollView scrollView, @NonNull MyTitleBar titleBar,
            @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvNoteRemind,
            @NonNull AppCompatTextView tvNoteType, @NonNull AppCompatTextView tvQuestion) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.cvNoteType = cvNoteType;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvAnswer = tvAnswer;
        this.tvNoteRemind = tvNoteRemind;
        this.tvNoteType = tvNoteType;
        this.tvQuestion = tvQuestion;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree. The root gets no layout params from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, so bind receives the right tree. A
        // true attachToParent then needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_collect_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labeled block to the shared throw below. Only a
        // full pass reaches the return.
        missingId: {
            id = R.id.btn_copy;
            AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) {
                break missingId;
            }
            id = R.id.cv_note_type;
            CardView cvNoteType = ViewBindings.findChildViewById(rootView, id);
            if (cvNoteType == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_answer;
            AppCompatTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvAnswer == null) {
                break missingId;
            }
            id = R.id.tv_note_remind;
            AppCompatTextView tvNoteRemind = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteRemind == null) {
                break missingId;
            }
            id = R.id.tv_note_type;
            AppCompatTextView tvNoteType = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteType == null) {
                break missingId;
            }
            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat, and any other type throws
            // ClassCastException.
            return new ActivityCollectDetailsBinding((LinearLayoutCompat) rootView, btnCopy, cvNoteType, scrollView, titleBar,
                    tvAnswer, tvNoteRemind, tvNoteType, tvQuestion);
        }
        // The lookups run in the order shown. Example: if both tv_note_type and tv_question are
        // absent, the loop breaks first on tv_note_type, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
