/*
 * Binds the item_single_icon_layout layout to typed fields: a nested ConstraintLayout, a
 * ShapeableImageView and four TextViews under a ConstraintLayout root. inflate builds the view
 * tree and passes its root to bind. bind can also be called on its own with a view inflated from
 * the same layout. bind checks the six children in declaration order and stops at the first gap,
 * so a constructed binding never carries a null child view.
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

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.watch.android.R;

public final class ItemSingleIconLayoutBinding implements ViewBinding {
    /**
     * Kept private; getRoot is the only way to reach the container view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMsg;

    @NonNull
    public final ShapeableImageView ivMsg;

    @NonNull
    public final TextView tvMsgCenterDate;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgMore;

    @NonNull
    public final TextView tvMsgTitle;

    private ItemSingleIconLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMsg,
            @NonNull ShapeableImageView ivMsg, @NonNull TextView tvMsgCenterDate, @NonNull TextView tvMsgContent,
            @NonNull TextView tvMsgMore, @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.clMsg = clMsg;
        this.ivMsg = ivMsg;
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
    public static ItemSingleIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot derive layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleIconLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed on purpose: parent is used only for layout params, and the conditional
        // addView does the attaching. That addView throws if parent is null while attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_single_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleIconLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks here and skips the constructor. id is left at the ID just
        // tried, for example R.id.iv_msg when cl_msg was found but iv_msg was not.
        missingId: {
            id = R.id.cl_msg;
            ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
            if (clMsg == null) {
                break missingId;
            }

            id = R.id.iv_msg;
            ShapeableImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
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

            // Casting to ConstraintLayout throws ClassCastException if the root is a different
            // view type.
            return new ItemSingleIconLayoutBinding((ConstraintLayout) rootView, clMsg, ivMsg, tvMsgCenterDate,
                    tvMsgContent, tvMsgMore, tvMsgTitle);
        }
        // getResourceName yields the full package:type/entry name, which reads better in the error
        // than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
