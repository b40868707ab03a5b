/*
 * Wraps the inflated header layout, whose root is a LinearLayoutCompat, and exposes the root and
 * its child views as final fields so callers never look them up by id. Either inflate overload
 * loads the layout and passes the resulting view to bind. bind can also be called directly on a
 * view inflated elsewhere. It resolves each child in a fixed order and builds the instance through
 * the private constructor. Construction is all-or-nothing: one missing child makes bind throw
 * instead of returning a partly filled binding.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.watch.android.R;

public final class LayoutMineHeaderBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    /**
     * Same object as rootView, because bind passes the one cast root view for both arguments.
     */
    public final LinearLayoutCompat container;

    public final ShapeableImageView ivIcon;

    public final RelativeLayout ivIconRel;

    public final AppCompatImageView ivIsVip;

    public final AppCompatImageView ivQrCode;

    public final LinearLayoutCompat llIntegralLevel;

    public final LinearLayoutCompat llMyGrade;

    public final LinearLayoutCompat llMyIntegral;

    public final ConstraintLayout nameLayout;

    public final AppCompatTextView tvGrade;

    public final AppCompatTextView tvIntegral;

    public final TextView userName;

    /**
     * Private, so bind is the only place instances are made, and only after every lookup returned
     * non-null.
     */
    private LayoutMineHeaderBinding(LinearLayoutCompat rootView, LinearLayoutCompat container,
            ShapeableImageView ivIcon, RelativeLayout ivIconRel, AppCompatImageView ivIsVip,
            AppCompatImageView ivQrCode, LinearLayoutCompat llIntegralLevel,
            LinearLayoutCompat llMyGrade, LinearLayoutCompat llMyIntegral,
            ConstraintLayout nameLayout, AppCompatTextView tvGrade, AppCompatTextView tvIntegral,
            TextView userName) {
        this.rootView = rootView;
        this.container = container;
        this.ivIcon = ivIcon;
        this.ivIconRel = ivIconRel;
        this.ivIsVip = ivIsVip;
        this.ivQrCode = ivQrCode;
        this.llIntegralLevel = llIntegralLevel;
        this.llMyGrade = llMyGrade;
        this.llMyIntegral = llMyIntegral;
        this.nameLayout = nameLayout;
        this.tvGrade = tvGrade;
        this.tvIntegral = tvIntegral;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // own layout attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive layout params from parent
        // while leaving the attach to the step below. parent must be non-null whenever
        // attachToParent is true, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_mine_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static LayoutMineHeaderBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The success path returns from inside this block, so the code after it runs only after a
        // break.
        missingId: {
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException, not the missing-view error.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            // The lookup order decides which id is reported when several views are absent.
            id = R.id.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivIconRel;
            RelativeLayout ivIconRel = ViewBindings.findChildViewById(rootView, id);
            if (ivIconRel == null) {
                break missingId;
            }

            id = R.id.iv_is_vip;
            AppCompatImageView ivIsVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIsVip == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.ll_integral_level;
            LinearLayoutCompat llIntegralLevel = ViewBindings.findChildViewById(rootView, id);
            if (llIntegralLevel == null) {
                break missingId;
            }

            id = R.id.ll_my_grade;
            LinearLayoutCompat llMyGrade = ViewBindings.findChildViewById(rootView, id);
            if (llMyGrade == null) {
                break missingId;
            }

            id = R.id.ll_my_integral;
            LinearLayoutCompat llMyIntegral = ViewBindings.findChildViewById(rootView, id);
            if (llMyIntegral == null) {
                break missingId;
            }

            id = R.id.name_layout;
            ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.userName;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new LayoutMineHeaderBinding((LinearLayoutCompat) rootView, container, ivIcon,
                    ivIconRel, ivIsVip, ivQrCode, llIntegralLevel, llMyGrade, llMyIntegral,
                    nameLayout, tvGrade, tvIntegral, userName);
        }
        // id still holds the last id tried. For example, if ivIcon and ivIconRel are found but
        // iv_is_vip is not, the message names the entry in its package:id/iv_is_vip form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
