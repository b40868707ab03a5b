/*
 * Inflates the activity_sport_dynamic_trail layout, or wraps an already inflated copy of it, and
 * holds typed references to 44 views inside it so callers need no findViewById calls of their own.
 * Both inflate overloads end in bind, which looks each view up by id in a fixed order and builds
 * the object only when all of them are found. If any lookup fails, nothing is built and bind
 * throws instead, naming the missing resource. The resulting object is immutable: every reference
 * is final and set once by the private constructor.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.SportTrailChart;
import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.feature.sport.R;
import lenovo.sport.feature.sport.view.MaskView;

/**
 * Instances come only from bind, because the constructor is private, so holding one means every
 * view below was present and of the expected type when it was built.
 */
public final class ActivitySportDynamicTrailBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same View object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SportTrailChart chartView;

    @NonNull
    public final ConstraintLayout clInfo;

    @NonNull
    public final ConstraintLayout clKcal;

    @NonNull
    public final ConstraintLayout clPace;

    @NonNull
    public final ConstraintLayout clUser;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCommit;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivMasksBottom;

    @NonNull
    public final AppCompatImageView ivMasksTop;

    @NonNull
    public final AppCompatImageView ivType;

    @NonNull
    public final LinearLayoutCompat llBottom;

    @NonNull
    public final LinearLayoutCompat llLabel;

    @NonNull
    public final LinearLayoutCompat llLabelHeart;

    @NonNull
    public final LinearLayoutCompat llLabelSpeed;

    @NonNull
    public final LinearLayoutCompat llLabelStep;

    @NonNull
    public final LinearLayout llPlay;

    /**
     * Typed as MaskView, so the layout must declare this view as that class, or the assignment in
     * bind fails.
     */
    @NonNull
    public final MaskView maskView;

    /**
     * Held only as a plain View, so callers get no subtype methods here and must cast themselves
     * if they need them.
     */
    @NonNull
    public final View maskView2;

    @NonNull
    public final RecyclerView rvMapStyle;

    @NonNull
    public final RecyclerView rvMusic;

    @NonNull
    public final RecyclerView rvTrailStyle;

    /**
     * Unlike the other fields this is a nested binding, not a View: it wraps the view found under
     * status_bar_layout and exposes that included layout's own children.
     */
    @NonNull
    public final StatusbarBinding statusBarLayout;

    @NonNull
    public final AppCompatTextView tvChartDescribe;

    @NonNull
    public final AppCompatTextView tvCustom;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvKcal;

    @NonNull
    public final AppCompatTextView tvKcalUnit;

    @NonNull
    public final AppCompatTextView tvKm;

    @NonNull
    public final AppCompatTextView tvKmUnit;

    @NonNull
    public final AppCompatTextView tvLabelHeart;

    @NonNull
    public final AppCompatTextView tvLabelHeartUnit;

    @NonNull
    public final AppCompatTextView tvLabelSpeed;

    @NonNull
    public final AppCompatTextView tvLabelSpeedUnit;

    @NonNull
    public final AppCompatTextView tvLabelStep;

    @NonNull
    public final AppCompatTextView tvLabelStepUnit;

    @NonNull
    public final AppCompatTextView tvMapStyle;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPace;

    @NonNull
    public final AppCompatTextView tvPaceUnit;

    @NonNull
    public final AppCompatTextView tvPlay;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Parameter order must match the argument list in bind exactly. Many neighbouring parameters
     * share a type (AppCompatTextView, AppCompatImageView, LinearLayoutCompat), so swapping two of
     * them would still compile while silently binding fields to the wrong views.
     */
    private ActivitySportDynamicTrailBinding(@NonNull ConstraintLayout rootView,
            @NonNull SportTrailChart chartView, @NonNull ConstraintLayout clInfo,
            @NonNull ConstraintLayout clKcal, @NonNull ConstraintLayout clPace,
            @NonNull ConstraintLayout clUser, @NonNull FrameLayout flContainer,
            @NonNull ImageFilterView ivAvatar, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivCommit, @NonNull AppCompatImageView ivLogo,
            @NonNull AppCompatImageView ivMasksBottom, @NonNull AppCompatImageView ivMasksTop,
            @NonNull AppCompatImageView ivType, @NonNull LinearLayoutCompat llBottom,
            @NonNull LinearLayoutCompat llLabel, @NonNull LinearLayoutCompat llLabelHeart,
            @NonNull LinearLayoutCompat llLabelSpeed, @NonNull LinearLayoutCompat llLabelStep,
            @NonNull LinearLayout llPlay, @NonNull MaskView maskView, @NonNull View maskView2,
            @NonNull RecyclerView rvMapStyle, @NonNull RecyclerView rvMusic,
            @NonNull RecyclerView rvTrailStyle, @NonNull StatusbarBinding statusBarLayout,
            @NonNull AppCompatTextView tvChartDescribe, @NonNull AppCompatTextView tvCustom,
            @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvKcal,
            @NonNull AppCompatTextView tvKcalUnit, @NonNull AppCompatTextView tvKm,
            @NonNull AppCompatTextView tvKmUnit, @NonNull AppCompatTextView tvLabelHeart,
            @NonNull AppCompatTextView tvLabelHeartUnit, @NonNull AppCompatTextView tvLabelSpeed,
            @NonNull AppCompatTextView tvLabelSpeedUnit, @NonNull AppCompatTextView tvLabelStep,
            @NonNull AppCompatTextView tvLabelStepUnit, @NonNull AppCompatTextView tvMapStyle,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPace,
            @NonNull AppCompatTextView tvPaceUnit, @NonNull AppCompatTextView tvPlay,
            @NonNull AppCompatTextView tvTime) {
        // Plain assignments with no checks; non-null values are guaranteed only because bind
        // returns early on every null lookup before calling here.
        this.rootView = rootView;
        this.chartView = chartView;
        this.clInfo = clInfo;
        this.clKcal = clKcal;
        this.clPace = clPace;
        this.clUser = clUser;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ivCommit = ivCommit;
        this.ivLogo = ivLogo;
        this.ivMasksBottom = ivMasksBottom;
        this.ivMasksTop = ivMasksTop;
        this.ivType = ivType;
        this.llBottom = llBottom;
        this.llLabel = llLabel;
        this.llLabelHeart = llLabelHeart;
        this.llLabelSpeed = llLabelSpeed;
        this.llLabelStep = llLabelStep;
        this.llPlay = llPlay;
        this.maskView = maskView;
        this.maskView2 = maskView2;
        this.rvMapStyle = rvMapStyle;
        this.rvMusic = rvMusic;
        this.rvTrailStyle = rvTrailStyle;
        this.statusBarLayout = statusBarLayout;
        this.tvChartDescribe = tvChartDescribe;
        this.tvCustom = tvCustom;
        this.tvDesc = tvDesc;
        this.tvKcal = tvKcal;
        this.tvKcalUnit = tvKcalUnit;
        this.tvKm = tvKm;
        this.tvKmUnit = tvKmUnit;
        this.tvLabelHeart = tvLabelHeart;
        this.tvLabelHeartUnit = tvLabelHeartUnit;
        this.tvLabelSpeed = tvLabelSpeed;
        this.tvLabelSpeedUnit = tvLabelSpeedUnit;
        this.tvLabelStep = tvLabelStep;
        this.tvLabelStepUnit = tvLabelStepUnit;
        this.tvMapStyle = tvMapStyle;
        this.tvName = tvName;
        this.tvPace = tvPace;
        this.tvPaceUnit = tvPaceUnit;
        this.tvPlay = tvPlay;
        this.tvTime = tvTime;
    }

    /**
     * Returns the top of the inflated hierarchy, the object a host would attach or hand on as its
     * content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so LayoutInflater cannot resolve the root's XML layout parameters against
     * a container, and the returned root is not attached anywhere until the caller adds it.
     */
    @NonNull
    public static ActivitySportDynamicTrailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * root. When it is false, parent is used only to resolve the root's layout parameters.
     */
    @NonNull
    public static ActivitySportDynamicTrailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, even when the caller asks to attach. With true,
        // LayoutInflater would return the parent instead of the layout's root, and bind needs the
        // root itself.
        View root = inflater.inflate(R.layout.activity_sport_dynamic_trail, parent, false);
        // Attaching happens before bind, so the views are already in the parent when a missing id
        // is reported; a failed bind does not remove them again.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a root that must be the layout's ConstraintLayout and looks up each child id in turn.
     * For example, if tv_kcal were absent, id would hold R.id.tv_kcal at the break, and the
     * exception would read "Missing required view with ID: " followed by the resource name, such
     * as <package>:id/tv_kcal.
     */
    @NonNull
    public static ActivitySportDynamicTrailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block rather than a loop: any failed lookup does break missingId, which skips
        // the return and lands on the error code after the block with id still set to the failing
        // resource. When several views are missing, only the first one in this sequence is
        // reported.
        missingId: {
            // Each step assigns id before the lookup so that the error path can report exactly
            // which id was not found.
            id = R.id.chart_view;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when nothing matches. Its generic
            // result is cast to the declared variable type, so a view of another class under this
            // id fails with ClassCastException instead of reaching the null check.
            SportTrailChart chartView = ViewBindings.findChildViewById(rootView, id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.cl_info;
            ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
            if (clInfo == null) {
                break missingId;
            }

            id = R.id.cl_kcal;
            ConstraintLayout clKcal = ViewBindings.findChildViewById(rootView, id);
            if (clKcal == null) {
                break missingId;
            }

            id = R.id.cl_pace;
            ConstraintLayout clPace = ViewBindings.findChildViewById(rootView, id);
            if (clPace == null) {
                break missingId;
            }

            id = R.id.cl_user;
            ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
            if (clUser == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_commit;
            AppCompatImageView ivCommit = ViewBindings.findChildViewById(rootView, id);
            if (ivCommit == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_masks_bottom;
            AppCompatImageView ivMasksBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivMasksBottom == null) {
                break missingId;
            }

            id = R.id.iv_masks_top;
            AppCompatImageView ivMasksTop = ViewBindings.findChildViewById(rootView, id);
            if (ivMasksTop == null) {
                break missingId;
            }

            id = R.id.iv_type;
            AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_label;
            LinearLayoutCompat llLabel = ViewBindings.findChildViewById(rootView, id);
            if (llLabel == null) {
                break missingId;
            }

            id = R.id.ll_label_heart;
            LinearLayoutCompat llLabelHeart = ViewBindings.findChildViewById(rootView, id);
            if (llLabelHeart == null) {
                break missingId;
            }

            id = R.id.ll_label_speed;
            LinearLayoutCompat llLabelSpeed = ViewBindings.findChildViewById(rootView, id);
            if (llLabelSpeed == null) {
                break missingId;
            }

            id = R.id.ll_label_step;
            LinearLayoutCompat llLabelStep = ViewBindings.findChildViewById(rootView, id);
            if (llLabelStep == null) {
                break missingId;
            }

            id = R.id.ll_play;
            LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.mask_view;
            MaskView maskView = ViewBindings.findChildViewById(rootView, id);
            if (maskView == null) {
                break missingId;
            }

            id = R.id.mask_view2;
            // Declared as View, so any view class under mask_view2 is accepted here without a type
            // mismatch.
            View maskView2 = ViewBindings.findChildViewById(rootView, id);
            if (maskView2 == null) {
                break missingId;
            }

            id = R.id.rv_map_style;
            RecyclerView rvMapStyle = ViewBindings.findChildViewById(rootView, id);
            if (rvMapStyle == null) {
                break missingId;
            }

            id = R.id.rv_music;
            RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
            if (rvMusic == null) {
                break missingId;
            }

            id = R.id.rv_trail_style;
            RecyclerView rvTrailStyle = ViewBindings.findChildViewById(rootView, id);
            if (rvTrailStyle == null) {
                break missingId;
            }

            // Looked up as a plain View first, because the binding for the included status bar
            // layout is built from that view rather than fetched directly.
            id = R.id.status_bar_layout;
            View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLayout == null) {
                break missingId;
            }
            // Runs only after the null check has passed, so StatusbarBinding.bind always receives
            // a found view. Any failure inside it surfaces from that call, not through the
            // missingId path of this method.
            StatusbarBinding binding_statusBarLayout = StatusbarBinding.bind(statusBarLayout);

            // Lookups continue in the same pattern; adding a view to the layout means adding a
            // step here, a matching constructor parameter and a field, all in the same relative
            // order.
            id = R.id.tv_chart_describe;
            AppCompatTextView tvChartDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvChartDescribe == null) {
                break missingId;
            }

            id = R.id.tv_custom;
            AppCompatTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
            if (tvCustom == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_kcal;
            AppCompatTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
            if (tvKcal == null) {
                break missingId;
            }

            id = R.id.tv_kcal_unit;
            AppCompatTextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvKcalUnit == null) {
                break missingId;
            }

            id = R.id.tv_km;
            AppCompatTextView tvKm = ViewBindings.findChildViewById(rootView, id);
            if (tvKm == null) {
                break missingId;
            }

            id = R.id.tv_km_unit;
            AppCompatTextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvKmUnit == null) {
                break missingId;
            }

            id = R.id.tv_label_heart;
            AppCompatTextView tvLabelHeart = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelHeart == null) {
                break missingId;
            }

            id = R.id.tv_label_heart_unit;
            AppCompatTextView tvLabelHeartUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelHeartUnit == null) {
                break missingId;
            }

            id = R.id.tv_label_speed;
            AppCompatTextView tvLabelSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSpeed == null) {
                break missingId;
            }

            id = R.id.tv_label_speed_unit;
            AppCompatTextView tvLabelSpeedUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelSpeedUnit == null) {
                break missingId;
            }

            id = R.id.tv_label_step;
            AppCompatTextView tvLabelStep = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelStep == null) {
                break missingId;
            }

            id = R.id.tv_label_step_unit;
            AppCompatTextView tvLabelStepUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelStepUnit == null) {
                break missingId;
            }

            id = R.id.tv_map_style;
            AppCompatTextView tvMapStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvMapStyle == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pace;
            AppCompatTextView tvPace = ViewBindings.findChildViewById(rootView, id);
            if (tvPace == null) {
                break missingId;
            }

            id = R.id.tv_pace_unit;
            AppCompatTextView tvPaceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceUnit == null) {
                break missingId;
            }

            id = R.id.tv_play;
            AppCompatTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 44 lookups succeeded.
            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here rather than the missing-view exception. The
            // nested StatusbarBinding is passed where the constructor expects statusBarLayout, not
            // the raw View found earlier.
            return new ActivitySportDynamicTrailBinding((ConstraintLayout) rootView, chartView,
                    clInfo, clKcal, clPace, clUser, flContainer, ivAvatar, ivBack, ivCommit, ivLogo,
                    ivMasksBottom, ivMasksTop, ivType, llBottom, llLabel, llLabelHeart,
                    llLabelSpeed, llLabelStep, llPlay, maskView, maskView2, rvMapStyle, rvMusic,
                    rvTrailStyle, binding_statusBarLayout, tvChartDescribe, tvCustom, tvDesc, tvKcal,
                    tvKcalUnit, tvKm, tvKmUnit, tvLabelHeart, tvLabelHeartUnit, tvLabelSpeed,
                    tvLabelSpeedUnit, tvLabelStep, tvLabelStepUnit, tvMapStyle, tvName, tvPace,
                    tvPaceUnit, tvPlay, tvTime);
        }
        // Only reached through a break, so id holds the id whose lookup returned null.
        // getResourceName turns it into the package:type/entry form for the message, and it throws
        // Resources.NotFoundException itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so a layout that is out of
        // step with this class fails at bind time instead of later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
