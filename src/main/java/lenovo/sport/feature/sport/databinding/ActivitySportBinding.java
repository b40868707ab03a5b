/*
 * Wraps the view tree of the activity_sport layout in one object whose final fields hold typed
 * references to its named children, so callers can reach those views without looking them up
 * again. Callers get an instance from inflate, which builds the tree with a LayoutInflater and can
 * attach it to a parent, or from bind, which works on a tree that already exists. bind looks up
 * every required ID in a fixed order and builds the object only when each lookup succeeds. The
 * first ID with no matching view ends the search and becomes a NullPointerException that names
 * that resource. The root must be a ConstraintLayout, because bind casts it and also stores it as
 * container.
 */
package lenovo.sport.feature.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.databinding.StatusbarBinding;
import lenovo.sport.commonui.view.SlideUnlockView;
import lenovo.sport.commonui.view.SportStopView;
import lenovo.sport.feature.sport.R;

/**
 * Holds one reference per required view. Every field is final and set once in the private
 * constructor, so an instance describes only the tree it was bound to and can never be pointed at
 * another one.
 */
public final class ActivitySportBinding implements ViewBinding {
    /**
     * Backing value for getRoot. bind passes the same cast root for this and for the public
     * container field, so the two refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout clMusicLayout;

    /**
     * This is not a separate child. bind sets it to the root view itself, so it and getRoot()
     * return the same instance, and a change made through either shows in both.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Nine numbered slots follow, data1 through data9, each made of a LinearLayoutCompat and two
     * AppCompatTextViews. bind looks them up slot by slot in this same order, layout first.
     */
    @NonNull
    public final LinearLayoutCompat data1Layout;

    @NonNull
    public final AppCompatTextView data1Tv;

    @NonNull
    public final AppCompatTextView data1UnitTv;

    @NonNull
    public final LinearLayoutCompat data2Layout;

    @NonNull
    public final AppCompatTextView data2Tv;

    @NonNull
    public final AppCompatTextView data2UnitTv;

    @NonNull
    public final LinearLayoutCompat data3Layout;

    @NonNull
    public final AppCompatTextView data3Tv;

    @NonNull
    public final AppCompatTextView data3UnitTv;

    @NonNull
    public final LinearLayoutCompat data4Layout;

    @NonNull
    public final AppCompatTextView data4Tv;

    @NonNull
    public final AppCompatTextView data4UnitTv;

    @NonNull
    public final LinearLayoutCompat data5Layout;

    @NonNull
    public final AppCompatTextView data5Tv;

    @NonNull
    public final AppCompatTextView data5UnitTv;

    @NonNull
    public final LinearLayoutCompat data6Layout;

    @NonNull
    public final AppCompatTextView data6Tv;

    @NonNull
    public final AppCompatTextView data6UnitTv;

    @NonNull
    public final LinearLayoutCompat data7Layout;

    @NonNull
    public final AppCompatTextView data7Tv;

    @NonNull
    public final AppCompatTextView data7UnitTv;

    @NonNull
    public final LinearLayoutCompat data8Layout;

    @NonNull
    public final AppCompatTextView data8Tv;

    @NonNull
    public final AppCompatTextView data8UnitTv;

    @NonNull
    public final LinearLayoutCompat data9Layout;

    @NonNull
    public final AppCompatTextView data9Tv;

    @NonNull
    public final AppCompatTextView data9UnitTv;

    @NonNull
    public final ConstraintLayout dataLayout;

    @NonNull
    public final LinearLayoutCompat dataTopLayout;

    /**
     * The value and unit text views come in pairs here too, distanceBottom with distanceBottomUnit
     * and durationBottom with durationBottomUnit. In each pair bind looks up the value view before
     * the unit view.
     */
    @NonNull
    public final AppCompatTextView distanceBottom;

    @NonNull
    public final AppCompatTextView distanceBottomUnit;

    @NonNull
    public final AppCompatTextView durationBottom;

    @NonNull
    public final AppCompatTextView durationBottomUnit;

    @NonNull
    public final FrameLayout flMapContainer;

    /**
     * These three FrameLayouts are looked up apart from the AppCompatImageViews ivMusicNext,
     * ivMusicPlay and ivMusicPre, so the binding holds both a frame and an image for each of the
     * three.
     */
    @NonNull
    public final FrameLayout flMusicNext;

