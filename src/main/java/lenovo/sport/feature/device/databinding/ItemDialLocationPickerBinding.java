/*
 * Holds typed references to the views of the item_dial_location_picker layout: a card, a
 * ConstraintLayout container, a content image and a selected marker, under a FrameLayout root.
 * inflate builds the tree and passes it to bind, while bind alone attaches to an existing tree.
 * bind resolves the four children in a fixed order and stops at the first missing one with a
 * NullPointerException naming it.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/**
 * Instances exist only through inflate or bind, as the constructor is private.
 */
public final class ItemDialLocationPickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final AppCompatImageView ivSelected;

    private ItemDialLocationPickerBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView, @NonNull ConstraintLayout clContainer,
            @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivSelected) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clContainer = clContainer;
        this.ivContent = ivContent;
        this.ivSelected = ivSelected;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself; the parent only shapes its layout
        // params, and any attaching is left to the next step.
        View root = inflater.inflate(R.layout.item_dial_location_picker, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialLocationPickerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // Lookups run card_view, cl_container, iv_content, iv_selected; because id is set before
        // each, a break leaves id on the first one missing, for example cl_container if only
        // card_view was found.
        missingId: {
            id = R.id.card_view;
            // ViewBindings searches the subtrees of rootView's children, not rootView itself.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.iv_content;
            AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a FrameLayout.
            return new ItemDialLocationPickerBinding((FrameLayout) rootView, cardView, clContainer,
                    ivContent, ivSelected);
        }
        // The id becomes its full resource name so the exception says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
