/*
 * Binds the item_text_layout layout to typed fields: a nested ConstraintLayout and four TextViews
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind, and bind may also
 * be used directly on an existing root. bind looks up the five children one by one and throws on
 * the first missing one, so the constructor only ever receives non-null views.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemTextLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMsg;

    @NonNull
    public final TextView tvMsgCenterDate;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgMore;

    @NonNull
    public final TextView tvMsgTitle;

    private ItemTextLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMsg,
            @NonNull TextView tvMsgCenterDate, @NonNull TextView tvMsgContent, @NonNull TextView tvMsgMore,
            @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.clMsg = clMsg;
        this.tvMsgCenterDate = tvMsgCenterDate;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgMore = tvMsgMore;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root is left unattached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; parent is passed only for layout params. addView
        // attaches when requested and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.item_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Any null result breaks out here with id naming the view just tried. If cl_msg and
        // tv_msg_center_date resolve but tv_msg_content does not, tv_msg_content is reported.
        // Lookups search the root's children, not the root itself.
        missingId: {
            id = R.id.cl_msg;
            ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
            if (clMsg == null) {
                break missingId;
            }

            id = R.id.tv_msg_center_date;
            TextView tvMsgCenterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCenterDate == null) {
                break missingId;
            }

            id = R.id.tv_msg_content;
            TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_more;
            TextView tvMsgMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgMore == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTitle == null) {
                break missingId;
            }

            // ClassCastException results if the root is not a ConstraintLayout.
            return new ItemTextLayoutBinding((ConstraintLayout) rootView, clMsg, tvMsgCenterDate, tvMsgContent,
                    tvMsgMore, tvMsgTitle);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
