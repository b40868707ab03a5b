/*
 * Binds the activity_integration layout, with its ConstraintLayout root, to eighteen typed view
 * fields so callers can reach them without id lookups. inflate builds the tree from the layout and
 * passes the root to bind. bind fetches each required view by id in field order. The first view
 * that is absent ends the lookups and produces an exception naming its resource id. Only when all
 * eighteen are present does bind call the private constructor, so no field of an instance is ever
 * null.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityIntegrationBinding implements ViewBinding {
    /**
     * bind casts the given root to ConstraintLayout, so the layout's top element must be of that
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are final and set once in the constructor, each to the view bind found
     * under the id of the matching lookup.
     */
    @NonNull
    public final ImageView imLottery;

    @NonNull
    public final LinearLayout llNewUserTask;

    /**
     * mRecyclerView, mRecyclerView2 and mRecyclerView3 are all required. Removing any of the three
     * ids from the layout makes bind throw at that lookup.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RecyclerView mRecyclerView2;

    @NonNull
    public final RecyclerView mRecyclerView3;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvIntegral1;

    @NonNull
    public final TextView tvIntegral2;

    @NonNull
    public final TextView tvIntegral3;

    @NonNull
    public final TextView tvIntegral4;

    @NonNull
    public final TextView tvIntegral5;

    @NonNull
    public final TextView tvIntegral6;

    @NonNull
    public final TextView tvIntegral7;

    @NonNull
    public final TextView tvIntegralSgin;

    @NonNull
    public final TextView tvIntegrationExchange;

    @NonNull
    public final TextView tvIntegrationRecord;

    @NonNull
    public final TextView tvSignCount;

    /**
     * Parameters follow the same order as the lookups in bind. Eleven of them are TextViews, so a
     * swapped pair would compile silently and leave fields pointing at the wrong views.
     */
    private ActivityIntegrationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imLottery, @NonNull LinearLayout llNewUserTask, @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mRecyclerView2, @NonNull RecyclerView mRecyclerView3, @NonNull MyTitleBar mTopBar, @NonNull TextView tvIntegral, @NonNull TextView tvIntegral1, @NonNull TextView tvIntegral2, @NonNull TextView tvIntegral3, @NonNull TextView tvIntegral4, @NonNull TextView tvIntegral5, @NonNull TextView tvIntegral6, @NonNull TextView tvIntegral7, @NonNull TextView tvIntegralSgin, @NonNull TextView tvIntegrationExchange, @NonNull TextView tvIntegrationRecord, @NonNull TextView tvSignCount) {
        this.rootView = rootView;
        this.imLottery = imLottery;
        this.llNewUserTask = llNewUserTask;
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerView2 = mRecyclerView2;
        this.mRecyclerView3 = mRecyclerView3;
        this.mTopBar = mTopBar;
        this.tvIntegral = tvIntegral;
        this.tvIntegral1 = tvIntegral1;
        this.tvIntegral2 = tvIntegral2;
        this.tvIntegral3 = tvIntegral3;
        this.tvIntegral4 = tvIntegral4;
        this.tvIntegral5 = tvIntegral5;
        this.tvIntegral6 = tvIntegral6;
        this.tvIntegral7 = tvIntegral7;
        this.tvIntegralSgin = tvIntegralSgin;
        this.tvIntegrationExchange = tvIntegrationExchange;
        this.tvIntegrationRecord = tvIntegrationRecord;
        this.tvSignCount = tvSignCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the layout_ attributes on the root element are not applied and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout root itself. With
        // true, inflate would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_integration, parent, false);
        if (attachToParent) {
            // This branch dereferences parent, so a true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegrationBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // id lives outside the labelled block so it survives the break and still holds the id
            // that failed. For example, if mRecyclerView2 is missing, id equals
            // R.id.mRecyclerView2 when control leaves the block, and mRecyclerView3 through
            // tvSignCount are never looked up.
            id = R.id.imLottery;
            ImageView imLottery = ViewBindings.findChildViewById(rootView, id);
            if (imLottery == null) {
                break missingId;
            }

            id = R.id.llNewUserTask;
            LinearLayout llNewUserTask = ViewBindings.findChildViewById(rootView, id);
            if (llNewUserTask == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView2;
            RecyclerView mRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView2 == null) {
                break missingId;
            }

            id = R.id.mRecyclerView3;
            RecyclerView mRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView3 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tvIntegral;
            TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            // The ids tvIntegral and tvIntegral1 are camel case, like their fields.
            id = R.id.tvIntegral1;
            TextView tvIntegral1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral1 == null) {
                break missingId;
            }

            // From here through tv_integral7 the ids use underscores while the fields use camel
            // case, so searching the layout for the field name will not find these six ids.
            id = R.id.tv_integral2;
            TextView tvIntegral2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral2 == null) {
                break missingId;
            }

            id = R.id.tv_integral3;
            TextView tvIntegral3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral3 == null) {
                break missingId;
            }

            id = R.id.tv_integral4;
            TextView tvIntegral4 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral4 == null) {
                break missingId;
            }

            id = R.id.tv_integral5;
            TextView tvIntegral5 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral5 == null) {
                break missingId;
            }

            id = R.id.tv_integral6;
            TextView tvIntegral6 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral6 == null) {
                break missingId;
            }

            id = R.id.tv_integral7;
            TextView tvIntegral7 = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral7 == null) {
                break missingId;
            }

            // The id and the field share the spelling tvIntegralSgin, so any rename must change
            // both together.
            id = R.id.tvIntegralSgin;
            TextView tvIntegralSgin = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralSgin == null) {
                break missingId;
            }

            id = R.id.tvIntegrationExchange;
            TextView tvIntegrationExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegrationExchange == null) {
                break missingId;
            }

            id = R.id.tvIntegrationRecord;
            TextView tvIntegrationRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegrationRecord == null) {
                break missingId;
            }

            id = R.id.tvSignCount;
            TextView tvSignCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSignCount == null) {
                break missingId;
            }

            // The cast here is what requires the root to be a ConstraintLayout; any other root
            // type throws ClassCastException after all eighteen lookups have succeeded.
            return new ActivityIntegrationBinding((ConstraintLayout) rootView, imLottery, llNewUserTask,
                    mRecyclerView, mRecyclerView2, mRecyclerView3, mTopBar, tvIntegral, tvIntegral1,
                    tvIntegral2, tvIntegral3, tvIntegral4, tvIntegral5, tvIntegral6, tvIntegral7,
                    tvIntegralSgin, tvIntegrationExchange, tvIntegrationRecord, tvSignCount);
        }
        // Converts the numeric id that failed into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException because the absent view would otherwise have to fill a
        // @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
