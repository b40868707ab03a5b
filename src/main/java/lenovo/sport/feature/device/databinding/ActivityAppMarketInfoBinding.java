/*
 * Gives typed access to the views of the activity_app_market_info layout, including five
 * AppCompatTextView fields, two image views, a RecyclerView, a progress bar and a title bar.
 * inflate builds the tree and passes its root to bind, which can also be called on an existing
 * tree. bind resolves ten required views in a fixed order and throws on the first missing id, so a
 * returned instance has no null field. Fields are final and set once by the private constructor.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

public final class ActivityAppMarketInfoBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the root to ConstraintLayout before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed AppCompatTextView, not Button, so callers get the text view API for it.
     */
    @NonNull
    public final AppCompatTextView btnInstall;

    /**
     * A ShapeableImageView from the Material library, found by iv_app_icon.
     */
    @NonNull
    public final ShapeableImageView ivAppIcon;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvAppCount;

    @NonNull
    public final AppCompatTextView tvAppDesc;

    @NonNull
    public final AppCompatTextView tvAppName;

    @NonNull
    public final AppCompatTextView tvAppTip;

    /**
     * Reached only from bind, after all ten lookups have returned views.
     */
    private ActivityAppMarketInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnInstall, @NonNull ShapeableImageView ivAppIcon,
            @NonNull AppCompatImageView ivDelete, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvImage, @NonNull MyTitleBar titleBar, @NonNull AppCompatTextView tvAppCount,
            @NonNull AppCompatTextView tvAppDesc, @NonNull AppCompatTextView tvAppName,
            @NonNull AppCompatTextView tvAppTip) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.ivAppIcon = ivAppIcon;
        this.ivDelete = ivDelete;
        this.progressBar = progressBar;
        this.rvImage = rvImage;
        this.titleBar = titleBar;
        this.tvAppCount = tvAppCount;
        this.tvAppDesc = tvAppDesc;
        this.tvAppName = tvAppName;
        this.tvAppTip = tvAppTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAppMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the root's layout_ attributes produce no layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate hands back the layout's root, which bind needs, rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_app_market_info, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppMarketInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names the view in the error below.
        int id;
        // Only a break reaches the code after this block, since its last statement returns.
        missingId: {
            // Order is btn_install, then iv_app_icon and on through tv_app_tip; the first absent
            // view in this order is the one reported.
            id = R.id.btn_install;
            AppCompatTextView btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = R.id.iv_app_icon;
            ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAppIcon == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_app_count;
            AppCompatTextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAppCount == null) {
                break missingId;
            }

            id = R.id.tv_app_desc;
            AppCompatTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAppDesc == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_app_tip;
            AppCompatTextView tvAppTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAppTip == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityAppMarketInfoBinding((ConstraintLayout) rootView, btnInstall, ivAppIcon, ivDelete,
                    progressBar, rvImage, titleBar, tvAppCount, tvAppDesc, tvAppName, tvAppTip);
        }
        // Example: with tv_app_desc and tv_app_tip both absent, the break at tv_app_desc fires
        // first, so the message ends with a name of the form package:id/tv_app_desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
