/*
 * Binds the fragment_sport_trail layout, rooted at a ConstraintLayout, and exposes eleven of its
 * children, one of them a RecyclerView, as public fields. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves each child by ID in a fixed order and throws, naming
 * the first missing ID, as soon as a lookup returns null. Once bind returns, getRoot yields the
 * tree root and every field holds a view that was found under it.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.sport.R;

public final class FragmentSportTrailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clBottom;

    /**
     * Only the view reference is held here; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView detailRecyclerView;

    public final AppCompatTextView tvKm;

    public final AppCompatTextView tvPaceFastest;

    public final AppCompatTextView tvPaceSlowest;

    public final AppCompatTextView tvSportType;

    public final AppCompatTextView tvTime;

    public final AppCompatTextView tvTrail;

    public final AppCompatTextView tvUnit;

    public final AppCompatTextView tvUserName;

    public final View viewPaceLine;

    /**
     * Private and called only from bind, which passes views it has already null-checked, so none
     * of the fields is null afterward.
     */
    private FragmentSportTrailBinding(ConstraintLayout rootView, ConstraintLayout clBottom,
            RecyclerView detailRecyclerView, AppCompatTextView tvKm, AppCompatTextView tvPaceFastest,
            AppCompatTextView tvPaceSlowest, AppCompatTextView tvSportType, AppCompatTextView tvTime,
            AppCompatTextView tvTrail, AppCompatTextView tvUnit, AppCompatTextView tvUserName,
            View viewPaceLine) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.detailRecyclerView = detailRecyclerView;
        this.tvKm = tvKm;
        this.tvPaceFastest = tvPaceFastest;
        this.tvPaceSlowest = tvPaceSlowest;
        this.tvSportType = tvSportType;
        this.tvTime = tvTime;
        this.tvTrail = tvTrail;
        this.tvUnit = tvUnit;
        this.tvUserName = tvUserName;
        this.viewPaceLine = viewPaceLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSportTrailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException. A non-null parent also supplies layout params for the root during
     * inflation.
     */
    public static FragmentSportTrailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the layout's own root comes back and can be passed
        // to bind; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_sport_trail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view found under the right ID but of another class fails with a ClassCastException at its
     * typed assignment, not with the missing-view error. Passing a root that is not a
     * ConstraintLayout fails at the final cast.
     */
    public static FragmentSportTrailBinding bind(View rootView) {
        int id;
        // The return at the end of this block is reached only if all eleven lookups succeed. Any
        // null breaks out with id still holding the failed ID, and the checks after it are
        // skipped.
        missingId: {
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.detail_recyclerView;
            RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (detailRecyclerView == null) {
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

            id = R.id.tv_sport_type;
            AppCompatTextView tvSportType = ViewBindings.findChildViewById(rootView, id);
            if (tvSportType == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_trail;
            AppCompatTextView tvTrail = ViewBindings.findChildViewById(rootView, id);
            if (tvTrail == null) {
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

            id = R.id.view_pace_line;
            View viewPaceLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPaceLine == null) {
                break missingId;
            }

            // The casted root and the found views are passed in constructor parameter order.
            return new FragmentSportTrailBinding((ConstraintLayout) rootView, clBottom,
                    detailRecyclerView, tvKm, tvPaceFastest, tvPaceSlowest, tvSportType, tvTime,
                    tvTrail, tvUnit, tvUserName, viewPaceLine);
        }
        // Example: if tv_trail is missing, id is R.id.tv_trail and the message ends in
        // id/tv_trail. getResourceName throws Resources.NotFoundException if the ID has no name in
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
