/*
 * Binds item_holder_annual_report, rooted at a ConstraintLayout, to one AppCompatTextView and
 * exposes the root itself as clAnnualReport. Both inflate overloads build the tree and call bind,
 * which returns the binding or throws when the text view is missing.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

public final class ItemHolderAnnualReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAnnualReport;

    @NonNull
    public final AppCompatTextView tvItemAnnualText;

    private ItemHolderAnnualReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAnnualReport,
            @NonNull AppCompatTextView tvItemAnnualText) {
        this.rootView = rootView;
        this.clAnnualReport = clAnnualReport;
        this.tvItemAnnualText = tvItemAnnualText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHolderAnnualReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHolderAnnualReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_holder_annual_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHolderAnnualReportBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // clAnnualReport is the root cast, not a lookup, so it is taken before any ID is
            // assigned and cannot trigger the missing-view path.
            ConstraintLayout clAnnualReport = (ConstraintLayout) rootView;

            // This is the only assignment to id, and it comes before the only break, which
            // satisfies Java's definite-assignment rule for the use of id after the block.
            id = R.id.tv_item_annual_text;
            AppCompatTextView tvItemAnnualText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAnnualText == null) {
                break missingId;
            }

            return new ItemHolderAnnualReportBinding((ConstraintLayout) rootView, clAnnualReport,
                    tvItemAnnualText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
