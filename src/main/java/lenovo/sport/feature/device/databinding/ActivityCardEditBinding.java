/*
 * Connects the card edit layout to typed fields. inflate expands the layout and passes its root to
 * bind. bind looks up ten required child views by ID and stores them in final public fields: a
 * button, two nested ConstraintLayouts, four ImageViews, a title bar and two TextViews. The first
 * ID not found ends binding with a NullPointerException that names it, so a returned instance has
 * every field set.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * 卡片编辑页
 */
public final class ActivityCardEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btSynchronization;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ImageView ivBgSmall;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivJt;

    @NonNull
    public final ImageView ivJt2;

    @NonNull
    public final MyTitleBar mTopBar;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvCardName2;

    /**
     * Private, so instances come only from bind, once all ten views have been found. Several
     * parameters share a type, for example four ImageViews, so argument order in bind must match
     * this list.
     */
    private ActivityCardEditBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Button btSynchronization, @NonNull ConstraintLayout cl1,
                                    @NonNull ConstraintLayout cl2, @NonNull ImageView ivBgSmall,
                                    @NonNull ImageView ivCard, @NonNull ImageView ivJt,
                                    @NonNull ImageView ivJt2, @NonNull MyTitleBar mTopBar,
                                    @NonNull TextView tvCardName, @NonNull TextView tvCardName2) {
        this.rootView = rootView;
        this.btSynchronization = btSynchronization;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.ivBgSmall = ivBgSmall;
        this.ivCard = ivCard;
        this.ivJt = ivJt;
        this.ivJt2 = ivJt2;
        this.mTopBar = mTopBar;
        this.tvCardName = tvCardName;
        this.tvCardName2 = tvCardName2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardEditBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the layout root and not parent. Attaching
        // is done separately just below, after inflation.
        View root = inflater.inflate(R.layout.activity_card_edit, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardEditBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order, and id always holds the last ID tried. On a break it
        // therefore names the first missing view. For example, a layout lacking both iv_jt and
        // iv_jt2 reports only iv_jt.
        missingId:
        {
            id = R.id.bt_synchronization;
            Button btSynchronization = ViewBindings.findChildViewById(rootView, id);
            if (btSynchronization == null) {
                break missingId;
            }

            id = R.id.cl_1;
            ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
            if (cl1 == null) {
                break missingId;
            }

            id = R.id.cl_2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.iv_bg_small;
            ImageView ivBgSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivBgSmall == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_jt;
            ImageView ivJt = ViewBindings.findChildViewById(rootView, id);
            if (ivJt == null) {
                break missingId;
            }

            id = R.id.iv_jt2;
            ImageView ivJt2 = ViewBindings.findChildViewById(rootView, id);
            if (ivJt2 == null) {
                break missingId;
            }

            id = R.id.mTopBar;
            MyTitleBar mTopBar = ViewBindings.findChildViewById(rootView, id);
            if (mTopBar == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            // tvCardName2 comes from tv_card_name_2, with an underscore before the digit, while
            // ivJt2 comes from iv_jt2 without one. Each lookup must use the exact ID the layout
            // declares.
            id = R.id.tv_card_name_2;
            TextView tvCardName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName2 == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The cast fails with ClassCastException
            // if the layout's root is not a ConstraintLayout.
            return new ActivityCardEditBinding((ConstraintLayout) rootView, btSynchronization, cl1,
                    cl2, ivBgSmall, ivCard, ivJt, ivJt2, mTopBar, tvCardName, tvCardName2);
        }
        // getResourceName turns the failed numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
