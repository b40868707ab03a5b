/*
 * Binds the dialog_ai_install layout to a holder with its LinearLayoutCompat root and three
 * children: the ai_btn_install button, the ai_progressBar progress bar and the dialog_ai_loading
 * image view. Either inflate overload inflates the layout and calls bind, and bind also wraps
 * views the caller supplies. bind resolves the ids in that order and returns a holder only when
 * all three are found. Otherwise it throws a NullPointerException carrying the resource name of
 * the first absent id.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogAiInstallBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button aiBtnInstall;

    @NonNull
    public final ProgressBar aiProgressBar;

    @NonNull
    public final AppCompatImageView dialogAiLoading;

    private DialogAiInstallBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button aiBtnInstall, @NonNull ProgressBar aiProgressBar,
            @NonNull AppCompatImageView dialogAiLoading) {
        this.rootView = rootView;
        this.aiBtnInstall = aiBtnInstall;
        this.aiProgressBar = aiProgressBar;
        this.dialogAiLoading = dialogAiLoading;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiInstallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false gives the view layout params from parent without
        // adding it. The conditional addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ai_install, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiInstallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break from any check skips the constructor and jumps to the failure path with id set
        // to the view that failed. Later ids are not checked after the first failure.
        missingId: {
            id = R.id.ai_btn_install;
            Button aiBtnInstall = ViewBindings.findChildViewById(rootView, id);
            if (aiBtnInstall == null) {
                break missingId;
            }

            id = R.id.ai_progressBar;
            ProgressBar aiProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (aiProgressBar == null) {
                break missingId;
            }

            id = R.id.dialog_ai_loading;
            AppCompatImageView dialogAiLoading = ViewBindings.findChildViewById(rootView, id);
            if (dialogAiLoading == null) {
                break missingId;
            }

            // Reached only when the button, progress bar and image view were all found. A root
            // that is not a LinearLayoutCompat makes the cast throw ClassCastException.
            return new DialogAiInstallBinding((LinearLayoutCompat) rootView, aiBtnInstall,
                    aiProgressBar, dialogAiLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
