/*
 * Binds the item_devices_az layout, whose root is a LinearLayoutCompat, to its single image view,
 * and also exposes the root as itemDevicesAzLayout. The inflate overloads create the tree and call
 * bind, which either returns the binding or throws when the image view is absent.
 */
package lenovo.sport.watch.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.watch.android.R;

@SuppressWarnings("ALL")
public final class ItemDevicesAzBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView itemDevicesAzIv;

    @NonNull
    public final LinearLayoutCompat itemDevicesAzLayout;

    private ItemDevicesAzBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView itemDevicesAzIv,
            @NonNull LinearLayoutCompat itemDevicesAzLayout) {
        this.rootView = rootView;
        this.itemDevicesAzIv = itemDevicesAzIv;
        this.itemDevicesAzLayout = itemDevicesAzLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDevicesAzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDevicesAzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params. Attaching happens through addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_devices_az, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDevicesAzBinding bind(@NonNull View rootView) {
        int id;
        // With only one required lookup, the error path can only ever report item_devices_az_iv.
        missingId: {
            id = R.id.item_devices_az_iv;
            AppCompatImageView itemDevicesAzIv = ViewBindings.findChildViewById(rootView, id);
            if (itemDevicesAzIv == null) {
                break missingId;
            }

            // The layout field is the root itself, cast rather than searched for, so a root of any
            // other type fails with ClassCastException here.
            LinearLayoutCompat itemDevicesAzLayout = (LinearLayoutCompat) rootView;

            return new ItemDevicesAzBinding((LinearLayoutCompat) rootView, itemDevicesAzIv,
                    itemDevicesAzLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
