/*
 * Ties the activity_integrationrecord layout, with its LinearLayout root, to a RecyclerView, a
 * MyTitleBar and a SmartRefreshLayout found by id. inflate builds the tree and passes the root to
 * bind. bind looks up the three views in field order and throws with the resource name of the
 * first one that is absent. When all three are present, bind constructs the instance through the
 * private constructor.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.watch.android.R;

public final class ActivityIntegrationrecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Reached only from bind, after each view argument has been checked for null.
     */
    private ActivityIntegrationrecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mTopBar = mTopBar;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntegrationrecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegrationrecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root even when a
        // parent is given, which is what bind expects. The parent only lends layout parameters.
        View root = inflater.inflate(R.layout.activity_integrationrecord, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegrationrecordBinding bind(@NonNull View rootView) {
        // The first missing view breaks out to the exception below.
        int id;
        missingId:
        {
            // If mRecyclerView and mTopBar are found but smartRefreshLayout is not, id holds
            // R.id.smartRefreshLayout at the break, so the exception names that view.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Casting here requires the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityIntegrationrecordBinding((LinearLayout) rootView, mRecyclerView,
                    mTopBar, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
