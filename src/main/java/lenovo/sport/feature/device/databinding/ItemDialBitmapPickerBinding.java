/*
 * Holds typed references to the views of the item_dial_bitmap_picker layout: a card, the add,
 * delete, image and select icons, and the root itself. An instance comes either from inflate,
 * which builds the view tree and passes it to bind, or from bind alone for a tree that already
 * exists. bind looks up every child once and hands them to the private constructor, so each field
 * is fixed for the instance's life.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

/**
 * 表盘内选择位图
 */
public final class ItemDialBitmapPickerBinding implements ViewBinding {
    /**
     * Root of the layout; rlMain points to this same RelativeLayout object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivDel;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatImageView ivSelect;

    /**
     * Not looked up by id: bind casts the root view again, so this equals getRoot().
     */
    @NonNull
    public final RelativeLayout rlMain;

    private ItemDialBitmapPickerBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivDel,
            @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivSelect,
            @NonNull RelativeLayout rlMain) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivAdd = ivAdd;
        this.ivDel = ivDel;
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
        this.rlMain = rlMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialBitmapPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // own layout attributes stay unapplied until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialBitmapPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false gives the root layout params that suit the parent while inflate
        // still returns the layout root rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_dial_bitmap_picker, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialBitmapPickerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // Each step stores its id before the lookup, so after a break id names the first view not
        // found; with card_view present but iv_add absent, the message reports iv_add.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_del;
            AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a RelativeLayout.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            return new ItemDialBitmapPickerBinding((RelativeLayout) rootView, cardView, ivAdd, ivDel,
                    ivImage, ivSelect, rlMain);
        }
        // Turns the numeric id into its full resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
