/*
 * Holds typed references to the item_dial_small_model layout: a shaped model image and a text
 * view, under a LinearLayoutCompat root. inflate builds the tree and passes it to bind; bind can
 * also wrap a tree that already exists. bind finds both children once and keeps them in final
 * fields, so callers reach them without searching again.
 */
package lenovo.sport.feature.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import lenovo.sport.feature.device.R;

/**
 * 表盘小图类型
 */
public final class ItemDialSmallModelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView ivModel;

    @NonNull
    public final AppCompatTextView tvModel;

    private ItemDialSmallModelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeableImageView ivModel, @NonNull AppCompatTextView tvModel) {
        this.rootView = rootView;
        this.ivModel = ivModel;
        this.tvModel = tvModel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialSmallModelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialSmallModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the result is always the layout root; the parent only provides
        // layout params, and attaching follows below when asked.
        View root = inflater.inflate(R.layout.item_dial_small_model, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialSmallModelBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below.
        int id;
        // id is assigned before each lookup, so a break leaves the id of the first view not found;
        // with iv_model present and tv_model absent, tv_model is reported.
        missingId: {
            id = R.id.iv_model;
            ShapeableImageView ivModel = ViewBindings.findChildViewById(rootView, id);
            if (ivModel == null) {
                break missingId;
            }

            id = R.id.tv_model;
            AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound view is not a LinearLayoutCompat.
            return new ItemDialSmallModelBinding((LinearLayoutCompat) rootView, ivModel, tvModel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
