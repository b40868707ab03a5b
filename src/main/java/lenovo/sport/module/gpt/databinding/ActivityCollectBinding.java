/*
 * Wraps the activity_collect layout in a typed holder. inflate reads the layout and passes its
 * root to bind, which looks up five child views by id and stores them in public final fields
 * beside the ConstraintLayout root. If an id is not found, bind stops at the first gap and throws,
 * so a holder exists only with every field set. Callers show getRoot and reach the list, title
 * bar, bottom menu and its two text views through the fields.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class ActivityCollectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llCollectBottomMenu;

    @NonNull
    public final RecyclerView rvCollect;

    @NonNull
    public final MyTitleBar titleBar;

    @NonNull
    public final TextView tvCollectAll;

    @NonNull
    public final TextView tvCollectDel;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup has succeeded.
     */
    private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat llCollectBottomMenu, @NonNull RecyclerView rvCollect,
            @NonNull MyTitleBar titleBar, @NonNull TextView tvCollectAll,
            @NonNull TextView tvCollectDel) {
        this.rootView = rootView;
        this.llCollectBottomMenu = llCollectBottomMenu;
        this.rvCollect = rvCollect;
        this.titleBar = titleBar;
        this.tvCollectAll = tvCollectAll;
        this.tvCollectDel = tvCollectDel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // what bind expects. Attaching is done by hand just below, so a true attachToParent needs
        // a non-null parent or addView fails.
        View root = inflater.inflate(R.layout.activity_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View rootView) {
        // After a break, id still holds the id of the lookup that failed, which the error message
        // below relies on.
        int id;
        missingId: {
            id = R.id.ll_collect_bottom_menu;
            LinearLayoutCompat llCollectBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llCollectBottomMenu == null) {
                break missingId;
            }
            id = R.id.rv_collect;
            RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
            if (rvCollect == null) {
                break missingId;
            }
            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.tv_collect_all;
            TextView tvCollectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectAll == null) {
                break missingId;
            }
            id = R.id.tv_collect_del;
            TextView tvCollectDel = ViewBindings.findChildViewById(rootView, id);
            if (tvCollectDel == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout, and any other root type
            // throws ClassCastException here.
            return new ActivityCollectBinding((ConstraintLayout) rootView, llCollectBottomMenu,
                    rvCollect, titleBar, tvCollectAll, tvCollectDel);
        }
        // Example: if rv_collect is absent, the block breaks with id = R.id.rv_collect, and the
        // message ends with that view's full resource name, ending in id/rv_collect.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
