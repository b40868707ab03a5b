/*
 * Binds item_holder_active_rainbow, rooted at a LinearLayout, to seven descendants: a title icon,
 * a bottom LinearLayout, a MotionWeekChartView field named rainbowRingView, and four TextViews,
 * tvTime, tvTitle, tvUnit and tvValue. The inflate overloads create the tree and pass its root to
 * bind. bind finds each child by ID in the order the fields are declared. It either returns a
 * fully populated binding or throws, naming the first absent view.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.view.MotionWeekChartView;
import lenovo.sport.watch.android.R;

public final class ItemHolderActiveRainbowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icTitle;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final MotionWeekChartView rainbowRingView;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so the only way to get an instance is through bind, after all seven views have been
     * found.
     */
    private ItemHolderActiveRainbowBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView icTitle, @NonNull LinearLayout llBottom,
            @NonNull MotionWeekChartView rainbowRingView, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.icTitle = icTitle;
        this.llBottom = llBottom;
        this.rainbowRingView = rainbowRingView;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolderActiveRainbowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderActiveRainbowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false, so the result is this layout's root. Attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_holder_active_rainbow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHolderActiveRainbowBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so on a break it holds the ID of the view that
        // failed. For example, it holds R.id.tv_unit if the first five views were found and
        // tv_unit was not.
        missingId: {
            id = R.id.ic_title;
            AppCompatImageView icTitle = ViewBindings.findChildViewById(rootView, id);
            if (icTitle == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rainbowRingView;
            // The found view is assigned to MotionWeekChartView without a type check, so a view of
            // another type under this ID throws ClassCastException.
            MotionWeekChartView rainbowRingView = ViewBindings.findChildViewById(rootView, id);
            if (rainbowRingView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // LinearLayout.
            return new ItemHolderActiveRainbowBinding((LinearLayout) rootView, icTitle, llBottom,
                    rainbowRingView, tvTime, tvTitle, tvUnit, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
