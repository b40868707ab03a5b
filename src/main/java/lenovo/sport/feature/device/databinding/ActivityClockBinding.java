/*
 * Connects the clock layout to typed fields. inflate expands the layout resource and passes the
 * root to bind, which looks up five required child views by ID. These are an empty-data ImageView,
 * a LinearLayoutCompat, a title bar, a RecyclerView and a tip TextView, and they go to the private
 * constructor. If any ID is absent, binding stops at the first one and throws a
 * NullPointerException naming it.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * 闹钟
 */
public final class ActivityClockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEmptyData;

    @NonNull
    public final LinearLayoutCompat llData;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so the only route in is bind, which has already checked each view for null.
     */
    private ActivityClockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyData,
                                 @NonNull LinearLayoutCompat llData, @NonNull MyTitleBar mTopBar,
                                 @NonNull RecyclerView recyclerView, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivEmptyData = ivEmptyData;
        this.llData = llData;
        this.mTopBar = mTopBar;
        this.recyclerView = recyclerView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same root object bind received, cast to ConstraintLayout.
        return this.rootView;
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClockBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself. Attaching, when
        // requested, is done by addView with a parent that must then be non-null.
        View root = inflater.inflate(R.layout.activity_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClockBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before the lookup. A break leaves id on the first view
        // not found, in the order ivEmptyData, llData, mTopBar, recyclerView, tvTip.
        missingId:
        {
            id = R.id.ivEmptyData;
            ImageView ivEmptyData = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyData == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayoutCompat llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Runs only if all five views were found. The cast requires the layout's root element
            // to be a ConstraintLayout.
            return new ActivityClockBinding((ConstraintLayout) rootView, ivEmptyData, llData,
                    mTopBar, recyclerView, tvTip);
        }
        // Reached only through a break. The exception passes out of bind and inflate uncaught.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
