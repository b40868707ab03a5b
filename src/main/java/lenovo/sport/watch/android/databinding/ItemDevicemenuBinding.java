/*
 * Connects the item_devicemenu layout, rooted at a RelativeLayout, to an icon ImageView and a name
 * TextView, and exposes the root a second time as rlMain. Both inflate overloads end in bind,
 * which throws if either child is missing.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

@SuppressWarnings("ALL")
public final class ItemDevicemenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvName;

    private ItemDevicemenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
            @NonNull RelativeLayout rlMain, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.rlMain = rlMain;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevicemenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevicemenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. When attachToParent is true it is added to parent
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_devicemenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevicemenuBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so the exception below can name whichever view was absent.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // rlMain needs no lookup and no ID because it is the root view itself, so rlMain and
            // getRoot return the same object.
            RelativeLayout rlMain = (RelativeLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDevicemenuBinding((RelativeLayout) rootView, ivIcon, rlMain, tvName);
        }
        // Reached only by a break. The message carries the resource name of the missing view, for
        // example the full name of tvName if only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
