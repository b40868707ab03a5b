/*
 * Gives typed access to the fragment_sleepnormal layout, a LinearLayout root with thirty-three
 * required children below it. The children include layout containers, image views, two chart views
 * from the commonui chart package, a RecyclerView and text views. They also include one sub-layout
 * exposed through its own LayoutSleepDetailListBinding. Both inflate overloads create the tree and
 * pass it to bind. bind looks up the children in one fixed order, and hands the sub-layout's root
 * View to LayoutSleepDetailListBinding.bind when it reaches it. Only after every lookup succeeds
 * does it call the private constructor. The first child that cannot be found ends the lookups with
 * a NullPointerException naming its resource id, so no partly filled binding is returned.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.chart.IndicatorBarChart;
import lenovo.sport.commonui.chart.SleepChart;
import lenovo.sport.feature.health.R;

/**
 * Field names are the layout ids in camelCase. All fields are final and set once by the
 * constructor, which only bind calls.
 */
public final class FragmentSleepnormalBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout; callers reach it through getRoot. It is the same object
     * as the View given to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardDay;

    @NonNull
    public final ImageView ivLast;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final LinearLayoutCompat llNap;

    @NonNull
    public final LinearLayout llNapView;

    @NonNull
    public final LinearLayoutCompat llRem;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final SleepChart mSleepBarDayChart;

    @NonNull
    public final IndicatorBarChart mSleepBarNormalChart;

    @NonNull
    public final AppCompatTextView noData;

    @NonNull
    public final RecyclerView rvSleep;

    @NonNull
    public final LinearLayoutCompat sleepColorLayout;

    @NonNull
    public final AppCompatTextView sleepDesc;

    @NonNull
    public final LinearLayoutCompat sleepDetailLayout;

    /**
     * Holds a binding object rather than a View, so the sub-layout's views are reached through
     * that object.
     */
    @NonNull
    public final LayoutSleepDetailListBinding sleepDetailList;

    @NonNull
    public final AppCompatTextView sleepDistributionTitle;

    @NonNull
    public final AppCompatTextView sleepWHour;

    @NonNull
    public final AppCompatTextView sleepWHourDesc;

    @NonNull
    public final AppCompatTextView sleepWMin;

    @NonNull
    public final AppCompatTextView sleepWMinDesc;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvNapDuration;

    @NonNull
    public final TextView tvNightSleep;

    @NonNull
    public final TextView tvSelectHour;

    @NonNull
    public final ConstraintLayout tvSelectLayout;

    @NonNull
    public final TextView tvSelectMin;

    @NonNull
    public final TextView tvSleepDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTotalDuration;

    /**
     * Parameters follow the rootView first, then the lookup order in bind. Many share a type, so
     * swapping two of the same type would still compile but would put views in the wrong fields.
     */
    private FragmentSleepnormalBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDay,
            @NonNull ImageView ivLast, @NonNull ImageView ivRight, @NonNull LinearLayout llDate,
            @NonNull LinearLayout llDuration, @NonNull LinearLayoutCompat llNap,
            @NonNull LinearLayout llNapView, @NonNull LinearLayoutCompat llRem,
            @NonNull LinearLayout llSelect, @NonNull SleepChart mSleepBarDayChart,
            @NonNull IndicatorBarChart mSleepBarNormalChart, @NonNull AppCompatTextView noData,
            @NonNull RecyclerView rvSleep, @NonNull LinearLayoutCompat sleepColorLayout,
            @NonNull AppCompatTextView sleepDesc, @NonNull LinearLayoutCompat sleepDetailLayout,
            @NonNull LayoutSleepDetailListBinding sleepDetailList,
            @NonNull AppCompatTextView sleepDistributionTitle,
            @NonNull AppCompatTextView sleepWHour,
            @NonNull AppCompatTextView sleepWHourDesc, @NonNull AppCompatTextView sleepWMin,
            @NonNull AppCompatTextView sleepWMinDesc, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tvDate,
            @NonNull TextView tvNapDuration, @NonNull TextView tvNightSleep,
            @NonNull TextView tvSelectHour, @NonNull ConstraintLayout tvSelectLayout,
            @NonNull TextView tvSelectMin, @NonNull TextView tvSleepDate,
            @NonNull TextView tvTime,
            @NonNull TextView tvTotalDuration) {
        this.rootView = rootView;
        this.cardDay = cardDay;
        this.ivLast = ivLast;
        this.ivRight = ivRight;
        this.llDate = llDate;
        this.llDuration = llDuration;
        this.llNap = llNap;
        this.llNapView = llNapView;
        this.llRem = llRem;
        this.llSelect = llSelect;
        this.mSleepBarDayChart = mSleepBarDayChart;
        this.mSleepBarNormalChart = mSleepBarNormalChart;
        this.noData = noData;
        this.rvSleep = rvSleep;
        this.sleepColorLayout = sleepColorLayout;
        this.sleepDesc = sleepDesc;
        this.sleepDetailLayout = sleepDetailLayout;
        this.sleepDetailList = sleepDetailList;
        this.sleepDistributionTitle = sleepDistributionTitle;
        this.sleepWHour = sleepWHour;
        this.sleepWHourDesc = sleepWHourDesc;
        this.sleepWMin = sleepWMin;
        this.sleepWMinDesc = sleepWMinDesc;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDate = tvDate;
        this.tvNapDuration = tvNapDuration;
        this.tvNightSleep = tvNightSleep;
        this.tvSelectHour = tvSelectHour;
        this.tvSelectLayout = tvSelectLayout;
        this.tvSelectMin = tvSelectMin;
        this.tvSleepDate = tvSleepDate;
        this.tvTime = tvTime;
        this.tvTotalDuration = tvTotalDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, narrowing the View return type declared by
        // ViewBinding.
        return rootView;
    }

    @NonNull
    public static FragmentSleepnormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSleepnormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the new root itself. A given parent
        // still supplies layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.fragment_sleepnormal, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSleepnormalBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be named in the exception.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. Only a full run reaches the return inside this block.
        missingId: {
            id = R.id.card_day;
            // findChildViewById searches the views below rootView, not rootView itself, and yields
            // null when the id is absent.
            CardView cardDay = ViewBindings.findChildViewById(rootView, id);
            if (cardDay == null) {
                break missingId;
            }

            id = R.id.iv_last;
            ImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_nap;
            LinearLayoutCompat llNap = ViewBindings.findChildViewById(rootView, id);
            if (llNap == null) {
                break missingId;
            }

            id = R.id.ll_nap_view;
            LinearLayout llNapView = ViewBindings.findChildViewById(rootView, id);
            if (llNapView == null) {
                break missingId;
            }

            id = R.id.ll_rem;
            LinearLayoutCompat llRem = ViewBindings.findChildViewById(rootView, id);
            if (llRem == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.mSleepBarDayChart;
            // The lookup's result is cast to the declared type on assignment. A view with this id
            // that is not a SleepChart throws ClassCastException here instead of giving null. The
            // same holds for every typed lookup in this block.
            SleepChart mSleepBarDayChart = ViewBindings.findChildViewById(rootView, id);
            if (mSleepBarDayChart == null) {
                break missingId;
            }

            id = R.id.mSleepBarNormalChart;
            IndicatorBarChart mSleepBarNormalChart = ViewBindings.findChildViewById(rootView, id);
            if (mSleepBarNormalChart == null) {
                break missingId;
            }

            id = R.id.no_data;
            AppCompatTextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.rv_sleep;
            RecyclerView rvSleep = ViewBindings.findChildViewById(rootView, id);
            if (rvSleep == null) {
                break missingId;
            }

            id = R.id.sleep_color_layout;
            LinearLayoutCompat sleepColorLayout = ViewBindings.findChildViewById(rootView, id);
            if (sleepColorLayout == null) {
                break missingId;
            }

            id = R.id.sleep_desc;
            AppCompatTextView sleepDesc = ViewBindings.findChildViewById(rootView, id);
            if (sleepDesc == null) {
                break missingId;
            }

            id = R.id.sleep_detail_layout;
            LinearLayoutCompat sleepDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (sleepDetailLayout == null) {
                break missingId;
            }

            id = R.id.sleep_detail_list;
            // Fetched as a plain View because it is passed to the sub-layout's own binding class
            // rather than stored directly.
            View sleepDetailList = ViewBindings.findChildViewById(rootView, id);
            if (sleepDetailList == null) {
                break missingId;
            }
            // Called as soon as the sub-layout root is found, before the remaining lookups. If
            // this call throws, the exception leaves bind directly and never reaches the missingId
            // handling below.
            LayoutSleepDetailListBinding binding_sleepDetailList = LayoutSleepDetailListBinding.bind(sleepDetailList);

            id = R.id.sleep_distribution_title;
            AppCompatTextView sleepDistributionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sleepDistributionTitle == null) {
                break missingId;
            }

            id = R.id.sleep_w_hour;
            AppCompatTextView sleepWHour = ViewBindings.findChildViewById(rootView, id);
            if (sleepWHour == null) {
                break missingId;
            }

            id = R.id.sleep_w_hour_desc;
            AppCompatTextView sleepWHourDesc = ViewBindings.findChildViewById(rootView, id);
            if (sleepWHourDesc == null) {
                break missingId;
            }

            id = R.id.sleep_w_min;
            AppCompatTextView sleepWMin = ViewBindings.findChildViewById(rootView, id);
            if (sleepWMin == null) {
                break missingId;
            }

            id = R.id.sleep_w_min_desc;
            AppCompatTextView sleepWMinDesc = ViewBindings.findChildViewById(rootView, id);
            if (sleepWMinDesc == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_nap_duration;
            TextView tvNapDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvNapDuration == null) {
                break missingId;
            }

            id = R.id.tv_night_sleep;
            TextView tvNightSleep = ViewBindings.findChildViewById(rootView, id);
            if (tvNightSleep == null) {
                break missingId;
            }

            id = R.id.tv_selectHour;
            TextView tvSelectHour = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectHour == null) {
                break missingId;
            }

            id = R.id.tv_select_layout;
            // Declared as ConstraintLayout, so the view under this id must be a ConstraintLayout
            // or a subclass for the assignment to succeed.
            ConstraintLayout tvSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLayout == null) {
                break missingId;
            }

            id = R.id.tv_selectMin;
            TextView tvSelectMin = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMin == null) {
                break missingId;
            }

            id = R.id.tv_sleep_date;
            TextView tvSleepDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Last of the thirty-three lookups. Only after it succeeds does control reach the
            // constructor call.
            id = R.id.tv_total_duration;
            TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDuration == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // lookups have succeeded. The arguments follow the constructor's order, with the
            // sub-layout binding in place of the raw sleep_detail_list View.
            return new FragmentSleepnormalBinding((LinearLayout) rootView, cardDay, ivLast, ivRight,
                    llDate, llDuration, llNap, llNapView, llRem, llSelect, mSleepBarDayChart,
                    mSleepBarNormalChart, noData, rvSleep, sleepColorLayout, sleepDesc,
                    sleepDetailLayout, binding_sleepDetailList, sleepDistributionTitle,
                    sleepWHour, sleepWHourDesc, sleepWMin, sleepWMinDesc, tv1, tv2, tvDate,
                    tvNapDuration, tvNightSleep, tvSelectHour, tvSelectLayout, tvSelectMin,
                    tvSleepDate, tvTime, tvTotalDuration);
        }
        // Example: if tv_selectMin is the first absent view, every lookup before it succeeded and
        // id holds R.id.tv_selectMin. getResourceName then returns its package:type/entry name,
        // giving a message that ends in id/tv_selectMin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
