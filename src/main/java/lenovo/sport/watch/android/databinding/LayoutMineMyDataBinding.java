/*
 * Wraps one inflated copy of R.layout.layout_mine_my_data and gives typed access to four of its
 * descendants, plus the ConstraintLayout root. It follows the same flow as LayoutMineItemBinding:
 * inflate calls bind, and bind builds an instance only when every id is found, otherwise throwing
 * with the name of the first missing one. All four child ids also appear in LayoutMineItemBinding,
 * but each binding searches only its own tree.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class LayoutMineMyDataBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout llMyData;
    public final LinearLayoutCompat llMyDataContent;
    public final ConstraintLayout llMyRank;
    public final TextView myDataTv;

    private LayoutMineMyDataBinding(ConstraintLayout rootView, ConstraintLayout llMyData, LinearLayoutCompat llMyDataContent, ConstraintLayout llMyRank, TextView myDataTv) {
        this.rootView = rootView;
        this.llMyData = llMyData;
        this.llMyDataContent = llMyDataContent;
        this.llMyRank = llMyRank;
        this.myDataTv = myDataTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutMineMyDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMineMyDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the layout root that bind needs,
        // never the parent.
        View root = inflater.inflate(R.layout.layout_mine_my_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the four ids in a fixed order; id is set before each lookup so that the error names
     * the first view that is missing.
     */
    public static LayoutMineMyDataBinding bind(View rootView) {
        int id = R.id.ll_my_data;
        ConstraintLayout llMyData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_data);
        if (llMyData != null) {
            id = R.id.ll_myDataContent;
            LinearLayoutCompat llMyDataContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_myDataContent);
            if (llMyDataContent != null) {
                id = R.id.ll_my_rank;
                ConstraintLayout llMyRank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_rank);
                if (llMyRank != null) {
                    id = R.id.my_data_tv;
                    TextView myDataTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_data_tv);
                    if (myDataTv != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; a root of another class throws ClassCastException here.
                        return new LayoutMineMyDataBinding((ConstraintLayout) rootView, llMyData, llMyDataContent, llMyRank, myDataTv);
                    }
                }
            }
        }
        // Reached only on a failed lookup; for example, a missing R.id.my_data_tv yields a name
        // ending in id/my_data_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
