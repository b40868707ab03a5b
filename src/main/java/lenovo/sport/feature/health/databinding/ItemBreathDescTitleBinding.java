/*
 * Wraps the item_breath_desc_title layout, whose root is a single TextView, so one view serves as
 * both the root and tvTitle. The inflate methods build the layout and hand it to bind, which wraps
 * it without looking up any child.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lenovo.sport.feature.health.R;

public final class ItemBreathDescTitleBinding implements ViewBinding {
    private final TextView rootView;
    /**
     * This is the same object as rootView, because bind passes the one TextView for both.
     */
    public final TextView tvTitle;

    private ItemBreathDescTitleBinding(TextView rootView, TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemBreathDescTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathDescTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach false, so it only supplies layout params. Attaching
        // happens on the next lines, and attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_breath_desc_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathDescTitleBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new ItemBreathDescTitleBinding(textView, textView);
    }
}
