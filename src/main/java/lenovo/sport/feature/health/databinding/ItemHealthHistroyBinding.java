/*
 * Holds the four TextViews of the item_health_histroy layout under its LinearLayout root. Both
 * inflate overloads build the tree from the layout resource and may attach it to a parent. Both
 * then end in bind, which resolves the four views in a fixed order and fails on the first one that
 * is absent.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemHealthHistroyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvWarningInfo;

    @NonNull
    public final TextView tvWarningType;

    private ItemHealthHistroyBinding(@NonNull LinearLayout rootView, @NonNull TextView tv1,
                                     @NonNull TextView tvTime, @NonNull TextView tvWarningInfo,
                                     @NonNull TextView tvWarningType) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tvTime = tvTime;
        this.tvWarningInfo = tvWarningInfo;
        this.tvWarningType = tvWarningType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHealthHistroyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHealthHistroyBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_health_histroy, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this addView call throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHealthHistroyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in the order tv1, tvTime, tvWarningInfo, tvWarningType, and id is
            // overwritten before each one. If tvTime were missing, the break leaves id at
            // R.id.tvTime and the last two views are never searched.
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvWarningInfo;
            TextView tvWarningInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningInfo == null) {
                break missingId;
            }

            id = R.id.tvWarningType;
            TextView tvWarningType = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningType == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; any other type
            // fails with ClassCastException.
            return new ItemHealthHistroyBinding((LinearLayout) rootView, tv1, tvTime, tvWarningInfo,
                    tvWarningType);
        }
        // The message names only the first missing view, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
