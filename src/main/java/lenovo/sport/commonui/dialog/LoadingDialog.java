/*
 * Shows and hides one shared loading dialog with a frame animation and a tip text. Every static
 * showLoading overload ends in a path that does nothing while the shared instance is still
 * showing, so the first dialog and its tip stay on screen. dismissLoading closes the instance and
 * clears it. Dismissing also stops the animation that the constructor started.
 */
package lenovo.sport.commonui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.databinding.DialogLoadingBinding;

public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    private static LoadingDialog instance;
    private AnimationDrawable animationDrawable;

    public synchronized static void showLoading(Context context) {
        showLoading(context, "", false);
    }

    public synchronized static void showLoading(Context context, String tip) {
        showLoading(context, tip, false);
    }

    public synchronized static void showLoading(Context context, boolean cancelable) {
        showLoading(context, "", cancelable);
    }

    public synchronized static void showLoading(Context context, String tip, boolean cancelable) {
        if (instance != null && instance.isShowing())
            return;
        instance = new LoadingDialog(context, tip, cancelable);
        try {
            // The cast needs an Activity context. Any other context throws ClassCastException
            // here, which is caught and printed, so the new instance is created but never shown.
            if (!((Activity) context).isFinishing()) {
                instance.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the Activity separately, so the dialog can be built from any context while the
     * finishing check still uses an Activity. Exceptions from show() are not caught here.
     */
    public synchronized static void showLoading(Context context, Activity activity, String tip, boolean cancelable) {
        if (instance != null && instance.isShowing())
            return;
        instance = new LoadingDialog(context, tip, cancelable);
        if (!activity.isFinishing()) {
            instance.show();
        }
    }

    public synchronized static void dismissLoading() {
        try {
            if (instance != null && instance.isShowing()) {
                instance.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so even a failing dismiss leaves the next showLoading free to
            // build a new dialog.
            instance = null;
        }
    }

    public LoadingDialog(Context context, String tip, boolean cancelable) {
        super(context, R.style.BaseDialog);
        // The ivLoading background must be an AnimationDrawable. It starts animating as soon as
        // the dialog is built, before show.
        animationDrawable = (AnimationDrawable) mBinding.ivLoading.getBackground();
        animationDrawable.start();
        // A null or empty tip falls back to the tip63 string resource.
        mBinding.tvTip.setText(TextUtils.isEmpty(tip) ? context.getString(R.string.tip63) : tip);
        setCancelable(cancelable);
    }

    @Override
    public void dismiss() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // Nulling the drawable makes a second dismiss skip the stop call.
        animationDrawable = null;
        super.dismiss();
    }
}
