/*
 * Gives typed access to the RecyclerView and title bar of the activity_applicationmarket layout,
 * whose root is a LinearLayout. inflate builds the tree and calls bind, which throws if either
 * view is absent.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityApplicationmarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * Private; bind calls it only after both lookups succeed.
     */
    private ActivityApplicationmarketBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRecyclerView, @NonNull MyTitleBar mTopBar) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.mTopBar = mTopBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApplicationmarketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes give no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApplicationmarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated root; attachToParent true requires a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_applicationmarket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApplicationmarketBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names the view in the error below.
        int id;
        missingId: {
            // mRecyclerView is checked before mTopBar, so with both absent the error names
            // mRecyclerView.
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

            // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
            return new ActivityApplicationmarketBinding((LinearLayout) rootView, mRecyclerView, mTopBar);
        }
        // Example: if only mTopBar is missing, id equals R.id.mTopBar and the message ends with a
        // name of the form package:id/mTopBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
