/*
 * Holds direct references to the three required child views of the activity_help_result layout,
 * whose root is a LinearLayoutCompat. inflate builds the tree from that layout and hands its root
 * to bind. bind looks up issue_code, iv_cv_feedback and mTopBar in that order. It stops at the
 * first one that is absent and throws with that view's resource name; otherwise it constructs the
 * instance.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityHelpResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView issueCode;

    @NonNull
    public final ImageView ivCvFeedback;

    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * Private, so only bind can construct an instance, and only after every argument has passed
     * its null check.
     */
    private ActivityHelpResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView issueCode, @NonNull ImageView ivCvFeedback, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.issueCode = issueCode;
        this.ivCvFeedback = ivCvFeedback;
        this.mTopBar = mTopBar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. With true, inflate would return the
        // parent instead, and bind would then search the parent rather than this layout.
        View root = inflater.inflate(R.layout.activity_help_result, parent, false);
        if (attachToParent) {
            // attachToParent may be true only when parent is non-null; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpResultBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // If issue_code is found but iv_cv_feedback is not, id still holds R.id.iv_cv_feedback
            // at the break, so the exception names that view and mTopBar is never looked up.
            id = R.id.issue_code;
            TextView issueCode = ViewBindings.findChildViewById(rootView, id);
            if (issueCode == null) {
                break missingId;
            }

            id = R.id.iv_cv_feedback;
            ImageView ivCvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivCvFeedback == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayoutCompat; any other root type throws
            // ClassCastException here.
            return new ActivityHelpResultBinding((LinearLayoutCompat) rootView, issueCode, ivCvFeedback,
                    mTopBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
