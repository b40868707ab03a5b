/*
 * Wraps the view tree of the fragment_sport_share_trail layout, whose root is a NestedScrollView,
 * and exposes twenty-four of its children as public fields. Both inflate overloads inflate that
 * layout and pass the resulting root to bind. bind looks up each required child by ID in a fixed
 * order and either builds the binding or throws an exception naming the first ID it could not
 * find. Callers take the tree root from getRoot and reach the children through the fields. The
 * constructor is private and only bind calls it, so every instance comes from a completed, fully
 * checked lookup.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class FragmentSportShareTrailBinding implements ViewBinding {
    /**
     * The tree root that bind received, stored after being cast to NestedScrollView; it is private
     * and handed out only through getRoot.
     */
    private final NestedScrollView rootView;

    /**
     * Each public child field is final and set once by the constructor. bind passes only views it
     * has already null-checked, so none of these fields is null on a built instance.
     */
    public final ConstraintLayout clBottom;

    public final FrameLayout flContainer;

    public final AppCompatImageView ivMap;

    public final AppCompatImageView ivUserAvatar;

    public final LinearLayoutCompat llData;

    public final LinearLayoutCompat llUser;

    public final LinearLayoutCompat shareLayout;

    public final ConstraintLayout sportKcalDataLayout;

    public final LinearLayoutCompat sportPaceDataLayout;

    public final AppCompatTextView tvKm;

    public final AppCompatTextView tvPaceFastest;

    public final AppCompatTextView tvPaceSlowest;

    public final AppCompatTextView tvSportKcal;

    public final AppCompatTextView tvSportKcalTitle;

    public final AppCompatTextView tvSportKcalUnit;

    public final AppCompatTextView tvSportPace;

    public final AppCompatTextView tvSportPaceTitle;

    public final AppCompatTextView tvSportPaceUnit;

    public final AppCompatTextView tvSportTime;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvType;

    public final AppCompatTextView tvUnit;

    public final AppCompatTextView tvUserName;

    public final View viewPaceLine;

    /**
     * Does no lookups or checks of its own and simply stores each argument in its field. bind is
     * the only caller, and it supplies views it has already found and null-checked, in this
     * parameter order.
     */
    private FragmentSportShareTrailBinding(NestedScrollView rootView, ConstraintLayout clBottom,
            FrameLayout flContainer, AppCompatImageView ivMap, AppCompatImageView ivUserAvatar,
            LinearLayoutCompat llData, LinearLayoutCompat llUser, LinearLayoutCompat shareLayout,
            ConstraintLayout sportKcalDataLayout, LinearLayoutCompat sportPaceDataLayout,
            AppCompatTextView tvKm, AppCompatTextView tvPaceFastest, AppCompatTextView tvPaceSlowest,
            AppCompatTextView tvSportKcal, AppCompatTextView tvSportKcalTitle,
            AppCompatTextView tvSportKcalUnit, AppCompatTextView tvSportPace,
            AppCompatTextView tvSportPaceTitle, AppCompatTextView tvSportPaceUnit,
            AppCompatTextView tvSportTime, AppCompatTextView tvTime, AppCompatTextView tvType,
            AppCompatTextView tvUnit, AppCompatTextView tvUserName, View viewPaceLine) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.flContainer = flContainer;
        this.ivMap = ivMap;
        this.ivUserAvatar = ivUserAvatar;
        this.llData = llData;
        this.llUser = llUser;
        this.shareLayout = shareLayout;
        this.sportKcalDataLayout = sportKcalDataLayout;
        this.sportPaceDataLayout = sportPaceDataLayout;
        this.tvKm = tvKm;
        this.tvPaceFastest = tvPaceFastest;
        this.tvPaceSlowest = tvPaceSlowest;
        this.tvSportKcal = tvSportKcal;
        this.tvSportKcalTitle = tvSportKcalTitle;
        this.tvSportKcalUnit = tvSportKcalUnit;
        this.tvSportPace = tvSportPace;
        this.tvSportPaceTitle = tvSportPaceTitle;
        this.tvSportPaceUnit = tvSportPaceUnit;
        this.tvSportTime = tvSportTime;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvUnit = tvUnit;
        this.tvUserName = tvUserName;
        this.viewPaceLine = viewPaceLine;
    }

    /**
     * Satisfies ViewBinding by returning the NestedScrollView that bind received, not any of the
     * child fields; the same object is returned on every call.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the returned root is detached. With a
     * null parent, LayoutInflater does not build layout params for the root from the layout's own
     * layout_ attributes.
     */
    public static FragmentSportShareTrailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater build layout params for the root that suit that parent,
     * even though the root is not attached during inflation. When attachToParent is true, parent
     * must not be null, or the addView call throws a NullPointerException.
     */
    public static FragmentSportShareTrailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout's root, and bind needs the layout's own root. Attaching is
        // therefore done by hand below.
        View root = inflater.inflate(R.layout.fragment_sport_share_trail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup result is assigned to a typed local, so a view that has the right ID but a
     * different class raises a ClassCastException rather than the missing-view error. The final
     * cast of rootView to NestedScrollView likewise throws if bind is given any other kind of
     * view.
     */
    public static FragmentSportShareTrailBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed, and the code after the block can name it.
        int id;
        // Every null result leaves this block through break missingId. Only when all twenty-four
        // lookups succeed does control reach the return at its end, so leaving the block always
        // means a view is missing. Example: if iv_map is absent, id stays at R.id.iv_map and the
        // checks from iv_user_avatar onward never run. The error then names iv_map even if tv_km
        // is absent as well.
        missingId: {
            // Each step assigns id before its lookup, so id always matches the view being checked
            // when a break happens.
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_map;
            AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.ll_data;
            LinearLayoutCompat llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayoutCompat llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayoutCompat shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.sport_kcal_data_layout;
            ConstraintLayout sportKcalDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (sportKcalDataLayout == null) {
                break missingId;
            }

            id = R.id.sport_pace_data_layout;
            LinearLayoutCompat sportPaceDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (sportPaceDataLayout == null) {
                break missingId;
            }

            id = R.id.tv_km;
            AppCompatTextView tvKm = ViewBindings.findChildViewById(rootView, id);
            if (tvKm == null) {
                break missingId;
            }

            id = R.id.tv_pace_fastest;
            AppCompatTextView tvPaceFastest = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceFastest == null) {
                break missingId;
            }

            id = R.id.tv_pace_slowest;
            AppCompatTextView tvPaceSlowest = ViewBindings.findChildViewById(rootView, id);
            if (tvPaceSlowest == null) {
                break missingId;
            }

            id = R.id.tv_sport_kcal;
            AppCompatTextView tvSportKcal = ViewBindings.findChildViewById(rootView, id);
            if (tvSportKcal == null) {
                break missingId;
            }

            id = R.id.tv_sport_kcal_title;
            AppCompatTextView tvSportKcalTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSportKcalTitle == null) {
                break missingId;
            }

            id = R.id.tv_sport_kcal_unit;
            AppCompatTextView tvSportKcalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSportKcalUnit == null) {
                break missingId;
            }

            id = R.id.tv_sport_pace;
            AppCompatTextView tvSportPace = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPace == null) {
                break missingId;
            }

            id = R.id.tv_sport_pace_title;
            AppCompatTextView tvSportPaceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPaceTitle == null) {
                break missingId;
            }

            id = R.id.tv_sport_pace_unit;
            AppCompatTextView tvSportPaceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSportPaceUnit == null) {
                break missingId;
            }

            id = R.id.tv_sport_time;
            AppCompatTextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The declared type is plain View, so a view of any class under this ID passes the
            // type check; this is the last lookup before construction.
            id = R.id.view_pace_line;
            View viewPaceLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPaceLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a NestedScrollView. The found views are passed
            // in the constructor's parameter order, which is also the order in which they were
            // checked.
            return new FragmentSportShareTrailBinding((NestedScrollView) rootView, clBottom,
                    flContainer, ivMap, ivUserAvatar, llData, llUser, shareLayout,
                    sportKcalDataLayout, sportPaceDataLayout, tvKm, tvPaceFastest, tvPaceSlowest,
                    tvSportKcal, tvSportKcalTitle, tvSportKcalUnit, tvSportPace, tvSportPaceTitle,
                    tvSportPaceUnit, tvSportTime, tvTime, tvType, tvUnit, tvUserName, viewPaceLine);
        }
        // Converts the numeric ID into its full resource name, of the form package:id/entry, so a
        // missing tv_km produces a message ending in id/tv_km rather than a bare integer.
        // getResourceName itself throws Resources.NotFoundException if the ID has no name in
        // rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither inflate overload catches this exception, so their callers receive it directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
