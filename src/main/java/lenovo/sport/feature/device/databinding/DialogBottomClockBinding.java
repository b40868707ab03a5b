/*
 * Binds the dialog_bottom_clock layout to a holder with its LinearLayoutCompat root, two text
 * views with ids btnCancel and btnOk, and a RecyclerView. Both inflate overloads inflate the
 * layout and pass it to bind, which can also wrap a view the caller inflated. bind checks
 * btnCancel, btnOk and then recyclerView, and throws a NullPointerException with the name of the
 * first id it cannot find.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class DialogBottomClockBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogBottomClockBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnOk,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomClockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. Attachment happens in the addView below, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.dialog_bottom_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomClockBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in a fixed order. For example, if only recyclerView is absent, the first two
        // lookups pass, id ends as the recyclerView id, and the message names it.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Every lookup succeeded. The cast requires the layout root to be a LinearLayoutCompat
            // and throws ClassCastException otherwise.
            return new DialogBottomClockBinding((LinearLayoutCompat) rootView, btnCancel, btnOk,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