    @NonNull
    public final FrameLayout flMusicPlay;

    @NonNull
    public final FrameLayout flMusicPre;

    @NonNull
    public final ConstraintLayout foldDataLayout;

    @NonNull
    public final LinearLayoutCompat gpsLayout;

    @NonNull
    public final AppCompatImageView gpsStatus;

    @NonNull
    public final AppCompatImageView indoorRunBg;

    @NonNull
    public final AppCompatTextView indoorRunDesc;

    @NonNull
    public final AppCompatImageView ivContinue;

    @NonNull
    public final AppCompatImageView ivLock;

    @NonNull
    public final AppCompatImageView ivMap;

    @NonNull
    public final AppCompatImageView ivMusic;

    /**
     * Typed as ImageFilterView from the ConstraintLayout utils package, unlike the other image
     * fields, which are AppCompatImageView. Code that uses it gets that class's methods without a
     * cast.
     */
    @NonNull
    public final ImageFilterView ivMusicCover;

    @NonNull
    public final AppCompatImageView ivMusicNext;

    @NonNull
    public final AppCompatImageView ivMusicPlay;

    @NonNull
    public final AppCompatImageView ivMusicPre;

    @NonNull
    public final AppCompatImageView ivPause;

    @NonNull
    public final AppCompatImageView ivSportMapClose;

    @NonNull
    public final AppCompatImageView ivSportSet;

    /**
     * Typed as the custom SportStopView from the commonui.view package rather than an image view
     * class. The layout must declare that same class under this ID, or bind fails with a cast
     * error.
     */
    @NonNull
    public final SportStopView ivStop;

    @NonNull
    public final AppCompatImageView ivVoice;

    @NonNull
    public final ConstraintLayout listDataLayout;

    /**
     * A plain TextView rather than AppCompatTextView, as is topTv. Only TextView methods are
     * available through this field without a cast.
     */
    @NonNull
    public final TextView listDataOperate;

    @NonNull
    public final NestedScrollView listDataScroll;

    /**
     * Three numbered slots, map1 through map3, each with the same shape as the data slots: a
     * LinearLayoutCompat and two AppCompatTextViews.
     */
    @NonNull
    public final LinearLayoutCompat map1Layout;

    @NonNull
    public final AppCompatTextView map1Tv;

    @NonNull
    public final AppCompatTextView map1UnitTv;

    @NonNull
    public final LinearLayoutCompat map2Layout;

    @NonNull
    public final AppCompatTextView map2Tv;

    @NonNull
    public final AppCompatTextView map2UnitTv;

    @NonNull
    public final LinearLayoutCompat map3Layout;

    @NonNull
    public final AppCompatTextView map3Tv;

    @NonNull
    public final AppCompatTextView map3UnitTv;

    @NonNull
    public final ConstraintLayout mapDataLayout;

    @NonNull
    public final ConstraintLayout operateLayout;

    @NonNull
    public final ConstraintLayout pauseContinueLayout;

    @NonNull
    public final AppCompatTextView planDesc;

    @NonNull
    public final ConstraintLayout planLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayoutCompat sheetLayout;

    /**
     * Typed as plain View, so bind accepts any view class under this ID, and only View methods are
     * reachable through this field without a cast.
     */
    @NonNull
    public final View spaceView;

    /**
     * This is a nested binding, not a view. bind finds the view with the status_bar_layout ID,
     * hands it to StatusbarBinding.bind, and stores the result here, so the included layout's
     * children are reached through this object.
     */
    @NonNull
    public final StatusbarBinding statusBarLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView topTv;

    @NonNull
    public final AppCompatTextView topUnitTv;

    @NonNull
    public final AppCompatTextView tvMusicName;

    /**
     * Typed as the custom SlideUnlockView from the commonui.view package. The layout must use that
     * class under this ID, for the same reason as ivStop.
     */
    @NonNull
    public final SlideUnlockView unlockLayout;

