/*
 * Wraps item_breath_label, a layout whose root is one TextView, exposed as tvName. inflate builds
 * it with or without a parent, and bind wraps it.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lenovo.sport.feature.health.R;

public final class ItemBreathLabelBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvName;

    private ItemBreathLabelBinding(TextView rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemBreathLabelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so passing true
        // with no parent makes addView throw NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.item_breath_label, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathLabelBinding bind(View view) {
        // A null view fails here with the message rootView. A non-TextView fails on the cast,
        // since no child lookup is done.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new ItemBreathLabelBinding(textView, textView);
    }
}
