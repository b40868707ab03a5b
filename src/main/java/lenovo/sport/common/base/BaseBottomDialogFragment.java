/*
 * Restyles the dialog window in onStart, after super.onStart has shown the dialog and its window
 * exists. When there is no dialog (the fragment is shown embedded) or no window, nothing changes.
 */
package lenovo.sport.common.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

/**
 * A {@link BaseDialogFragment} shown at the bottom of the screen, full width, on a transparent
 * window so that the layout's own background shows.
 */
public abstract class BaseBottomDialogFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseDialogFragment<VM, VB> {

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT overrides the theme's dialog width, and the height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
