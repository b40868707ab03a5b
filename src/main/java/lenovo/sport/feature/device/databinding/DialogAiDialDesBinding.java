/*
 * Binds the dialog_ai_dial_des layout to a holder with its LinearLayoutCompat root and the
 * dialog_know_btn text view. The inflate overloads inflate the layout and pass it to bind, which
 * also accepts an existing view. bind either returns a holder with both views set or throws a
 * NullPointerException naming dialog_know_btn.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogAiDialDesBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView dialogKnowBtn;

    private DialogAiDialDesBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatTextView dialogKnowBtn) {
        this.rootView = rootView;
        this.dialogKnowBtn = dialogKnowBtn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiDialDesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiDialDesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attachment is left to the explicit addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_ai_dial_des, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiDialDesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_know_btn;
            AppCompatTextView dialogKnowBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogKnowBtn == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayoutCompat; any other root type makes this
            // cast throw ClassCastException.
            return new DialogAiDialDesBinding((LinearLayoutCompat) rootView, dialogKnowBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
