/*
 * Wraps item_breath_label_explanation, a layout made of one TextView that is both the root and
 * tvName. inflate creates the view and optionally adds it to a parent, then bind wraps it without
 * searching for children.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lenovo.sport.feature.health.R;

public final class ItemBreathLabelExplanationBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvName;

    private ItemBreathLabelExplanationBinding(TextView rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemBreathLabelExplanationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathLabelExplanationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false and adding afterwards means bind runs on the inflated item
        // itself. With attach true, the inflater would return the parent instead, and the TextView
        // cast in bind would fail.
        View inflate = layoutInflater.inflate(R.layout.item_breath_label_explanation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathLabelExplanationBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new ItemBreathLabelExplanationBinding(textView, textView);
    }
}
