/*
 * Binds the adapter_ring_title_item layout to a holder with its ConstraintLayout root and three
 * children: the cl_more container, the iv_more image and the tv_type_name text. The inflate
 * overloads create the view tree and hand it to bind. bind checks the three ids in order and
 * either builds the holder or throws a NullPointerException naming the first id it could not find.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.device.R;

public final class AdapterRingTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMore;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextView tvTypeName;

    private AdapterRingTitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMore, @NonNull ImageView ivMore,
            @NonNull TextView tvTypeName) {
        this.rootView = rootView;
        this.clMore = clMore;
        this.ivMore = ivMore;
        this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRingTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterRingTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done explicitly below and requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.adapter_ring_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterRingTitleItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id of the lookup in progress. If cl_more is found but iv_more is
        // not, the break leaves id set to iv_more, and that name goes into the message.
        missingId: {
            id = R.id.cl_more;
            ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
            if (clMore == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.tv_type_name;
            TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeName == null) {
                break missingId;
            }

            // Runs only after all three lookups succeed. A root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new AdapterRingTitleItemBinding((ConstraintLayout) rootView, clMore, ivMore,
                    tvTypeName);
        }
        // Converts the failing id into its resource name, so the message reads as the view's
        // layout id instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
