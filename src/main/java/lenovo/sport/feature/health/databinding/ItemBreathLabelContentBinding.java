/*
 * Wraps item_breath_label_content, whose root is a single TextView. The same view is stored as
 * rootView and exposed as tvName, and both inflate overloads end in bind.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lenovo.sport.feature.health.R;

public final class ItemBreathLabelContentBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvName;

    private ItemBreathLabelContentBinding(TextView rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemBreathLabelContentBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathLabelContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_breath_label_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathLabelContentBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast is the only check on the layout's shape: a root that is not a TextView throws
        // ClassCastException, and tvName is that same root.
        TextView textView = (TextView) view;
        return new ItemBreathLabelContentBinding(textView, textView);
    }
}
