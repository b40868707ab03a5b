/*
 * Binds the views of the activity_weight_add layout to typed fields, including the date and time
 * rows, the scale view, the title bar and the text views for add, date, time, unit and value.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up each
 * of the nine children in a fixed order and throws on the first one that is absent. Only a fully
 * found set reaches the private constructor, and the LinearLayoutCompat root is returned by
 * getRoot.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.ScaleView;
import lenovo.sport.feature.health.R;

public final class ActivityWeightAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final ScaleView scaleView;

    /**
     * Looked up under title_bar, while the other bindings in this package look up their title bar
     * under mTopBar.
     */
    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvValue;

    /**
     * Only bind calls this, after each view was found, so every public field is non-null once an
     * instance exists.
     */
    private ActivityWeightAddBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout llDate, @NonNull LinearLayout llTime,
            @NonNull ScaleView scaleView, @NonNull MyTitleBar titleBar, @NonNull TextView tvAdd,
            @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvUnit,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.llDate = llDate;
        this.llTime = llTime;
        this.scaleView = scaleView;
        this.titleBar = titleBar;
        this.tvAdd = tvAdd;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeightAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeightAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the return value is the layout root; the
        // parent, when given, is used for layout params.
        View root = inflater.inflate(R.layout.activity_weight_add, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeightAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run from ll_date to tv_value, so if scale_view and tv_unit are both absent,
        // the block breaks at scale_view and that id is reported.
        missingId: {
            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.scale_view;
            ScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
            if (scaleView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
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

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a LinearLayoutCompat.
            return new ActivityWeightAddBinding((LinearLayoutCompat) rootView, llDate, llTime, scaleView, titleBar, tvAdd, tvDate, tvTime, tvUnit, tvValue);
        }
        // Maps the failing id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails by throwing rather than returning null, so callers never get a binding with an
        // unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
