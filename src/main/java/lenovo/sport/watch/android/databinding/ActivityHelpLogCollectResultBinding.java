/*
 * Keeps direct references to the views of the activity_help_log_collect_result layout so callers
 * need no repeated id lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up eight required child views by id in a fixed order, then either
 * constructs an instance holding all of them or throws naming the first id it could not find.
 * Because the constructor is private and only bind calls it, every field of an instance refers to
 * a view that was found.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.progress.CircleProgressBar;
import lenovo.sport.watch.android.R;

public final class ActivityHelpLogCollectResultBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so a layout
     * with any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once, in the constructor, from a lookup in bind, and
     * keeps pointing at that same view for the life of the instance.
     */
    @NonNull
    public final CircleProgressBar circleProgress;

    @NonNull
    public final AppCompatImageView ivFail;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvProgressVal;

    @NonNull
    public final TextView tvRecollection;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitle;

    /**
     * The argument order matches the lookup order in bind. Five parameters are TextViews, so
     * swapping two of them would still compile but would bind fields to the wrong views.
     */
    private ActivityHelpLogCollectResultBinding(@NonNull ConstraintLayout rootView, @NonNull CircleProgressBar circleProgress, @NonNull AppCompatImageView ivFail, @NonNull MyTitleBar mTopBar, @NonNull TextView tvHint, @NonNull TextView tvProgressVal, @NonNull TextView tvRecollection, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.circleProgress = circleProgress;
        this.ivFail = ivFail;
        this.mTopBar = mTopBar;
        this.tvHint = tvHint;
        this.tvProgressVal = tvProgressVal;
        this.tvRecollection = tvRecollection;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is left detached and the layout_ attributes on the
     * layout's root element are not applied.
     */
    @NonNull
    public static ActivityHelpLogCollectResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpLogCollectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when a parent is given, so the returned view is
        // the layout's own root and not the parent. The parent, if any, still supplies layout
        // parameters, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_help_log_collect_result, parent, false);
        // A true flag needs a non-null parent; with a null parent this call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, provided it is a ConstraintLayout whose descendants
     * carry every required id.
     */
    @NonNull
    public static ActivityHelpLogCollectResultBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // id is declared outside the labelled block so that after a break it still holds the
            // id that failed. For example, if iv_fail is absent, id equals R.id.iv_fail at the
            // break, and tv_hint and the later views are never looked up.
            id = R.id.circleProgress;
            CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.iv_fail;
            AppCompatImageView ivFail = ViewBindings.findChildViewById(rootView, id);
            if (ivFail == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_progress_val;
            TextView tvProgressVal = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressVal == null) {
                break missingId;
            }

            id = R.id.tv_recollection;
            TextView tvRecollection = ViewBindings.findChildViewById(rootView, id);
            if (tvRecollection == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityHelpLogCollectResultBinding((ConstraintLayout) rootView, circleProgress,
                    ivFail, mTopBar, tvHint, tvProgressVal, tvRecollection, tvSkip, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown because the absent view would otherwise have to go into
        // a @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
