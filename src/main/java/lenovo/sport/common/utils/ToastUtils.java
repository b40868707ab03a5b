/*
 * Shows short toasts through BaseApplication's Context, moving the call onto the main thread when
 * needed.
 */
package lenovo.sport.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import lenovo.sport.common.base.BaseApplication;

/**
 * Shows a short toast from any thread; an empty text shows nothing.
 */
public final class ToastUtils {

    /**
     * A Handler bound to the main Looper, created once when the class loads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text) || BaseApplication.getContext() == null) return;
        // On the main thread the toast is shown at once; from any other thread it is posted to
        // MAIN. The Context is read again when the posted task runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