    private ActivitySportBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clMusicLayout,
            @NonNull ConstraintLayout container, @NonNull LinearLayoutCompat data1Layout,
            @NonNull AppCompatTextView data1Tv, @NonNull AppCompatTextView data1UnitTv,
            @NonNull LinearLayoutCompat data2Layout, @NonNull AppCompatTextView data2Tv,
            @NonNull AppCompatTextView data2UnitTv, @NonNull LinearLayoutCompat data3Layout,
            @NonNull AppCompatTextView data3Tv, @NonNull AppCompatTextView data3UnitTv,
            @NonNull LinearLayoutCompat data4Layout, @NonNull AppCompatTextView data4Tv,
            @NonNull AppCompatTextView data4UnitTv, @NonNull LinearLayoutCompat data5Layout,
            @NonNull AppCompatTextView data5Tv, @NonNull AppCompatTextView data5UnitTv,
            @NonNull LinearLayoutCompat data6Layout, @NonNull AppCompatTextView data6Tv,
            @NonNull AppCompatTextView data6UnitTv, @NonNull LinearLayoutCompat data7Layout,
            @NonNull AppCompatTextView data7Tv, @NonNull AppCompatTextView data7UnitTv,
            @NonNull LinearLayoutCompat data8Layout, @NonNull AppCompatTextView data8Tv,
            @NonNull AppCompatTextView data8UnitTv, @NonNull LinearLayoutCompat data9Layout,
            @NonNull AppCompatTextView data9Tv, @NonNull AppCompatTextView data9UnitTv,
            @NonNull ConstraintLayout dataLayout, @NonNull LinearLayoutCompat dataTopLayout,
            @NonNull AppCompatTextView distanceBottom,
            @NonNull AppCompatTextView distanceBottomUnit,
            @NonNull AppCompatTextView durationBottom,
            @NonNull AppCompatTextView durationBottomUnit,
            @NonNull FrameLayout flMapContainer, @NonNull FrameLayout flMusicNext,
            @NonNull FrameLayout flMusicPlay, @NonNull FrameLayout flMusicPre,
            @NonNull ConstraintLayout foldDataLayout, @NonNull LinearLayoutCompat gpsLayout,
            @NonNull AppCompatImageView gpsStatus, @NonNull AppCompatImageView indoorRunBg,
            @NonNull AppCompatTextView indoorRunDesc, @NonNull AppCompatImageView ivContinue,
            @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivMap,
            @NonNull AppCompatImageView ivMusic, @NonNull ImageFilterView ivMusicCover,
            @NonNull AppCompatImageView ivMusicNext, @NonNull AppCompatImageView ivMusicPlay,
            @NonNull AppCompatImageView ivMusicPre, @NonNull AppCompatImageView ivPause,
            @NonNull AppCompatImageView ivSportMapClose, @NonNull AppCompatImageView ivSportSet,
            @NonNull SportStopView ivStop, @NonNull AppCompatImageView ivVoice,
            @NonNull ConstraintLayout listDataLayout, @NonNull TextView listDataOperate,
            @NonNull NestedScrollView listDataScroll, @NonNull LinearLayoutCompat map1Layout,
            @NonNull AppCompatTextView map1Tv, @NonNull AppCompatTextView map1UnitTv,
            @NonNull LinearLayoutCompat map2Layout, @NonNull AppCompatTextView map2Tv,
            @NonNull AppCompatTextView map2UnitTv, @NonNull LinearLayoutCompat map3Layout,
            @NonNull AppCompatTextView map3Tv, @NonNull AppCompatTextView map3UnitTv,
            @NonNull ConstraintLayout mapDataLayout, @NonNull ConstraintLayout operateLayout,
            @NonNull ConstraintLayout pauseContinueLayout, @NonNull AppCompatTextView planDesc,
            @NonNull ConstraintLayout planLayout, @NonNull ProgressBar progressBar,
            @NonNull LinearLayoutCompat sheetLayout, @NonNull View spaceView,
            @NonNull StatusbarBinding statusBarLayout, @NonNull ConstraintLayout topLayout,
            @NonNull TextView topTv, @NonNull AppCompatTextView topUnitTv,
            @NonNull AppCompatTextView tvMusicName, @NonNull SlideUnlockView unlockLayout) {
        // These are plain assignments. No view is inspected or changed here, so building the
        // object has no effect on the view tree.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.clMusicLayout = clMusicLayout;
        this.container = container;
        this.data1Layout = data1Layout;
        this.data1Tv = data1Tv;
        this.data1UnitTv = data1UnitTv;
        this.data2Layout = data2Layout;
        this.data2Tv = data2Tv;
        this.data2UnitTv = data2UnitTv;
        this.data3Layout = data3Layout;
        this.data3Tv = data3Tv;
        this.data3UnitTv = data3UnitTv;
        this.data4Layout = data4Layout;
        this.data4Tv = data4Tv;
        this.data4UnitTv = data4UnitTv;
        this.data5Layout = data5Layout;
        this.data5Tv = data5Tv;
        this.data5UnitTv = data5UnitTv;
        this.data6Layout = data6Layout;
        this.data6Tv = data6Tv;
        this.data6UnitTv = data6UnitTv;
        this.data7Layout = data7Layout;
        this.data7Tv = data7Tv;
        this.data7UnitTv = data7UnitTv;
        this.data8Layout = data8Layout;
        this.data8Tv = data8Tv;
        this.data8UnitTv = data8UnitTv;
        this.data9Layout = data9Layout;
        this.data9Tv = data9Tv;
        this.data9UnitTv = data9UnitTv;
        this.dataLayout = dataLayout;
        this.dataTopLayout = dataTopLayout;
        this.distanceBottom = distanceBottom;
        this.distanceBottomUnit = distanceBottomUnit;
        this.durationBottom = durationBottom;
        this.durationBottomUnit = durationBottomUnit;
        this.flMapContainer = flMapContainer;
        this.flMusicNext = flMusicNext;
        this.flMusicPlay = flMusicPlay;
        this.flMusicPre = flMusicPre;
        this.foldDataLayout = foldDataLayout;
        this.gpsLayout = gpsLayout;
        this.gpsStatus = gpsStatus;
        this.indoorRunBg = indoorRunBg;
        this.indoorRunDesc = indoorRunDesc;
        this.ivContinue = ivContinue;
        this.ivLock = ivLock;
        this.ivMap = ivMap;
        this.ivMusic = ivMusic;
        this.ivMusicCover = ivMusicCover;
        this.ivMusicNext = ivMusicNext;
        this.ivMusicPlay = ivMusicPlay;
        this.ivMusicPre = ivMusicPre;
        this.ivPause = ivPause;
        this.ivSportMapClose = ivSportMapClose;
        this.ivSportSet = ivSportSet;
        this.ivStop = ivStop;
        this.ivVoice = ivVoice;
        this.listDataLayout = listDataLayout;
        this.listDataOperate = listDataOperate;
        this.listDataScroll = listDataScroll;
        this.map1Layout = map1Layout;
        this.map1Tv = map1Tv;
        this.map1UnitTv = map1UnitTv;
        this.map2Layout = map2Layout;
        this.map2Tv = map2Tv;
        this.map2UnitTv = map2UnitTv;
        this.map3Layout = map3Layout;
        this.map3Tv = map3Tv;
        this.map3UnitTv = map3UnitTv;
        this.mapDataLayout = mapDataLayout;
        this.operateLayout = operateLayout;
        this.pauseContinueLayout = pauseContinueLayout;
        this.planDesc = planDesc;
        this.planLayout = planLayout;
        this.progressBar = progressBar;
        this.sheetLayout = sheetLayout;
        this.spaceView = spaceView;
        // Stores the nested binding built in bind, not the raw view found under status_bar_layout.
        this.statusBarLayout = statusBarLayout;
        this.topLayout = topLayout;
        this.topTv = topTv;
        this.topUnitTv = topUnitTv;
        this.tvMusicName = tvMusicName;
        this.unlockLayout = unlockLayout;
    }

    /**
     * Satisfies ViewBinding by returning the root of the bound tree, the same object as container,
     * with no further lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
     * LayoutInflater does not turn the root's own layout attributes into LayoutParams, so the
     * caller must place getRoot() itself.
     */
    @NonNull
    public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
        // false here is harmless with a null parent, because the attach branch is then never
        // taken.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_sport and binds the result. When a parent is given, the inflater uses it
     * only to create fitting LayoutParams for the root, and attaching is done here instead. A true
     * attachToParent needs a non-null parent, because parent.addView is called on it.
     */
    @NonNull
    public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the return value is the inflated root. With
        // true, LayoutInflater would return parent instead, and bind would then get the wrong
        // view.
        View root = inflater.inflate(R.layout.activity_sport, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If bind then throws for a missing ID, the
            // root is already a child of parent.
            parent.addView(root);
        }
        // Any exception from bind reaches the caller unchanged, and no partly built binding is
        // returned.
        return bind(root);
    }

    /**
     * Looks up each required child of rootView by ID, in the order the fields are declared, and
     * returns a binding only when every lookup finds a view. rootView must be a ConstraintLayout,
     * since it is cast twice below. The generic findChildViewById also casts each result to its
     * local's type, so a view of the wrong class under a known ID throws ClassCastException rather
     * than taking the missing-ID path.
     */
    @NonNull
    public static ActivitySportBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. Each step sets it before its lookup, so when a step breaks
        // out, id still holds the ID that had no view.
        int id;
        // Labeled block: any break missingId skips the return and jumps to the error path after
        // the block. The constructor therefore runs only after every check inside has passed.
        missingId: {
            // Example: if bottom_layout is absent, the first check breaks with id still equal to
            // R.id.bottom_layout, and the exception message ends with that resource's name.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // Each later step repeats the same pattern: set id, look up the view, and break on
            // null.
            id = R.id.cl_music_layout;
            ConstraintLayout clMusicLayout = ViewBindings.findChildViewById(rootView, id);
            if (clMusicLayout == null) {
                break missingId;
            }
            // The root view itself serves as the container.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // The nine data slots are checked here as layout, value and unit in turn. If data_5_tv
            // and data_9_layout are both absent, only data_5_tv is reported, because the search
            // stops at the first gap.
            id = R.id.data_1_layout;
            LinearLayoutCompat data1Layout = ViewBindings.findChildViewById(rootView, id);
            if (data1Layout == null) {
                break missingId;
            }
            id = R.id.data_1_tv;
            AppCompatTextView data1Tv = ViewBindings.findChildViewById(rootView, id);
            if (data1Tv == null) {
                break missingId;
            }
            id = R.id.data_1_unit_tv;
            AppCompatTextView data1UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data1UnitTv == null) {
                break missingId;
            }
            id = R.id.data_2_layout;
            LinearLayoutCompat data2Layout = ViewBindings.findChildViewById(rootView, id);
            if (data2Layout == null) {
                break missingId;
            }
            id = R.id.data_2_tv;
            AppCompatTextView data2Tv = ViewBindings.findChildViewById(rootView, id);
            if (data2Tv == null) {
                break missingId;
            }
            id = R.id.data_2_unit_tv;
            AppCompatTextView data2UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data2UnitTv == null) {
                break missingId;
            }
            id = R.id.data_3_layout;
            LinearLayoutCompat data3Layout = ViewBindings.findChildViewById(rootView, id);
            if (data3Layout == null) {
                break missingId;
            }
            id = R.id.data_3_tv;
            AppCompatTextView data3Tv = ViewBindings.findChildViewById(rootView, id);
            if (data3Tv == null) {
                break missingId;
            }
            id = R.id.data_3_unit_tv;
            AppCompatTextView data3UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data3UnitTv == null) {
                break missingId;
            }
            id = R.id.data_4_layout;
            LinearLayoutCompat data4Layout = ViewBindings.findChildViewById(rootView, id);
            if (data4Layout == null) {
                break missingId;
            }
            id = R.id.data_4_tv;
            AppCompatTextView data4Tv = ViewBindings.findChildViewById(rootView, id);
            if (data4Tv == null) {
                break missingId;
            }
            id = R.id.data_4_unit_tv;
            AppCompatTextView data4UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data4UnitTv == null) {
                break missingId;
            }
            id = R.id.data_5_layout;
            LinearLayoutCompat data5Layout = ViewBindings.findChildViewById(rootView, id);
            if (data5Layout == null) {
                break missingId;
            }
            id = R.id.data_5_tv;
            AppCompatTextView data5Tv = ViewBindings.findChildViewById(rootView, id);
            if (data5Tv == null) {
                break missingId;
            }
            id = R.id.data_5_unit_tv;
            AppCompatTextView data5UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data5UnitTv == null) {
                break missingId;
            }
            id = R.id.data_6_layout;
            LinearLayoutCompat data6Layout = ViewBindings.findChildViewById(rootView, id);
            if (data6Layout == null) {
                break missingId;
            }
            id = R.id.data_6_tv;
            AppCompatTextView data6Tv = ViewBindings.findChildViewById(rootView, id);
            if (data6Tv == null) {
                break missingId;
            }
            id = R.id.data_6_unit_tv;
            AppCompatTextView data6UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data6UnitTv == null) {
                break missingId;
            }
            id = R.id.data_7_layout;
            LinearLayoutCompat data7Layout = ViewBindings.findChildViewById(rootView, id);
            if (data7Layout == null) {
                break missingId;
            }
            id = R.id.data_7_tv;
            AppCompatTextView data7Tv = ViewBindings.findChildViewById(rootView, id);
            if (data7Tv == null) {
                break missingId;
            }
            id = R.id.data_7_unit_tv;
            AppCompatTextView data7UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data7UnitTv == null) {
                break missingId;
            }
            id = R.id.data_8_layout;
            LinearLayoutCompat data8Layout = ViewBindings.findChildViewById(rootView, id);
            if (data8Layout == null) {
                break missingId;
            }
            id = R.id.data_8_tv;
            AppCompatTextView data8Tv = ViewBindings.findChildViewById(rootView, id);
            if (data8Tv == null) {
                break missingId;
            }
            id = R.id.data_8_unit_tv;
            AppCompatTextView data8UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data8UnitTv == null) {
                break missingId;
            }
            id = R.id.data_9_layout;
            LinearLayoutCompat data9Layout = ViewBindings.findChildViewById(rootView, id);
            if (data9Layout == null) {
                break missingId;
            }
            id = R.id.data_9_tv;
            AppCompatTextView data9Tv = ViewBindings.findChildViewById(rootView, id);
            if (data9Tv == null) {
                break missingId;
            }
            id = R.id.data_9_unit_tv;
            AppCompatTextView data9UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (data9UnitTv == null) {
                break missingId;
            }
            // The container views around the slots are checked after all nine slots. So a layout
            // missing both data_layout and a slot view reports the slot view.
            id = R.id.data_layout;
            ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }
            id = R.id.data_top_layout;
            LinearLayoutCompat dataTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataTopLayout == null) {
                break missingId;
            }
            id = R.id.distance_bottom;
            AppCompatTextView distanceBottom = ViewBindings.findChildViewById(rootView, id);
            if (distanceBottom == null) {
                break missingId;
            }
            id = R.id.distance_bottom_unit;
            AppCompatTextView distanceBottomUnit = ViewBindings.findChildViewById(rootView, id);
            if (distanceBottomUnit == null) {
                break missingId;
            }
            id = R.id.duration_bottom;
            AppCompatTextView durationBottom = ViewBindings.findChildViewById(rootView, id);
            if (durationBottom == null) {
                break missingId;
            }
            id = R.id.duration_bottom_unit;
            AppCompatTextView durationBottomUnit = ViewBindings.findChildViewById(rootView, id);
            if (durationBottomUnit == null) {
                break missingId;
            }
            // Map container and the three music frames follow, each a FrameLayout. Any other class
            // under these IDs fails the cast, not the null check.
            id = R.id.fl_map_container;
            FrameLayout flMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (flMapContainer == null) {
                break missingId;
            }
            id = R.id.fl_music_next;
            FrameLayout flMusicNext = ViewBindings.findChildViewById(rootView, id);
            if (flMusicNext == null) {
                break missingId;
            }
            id = R.id.fl_music_play;
            FrameLayout flMusicPlay = ViewBindings.findChildViewById(rootView, id);
            if (flMusicPlay == null) {
                break missingId;
            }
            id = R.id.fl_music_pre;
            FrameLayout flMusicPre = ViewBindings.findChildViewById(rootView, id);
            if (flMusicPre == null) {
                break missingId;
            }
            id = R.id.fold_data_layout;
            ConstraintLayout foldDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (foldDataLayout == null) {
                break missingId;
            }
            // Both gps views are required here. A layout variant without them cannot be bound by
            // this class at all.
            id = R.id.gps_layout;
            LinearLayoutCompat gpsLayout = ViewBindings.findChildViewById(rootView, id);
            if (gpsLayout == null) {
                break missingId;
            }
            id = R.id.gps_status;
            AppCompatImageView gpsStatus = ViewBindings.findChildViewById(rootView, id);
            if (gpsStatus == null) {
                break missingId;
            }
            id = R.id.indoor_run_bg;
            AppCompatImageView indoorRunBg = ViewBindings.findChildViewById(rootView, id);
            if (indoorRunBg == null) {
                break missingId;
            }
            id = R.id.indoor_run_desc;
            AppCompatTextView indoorRunDesc = ViewBindings.findChildViewById(rootView, id);
            if (indoorRunDesc == null) {
                break missingId;
            }
            id = R.id.iv_continue;
            AppCompatImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
            if (ivContinue == null) {
                break missingId;
            }
            id = R.id.iv_lock;
            AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }
            id = R.id.iv_map;
            AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }
            id = R.id.iv_music;
            AppCompatImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
            if (ivMusic == null) {
                break missingId;
            }
            // The ImageFilterView type must match the class the layout declares under
            // iv_music_cover, or the implicit cast throws before the null check is reached.
            id = R.id.iv_music_cover;
            ImageFilterView ivMusicCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicCover == null) {
                break missingId;
            }
            id = R.id.iv_music_next;
            AppCompatImageView ivMusicNext = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicNext == null) {
                break missingId;
            }
            id = R.id.iv_music_play;
            AppCompatImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicPlay == null) {
                break missingId;
            }
            id = R.id.iv_music_pre;
            AppCompatImageView ivMusicPre = ViewBindings.findChildViewById(rootView, id);
            if (ivMusicPre == null) {
                break missingId;
            }
            id = R.id.iv_pause;
            AppCompatImageView ivPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPause == null) {
                break missingId;
            }
            id = R.id.iv_sport_map_close;
            AppCompatImageView ivSportMapClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSportMapClose == null) {
                break missingId;
            }
            id = R.id.iv_sport_set;
            AppCompatImageView ivSportSet = ViewBindings.findChildViewById(rootView, id);
            if (ivSportSet == null) {
                break missingId;
            }
            // Same rule for SportStopView. A missing view gives the NullPointerException below,
            // while a view of another class gives ClassCastException.
            id = R.id.iv_stop;
            SportStopView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }
            id = R.id.iv_voice;
            AppCompatImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivVoice == null) {
                break missingId;
            }
            id = R.id.list_data_layout;
            ConstraintLayout listDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (listDataLayout == null) {
                break missingId;
            }
            id = R.id.list_data_operate;
            TextView listDataOperate = ViewBindings.findChildViewById(rootView, id);
            if (listDataOperate == null) {
                break missingId;
            }
            id = R.id.list_data_scroll;
            NestedScrollView listDataScroll = ViewBindings.findChildViewById(rootView, id);
            if (listDataScroll == null) {
                break missingId;
            }
            // The three map slots are checked in the same layout, value, unit order as the data
            // slots.
            id = R.id.map_1_layout;
            LinearLayoutCompat map1Layout = ViewBindings.findChildViewById(rootView, id);
            if (map1Layout == null) {
                break missingId;
            }
            id = R.id.map_1_tv;
            AppCompatTextView map1Tv = ViewBindings.findChildViewById(rootView, id);
            if (map1Tv == null) {
                break missingId;
            }
            id = R.id.map_1_unit_tv;
            AppCompatTextView map1UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (map1UnitTv == null) {
                break missingId;
            }
            id = R.id.map_2_layout;
            LinearLayoutCompat map2Layout = ViewBindings.findChildViewById(rootView, id);
            if (map2Layout == null) {
                break missingId;
            }
            id = R.id.map_2_tv;
            AppCompatTextView map2Tv = ViewBindings.findChildViewById(rootView, id);
            if (map2Tv == null) {
                break missingId;
            }
            id = R.id.map_2_unit_tv;
            AppCompatTextView map2UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (map2UnitTv == null) {
                break missingId;
            }
            id = R.id.map_3_layout;
            LinearLayoutCompat map3Layout = ViewBindings.findChildViewById(rootView, id);
            if (map3Layout == null) {
                break missingId;
            }
            id = R.id.map_3_tv;
            AppCompatTextView map3Tv = ViewBindings.findChildViewById(rootView, id);
            if (map3Tv == null) {
                break missingId;
            }
            id = R.id.map_3_unit_tv;
            AppCompatTextView map3UnitTv = ViewBindings.findChildViewById(rootView, id);
            if (map3UnitTv == null) {
                break missingId;
            }
            id = R.id.map_data_layout;
            ConstraintLayout mapDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapDataLayout == null) {
                break missingId;
            }
            id = R.id.operate_layout;
            ConstraintLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
            if (operateLayout == null) {
                break missingId;
            }
            id = R.id.pause_continue_layout;
            ConstraintLayout pauseContinueLayout = ViewBindings.findChildViewById(rootView, id);
            if (pauseContinueLayout == null) {
                break missingId;
            }
            id = R.id.plan_desc;
            AppCompatTextView planDesc = ViewBindings.findChildViewById(rootView, id);
            if (planDesc == null) {
                break missingId;
            }
            id = R.id.plan_layout;
            ConstraintLayout planLayout = ViewBindings.findChildViewById(rootView, id);
            if (planLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.sheet_layout;
            LinearLayoutCompat sheetLayout = ViewBindings.findChildViewById(rootView, id);
            if (sheetLayout == null) {
                break missingId;
            }
            // Typed View, so any view class under space_view passes. Only its absence stops the
            // search.
            id = R.id.space_view;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }
            // Only presence is checked here, with the view typed as plain View. The view is then
            // passed to StatusbarBinding.bind on the next step.
            id = R.id.status_bar_layout;
            View statusBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLayout == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups run, so anything
            // StatusbarBinding.bind throws surfaces ahead of a later missing ID. id is not changed
            // by this call and still holds R.id.status_bar_layout.
            StatusbarBinding statusBarLayoutBinding = StatusbarBinding.bind(statusBarLayout);
            id = R.id.top_layout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.top_tv;
            TextView topTv = ViewBindings.findChildViewById(rootView, id);
            if (topTv == null) {
                break missingId;
            }
            id = R.id.top_unit_tv;
            AppCompatTextView topUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (topUnitTv == null) {
                break missingId;
            }
            id = R.id.tv_music_name;
            AppCompatTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }
            // This is the last lookup. Passing its check means every ID in the block was found.
            id = R.id.unlock_layout;
            SlideUnlockView unlockLayout = ViewBindings.findChildViewById(rootView, id);
            if (unlockLayout == null) {
                break missingId;
            }

            // rootView is cast again for the rootView argument, after being cast once for
            // container, so both fields hold one instance. The nested statusBarLayoutBinding, not
            // the raw status-bar view, fills the statusBarLayout slot.
            return new ActivitySportBinding((ConstraintLayout) rootView, bottomLayout,
                    clMusicLayout, container, data1Layout, data1Tv, data1UnitTv, data2Layout,
                    data2Tv, data2UnitTv, data3Layout, data3Tv, data3UnitTv, data4Layout,
                    data4Tv, data4UnitTv, data5Layout, data5Tv, data5UnitTv, data6Layout,
                    data6Tv, data6UnitTv, data7Layout, data7Tv, data7UnitTv, data8Layout,
                    data8Tv, data8UnitTv, data9Layout, data9Tv, data9UnitTv, dataLayout,
                    dataTopLayout, distanceBottom, distanceBottomUnit, durationBottom,
                    durationBottomUnit, flMapContainer, flMusicNext, flMusicPlay, flMusicPre,
                    foldDataLayout, gpsLayout, gpsStatus, indoorRunBg, indoorRunDesc, ivContinue,
                    ivLock, ivMap, ivMusic, ivMusicCover, ivMusicNext, ivMusicPlay, ivMusicPre,
                    ivPause, ivSportMapClose, ivSportSet, ivStop, ivVoice, listDataLayout,
                    listDataOperate, listDataScroll, map1Layout, map1Tv, map1UnitTv, map2Layout,
                    map2Tv, map2UnitTv, map3Layout, map3Tv, map3UnitTv, mapDataLayout,
                    operateLayout, pauseContinueLayout, planDesc, planLayout, progressBar,
                    sheetLayout, spaceView, statusBarLayoutBinding, topLayout, topTv, topUnitTv,
                    tvMusicName, unlockLayout);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, which gives a readable message instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended with concat. Neither inflate method catches this
        // exception, so it reaches whoever asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
