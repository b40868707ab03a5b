/*
 * Gives typed access to item_breath_train_instructions, a LinearLayoutCompat root with one
 * tvContent text child. bind requires that child and keeps both the root and the child in the
 * binding.
 */
package lenovo.sport.feature.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lenovo.sport.feature.health.R;

public final class ItemBreathTrainInstructionsBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TextView tvContent;

    private ItemBreathTrainInstructionsBinding(LinearLayoutCompat rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemBreathTrainInstructionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathTrainInstructionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater does not attach; addView below does, and only for attachToParent true. bind
        // gets the item root either way.
        View inflate = layoutInflater.inflate(R.layout.item_breath_train_instructions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathTrainInstructionsBinding bind(View view) {
        int id = R.id.tvContent;
        // The text is looked up beneath the root. If it is absent, the method throws
        // NullPointerException naming R.id.tvContent rather than returning a partial binding.
        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvContent != null) {
            // The root is cast only after tvContent is found, so a wrong root type surfaces here.
            return new ItemBreathTrainInstructionsBinding((LinearLayoutCompat) view, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
