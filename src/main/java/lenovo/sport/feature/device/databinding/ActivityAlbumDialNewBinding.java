/*
 * Gives typed access to the views of the activity_album_dial_new layout, including three style
 * image views, a style container and four nested bindings for its select_ layouts. inflate creates
 * the tree from that layout and passes it to bind, and bind can also wrap a tree the caller
 * already has. bind resolves fourteen required views in a fixed order and stops at the first id it
 * cannot find, so a returned instance always has every field set. All fields are final and
 * assigned once in the private constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAlbumDialNewBinding implements ViewBinding {
    /**
     * Kept private and exposed only by getRoot; its ConstraintLayout type matches the cast in
     * bind.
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

    /**
     * ivStyleBottom, ivStyleCenter and ivStyleTop are three separate required lookups; if any one
     * of them is missing, bind throws.
     */
    @NonNull
    public final AppCompatImageView ivStyleBottom;

    @NonNull
    public final AppCompatImageView ivStyleCenter;

    @NonNull
    public final AppCompatImageView ivStyleTop;

    /**
     * Found by ll_style, which is looked up after the three style images and before progressBar.
     */
    @NonNull
    public final LinearLayoutCompat llStyle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Nested binding made by LayoutCustomizeColorBinding.bind from the view at
     * select_color_layout, so that view's own fields are reached through this object.
     */
    @NonNull
    public final LayoutCustomizeColorBinding selectColorLayout;

    @NonNull
    public final LayoutCustomizeBitmapBinding selectImgLayout;

    @NonNull
    public final LayoutCustomizeLocationBinding selectLocationLayout;

    @NonNull
    public final LayoutCustomizePatternBinding selectStyleLayout;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * Private so instances come only from bind, which calls it after all fourteen lookups succeed.
     */
    private ActivityAlbumDialNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnInstall,
            @NonNull CardView cardView, @NonNull ConstraintLayout clDial, @NonNull AppCompatImageView ivDial,
            @NonNull AppCompatImageView ivStyleBottom, @NonNull AppCompatImageView ivStyleCenter,
            @NonNull AppCompatImageView ivStyleTop, @NonNull LinearLayoutCompat llStyle,
            @NonNull ProgressBar progressBar, @NonNull LayoutCustomizeColorBinding selectColorLayout,
            @NonNull LayoutCustomizeBitmapBinding selectImgLayout,
            @NonNull LayoutCustomizeLocationBinding selectLocationLayout,
            @NonNull LayoutCustomizePatternBinding selectStyleLayout, @NonNull MyTitleBar titleBar) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.cardView = cardView;
        this.clDial = clDial;
        this.ivDial = ivDial;
        this.ivStyleBottom = ivStyleBottom;
        this.ivStyleCenter = ivStyleCenter;
        this.ivStyleTop = ivStyleTop;
        this.llStyle = llStyle;
        this.progressBar = progressBar;
        this.selectColorLayout = selectColorLayout;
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
    public static ActivityAlbumDialNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumDialNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root, which bind
        // must receive; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_album_dial_new, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumDialNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names the view in the error below.
        int id;
        // Any break out of this block arrives at the error lines below; the block cannot finish
        // normally because it ends with a return.
        missingId: {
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

            // The three style images are checked bottom, center, then top, so with all three
            // absent the error names iv_style_bottom.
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

            id = R.id.ll_style;
            LinearLayoutCompat llStyle = ViewBindings.findChildViewById(rootView, id);
            if (llStyle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The view is null-checked first and only then handed to its binding class; an absent
            // select_color_layout is reported like any other missing view.
            id = R.id.select_color_layout;
            View selectColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectColorLayout == null) {
                break missingId;
            }
            LayoutCustomizeColorBinding binding_selectColorLayout = LayoutCustomizeColorBinding.bind(selectColorLayout);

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

            // Argument order must match the constructor's parameter list; the cast requires a
            // ConstraintLayout root, otherwise it throws ClassCastException.
            return new ActivityAlbumDialNewBinding((ConstraintLayout) rootView, btnInstall, cardView, clDial, ivDial,
                    ivStyleBottom, ivStyleCenter, ivStyleTop, llStyle, progressBar, binding_selectColorLayout,
                    binding_selectImgLayout, binding_selectLocationLayout, binding_selectStyleLayout, titleBar);
        }
        // Example: a tree lacking only ll_style breaks with id equal to R.id.ll_style, so
        // getResourceName yields package:id/ll_style and the exception message ends with that
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
