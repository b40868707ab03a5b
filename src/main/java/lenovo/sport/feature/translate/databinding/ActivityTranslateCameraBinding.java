/*
 * Binds the activity_translate_camera layout to typed fields so callers never look views up by ID
 * themselves. Both inflate overloads end in bind, which checks the eighteen required child views
 * in a fixed order. If every one is found, bind returns a binding whose public fields are all
 * non-null. If any one is absent, bind stops at that view and throws a NullPointerException naming
 * its resource, so a broken layout fails at bind time and not at first use of a view.
 */
package lenovo.sport.feature.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.otaliastudios.cameraview.CameraView;

import lenovo.sport.feature.translate.R;

public final class ActivityTranslateCameraBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
     * given view to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ConstraintLayout clLanguage;

    @NonNull
    public final ConstraintLayout clSelectLanguage;

    @NonNull
    public final AppCompatImageView ivAnim;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final AppCompatImageView ivDown;

    /**
     * Declared as a plain ImageView, unlike the AppCompatImageView fields around it, so only the
     * ImageView API is available through this field.
     */
    @NonNull
    public final ImageView ivExchange;

    @NonNull
    public final AppCompatImageView ivUp;

    @NonNull
    public final LinearLayoutCompat llBts;

    @NonNull
    public final LinearLayoutCompat llConfirm;

    @NonNull
    public final LinearLayoutCompat llRestart;

    @NonNull
    public final LinearLayoutCompat llTake;

    @NonNull
    public final AppCompatTextView tvLeft;

    @NonNull
    public final AppCompatTextView tvRight;

    @NonNull
    public final AppCompatTextView tvSelectTitle;

    @NonNull
    public final WheelPicker wpLeft;

    @NonNull
    public final WheelPicker wpRight;

    /**
     * Private, so bind is the only way to build a binding, and every argument has already passed
     * its null check there.
     */
    private ActivityTranslateCameraBinding(@NonNull ConstraintLayout rootView,
            @NonNull CameraView cameraView, @NonNull ConstraintLayout clLanguage,
            @NonNull ConstraintLayout clSelectLanguage, @NonNull AppCompatImageView ivAnim,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivContent,
            @NonNull AppCompatImageView ivDown, @NonNull ImageView ivExchange,
            @NonNull AppCompatImageView ivUp, @NonNull LinearLayoutCompat llBts,
            @NonNull LinearLayoutCompat llConfirm, @NonNull LinearLayoutCompat llRestart,
            @NonNull LinearLayoutCompat llTake, @NonNull AppCompatTextView tvLeft,
            @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvSelectTitle,
            @NonNull WheelPicker wpLeft, @NonNull WheelPicker wpRight) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.clLanguage = clLanguage;
        this.clSelectLanguage = clSelectLanguage;
        this.ivAnim = ivAnim;
        this.ivBack = ivBack;
        this.ivContent = ivContent;
        this.ivDown = ivDown;
        this.ivExchange = ivExchange;
        this.ivUp = ivUp;
        this.llBts = llBts;
        this.llConfirm = llConfirm;
        this.llRestart = llRestart;
        this.llTake = llTake;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvSelectTitle = tvSelectTitle;
        this.wpLeft = wpLeft;
        this.wpRight = wpRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root view is returned detached, and layout params
     * from a parent are not applied to it.
     */
    @NonNull
    public static ActivityTranslateCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslateCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view itself below when asked;
        // passing true with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_translate_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view tree is built at this point, but the children are still unresolved; bind
        // performs the lookups and the null checks.
        return bind(root);
    }

    @NonNull
    public static ActivityTranslateCameraBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and updated before each lookup, so after a break it
        // still holds the ID that failed.
        int id;
        // Any break leaves this block and skips the return below, so control falls through to the
        // throw with the ID of the failed lookup.
        missingId: {
            id = R.id.camera_view;
            // A null result means no view with this ID was found under rootView. The checks run in
            // source order, so when several views are absent, only the first is reported. For
            // example, if both iv_back and tv_left are missing, the message names iv_back.
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.cl_language;
            ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clLanguage == null) {
                break missingId;
            }

            id = R.id.cl_select_language;
            ConstraintLayout clSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (clSelectLanguage == null) {
                break missingId;
            }

            id = R.id.iv_anim;
            AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivAnim == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_content;
            AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_down;
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_exchange;
            ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
            if (ivExchange == null) {
                break missingId;
            }

            id = R.id.iv_up;
            AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
            if (ivUp == null) {
                break missingId;
            }

            id = R.id.ll_bts;
            LinearLayoutCompat llBts = ViewBindings.findChildViewById(rootView, id);
            if (llBts == null) {
                break missingId;
            }

            id = R.id.ll_confirm;
            LinearLayoutCompat llConfirm = ViewBindings.findChildViewById(rootView, id);
            if (llConfirm == null) {
                break missingId;
            }

            id = R.id.ll_restart;
            LinearLayoutCompat llRestart = ViewBindings.findChildViewById(rootView, id);
            if (llRestart == null) {
                break missingId;
            }

            id = R.id.ll_take;
            LinearLayoutCompat llTake = ViewBindings.findChildViewById(rootView, id);
            if (llTake == null) {
                break missingId;
            }

            id = R.id.tv_left;
            AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_select_title;
            AppCompatTextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectTitle == null) {
                break missingId;
            }

            id = R.id.wp_left;
            WheelPicker wpLeft = ViewBindings.findChildViewById(rootView, id);
            if (wpLeft == null) {
                break missingId;
            }

            id = R.id.wp_right;
            WheelPicker wpRight = ViewBindings.findChildViewById(rootView, id);
            if (wpRight == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the cast means a root that is not a
            // ConstraintLayout fails with a ClassCastException here rather than with the
            // missing-view message.
            return new ActivityTranslateCameraBinding((ConstraintLayout) rootView, cameraView,
                    clLanguage, clSelectLanguage, ivAnim, ivBack, ivContent, ivDown, ivExchange,
                    ivUp, llBts, llConfirm, llRestart, llTake, tvLeft, tvRight, tvSelectTitle,
                    wpLeft, wpRight);
        }
        // Turns the numeric ID into its full resource name, so the message shows a readable name,
        // such as the one for iv_back, rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The layout and this binding disagree; the exception carries the name of the first view
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
