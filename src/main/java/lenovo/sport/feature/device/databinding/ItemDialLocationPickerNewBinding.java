/*
 * Holds typed references to the views of the item_dial_location_picker_new layout: a card, a
 * ConstraintLayout container, a selected marker, top, center and bottom style images and the
 * LinearLayoutCompat that holds the style images, all under a FrameLayout root. inflate builds the
 * layout and passes it to bind; bind can also be called on a tree that already exists. bind
 * resolves all seven children in a fixed order and stops at the first one missing. Each field is
 * final, so a view replaced later in the tree is not reflected here.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class ItemDialLocationPickerNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final AppCompatImageView ivStyleBottom;

    @NonNull
    public final AppCompatImageView ivStyleCenter;

    @NonNull
    public final AppCompatImageView ivStyleTop;

    @NonNull
    public final LinearLayoutCompat llStyle;

    /**
     * Private, so every instance comes through bind, which has already checked each argument for
     * null.
     */
    private ItemDialLocationPickerNewBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardView, @NonNull ConstraintLayout clContainer,
            @NonNull AppCompatImageView ivSelected, @NonNull AppCompatImageView ivStyleBottom,
            @NonNull AppCompatImageView ivStyleCenter, @NonNull AppCompatImageView ivStyleTop,
            @NonNull LinearLayoutCompat llStyle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clContainer = clContainer;
        this.ivSelected = ivSelected;
        this.ivStyleBottom = ivStyleBottom;
        this.ivStyleCenter = ivStyleCenter;
        this.ivStyleTop = ivStyleTop;
        this.llStyle = llStyle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialLocationPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout params are not built, so its layout attributes wait
        // until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialLocationPickerNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root and lets the parent only
        // supply layout params; attaching is handled below.
        View root = inflater.inflate(R.layout.item_dial_location_picker_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialLocationPickerNewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is updated before each of the seven lookups, so whichever lookup fails first is the
        // one named in the exception; if every view up to iv_style_center is found but
        // iv_style_top is not, iv_style_top is reported.
        missingId: {
            id = R.id.card_view;
            // ViewBindings looks through the subtrees of rootView's children, not rootView itself.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.iv_style_bottom;
            AppCompatImageView ivStyleBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleBottom == null) {
                break missingId;
            }

            id = R.id.iv_style_center;
            AppCompatImageView ivStyleCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleCenter == null) {
                break missingId;
            }

            id = R.id.iv_style_top;
            AppCompatImageView ivStyleTop = ViewBindings.findChildViewById(rootView, id);
            if (ivStyleTop == null) {
                break missingId;
            }

            // ll_style comes last, so a layout missing both a style image and ll_style reports the
            // style image.
            id = R.id.ll_style;
            LinearLayoutCompat llStyle = ViewBindings.findChildViewById(rootView, id);
            if (llStyle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a FrameLayout.
            return new ItemDialLocationPickerNewBinding((FrameLayout) rootView, cardView, clContainer,
                    ivSelected, ivStyleBottom, ivStyleCenter, ivStyleTop, llStyle);
        }
        // Converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
