/*
 * Binds the activity_facebook layout to a scroll view, the title bar and two nested holders for
 * included layouts. It uses the same ids and field names that ActivityCommerceBinding uses, so
 * code written against those names works the same on both holders. inflate builds the tree and
 * calls bind. bind resolves each id, wraps the included roots with their own binding classes and
 * throws on the first id it cannot find.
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

public final class ActivityFacebookBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final NestedScrollView createScroll;

    @NonNull
    public final MyTitleBar titleBar;

    /**
     * Despite the class name, this field is found under the view_commerce_edit id. It holds the
     * included layout's binding rather than its root view.
     */
    @NonNull
    public final ViewTitleEditLayoutBinding viewCommerceEdit;

    @NonNull
    public final ViewGptResultBinding viewGptResult;

    private ActivityFacebookBinding(@NonNull LinearLayoutCompat rootView,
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
    public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because the root is inflated detached and
     * then added by addView.
     */
    @NonNull
    public static ActivityFacebookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_facebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacebookBinding bind(@NonNull View rootView) {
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
            // The included layout is found by the id set on its include tag. It is fetched as a
            // plain View so that its own binding can check its root type.
            View viewCommerceEdit = ViewBindings.findChildViewById(rootView, id);
            if (viewCommerceEdit == null) {
                break missingId;
            }
            ViewTitleEditLayoutBinding binding_viewCommerceEdit = ViewTitleEditLayoutBinding.bind(viewCommerceEdit);

            id = R.id.view_gpt_result;
            View viewGptResult = ViewBindings.findChildViewById(rootView, id);
            if (viewGptResult == null) {
                break missingId;
            }
            // Wrapping happens only after the lookup succeeds, so bind is never given a null view.
            ViewGptResultBinding binding_viewGptResult = ViewGptResultBinding.bind(viewGptResult);

            return new ActivityFacebookBinding((LinearLayoutCompat) rootView, createScroll, titleBar,
                    binding_viewCommerceEdit, binding_viewGptResult);
        }
        // Resolves the id left from the failed lookup into its resource name. The error then names
        // the first absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
