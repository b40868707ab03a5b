/*
 * Binds the dialog_ai_generation layout to a holder with its LinearLayoutCompat root, the
 * dialog_ai_loading image view and the dialog_know_btn text view. Inflation through either inflate
 * overload ends in bind, and bind can also wrap a view the caller inflated. bind checks
 * dialog_ai_loading before dialog_know_btn, so when both are absent the exception names
 * dialog_ai_loading.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogAiGenerationBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView dialogAiLoading;

    @NonNull
    public final AppCompatTextView dialogKnowBtn;

    private DialogAiGenerationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView dialogAiLoading, @NonNull AppCompatTextView dialogKnowBtn) {
        this.rootView = rootView;
        this.dialogAiLoading = dialogAiLoading;
        this.dialogKnowBtn = dialogKnowBtn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiGenerationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params here. The view joins parent through the
        // addView below, which fails if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ai_generation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiGenerationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before each lookup so that a break carries the id of the view just
        // found missing to the exception below.
        missingId: {
            id = R.id.dialog_ai_loading;
            AppCompatImageView dialogAiLoading = ViewBindings.findChildViewById(rootView, id);
            if (dialogAiLoading == null) {
                break missingId;
            }

            id = R.id.dialog_know_btn;
            AppCompatTextView dialogKnowBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogKnowBtn == null) {
                break missingId;
            }

            // Both lookups succeeded. The root must be a LinearLayoutCompat or the cast throws
            // ClassCastException.
            return new DialogAiGenerationBinding((LinearLayoutCompat) rootView, dialogAiLoading,
                    dialogKnowBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
