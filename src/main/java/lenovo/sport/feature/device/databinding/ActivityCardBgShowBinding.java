/*
 * Connects the card background selection layout to typed fields. inflate expands the layout
 * resource and passes its root to bind. bind looks up 40 required child views by ID and hands them
 * to the private constructor. There are twelve numbered slots, each with a FrameLayout, an
 * ImageButton and an ImageView, plus a title bar, an inner ConstraintLayout and two TextViews.
 * Lookup is all-or-nothing: the first absent ID stops binding with a NullPointerException that
 * names it. Any instance a caller receives therefore has every field set, and it holds only view
 * references, with no other state.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.feature.device.R;

/**
 * 卡片背景选择
 */
public final class ActivityCardBgShowBinding implements ViewBinding {
    /**
     * The layout root. It is the View passed to bind, cast to ConstraintLayout, and getRoot
     * returns this same object. It is never looked up by ID, so it is the only view here that bind
     * does not check.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of twelve FrameLayouts numbered 1 to 12. The field for number n is the child whose ID
     * is fl_color followed by n, so flColor10 comes from R.id.fl_color10.
     */
    @NonNull
    public final FrameLayout flColor1;

    @NonNull
    public final FrameLayout flColor10;

    @NonNull
    public final FrameLayout flColor11;

    @NonNull
    public final FrameLayout flColor12;

    @NonNull
    public final FrameLayout flColor2;

    @NonNull
    public final FrameLayout flColor3;

    @NonNull
    public final FrameLayout flColor4;

    @NonNull
    public final FrameLayout flColor5;

    @NonNull
    public final FrameLayout flColor6;

    @NonNull
    public final FrameLayout flColor7;

    @NonNull
    public final FrameLayout flColor8;

    @NonNull
    public final FrameLayout flColor9;

    /**
     * ImageButtons for the same twelve numbers, taken from ib_card_bg_1 to ib_card_bg_12. The
     * number in each field name matches the number at the end of its ID.
     */
    @NonNull
    public final ImageButton ibCardBg1;

    @NonNull
    public final ImageButton ibCardBg10;

    @NonNull
    public final ImageButton ibCardBg11;

    @NonNull
    public final ImageButton ibCardBg12;

    @NonNull
    public final ImageButton ibCardBg2;

    @NonNull
    public final ImageButton ibCardBg3;

    @NonNull
    public final ImageButton ibCardBg4;

    @NonNull
    public final ImageButton ibCardBg5;

    @NonNull
    public final ImageButton ibCardBg6;

    @NonNull
    public final ImageButton ibCardBg7;

    @NonNull
    public final ImageButton ibCardBg8;

    @NonNull
    public final ImageButton ibCardBg9;

    /**
     * ImageViews for the twelve numbers, from iv_select_1 to iv_select_12. This class links a
     * FrameLayout, an ImageButton and an ImageView only through the shared number in their names.
     */
    @NonNull
    public final ImageView ivSelect1;

    @NonNull
    public final ImageView ivSelect10;

    @NonNull
    public final ImageView ivSelect11;

    @NonNull
    public final ImageView ivSelect12;

    @NonNull
    public final ImageView ivSelect2;

    @NonNull
    public final ImageView ivSelect3;

    @NonNull
    public final ImageView ivSelect4;

    @NonNull
    public final ImageView ivSelect5;

    @NonNull
    public final ImageView ivSelect6;

    @NonNull
    public final ImageView ivSelect7;

    @NonNull
    public final ImageView ivSelect8;

    @NonNull
    public final ImageView ivSelect9;

    @NonNull
    public final MyTitleBar mTopBar;

    /**
     * A nested ConstraintLayout found under the ID rl_. It is a separate view from rootView, even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout rl;

    /**
     * tvCyContent and tvScContent are the two TextViews found by tv_cy_content and tv_sc_content.
     */
    @NonNull
    public final TextView tvCyContent;

    @NonNull
    public final TextView tvScContent;

