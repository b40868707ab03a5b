/*
 * Binds the layout_heart_card_tips layout to typed fields under a LinearLayout root. There are
 * three LinearLayouts whose IDs name high, normal and speed heart rate, and for each of those
 * names a content, number and state TextView. The inflate overloads build the tree and pass it to
 * bind, which also works on a view inflated elsewhere. bind looks up all twelve children in a
 * fixed order and throws on the first one missing, so the private constructor only ever sees a
 * complete set.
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

import lenovo.sport.watch.android.R;

public final class LayoutHeartCardTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llHighHeartRate;

    @NonNull
    public final LinearLayout llNormalHeartRate;

    @NonNull
    public final LinearLayout llSpeedHeartRate;

    @NonNull
    public final TextView tvHighContent;

    @NonNull
    public final TextView tvHighNumber;

    @NonNull
    public final TextView tvHighState;

    @NonNull
    public final TextView tvNormalContent;

    @NonNull
    public final TextView tvNormalNumber;

    @NonNull
    public final TextView tvNormalState;

    @NonNull
    public final TextView tvSpeedContent;

    @NonNull
    public final TextView tvSpeedNumber;

    @NonNull
    public final TextView tvSpeedState;

    /**
     * Private; reached only from bind after all twelve lookups succeeded, and it just stores each
     * view.
     */
    private LayoutHeartCardTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHighHeartRate,
            @NonNull LinearLayout llNormalHeartRate, @NonNull LinearLayout llSpeedHeartRate,
            @NonNull TextView tvHighContent, @NonNull TextView tvHighNumber, @NonNull TextView tvHighState,
            @NonNull TextView tvNormalContent, @NonNull TextView tvNormalNumber, @NonNull TextView tvNormalState,
            @NonNull TextView tvSpeedContent, @NonNull TextView tvSpeedNumber, @NonNull TextView tvSpeedState) {
        this.rootView = rootView;
        this.llHighHeartRate = llHighHeartRate;
        this.llNormalHeartRate = llNormalHeartRate;
        this.llSpeedHeartRate = llSpeedHeartRate;
        this.tvHighContent = tvHighContent;
        this.tvHighNumber = tvHighNumber;
        this.tvHighState = tvHighState;
        this.tvNormalContent = tvNormalContent;
        this.tvNormalNumber = tvNormalNumber;
        this.tvNormalState = tvNormalState;
        this.tvSpeedContent = tvSpeedContent;
        this.tvSpeedNumber = tvSpeedNumber;
        this.tvSpeedState = tvSpeedState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeartCardTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeartCardTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false goes to the inflater even when attaching, so parent only supplies layout params.
        // The explicit addView then attaches, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_heart_card_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeartCardTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be reported by name.
        int id;
        // Every null lookup breaks out of this block, skipping the constructor, and id keeps the
        // ID of that lookup. The LinearLayouts are checked first, then the TextViews. If all three
        // LinearLayouts are found but tv_high_content is not, the error names tv_high_content even
        // if later views are missing too.
        missingId: {
            // findChildViewById searches the root's descendants, excluding the root itself, so a
            // root with no children fails right here.
            id = R.id.ll_high_heart_rate;
            LinearLayout llHighHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (llHighHeartRate == null) {
                break missingId;
            }

            id = R.id.ll_normal_heart_rate;
            LinearLayout llNormalHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (llNormalHeartRate == null) {
                break missingId;
            }

            id = R.id.ll_speed_heart_rate;
            LinearLayout llSpeedHeartRate = ViewBindings.findChildViewById(rootView, id);
            if (llSpeedHeartRate == null) {
                break missingId;
            }

            // From here the TextViews are checked in groups of three per prefix: high, then
            // normal, then speed, each as content, number, state.
            id = R.id.tv_high_content;
            TextView tvHighContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHighContent == null) {
                break missingId;
            }

            id = R.id.tv_high_number;
            TextView tvHighNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHighNumber == null) {
                break missingId;
            }

            id = R.id.tv_high_state;
            TextView tvHighState = ViewBindings.findChildViewById(rootView, id);
            if (tvHighState == null) {
                break missingId;
            }

            id = R.id.tv_normal_content;
            TextView tvNormalContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalContent == null) {
                break missingId;
            }

            id = R.id.tv_normal_number;
            TextView tvNormalNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalNumber == null) {
                break missingId;
            }

            id = R.id.tv_normal_state;
            TextView tvNormalState = ViewBindings.findChildViewById(rootView, id);
            if (tvNormalState == null) {
                break missingId;
            }

            id = R.id.tv_speed_content;
            TextView tvSpeedContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedContent == null) {
                break missingId;
            }

            id = R.id.tv_speed_number;
            TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedNumber == null) {
                break missingId;
            }

            id = R.id.tv_speed_state;
            TextView tvSpeedState = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedState == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a LinearLayout,
            // even with every child present.
            return new LayoutHeartCardTipsBinding((LinearLayout) rootView, llHighHeartRate, llNormalHeartRate,
                    llSpeedHeartRate, tvHighContent, tvHighNumber, tvHighState, tvNormalContent, tvNormalNumber,
                    tvNormalState, tvSpeedContent, tvSpeedNumber, tvSpeedState);
        }
        // The resource name makes the message readable, for example naming tv_speed_state rather
        // than printing its integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
