/*
 * Wraps one inflated copy of R.layout.layout_mine_item and gives typed access to 47 of its
 * descendant views, plus the LinearLayoutCompat at its root. Both inflate overloads inflate the
 * layout and then call bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * up each required id in a fixed order and builds an instance only when every lookup succeeds, so
 * no field of a finished binding is null. On the first failed lookup, the id it tried is turned
 * into its resource name and thrown in a NullPointerException. All references are final and set
 * once, so an instance always describes the single tree it was built from.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.commonui.view.MarqueeTextView;
import lenovo.sport.watch.android.R;

/**
 * Each instance points into exactly one inflated tree and cannot be re-pointed, so every
 * separately inflated copy of the layout needs its own instance from inflate or bind.
 */
public final class LayoutMineItemBinding implements ViewBinding {
    /**
     * Both are set from R.id.cl_medal and R.id.cl_sport_permission, which are the first two
     * lookups in bind, so their absence is reported before any other view is checked.
     */
    public final ConstraintLayout clMedal;
    public final ConstraintLayout clSportPermission;
    /**
     * The ImageView fields from ivAdSet to ivMineSuggest are looked up in declaration order;
     * whatever sits at their ids must be an ImageView or subclass, or the cast in bind throws
     * ClassCastException instead of the missing-view error.
     */
    public final ImageView ivAdSet;
    public final ImageView ivArrow;
    public final ImageView ivHp;
    public final ImageView ivIconVip;
    public final ImageView ivMineAbout;
    public final ImageView ivMineAssets;
    public final ImageView ivMineData;
    public final ImageView ivMineIssue;
    public final ImageView ivMineOrder;
    public final ImageView ivMineRank;
    public final ImageView ivMineSetting;
    public final ImageView ivMineSuggest;
    /**
     * Typed as AppCompatImageView rather than ImageView, so the layout must place that class or a
     * subclass at R.id.iv_sport_permission and R.id.iv_sport_permission_arrow for the casts in
     * bind to pass.
     */
    public final AppCompatImageView ivSportPermission;
    public final AppCompatImageView ivSportPermissionArrow;
    /**
     * Typed as TextView; bind casts whatever sits at R.id.iv_sport_permission_content and
     * R.id.iv_sport_permission_title to TextView, so that is the class the layout has to declare
     * at both ids.
     */
    public final TextView ivSportPermissionContent;
    public final TextView ivSportPermissionTitle;
    /**
     * Declared with the concrete Material ShapeableImageView type, so callers can use its
     * shape-appearance methods directly without casting.
     */
    public final ShapeableImageView ivVipBg;
    /**
     * Most ll-prefixed fields are ConstraintLayout, but llMedal is a LinearLayout and the three
     * fields ending in Content are LinearLayoutCompat, so the prefix alone does not give the type;
     * check the declaration before changing a view class in the layout.
     */
    public final ConstraintLayout llAdSet;
    public final ConstraintLayout llHelpCs;
    public final ConstraintLayout llManagementSys;
    /**
     * The only plain LinearLayout here; changing the element at R.id.ll_medal to another ViewGroup
     * class means changing this type and the matching cast in bind together.
     */
    public final LinearLayout llMedal;
    public final ConstraintLayout llMedalTitle;
    public final ConstraintLayout llMyAbout;
    public final ConstraintLayout llMyAssets;
    public final ConstraintLayout llMyData;
    /**
     * Same class as the root, bound from R.id.ll_myDataContent; llMyInfoContent and
     * llMyOtherContent follow the same pattern with their own ids.
     */
    public final LinearLayoutCompat llMyDataContent;
    public final ConstraintLayout llMyInfo;
    public final LinearLayoutCompat llMyInfoContent;
    public final ConstraintLayout llMyIssue;
    public final ConstraintLayout llMyOrder;
    public final ConstraintLayout llMyOther;
    public final LinearLayoutCompat llMyOtherContent;
    public final ConstraintLayout llMyRank;
    public final ConstraintLayout llMySetting;
    public final ConstraintLayout llMySuggest;
    public final ConstraintLayout llVip;
    /**
     * Typed with the imported MarqueeTextView, so the layout must use that class, or a subclass of
     * it, at R.id.mMarqueeView.
     */
    public final MarqueeTextView mMarqueeView;
    public final TextView myDataTv;
    public final TextView myInfoTv;
    public final TextView myOtherTv;
    /**
     * Kept private and exposed only through getRoot; it is the view bind was given, and the only
     * reference here not obtained through a null-checked lookup.
     */
    private final LinearLayoutCompat rootView;
    /**
     * Both RecyclerViews are handed over bare: nothing here sets an adapter or layout manager, so
     * the caller has to attach them before either list can show items.
     */
    public final RecyclerView rvAds;
    public final RecyclerView rvMedal;
    /**
     * tbOpenVip, tvMedalCount and tvVipTitle are the last three lookups in bind, so a missing
     * R.id.tv_vip_title is detected only after every other view has already been found.
     */
    public final TextView tbOpenVip;
    public final TextView tvMedalCount;
    public final TextView tvVipTitle;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every child.
     * The parameter order must match the argument list at the innermost level of bind; many
     * neighbouring parameters share a type, so a swapped pair would still compile but would bind
     * the wrong views. Adding a view means adding a field, a parameter, an assignment and a nested
     * lookup.
     */
    private LayoutMineItemBinding(LinearLayoutCompat rootView, ConstraintLayout clMedal, ConstraintLayout clSportPermission, ImageView ivAdSet, ImageView ivArrow, ImageView ivHp, ImageView ivIconVip, ImageView ivMineAbout, ImageView ivMineAssets, ImageView ivMineData, ImageView ivMineIssue, ImageView ivMineOrder, ImageView ivMineRank, ImageView ivMineSetting, ImageView ivMineSuggest, AppCompatImageView ivSportPermission, AppCompatImageView ivSportPermissionArrow, TextView ivSportPermissionContent, TextView ivSportPermissionTitle, ShapeableImageView ivVipBg, ConstraintLayout llAdSet, ConstraintLayout llHelpCs, ConstraintLayout llManagementSys, LinearLayout llMedal, ConstraintLayout llMedalTitle, ConstraintLayout llMyAbout, ConstraintLayout llMyAssets, ConstraintLayout llMyData, LinearLayoutCompat llMyDataContent, ConstraintLayout llMyInfo, LinearLayoutCompat llMyInfoContent, ConstraintLayout llMyIssue, ConstraintLayout llMyOrder, ConstraintLayout llMyOther, LinearLayoutCompat llMyOtherContent, ConstraintLayout llMyRank, ConstraintLayout llMySetting, ConstraintLayout llMySuggest, ConstraintLayout llVip, MarqueeTextView mMarqueeView, TextView myDataTv, TextView myInfoTv, TextView myOtherTv, RecyclerView rvAds, RecyclerView rvMedal, TextView tbOpenVip, TextView tvMedalCount, TextView tvVipTitle) {
        // The root is stored apart from the 47 children so that getRoot can return it with its
        // concrete LinearLayoutCompat type.
        this.rootView = rootView;
        this.clMedal = clMedal;
        this.clSportPermission = clSportPermission;
        this.ivAdSet = ivAdSet;
        this.ivArrow = ivArrow;
        this.ivHp = ivHp;
        this.ivIconVip = ivIconVip;
        this.ivMineAbout = ivMineAbout;
        this.ivMineAssets = ivMineAssets;
        this.ivMineData = ivMineData;
        this.ivMineIssue = ivMineIssue;
        this.ivMineOrder = ivMineOrder;
        this.ivMineRank = ivMineRank;
        this.ivMineSetting = ivMineSetting;
        this.ivMineSuggest = ivMineSuggest;
        this.ivSportPermission = ivSportPermission;
        this.ivSportPermissionArrow = ivSportPermissionArrow;
        this.ivSportPermissionContent = ivSportPermissionContent;
        this.ivSportPermissionTitle = ivSportPermissionTitle;
        this.ivVipBg = ivVipBg;
        this.llAdSet = llAdSet;
        this.llHelpCs = llHelpCs;
        this.llManagementSys = llManagementSys;
        this.llMedal = llMedal;
        this.llMedalTitle = llMedalTitle;
        this.llMyAbout = llMyAbout;
        this.llMyAssets = llMyAssets;
        this.llMyData = llMyData;
        this.llMyDataContent = llMyDataContent;
        this.llMyInfo = llMyInfo;
        this.llMyInfoContent = llMyInfoContent;
        this.llMyIssue = llMyIssue;
        this.llMyOrder = llMyOrder;
        this.llMyOther = llMyOther;
        this.llMyOtherContent = llMyOtherContent;
        this.llMyRank = llMyRank;
        this.llMySetting = llMySetting;
        this.llMySuggest = llMySuggest;
        this.llVip = llVip;
        this.mMarqueeView = mMarqueeView;
        this.myDataTv = myDataTv;
        this.myInfoTv = myInfoTv;
        this.myOtherTv = myOtherTv;
        this.rvAds = rvAds;
        this.rvMedal = rvMedal;
        this.tbOpenVip = tbOpenVip;
        this.tvMedalCount = tvMedalCount;
        // The order of these assignments has no effect; only the pairing of each parameter with
        // its field matters.
        this.tvVipTitle = tvVipTitle;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayoutCompat, so callers that need the
     * concrete root class get it without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attachment, so LayoutInflater has no parent from which to
     * build LayoutParams for the root; use the three-argument form when the root's layout size
     * attributes must be kept.
     */
    public static LayoutMineItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Accepts a null parent only when attachToParent is false; with true, addView is called on
     * parent directly, and a null parent fails there.
     */
    public static LayoutMineItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attaching is asked for; the parent
        // then only supplies LayoutParams, and the returned View is the layout's own root rather
        // than the parent, which is the view bind must start from.
        View root = inflater.inflate(R.layout.layout_mine_item, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the inflated view. Because this happens
            // before bind, a missing view throws only after the tree has already been added to the
            // parent.
            parent.addView(root);
        }
        // Both inflate paths end here, so they share the all-or-nothing check in bind.
        return bind(root);
    }

