/*
 * Binds the item_systemmessage layout to typed fields: an avatar ShapeableImageView, a nested
 * LinearLayout and four TextViews beneath a LinearLayout root. The inflate overloads create the
 * view tree and delegate to bind. bind finds each child by ID in a fixed order and throws on the
 * first it cannot resolve. Only a complete set of six children reaches the private constructor.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.watch.android.R;

public final class ItemSystemmessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Reached only from bind, once all six child lookups have succeeded.
     */
    private ItemSystemmessageBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivAvatar,
            @NonNull LinearLayout llMain, @NonNull TextView tvContent, @NonNull TextView tvCount,
            @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llMain = llMain;
        this.tvContent = tvContent;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a free-standing view: there is no parent for layout params and nothing is
     * attached.
     */
    @NonNull
    public static ItemSystemmessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemmessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call so that the parent serves only for layout params.
        // The addView below attaches when asked, and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_systemmessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemmessageBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // The block exits by break on the first null lookup, leaving id set to that view's ID.
        // With ivAvatar, ll_main and tv_content present but tv_count absent, the error names
        // tv_count.
        missingId: {
            id = R.id.ivAvatar;
            ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemSystemmessageBinding((LinearLayout) rootView, ivAvatar, llMain, tvContent, tvCount, tvName,
                    tvTime);
        }
        // The resource name replaces the bare integer ID so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
