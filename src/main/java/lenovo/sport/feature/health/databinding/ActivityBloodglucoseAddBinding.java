/*
 * Binds the views of the activity_bloodglucose_add layout, a list, a scale view, a title bar and
 * several date, time and value rows, to final fields. inflate creates the layout without attaching
 * it early and defers to bind. bind resolves ten required descendants one after another and aborts
 * on the first absent one with a NullPointerException carrying its resource name. Because the
 * constructor is reachable only from bind, every instance has all fields set to non-null views
 * under a LinearLayoutCompat root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.commonui.view.ScaleView;
import lenovo.sport.feature.health.R;

public final class ActivityBloodglucoseAddBinding implements ViewBinding {
    /**
     * Layout root exposed through getRoot; the child fields below are its descendants.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RecyclerView rvTypeTime;

    /**
     * Typed as the project's ScaleView, so the layout must declare that same class at scale_view.
     * Otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ScaleView scaleView;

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
     * Stores what bind found. No further checks happen here, since bind already rejected any null
     * view.
     */
    private ActivityBloodglucoseAddBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout llDate, @NonNull LinearLayout llTime,
            @NonNull RecyclerView rvTypeTime, @NonNull ScaleView scaleView,
            @NonNull MyTitleBar titleBar, @NonNull TextView tvAdd, @NonNull TextView tvDate,
            @NonNull TextView tvTime, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.llDate = llDate;
        this.llTime = llTime;
        this.rvTypeTime = rvTypeTime;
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
    public static ActivityBloodglucoseAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment. The caller must add getRoot()
        // to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodglucoseAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. Inflating with
        // true would return the parent instead of the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_bloodglucose_add, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this addView call throw, so callers
            // must pair true with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBloodglucoseAddBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out with its id and throw.
        int id;
        // The labeled block replaces ten nested ifs. Any failed lookup jumps past the return to
        // the error path, leaving id set to the failing view's id. If both tv_date and tv_unit are
        // absent, tv_date is reported because it is checked first.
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

            id = R.id.rv_type_time;
            RecyclerView rvTypeTime = ViewBindings.findChildViewById(rootView, id);
            if (rvTypeTime == null) {
                break missingId;
            }

            id = R.id.scale_view;
            // Each lookup walks the child subtrees of rootView, not rootView itself.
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

            // The root cast runs only after all children were found. A root of another type passes
            // the lookups but fails here with ClassCastException.
            return new ActivityBloodglucoseAddBinding((LinearLayoutCompat) rootView, llDate, llTime,
                    rvTypeTime, scaleView, titleBar, tvAdd, tvDate, tvTime, tvUnit, tvValue);
        }
        // Only a break reaches this line. The resource name turns the numeric id into a readable
        // package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
