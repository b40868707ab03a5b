/*
 * Gives typed access to the views of the activity_album_dial layout, so callers use fields instead
 * of repeated id lookups. inflate builds the view tree from the layout and passes it to bind,
 * which can also be called on a tree that already exists. bind finds each required view in a fixed
 * order, wraps three of them in their own binding classes, and throws on the first id it cannot
 * find. Every field is final and set once by the private constructor, so an instance never changes
 * after it is built.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAlbumDialBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; typed ConstraintLayout because bind casts the root
     * to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnInstall;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clDial;

    @NonNull
    public final AppCompatImageView ivDial;

    @NonNull
    public final AppCompatImageView ivStyle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Nested binding built from the view at select_img_layout, so that view's own fields are
     * reached through this object.
     */
    @NonNull
    public final LayoutCustomizeBitmapBinding selectImgLayout;

    @NonNull
    public final LayoutCustomizeLocationBinding selectLocationLayout;

    @NonNull
    public final LayoutCustomizePatternBinding selectStyleLayout;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no field is null.
     */
    private ActivityAlbumDialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstall,
            @NonNull CardView cardView, @NonNull ConstraintLayout clDial, @NonNull AppCompatImageView ivDial,
            @NonNull AppCompatImageView ivStyle, @NonNull ProgressBar progressBar,
            @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
            @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
            @NonNull LayoutCustomizePatternBinding selectStyleLayout, @NonNull MyTitleBar titleBar) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.cardView = cardView;
        this.clDial = clDial;
        this.ivDial = ivDial;
        this.ivStyle = ivStyle;
        this.progressBar = progressBar;
        this.selectImgLayout = selectImgLayout;
        this.selectLocationLayout = selectLocationLayout;
        this.selectStyleLayout = selectStyleLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlbumDialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes become layout params. Attaching
        // stays off so the call returns the inflated root, not the parent, and bind receives the
        // root.
        View root = inflater.inflate(R.layout.activity_album_dial, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumDialBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names the view in the error below.
        int id;
        // Each success path leaves by the return at the end of the block, so the lines after it
        // run only after a break.
        missingId: {
            // Lookups run in this order, btn_install before card_view and so on, so if several
            // views are absent only the first one is reported.
            id = R.id.btn_install;
            Button btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cl_dial;
            ConstraintLayout clDial = ViewBindings.findChildViewById(rootView, id);
            if (clDial == null) {
                break missingId;
            }

            id = R.id.iv_dial;
            AppCompatImageView ivDial = ViewBindings.findChildViewById(rootView, id);
            if (ivDial == null) {
                break missingId;
            }

            id = R.id.iv_style;
            AppCompatImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
            if (ivStyle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.select_img_layout;
            View selectImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectImgLayout == null) {
                break missingId;
            }
            LayoutCustomizeBitmapBinding binding_selectImgLayout = LayoutCustomizeBitmapBinding.bind(selectImgLayout);

            id = R.id.select_location_layout;
            View selectLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLocationLayout == null) {
                break missingId;
            }
            LayoutCustomizeLocationBinding binding_selectLocationLayout = LayoutCustomizeLocationBinding.bind(selectLocationLayout);

            id = R.id.select_style_layout;
            View selectStyleLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectStyleLayout == null) {
                break missingId;
            }
            LayoutCustomizePatternBinding binding_selectStyleLayout = LayoutCustomizePatternBinding.bind(selectStyleLayout);

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAlbumDialBinding((ConstraintLayout) rootView, btnInstall, cardView, clDial, ivDial,
                    ivStyle, progressBar, binding_selectImgLayout, binding_selectLocationLayout,
                    binding_selectStyleLayout, titleBar);
        }
        // Example: if only cl_dial is absent, id still holds R.id.cl_dial at the break, and the
        // message reads "Missing required view with ID: " followed by a name of the form
        // package:id/cl_dial.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