    /**
     * Private, so instances come only from bind, after every argument has been found. Many
     * parameters share a type, so swapping two arguments in the call inside bind would still
     * compile but would wire fields to the wrong views. The parameter order must stay matched to
     * that call.
     */
    private ActivityCardBgShowBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull FrameLayout flColor1, @NonNull FrameLayout flColor10,
                                      @NonNull FrameLayout flColor11, @NonNull FrameLayout flColor12,
                                      @NonNull FrameLayout flColor2, @NonNull FrameLayout flColor3,
                                      @NonNull FrameLayout flColor4, @NonNull FrameLayout flColor5,
                                      @NonNull FrameLayout flColor6, @NonNull FrameLayout flColor7,
                                      @NonNull FrameLayout flColor8, @NonNull FrameLayout flColor9,
                                      @NonNull ImageButton ibCardBg1, @NonNull ImageButton ibCardBg10,
                                      @NonNull ImageButton ibCardBg11,
                                      @NonNull ImageButton ibCardBg12,
                                      @NonNull ImageButton ibCardBg2, @NonNull ImageButton ibCardBg3,
                                      @NonNull ImageButton ibCardBg4, @NonNull ImageButton ibCardBg5,
                                      @NonNull ImageButton ibCardBg6, @NonNull ImageButton ibCardBg7,
                                      @NonNull ImageButton ibCardBg8, @NonNull ImageButton ibCardBg9,
                                      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect10,
                                      @NonNull ImageView ivSelect11, @NonNull ImageView ivSelect12,
                                      @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
                                      @NonNull ImageView ivSelect4, @NonNull ImageView ivSelect5,
                                      @NonNull ImageView ivSelect6, @NonNull ImageView ivSelect7,
                                      @NonNull ImageView ivSelect8, @NonNull ImageView ivSelect9,
                                      @NonNull MyTitleBar mTopBar, @NonNull ConstraintLayout rl,
                                      @NonNull TextView tvCyContent, @NonNull TextView tvScContent) {
        // Plain assignments with no checks or copies. Non-null is guaranteed by bind, not enforced
        // here.
        this.rootView = rootView;
        this.flColor1 = flColor1;
        this.flColor10 = flColor10;
        this.flColor11 = flColor11;
        this.flColor12 = flColor12;
        this.flColor2 = flColor2;
        this.flColor3 = flColor3;
        this.flColor4 = flColor4;
        this.flColor5 = flColor5;
        this.flColor6 = flColor6;
        this.flColor7 = flColor7;
        this.flColor8 = flColor8;
        this.flColor9 = flColor9;
        this.ibCardBg1 = ibCardBg1;
        this.ibCardBg10 = ibCardBg10;
        this.ibCardBg11 = ibCardBg11;
        this.ibCardBg12 = ibCardBg12;
        this.ibCardBg2 = ibCardBg2;
        this.ibCardBg3 = ibCardBg3;
        this.ibCardBg4 = ibCardBg4;
        this.ibCardBg5 = ibCardBg5;
        this.ibCardBg6 = ibCardBg6;
        this.ibCardBg7 = ibCardBg7;
        this.ibCardBg8 = ibCardBg8;
        this.ibCardBg9 = ibCardBg9;
        this.ivSelect1 = ivSelect1;
        this.ivSelect10 = ivSelect10;
        this.ivSelect11 = ivSelect11;
        this.ivSelect12 = ivSelect12;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelect4 = ivSelect4;
        this.ivSelect5 = ivSelect5;
        this.ivSelect6 = ivSelect6;
        this.ivSelect7 = ivSelect7;
        this.ivSelect8 = ivSelect8;
        this.ivSelect9 = ivSelect9;
        this.mTopBar = mTopBar;
        this.rl = rl;
        this.tvCyContent = tvCyContent;
        this.tvScContent = tvScContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root captured at bind time rather than doing a new lookup, so repeated calls
        // give the same object.
        return this.rootView;
    }

    @NonNull
    public static ActivityCardBgShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere. The caller has to add getRoot to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBgShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. parent only
        // supplies the root's layout parameters, and the attach happens below through addView.
        // Because of this, inflate returns the layout's own root rather than parent, and bind
        // receives the view it expects.
        View root = inflater.inflate(R.layout.activity_card_bg_show, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. A null parent throws
            // NullPointerException here, before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBgShowBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed. The error message below then names that ID.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss. The numbered IDs are
            // ordered as text: 1, 10, 11, 12, then 2 through 9. Example: if both fl_color10 and
            // fl_color2 are absent, only fl_color10 is reported, because it is checked second and
            // the break skips every later lookup.
            id = R.id.fl_color1;
            // findChildViewById searches the views below rootView, not rootView itself. A view
            // that is not found gives null rather than an exception, which is why each result is
            // tested.
            FrameLayout flColor1 = ViewBindings.findChildViewById(rootView, id);
            if (flColor1 == null) {
                break missingId;
            }

            id = R.id.fl_color10;
            FrameLayout flColor10 = ViewBindings.findChildViewById(rootView, id);
            if (flColor10 == null) {
                break missingId;
            }

            id = R.id.fl_color11;
            FrameLayout flColor11 = ViewBindings.findChildViewById(rootView, id);
            if (flColor11 == null) {
                break missingId;
            }

            id = R.id.fl_color12;
            FrameLayout flColor12 = ViewBindings.findChildViewById(rootView, id);
            if (flColor12 == null) {
                break missingId;
            }

            id = R.id.fl_color2;
            FrameLayout flColor2 = ViewBindings.findChildViewById(rootView, id);
            if (flColor2 == null) {
                break missingId;
            }

            id = R.id.fl_color3;
            FrameLayout flColor3 = ViewBindings.findChildViewById(rootView, id);
            if (flColor3 == null) {
                break missingId;
            }

            id = R.id.fl_color4;
            FrameLayout flColor4 = ViewBindings.findChildViewById(rootView, id);
            if (flColor4 == null) {
                break missingId;
            }

            id = R.id.fl_color5;
            FrameLayout flColor5 = ViewBindings.findChildViewById(rootView, id);
            if (flColor5 == null) {
                break missingId;
            }

            id = R.id.fl_color6;
            FrameLayout flColor6 = ViewBindings.findChildViewById(rootView, id);
            if (flColor6 == null) {
                break missingId;
            }

            id = R.id.fl_color7;
            FrameLayout flColor7 = ViewBindings.findChildViewById(rootView, id);
            if (flColor7 == null) {
                break missingId;
            }

            id = R.id.fl_color8;
            FrameLayout flColor8 = ViewBindings.findChildViewById(rootView, id);
            if (flColor8 == null) {
                break missingId;
            }

            id = R.id.fl_color9;
            FrameLayout flColor9 = ViewBindings.findChildViewById(rootView, id);
            if (flColor9 == null) {
                break missingId;
            }

            // The same pattern for the twelve ImageButtons. A missing one stops binding even when
            // all twelve FrameLayouts were found, so a partly filled binding is never returned.
            id = R.id.ib_card_bg_1;
            ImageButton ibCardBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg1 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_10;
            ImageButton ibCardBg10 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg10 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_11;
            ImageButton ibCardBg11 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg11 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_12;
            ImageButton ibCardBg12 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg12 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_2;
            ImageButton ibCardBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg2 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_3;
            ImageButton ibCardBg3 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg3 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_4;
            ImageButton ibCardBg4 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg4 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_5;
            ImageButton ibCardBg5 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg5 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_6;
            ImageButton ibCardBg6 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg6 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_7;
            ImageButton ibCardBg7 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg7 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_8;
            ImageButton ibCardBg8 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg8 == null) {
                break missingId;
            }

            id = R.id.ib_card_bg_9;
            ImageButton ibCardBg9 = ViewBindings.findChildViewById(rootView, id);
            if (ibCardBg9 == null) {
                break missingId;
            }

            // The twelve ImageViews, in the same text order as above. Once this group passes, 36
            // of the 40 lookups have succeeded.
            id = R.id.iv_select_1;
            ImageView ivSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect1 == null) {
                break missingId;
            }

            id = R.id.iv_select_10;
            ImageView ivSelect10 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect10 == null) {
                break missingId;
            }

            id = R.id.iv_select_11;
            ImageView ivSelect11 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect11 == null) {
                break missingId;
            }

            id = R.id.iv_select_12;
            ImageView ivSelect12 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect12 == null) {
                break missingId;
            }

            id = R.id.iv_select_2;
            ImageView ivSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect2 == null) {
                break missingId;
            }

            id = R.id.iv_select_3;
            ImageView ivSelect3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect3 == null) {
                break missingId;
            }

            id = R.id.iv_select_4;
            ImageView ivSelect4 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect4 == null) {
                break missingId;
            }

            id = R.id.iv_select_5;
            ImageView ivSelect5 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect5 == null) {
                break missingId;
            }

            id = R.id.iv_select_6;
            ImageView ivSelect6 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect6 == null) {
                break missingId;
            }

            id = R.id.iv_select_7;
            ImageView ivSelect7 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect7 == null) {
                break missingId;
            }

            id = R.id.iv_select_8;
            ImageView ivSelect8 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect8 == null) {
                break missingId;
            }

            id = R.id.iv_select_9;
            ImageView ivSelect9 = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect9 == null) {
                break missingId;
            }

            // The title bar uses the ID mTopBar, the same name as the field, unlike the
            // underscore-style IDs used elsewhere in this layout.
            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            // The field is named rl but its resource ID is rl_. This lookup has to use the ID
            // exactly as the layout declares it.
            id = R.id.rl_;
            ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tv_cy_content;
            TextView tvCyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCyContent == null) {
                break missingId;
            }

            id = R.id.tv_sc_content;
            TextView tvScContent = ViewBindings.findChildViewById(rootView, id);
            if (tvScContent == null) {
                break missingId;
            }

            // Reached only when all 40 lookups succeeded. The cast assumes the layout's root
            // element is a ConstraintLayout. A different root type throws ClassCastException here
            // instead of the missing-ID error.
            return new ActivityCardBgShowBinding((ConstraintLayout) rootView, flColor1, flColor10,
                    flColor11, flColor12, flColor2, flColor3, flColor4, flColor5, flColor6, flColor7,
                    flColor8, flColor9, ibCardBg1, ibCardBg10, ibCardBg11, ibCardBg12, ibCardBg2,
                    ibCardBg3, ibCardBg4, ibCardBg5, ibCardBg6, ibCardBg7, ibCardBg8, ibCardBg9,
                    ivSelect1, ivSelect10, ivSelect11, ivSelect12, ivSelect2, ivSelect3, ivSelect4,
                    ivSelect5, ivSelect6, ivSelect7, ivSelect8, ivSelect9, mTopBar, rl, tvCyContent,
                    tvScContent);
        }
        // Reached only through a break. getResourceName returns the full name in
        // package:type/entry form, which for the earlier example ends in id/fl_color10. The local
        // variable reuses the block label's name, which Java allows because labels and variables
        // are in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither bind nor the inflate methods catch this, so it reaches whoever called them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
