/*
 * Holds typed references to the eleven id-named child views of the adapter_ring_item layout plus
 * its ConstraintLayout root. Both inflate overloads funnel into bind, which resolves every child
 * id in a fixed order and builds the holder only when all of them are found. The fields are final
 * and set once in the private constructor, so bind is the only way to obtain an instance. A caller
 * gets either a holder with all views present or a NullPointerException naming the first id that
 * was not found.
 */
package lenovo.sport.feature.device.databinding;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class AdapterRingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnDelete;

    /**
     * Found by id under the root and held apart from rootView. getRoot returns rootView, not this
     * view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView contentTv;

    @NonNull
    public final CardView iconCard;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final AppCompatTextView nameTv;

    @NonNull
    public final AppCompatImageView playIv;

    @NonNull
    public final AppCompatTextView priceTv;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final LinearLayoutCompat titleLayout;

    @NonNull
    public final AppCompatImageView vipIv;

    private AdapterRingItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
            @NonNull ConstraintLayout container, @NonNull AppCompatTextView contentTv,
            @NonNull CardView iconCard, @NonNull AppCompatImageView iconIv,
            @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView playIv,
            @NonNull AppCompatTextView priceTv, @NonNull RelativeLayout rightLayout,
            @NonNull LinearLayoutCompat titleLayout, @NonNull AppCompatImageView vipIv) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.container = container;
        this.contentTv = contentTv;
        this.iconCard = iconCard;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
        this.playIv = playIv;
        this.priceTv = priceTv;
        this.rightLayout = rightLayout;
        this.titleLayout = titleLayout;
        this.vipIv = vipIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout attributes into layout
        // params. A container the root is later added to then supplies its own default params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from
        // parent without attaching the view. The addView call below does the attaching, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.adapter_ring_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRingItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup stores its id in id before searching, so after a break id names exactly the
        // view that was not found. Views are checked in the order listed, and only the first
        // absent one is reported even if several are missing.
        missingId: {
            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.contentTv;
            AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.iconCard;
            CardView iconCard = ViewBindings.findChildViewById(rootView, id);
            if (iconCard == null) {
                break missingId;
            }

            id = R.id.iconIv;
            AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.playIv;
            AppCompatImageView playIv = ViewBindings.findChildViewById(rootView, id);
            if (playIv == null) {
                break missingId;
            }

            id = R.id.priceTv;
            AppCompatTextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.right_layout;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayoutCompat titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.vipIv;
            AppCompatImageView vipIv = ViewBindings.findChildViewById(rootView, id);
            if (vipIv == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new AdapterRingItemBinding((ConstraintLayout) rootView, btnDelete, container,
                    contentTv, iconCard, iconIv, nameTv, playIv, priceTv, rightLayout, titleLayout,
                    vipIv);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // if only the last lookup failed, the message ends in id/vipIv, which identifies the view
        // by its layout id rather than by a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