    /**
     * Works on any inflated copy of the layout, including one not made by inflate. Each required
     * view is searched among rootView's descendants, and the nesting lets the constructor run only
     * when all 47 are found. The first failure skips every later lookup and drops to the throw at
     * the end. Adding a required view means adding one nested level: set id, look up, test, then
     * pass the view into the innermost constructor call.
     */
    public static LayoutMineItemBinding bind(View rootView) {
        // id is set before each lookup so that, when a lookup fails, it still names that view;
        // starting it at R.id.cl_medal covers a failure on the very first lookup.
        int id = R.id.cl_medal;
        // ViewBindings.findChildViewById searches the children of rootView and their subtrees, but
        // not rootView itself, and returns null when rootView is not a ViewGroup; in that case
        // this first test fails and the error names cl_medal.
        ConstraintLayout clMedal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_medal);
        if (clMedal != null) {
            // Example: if cl_medal is found but cl_sport_permission is not, id now holds
            // R.id.cl_sport_permission, the test below is false, no later assignment runs, and the
            // exception names cl_sport_permission.
            id = R.id.cl_sport_permission;
            ConstraintLayout clSportPermission = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_sport_permission);
            if (clSportPermission != null) {
                id = R.id.iv_ad_set;
                // A view of the wrong class at an id makes the cast throw ClassCastException at
                // once, and that error never reaches the missing-view message at the end.
                ImageView ivAdSet = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ad_set);
                if (ivAdSet != null) {
                    id = R.id.iv_arrow;
                    ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
                    if (ivArrow != null) {
                        id = R.id.iv_hp;
                        ImageView ivHp = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_hp);
                        if (ivHp != null) {
                            id = R.id.ivIconVip;
                            ImageView ivIconVip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivIconVip);
                            if (ivIconVip != null) {
                                id = R.id.iv_mine_about;
                                ImageView ivMineAbout = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_about);
                                if (ivMineAbout != null) {
                                    id = R.id.iv_mine_assets;
                                    ImageView ivMineAssets = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_assets);
                                    if (ivMineAssets != null) {
                                        id = R.id.iv_mine_data;
                                        ImageView ivMineData = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_data);
                                        if (ivMineData != null) {
                                            id = R.id.iv_mine_issue;
                                            ImageView ivMineIssue = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_issue);
                                            if (ivMineIssue != null) {
                                                id = R.id.iv_mine_order;
                                                ImageView ivMineOrder = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_order);
                                                if (ivMineOrder != null) {
                                                    id = R.id.iv_mine_rank;
                                                    ImageView ivMineRank = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_rank);
                                                    if (ivMineRank != null) {
                                                        id = R.id.iv_mine_setting;
                                                        ImageView ivMineSetting = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_setting);
                                                        if (ivMineSetting != null) {
                                                            id = R.id.iv_mine_suggest;
                                                            ImageView ivMineSuggest = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mine_suggest);
                                                            if (ivMineSuggest != null) {
                                                                id = R.id.iv_sport_permission;
                                                                // The cast needs AppCompatImageView, so a plain
                                                                // ImageView at R.id.iv_sport_permission would be
                                                                // found here but still fail.
                                                                AppCompatImageView ivSportPermission = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sport_permission);
                                                                if (ivSportPermission != null) {
                                                                    id = R.id.iv_sport_permission_arrow;
                                                                    AppCompatImageView ivSportPermissionArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_sport_permission_arrow);
                                                                    if (ivSportPermissionArrow != null) {
                                                                        id = R.id.iv_sport_permission_content;
                                                                        TextView ivSportPermissionContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_sport_permission_content);
                                                                        if (ivSportPermissionContent != null) {
                                                                            id = R.id.iv_sport_permission_title;
                                                                            TextView ivSportPermissionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_sport_permission_title);
                                                                            if (ivSportPermissionTitle != null) {
                                                                                id = R.id.iv_vip_bg;
                                                                                // The cast needs ShapeableImageView, so a plain
                                                                                // ImageView at R.id.iv_vip_bg would be found here
                                                                                // but rejected.
                                                                                ShapeableImageView ivVipBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_vip_bg);
                                                                                if (ivVipBg != null) {
                                                                                    id = R.id.ll_ad_set;
                                                                                    ConstraintLayout llAdSet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_ad_set);
                                                                                    if (llAdSet != null) {
                                                                                        id = R.id.ll_help_cs;
                                                                                        ConstraintLayout llHelpCs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_help_cs);
                                                                                        if (llHelpCs != null) {
                                                                                            id = R.id.ll_management_sys;
                                                                                            ConstraintLayout llManagementSys = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_management_sys);
                                                                                            if (llManagementSys != null) {
                                                                                                id = R.id.ll_medal;
                                                                                                // The element at R.id.ll_medal must be a
                                                                                                // LinearLayout or a subclass of it for this cast to
                                                                                                // succeed.
                                                                                                LinearLayout llMedal = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_medal);
                                                                                                if (llMedal != null) {
                                                                                                    id = R.id.ll_medal_title;
                                                                                                    ConstraintLayout llMedalTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_medal_title);
                                                                                                    if (llMedalTitle != null) {
                                                                                                        id = R.id.ll_my_about;
                                                                                                        ConstraintLayout llMyAbout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_about);
                                                                                                        if (llMyAbout != null) {
                                                                                                            id = R.id.ll_my_assets;
                                                                                                            ConstraintLayout llMyAssets = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_assets);
                                                                                                            if (llMyAssets != null) {
                                                                                                                id = R.id.ll_my_data;
                                                                                                                ConstraintLayout llMyData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_data);
                                                                                                                if (llMyData != null) {
                                                                                                                    id = R.id.ll_myDataContent;
                                                                                                                    // LayoutMineMyDataBinding looks up this same id;
                                                                                                                    // each binding searches only the tree it is given,
                                                                                                                    // so equal ids in the two layouts do not clash.
                                                                                                                    LinearLayoutCompat llMyDataContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_myDataContent);
                                                                                                                    if (llMyDataContent != null) {
                                                                                                                        id = R.id.ll_my_info;
                                                                                                                        ConstraintLayout llMyInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_info);
                                                                                                                        if (llMyInfo != null) {
                                                                                                                            id = R.id.ll_myInfoContent;
                                                                                                                            LinearLayoutCompat llMyInfoContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_myInfoContent);
                                                                                                                            if (llMyInfoContent != null) {
                                                                                                                                id = R.id.ll_my_issue;
                                                                                                                                ConstraintLayout llMyIssue = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_issue);
                                                                                                                                if (llMyIssue != null) {
                                                                                                                                    id = R.id.ll_my_order;
                                                                                                                                    ConstraintLayout llMyOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_order);
                                                                                                                                    if (llMyOrder != null) {
                                                                                                                                        id = R.id.ll_my_other;
                                                                                                                                        ConstraintLayout llMyOther = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_other);
                                                                                                                                        if (llMyOther != null) {
                                                                                                                                            id = R.id.ll_myOtherContent;
                                                                                                                                            LinearLayoutCompat llMyOtherContent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_myOtherContent);
                                                                                                                                            if (llMyOtherContent != null) {
                                                                                                                                                id = R.id.ll_my_rank;
                                                                                                                                                ConstraintLayout llMyRank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_rank);
                                                                                                                                                if (llMyRank != null) {
                                                                                                                                                    id = R.id.ll_my_setting;
                                                                                                                                                    ConstraintLayout llMySetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_setting);
                                                                                                                                                    if (llMySetting != null) {
                                                                                                                                                        id = R.id.ll_my_suggest;
                                                                                                                                                        ConstraintLayout llMySuggest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_my_suggest);
                                                                                                                                                        if (llMySuggest != null) {
                                                                                                                                                            id = R.id.ll_vip;
                                                                                                                                                            // If two descendants share an id, the search returns
                                                                                                                                                            // the first one it reaches, so only that one is
                                                                                                                                                            // bound and the other is never referenced here.
                                                                                                                                                            ConstraintLayout llVip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ll_vip);
                                                                                                                                                            if (llVip != null) {
                                                                                                                                                                id = R.id.mMarqueeView;
                                                                                                                                                                // The cast needs the imported MarqueeTextView; a
                                                                                                                                                                // plain TextView at R.id.mMarqueeView would be found
                                                                                                                                                                // here but fail.
                                                                                                                                                                MarqueeTextView mMarqueeView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, R.id.mMarqueeView);
                                                                                                                                                                if (mMarqueeView != null) {
                                                                                                                                                                    id = R.id.my_data_tv;
                                                                                                                                                                    TextView myDataTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_data_tv);
                                                                                                                                                                    if (myDataTv != null) {
                                                                                                                                                                        id = R.id.my_info_tv;
                                                                                                                                                                        TextView myInfoTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_info_tv);
                                                                                                                                                                        if (myInfoTv != null) {
                                                                                                                                                                            id = R.id.my_other_tv;
                                                                                                                                                                            TextView myOtherTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.my_other_tv);
                                                                                                                                                                            if (myOtherTv != null) {
                                                                                                                                                                                id = R.id.rv_ads;
                                                                                                                                                                                // For both RecyclerViews, only their presence is
                                                                                                                                                                                // checked; their adapters and item contents are not
                                                                                                                                                                                // examined.
                                                                                                                                                                                RecyclerView rvAds = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_ads);
                                                                                                                                                                                if (rvAds != null) {
                                                                                                                                                                                    id = R.id.rv_medal;
                                                                                                                                                                                    RecyclerView rvMedal = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_medal);
                                                                                                                                                                                    if (rvMedal != null) {
                                                                                                                                                                                        id = R.id.tbOpenVip;
                                                                                                                                                                                        TextView tbOpenVip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tbOpenVip);
                                                                                                                                                                                        if (tbOpenVip != null) {
                                                                                                                                                                                            id = R.id.tv_medalCount;
                                                                                                                                                                                            TextView tvMedalCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_medalCount);
                                                                                                                                                                                            if (tvMedalCount != null) {
                                                                                                                                                                                                id = R.id.tv_vip_title;
                                                                                                                                                                                                TextView tvVipTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_vip_title);
                                                                                                                                                                                                if (tvVipTitle != null) {
                                                                                                                                                                                                    // The root is cast only after all 47 lookups
                                                                                                                                                                                                    // succeed; if rootView is not a LinearLayoutCompat,
                                                                                                                                                                                                    // bind fails here with ClassCastException even
                                                                                                                                                                                                    // though every child was found.
                                                                                                                                                                                                    return new LayoutMineItemBinding((LinearLayoutCompat) rootView, clMedal, clSportPermission, ivAdSet, ivArrow, ivHp, ivIconVip, ivMineAbout, ivMineAssets, ivMineData, ivMineIssue, ivMineOrder, ivMineRank, ivMineSetting, ivMineSuggest, ivSportPermission, ivSportPermissionArrow, ivSportPermissionContent, ivSportPermissionTitle, ivVipBg, llAdSet, llHelpCs, llManagementSys, llMedal, llMedalTitle, llMyAbout, llMyAssets, llMyData, llMyDataContent, llMyInfo, llMyInfoContent, llMyIssue, llMyOrder, llMyOther, llMyOtherContent, llMyRank, llMySetting, llMySuggest, llVip, mMarqueeView, myDataTv, myInfoTv, myOtherTv, rvAds, rvMedal, tbOpenVip, tvMedalCount, tvVipTitle);
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup has returned null; id holds that lookup's id, because each
        // assignment comes before its lookup and all later ones are skipped. getResourceName gives
        // the package:type/entry form, so a missing R.id.ll_vip yields a name ending in id/ll_vip.
        String missingId = rootView.getResources().getResourceName(id);
        // The full resource name in the message points straight at the layout element that has to
        // be restored.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
