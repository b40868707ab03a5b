/*
 * Holds typed references to the two views of the item_dial_color_picker layout, a shaped image and
 * a select icon, beneath a RelativeLayout root. inflate builds the layout and passes it to bind;
 * bind also works alone on a tree that already exists. bind looks up both children once and keeps
 * them in final fields, so later access needs no further searching.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.feature.device.R;

/**
 * 表盘内选择颜色
 */
public final class ItemDialColorPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShapeableImageView imgColor;

    @NonNull
    public final AppCompatImageView ivSelect;

    private ItemDialColorPickerBinding(@NonNull RelativeLayout rootView,
            @NonNull ShapeableImageView imgColor, @NonNull AppCompatImageView ivSelect) {
        this.rootView = rootView;
        this.imgColor = imgColor;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialColorPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root, never the parent; the parent
        // only supplies layout params, and attaching happens below when asked.
        View root = inflater.inflate(R.layout.item_dial_color_picker, parent, false);
        if (attachToParent) {
            // Fails if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialColorPickerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is set before each lookup, so a break leaves it holding the missing view's id; if
        // img_color is found but iv_select is not, iv_select is reported.
        missingId: {
            id = R.id.img_color;
            ShapeableImageView imgColor = ViewBindings.findChildViewById(rootView, id);
            if (imgColor == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the bound view is not a RelativeLayout.
            return new ItemDialColorPickerBinding((RelativeLayout) rootView, imgColor, ivSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
