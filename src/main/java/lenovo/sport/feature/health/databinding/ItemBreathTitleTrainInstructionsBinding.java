/*
 * Gives typed access to item_breath_title_train_instructions, a LinearLayoutCompat root that holds
 * a tvTitle text. The root is also stored as llItemContent, so that field and getRoot return the
 * same container. bind needs only the title child to be present.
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

public final class ItemBreathTitleTrainInstructionsBinding implements ViewBinding {
    /**
     * This is not a separate child: bind stores the root itself here.
     */
    public final LinearLayoutCompat llItemContent;
    private final LinearLayoutCompat rootView;
    public final TextView tvTitle;

    private ItemBreathTitleTrainInstructionsBinding(LinearLayoutCompat rootView, LinearLayoutCompat llItemContent, TextView tvTitle) {
        this.rootView = rootView;
        this.llItemContent = llItemContent;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static ItemBreathTitleTrainInstructionsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemBreathTitleTrainInstructionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_breath_title_train_instructions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemBreathTitleTrainInstructionsBinding bind(View view) {
        // The root is cast before the lookup, so a root of the wrong type throws
        // ClassCastException before a missing tvTitle would be reported.
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        int id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTitle != null) {
            return new ItemBreathTitleTrainInstructionsBinding(linearLayoutCompat, linearLayoutCompat, tvTitle);
        }
        // This is reached only when tvTitle is absent, and the message carries that id's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
