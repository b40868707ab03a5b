/*
 * Binds the activity_commerce layout to a scroll view, the title bar and two nested holders for
 * included layouts. bind finds each included layout's root by its id and hands it to that layout's
 * own binding's bind. The nested holders are then stored instead of raw views, so their inner
 * views are reached through viewCommerceEdit and viewGptResult. A missing id makes bind throw
 * before any holder is returned.
 */
package lenovo.sport.module.gpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.commonui.MyTitleBar;
import lenovo.sport.module.gpt.R;

public final class ActivityCommerceBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final NestedScrollView createScroll;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * Holds a nested binding, not a View. The included views are reached through this object's own
     * fields.
     */
    @NonNull
    public final ViewTitleEditLayoutBinding viewCommerceEdit;

    @NonNull
    public final ViewGptResultBinding viewGptResult;

    private ActivityCommerceBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull NestedScrollView createScroll, @NonNull MyTitleBar titleBar,
            @NonNull ViewTitleEditLayoutBinding viewCommerceEdit,
            @NonNull ViewGptResultBinding viewGptResult) {
        this.rootView = rootView;
        this.createScroll = createScroll;
        this.titleBar = titleBar;
        this.viewCommerceEdit = viewCommerceEdit;
        this.viewGptResult = viewGptResult;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommerceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added to it after
     * inflating with attach set to false.
     */
    @NonNull
    public static ActivityCommerceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_commerce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommerceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.create_scroll;
            NestedScrollView createScroll = ViewBindings.findChildViewById(rootView, id);
            if (createScroll == null) {
                break missingId;
            }

            id = R.id.title_bar;
            MyTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.view_commerce_edit;
            // Looked up as a plain View, because the included layout's root type is left to
            // ViewTitleEditLayoutBinding.bind to handle.
            View viewCommerceEdit = ViewBindings.findChildViewById(rootView, id);
            if (viewCommerceEdit == null) {
                break missingId;
            }
            // Built right after its lookup, before the next id is checked. If a later lookup
            // fails, this nested binding is dropped along with the rest.
            ViewTitleEditLayoutBinding binding_viewCommerceEdit = ViewTitleEditLayoutBinding.bind(viewCommerceEdit);

            id = R.id.view_gpt_result;
            View viewGptResult = ViewBindings.findChildViewById(rootView, id);
            if (viewGptResult == null) {
                break missingId;
            }
            ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

            // The cast requires the layout root to be a LinearLayoutCompat, or a
            // ClassCastException is thrown here.
            return new ActivityCommerceBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
                    binding_viewCommerceEdit, binding_viewGptResult);
        }
        // Example: if view_gpt_result is absent, id still holds R.id.view_gpt_result, and that
        // resource name is put into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
